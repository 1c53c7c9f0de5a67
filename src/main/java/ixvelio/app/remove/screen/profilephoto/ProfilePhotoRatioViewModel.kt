/*
 * Describes one ratio option in an Epoxy list: it holds the ratio, a selected flag and a click
 * listener, builds RatioItemView in code, and copies its fields into that view on bind. After
 * binding, handlePostBind reads those fields back from the view to set the selection, text, click
 * handling, text colour and a fixed height. The item must be set before the model is added, or
 * addTo throws. Equality and hashing look only at whether a listener exists, not which one, so
 * swapping one listener for another does not count as a change.
 */
package ixvelio.app.remove.screen.profilephoto

import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.airbnb.epoxy.EpoxyController
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.EpoxyViewHolder
import com.airbnb.epoxy.GeneratedModel
import com.airbnb.epoxy.OnModelClickListener
import com.airbnb.epoxy.WrappedEpoxyModelClickListener
import ixvelio.app.remove.R
import ixvelio.app.remove.data.ProfilePhotoConfig
import app.media.dpToPx
import java.util.BitSet

class ProfilePhotoRatioViewModel : EpoxyModel<RatioItemView>(), GeneratedModel<RatioItemView> {

    var item: ProfilePhotoConfig.ProfilePhotoRatio? = null

    /**
     * Records which builder attributes were set; only bit 0, for item, is set and then checked in
     * addTo.
     */
    val assignedAttributes = BitSet(3)

    var itemSelected: Boolean = false

    /**
     * Wrapping lets Epoxy hand the model and its position to the listener when the view is
     * clicked.
     */
    var clickListener: WrappedEpoxyModelClickListener<*, *>? = null

    // Builder-style setters, as the ratio list sets them.

    fun item(item: ProfilePhotoConfig.ProfilePhotoRatio): ProfilePhotoRatioViewModel = apply {
        assignedAttributes.set(0)
        this.item = item
    }

    fun itemSelected(itemSelected: Boolean): ProfilePhotoRatioViewModel = apply { this.itemSelected = itemSelected }

    fun clickListener(listener: OnModelClickListener<ProfilePhotoRatioViewModel, RatioItemView>): ProfilePhotoRatioViewModel = apply {
        clickListener = WrappedEpoxyModelClickListener(listener)
    }

    override fun buildView(parent: ViewGroup): View {
        return RatioItemView(parent.context).apply {
            layoutParams =
                ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
    }

    override fun bind(view: RatioItemView) {
        view.clickListener = clickListener
        view.itemSelected = itemSelected
        view.item = item
    }

    /**
     * When the previous model is the same type, only fields that differ are written to the view;
     * for any other previous model, all three are set.
     */
    override fun bind(view: RatioItemView, previouslyBoundModel: EpoxyModel<*>) {
        val ratioItemView = view

        if (previouslyBoundModel !is ProfilePhotoRatioViewModel) {
            ratioItemView.clickListener = clickListener
            ratioItemView.itemSelected = itemSelected
            ratioItemView.item = item
            return
        }

        // Reassigned only when the listener goes from present to absent or back; a different
        // non-null listener is not rewritten, which matches equals.
        if ((clickListener == null) != (previouslyBoundModel.clickListener == null)) {
            ratioItemView.clickListener = clickListener
        }
        if (itemSelected != previouslyBoundModel.itemSelected) {
            ratioItemView.itemSelected = itemSelected
        }
        if (item != previouslyBoundModel.item) {
            ratioItemView.item = item
        }
    }

    /**
     * Takes the full span count, so each ratio fills a whole row in a grid.
     */
    override fun getSpanSize(totalSpanCount: Int, position: Int, itemCount: Int): Int {
        return totalSpanCount
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ProfilePhotoRatioViewModel) return false
        if (!super.equals(other)) return false

        if (item != other.item) return false
        if (itemSelected != other.itemSelected) return false
        if ((clickListener == null) != (other.clickListener == null)) return false

        return true
    }

    override fun hashCode(): Int {
        // Starts from the base hash times 28629151, adds the item hash, then folds in 1 or 0 for
        // selection and 1 or 0 for listener presence, multiplying by 31 before each.
        var result = super.hashCode() * 28629151
        result += item?.hashCode() ?: 0
        result = 31 * result + (if (itemSelected) 1 else 0)
        result = 31 * result + (if (clickListener != null) 1 else 0)
        return result
    }

    override fun id(id: Long): EpoxyModel<RatioItemView> {
        super.id(id)
        return this
    }

    override fun toString(): String {
        return "ProfilePhotoRatioViewModel_{" +
                "item_ProfilePhotoRatio=" + item +
                ", itemSelected_Boolean=" + itemSelected +
                ", clickListener_OnClickListener=" + clickListener +
                "}" +
                super.toString()
    }

    /**
     * Values come from the view's fields, which bind has just set; item must be non-null or the !!
     * throws, and addTo requires item to have been set.
     */
    override fun handlePostBind(view: RatioItemView, position: Int) {
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position)
        val boundView = view
        boundView.isSelected = boundView.itemSelected
        boundView.text = boundView.item!!.text

        boundView.setOnClickListener(boundView.clickListener)

        val textColor = if (boundView.itemSelected) {
            R.color.blue_500
        } else {
            R.color.ink500
        }

        boundView.setTextColor(ContextCompat.getColor(boundView.context, textColor))

        val layoutParams = boundView.layoutParams
        // Height is forced to 36dp in pixels on every bind, overriding the WRAP_CONTENT set in
        // buildView.
        layoutParams.height = 36f.dpToPx()
        boundView.layoutParams = layoutParams
    }

    override fun handlePreBind(
        holder: EpoxyViewHolder,
        view: RatioItemView,
        position: Int
    ) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position)
    }

    /**
     * Fails as soon as the model is added if item was never set, instead of failing later in
     * handlePostBind.
     */
    override fun addTo(controller: EpoxyController) {
        super.addTo(controller)
        addWithDebugValidation(controller)
        if (!assignedAttributes.get(0)) {
            throw IllegalStateException("A value is required for setItem")
        }
    }

    /**
     * Clears only the view's stored listener field; the listener passed to setOnClickListener is
     * replaced on the next post-bind.
     */
    override fun unbind(view: RatioItemView) {
        view.clickListener = null
    }

    /**
     * Views are created in buildView, so this model has no layout resource.
     */
    override fun getDefaultLayout(): Int {
        throw UnsupportedOperationException(
            "Layout resources are unsupported for views created programmatically."
        )
    }

    /**
     * Every instance of this model reports view type 0.
     */
    override fun getViewType(): Int {
        return 0
    }
}
