/*
 * Describes a color-picker entry in an Epoxy list whose only settings are its size and click
 * listener. Unlike the swatch model, it needs no value set before addTo. Each setter calls
 * onMutation before changing anything. bind copies the settings onto the ColorPickItemView,
 * skipping unchanged ones when a previous model of this class is given, and handlePostBind then
 * sizes the view and attaches the listener from the view's own fields. equals and hashCode compare
 * the size and only the presence of a listener, so these decide when Epoxy rebinds.
 */
package ixvelio.app.remove.melvovan.customview

import android.view.View
import android.view.ViewGroup
import app.media.dpToPx
import com.airbnb.epoxy.EpoxyController
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.EpoxyViewHolder
import com.airbnb.epoxy.GeneratedModel
import com.airbnb.epoxy.OnModelClickListener
import com.airbnb.epoxy.WrappedEpoxyModelClickListener

class ColorPickerItemModel : EpoxyModel<ColorPickItemView>(), GeneratedModel<ColorPickItemView> {
    /**
     * Side length in dp, used for both width and height. It stays 0f until iconSizeDp is called.
     */
    @JvmField
    var iconSizeDp: Float = 0f

    /**
     * Only its presence is compared in equals, hashCode and the diffing bind.
     */
    @JvmField
    var clickListener: WrappedEpoxyModelClickListener<*, *>? = null

    fun iconSizeDp(iconSizeDp: Float): ColorPickerItemModel {
        // Called first so Epoxy can reject changes to a model already added to a controller.
        onMutation()
        this.iconSizeDp = iconSizeDp
        return this
    }

    fun clickListener(listener: OnModelClickListener<ColorPickerItemModel, ColorPickItemView>?): ColorPickerItemModel {
        onMutation()
        // A null listener leaves the field null, which later clears the view's click handler.
        clickListener = listener?.let { WrappedEpoxyModelClickListener(it) }
        return this
    }

    override fun getDefaultLayout(): Int {
        throw UnsupportedOperationException("Layout resources are unsupported for views created programmatically.")
    }

    override fun buildView(parent: ViewGroup): View {
        // Built in code, so getDefaultLayout throws. handlePostBind later sets a fixed width and
        // height on these params.
        val view = ColorPickItemView(parent.context, null)
        view.layoutParams = ViewGroup.MarginLayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )

        return view
    }

    override fun unbind(view: ColorPickItemView) {
        // Reset custom views here so they will not retain references to allocated objects
        view.clickListener = null
    }

    override fun bind(view: ColorPickItemView) {
        view.clickListener = clickListener
        view.iconSizeDp = iconSizeDp
    }

    override fun bind(view: ColorPickItemView, previousModel: EpoxyModel<*>) {
        // Without a previous model of this class, every setting is copied.
        if (previousModel !is ColorPickerItemModel) {
            view.clickListener = clickListener
            view.iconSizeDp = iconSizeDp
        } else {
            if ((clickListener == null) != (previousModel.clickListener == null)) {
                view.clickListener = clickListener
            }
            // Float.compare treats 0f and -0f as different and NaN as equal to itself.
            if (java.lang.Float.compare(previousModel.iconSizeDp, iconSizeDp) != 0) {
                view.iconSizeDp = iconSizeDp
            }
        }
    }

    override fun addTo(modelCollector: EpoxyController) {
        super.addTo(modelCollector)
        // No required-field check follows, so a model left at its defaults is accepted.
        addWithDebugValidation(modelCollector)
    }

    override fun handlePostBind(view: ColorPickItemView, position: Int) {
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position)
        // Reads the view's iconSizeDp, which bind has just set. For example, 40 dp makes both
        // sides dpToPx(40). The cast needs the params from buildView.
        val layoutParams = view.layoutParams as ViewGroup.LayoutParams
        layoutParams.width = dpToPx(view.iconSizeDp)
        layoutParams.height = dpToPx(view.iconSizeDp)
        view.layoutParams = layoutParams
        // A null listener removes any handler left from an earlier binding.
        view.setOnClickListener(view.clickListener)
    }

    override fun handlePreBind(
        holder: EpoxyViewHolder,
        view: ColorPickItemView,
        position: Int
    ) {
        validateStateHasNotChangedSinceAdded(
            "The model was changed between being added to the controller and being bound.",
            position
        )
    }

    override fun getViewType(): Int = 0

    /**
     * Returning the total span count makes the item take a full grid row.
     */
    override fun getSpanSize(spanSize: Int, position: Int, itemCount: Int): Int = spanSize

    override fun equals(other: Any?): Boolean {
        if (other === this) {
            return true
        }

        if (other !is ColorPickerItemModel) {
            return false
        }

        // super.equals first checks Epoxy's own model state, such as id.
        if (!super.equals(other)) {
            return false
        }

        if (java.lang.Float.compare(other.iconSizeDp, iconSizeDp) != 0) return false

        if ((clickListener == null) != (other.clickListener == null)) {
            return false
        }

        return true
    }

    override fun hashCode(): Int {
        // 28629151 == 31^5
        var result = super.hashCode()
        // 0f and -0f both add 0 here while equals separates them, which is allowed because equal
        // models still hash alike.
        result = 28629151 * result + (if (iconSizeDp != 0f) java.lang.Float.floatToIntBits(iconSizeDp) else 0)

        result = 31 * result + (if (clickListener != null) 1 else 0)

        return result
    }

    override fun toString(): String {
        return "IxveLioColorPickerItemViewModel_{" +
                "iconSizeDp_Float=" + iconSizeDp +
                ", clickListener_OnClickListener=" + clickListener +
                "}" +
                super.toString()
    }

    override fun id(id: Long): EpoxyModel<ColorPickItemView> {
        super.id(id)
        return this
    }
}
