/*
 * Describes one sticker tab to Epoxy, following the pattern of Epoxy's generated models. Every
 * setter calls onMutation before changing its field, so changes made after the model is added are
 * caught by the validation in handlePreBind and handlePostBind. bind copies clickListener,
 * itemSelected and item onto the view. The diffing overload copies only the fields that differ
 * from the previous model. The visible work happens in handlePostBind, which sizes the view, loads
 * the icon, toggles the indicator and attaches the click listener. equals and hashCode use the
 * same fields, comparing the listener only by whether one is set.
 */
package ixvelio.app.remove.screen.photoeditor.stickers

import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import com.airbnb.epoxy.EpoxyController
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.EpoxyViewHolder
import com.airbnb.epoxy.GeneratedModel
import com.airbnb.epoxy.OnModelClickListener
import com.airbnb.epoxy.WrappedEpoxyModelClickListener
import com.bumptech.glide.Glide
import java.util.BitSet
import ixvelio.app.remove.R

class StickerTabModel : EpoxyModel<StickerTabView>(), GeneratedModel<StickerTabView> {

    // Bit 0 marks that the required item was set
    private val assignedAttributes = BitSet(3)

    var item: StickerTab? = null

    var itemSelected = false

    var clickListener: WrappedEpoxyModelClickListener<StickerTabModel, StickerTabView>? = null

    /**
     * Setting bit 0 is what lets addTo accept the model.
     */
    fun item(item: StickerTab): StickerTabModel {
        assignedAttributes.set(0)
        onMutation()
        this.item = item
        return this
    }

    fun itemSelected(itemSelected: Boolean): StickerTabModel {
        onMutation()
        this.itemSelected = itemSelected
        return this
    }

    fun clickListener(listener: OnModelClickListener<StickerTabModel, StickerTabView>): StickerTabModel {
        onMutation()
        this.clickListener = WrappedEpoxyModelClickListener(listener)
        return this
    }

    /**
     * The check runs after the model has been added, so a buildModels that never calls item fails
     * while models are being built.
     */
    override fun addTo(controller: EpoxyController) {
        super.addTo(controller)
        addWithDebugValidation(controller)
        if (!assignedAttributes.get(0)) {
            throw IllegalStateException("A value is required for setItem")
        }
    }

    /**
     * The view is created in code. Its WRAP_CONTENT size is replaced in handlePostBind by the tab
     * dimension.
     */
    override fun buildView(parent: ViewGroup): View {
        return StickerTabView(parent.context, null).apply {
            layoutParams= ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
    }

    override fun bind(view: StickerTabView) {
        view.clickListener = clickListener
        view.itemSelected = itemSelected
        view.item = item
    }

    override fun bind(view: StickerTabView, previouslyBoundModel: EpoxyModel<*>) {
        if (previouslyBoundModel !is StickerTabModel) {
            view.clickListener = clickListener
            view.itemSelected = itemSelected
            view.item = item
            return
        }

        // Listeners are compared only by presence, so only a switch between set and unset updates
        // view.clickListener here.
        if ((clickListener == null) != (previouslyBoundModel.clickListener == null)) {
            view.clickListener = clickListener
        }

        if (itemSelected != previouslyBoundModel.itemSelected) {
            view.itemSelected = itemSelected
        }

        if (item != previouslyBoundModel.item) {
            view.item = item
        }
    }

    override fun handlePreBind(holder: EpoxyViewHolder, view: StickerTabView, position: Int) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position)
    }

    override fun handlePostBind(view: StickerTabView, position: Int) {
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position)

        // Width and height use the same dimension, which makes the tab square. Assigning the
        // params back makes the view apply them.
        view.layoutParams.also {
            it.width = view.resources.getDimensionPixelSize(R.dimen.editor_sticker_tab_size)
            it.height = view.resources.getDimensionPixelSize(R.dimen.editor_sticker_tab_size)
            view.layoutParams = it
        }

        // A positive resId selects a bundled drawable. Otherwise Glide loads iconUrl and shows the
        // placeholder while it loads.
        if (view.item.resId > 0) {
            view.binding.itemList.setImageResource(view.item.resId)
        } else {
            val imageView = view.binding.itemList
            Glide.with(imageView)
                .load(view.item.iconUrl)
                .placeholder(R.drawable.ic_image_place_holder)
                .into(imageView)
        }
        view.binding.indicator.isVisible = view.itemSelected

        // This attaches whichever listener the view holds at this moment.
        view.setOnClickListener(view.clickListener)
    }

    /**
     * Clears only the view's field; nothing here calls setOnClickListener(null).
     */
    override fun unbind(view: StickerTabView) {
        view.clickListener = null
    }

    /**
     * Views come from buildView, so there is no layout resource to return.
     */
    override fun getDefaultLayout(): Int {
        throw UnsupportedOperationException("Layout resources are unsupported for views created programmatically.")
    }

    /**
     * In a grid layout, every tab takes the full row.
     */
    override fun getSpanSize(totalSpanCount: Int, position: Int, itemCount: Int): Int {
        return totalSpanCount
    }

    /**
     * All tabs share one view type, so any recycled tab view can be reused for any tab.
     */
    override fun getViewType(): Int {
        return 0
    }

    override fun id(id: Long): EpoxyModel<StickerTabView> {
        super.id(id)
        return this
    }

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is StickerTabModel) return false
        if (!super.equals(other)) return false
        if (item != other.item) return false
        if (itemSelected != other.itemSelected) return false
        // A new listener instance alone does not make two models unequal, which matches the
        // presence check in bind.
        return (clickListener == null) == (other.clickListener == null)
    }

    override fun hashCode(): Int {
        // Mixes the same fields as equals, so models that are equal also hash equally.
        val result = super.hashCode() * 28629151
        return ((result + (item?.hashCode() ?: 0)) * 31 + (if (itemSelected) 1 else 0)) * 31 +
            (if (clickListener != null) 1 else 0)
    }

    override fun toString(): String {
        return "StickerTabItemViewModel_{item_StickerTab=" + item + ", itemSelected_Boolean=" + itemSelected +
            ", clickListener_OnClickListener=" + clickListener + "}" + super.toString()
    }

}
