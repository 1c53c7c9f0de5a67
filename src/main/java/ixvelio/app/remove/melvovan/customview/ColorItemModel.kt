/*
 * Describes one color swatch in an Epoxy list. Chained setters record color, selection, size and
 * click listener, and addTo rejects a model whose color was never set. bind copies the model's
 * fields onto the ColorSwatchView, skipping unchanged ones when a previous model of the same class
 * is given. handlePostBind then reads those view fields to set size, background, selection
 * overlays and click handling. Epoxy calls handlePreBind, bind and handlePostBind in that order,
 * and equals and hashCode decide when a swatch is rebound.
 */
package ixvelio.app.remove.melvovan.customview

import android.view.View
import android.view.ViewGroup
import app.core2.ColorUtils
import app.media.dpToPx
import com.airbnb.epoxy.EpoxyController
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.EpoxyViewHolder
import com.airbnb.epoxy.GeneratedModel
import com.airbnb.epoxy.OnModelClickListener
import com.airbnb.epoxy.WrappedEpoxyModelClickListener
import com.google.android.material.imageview.ShapeableImageView
import java.util.BitSet
import ixvelio.app.remove.R

class ColorItemModel : EpoxyModel<ColorSwatchView>(), GeneratedModel<ColorSwatchView> {

    @JvmField
    var clickListener: WrappedEpoxyModelClickListener<*, *>? = null

    @JvmField
    var color: String? = null

    @JvmField
    var itemSelected: Boolean = false

    @JvmField
    var iconSizeDp: Float = 0.0f

    // Bit 0 marks that the required color has been assigned
    @JvmField
    val requiredFlags = BitSet(4)

    fun color(color: String): ColorItemModel {
        // Marks the required color as supplied; addTo throws if this bit is still clear.
        requiredFlags.set(0)
        // Runs before the field changes so Epoxy can reject edits to a model already added to a
        // controller.
        onMutation()
        this.color = color
        return this
    }

    fun itemSelected(itemSelected: Boolean): ColorItemModel {
        onMutation()
        this.itemSelected = itemSelected
        return this
    }

    fun iconSizeDp(iconSizeDp: Float): ColorItemModel {
        onMutation()
        this.iconSizeDp = iconSizeDp
        return this
    }

    fun clickListener(listener: OnModelClickListener<ColorItemModel, ColorSwatchView>?): ColorItemModel {
        onMutation()
        // A null listener leaves the field null instead of wrapping it.
        clickListener = listener?.let { WrappedEpoxyModelClickListener(it) }
        return this
    }

    override fun getDefaultLayout(): Int {
        throw UnsupportedOperationException("Layout resources are unsupported for views created programmatically.")
    }

    override fun buildView(parent: ViewGroup): View {
        // The view is built in code, so getDefaultLayout throws. These wrap-content params are
        // overwritten with a fixed size in handlePostBind.
        val view = ColorSwatchView(parent.context, null)
        view.layoutParams = ViewGroup.MarginLayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )

        return view
    }

    override fun unbind(view: ColorSwatchView) {
        // Dropping the listener on unbind keeps a recycled view from holding this model's
        // callback.
        view.clickListener = null
    }

    override fun bind(view: ColorSwatchView) {
        view.color = color
        view.clickListener = clickListener
        view.itemSelected = itemSelected
        view.iconSizeDp = iconSizeDp
    }

    override fun bind(view: ColorSwatchView, previousModel: EpoxyModel<*>) {
        // A model of another class gives nothing to compare against, so every field is copied.
        if (previousModel !is ColorItemModel) {
            view.color = color
            view.clickListener = clickListener
            view.itemSelected = itemSelected
            view.iconSizeDp = iconSizeDp
        } else {
            if (color != previousModel.color) {
                view.color = color
            }
            // The listener is rebound only when it appears or disappears, the same test equals
            // uses.
            if ((clickListener == null) != (previousModel.clickListener == null)) {
                view.clickListener = clickListener
            }
            if (itemSelected != previousModel.itemSelected) {
                view.itemSelected = itemSelected
            }
            // Float.compare treats 0f and -0f as different and NaN as equal to itself, unlike ==.
            if (java.lang.Float.compare(previousModel.iconSizeDp, iconSizeDp) != 0) {
                view.iconSizeDp = iconSizeDp
            }
        }
    }

    override fun addTo(modelCollector: EpoxyController) {
        super.addTo(modelCollector)
        addWithDebugValidation(modelCollector)
        // This check comes after the model has been added, so a missing color throws only once the
        // controller already holds the model.
        if (!requiredFlags.get(0)) {
            throw IllegalStateException("A value is required for setColor")
        }
    }

    override fun handlePostBind(view: ColorSwatchView, position: Int) {
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position)
        // Styling reads the view's fields, which bind set just before. The cast relies on the
        // params from buildView. For iconSizeDp 24, width and height both become dpToPx(24).
        val layoutParams = view.layoutParams as ViewGroup.LayoutParams
        layoutParams.width = dpToPx(view.iconSizeDp)
        layoutParams.height = dpToPx(view.iconSizeDp)
        view.layoutParams = layoutParams

        val binding = view.binding
        val colorImage: ShapeableImageView = binding.image
        val colorInt = ColorUtils.parseColor(view.color)
        // A zero color is shown with the transparent placeholder
        if (colorInt == 0) {
            colorImage.setBackgroundResource(R.drawable.ic_transparent_circle)
        } else {
            colorImage.setBackgroundColor(colorInt)
        }
        // Both overlays show only while selected and are removed from layout otherwise.
        binding.selectedBg1.visibility = if (view.itemSelected) View.VISIBLE else View.GONE
        binding.selectedBg2.visibility = if (view.itemSelected) View.VISIBLE else View.GONE
        // A null listener clears any click handler left from an earlier binding.
        view.setOnClickListener(view.clickListener)
    }

    override fun handlePreBind(
        holder: EpoxyViewHolder,
        view: ColorSwatchView,
        position: Int
    ) {
        validateStateHasNotChangedSinceAdded(
            "The model was changed between being added to the controller and being bound.",
            position
        )
    }

    override fun getViewType(): Int = 0

    /**
     * Returning the total span count makes each swatch fill a whole grid row.
     */
    override fun getSpanSize(spanSize: Int, position: Int, itemCount: Int): Int = spanSize

    override fun equals(other: Any?): Boolean {
        if (other === this) {
            return true
        }

        if (other !is ColorItemModel) {
            return false
        }

        // super.equals first compares Epoxy's own model state, such as id.
        if (!super.equals(other)) {
            return false
        }

        if (color != other.color) return false

        if (itemSelected != other.itemSelected) return false

        if (java.lang.Float.compare(other.iconSizeDp, iconSizeDp) != 0) return false

        if ((clickListener == null) != (other.clickListener == null)) {
            return false
        }

        return true
    }

    override fun hashCode(): Int {
        // 28629151 == 31^5
        var result = super.hashCode()
        result = 28629151 * result + (color?.hashCode() ?: 0)

        result = 31 * result + (if (itemSelected) 1 else 0)

        // 0f and -0f both add 0 here while equals tells them apart, which is allowed because equal
        // models still hash alike. For example, 24f adds floatToIntBits(24f) = 1103101952.
        result = 31 * result + (if (iconSizeDp != 0.0f) java.lang.Float.floatToIntBits(iconSizeDp) else 0)

        // The listener counts only as present or absent, matching equals.
        result = 31 * result + (if (clickListener != null) 1 else 0)

        return result
    }

    override fun toString(): String {
        return "IxveLioColorItemViewModel_{" +
                "color_String=" + color +
                ", itemSelected_Boolean=" + itemSelected +
                ", iconSizeDp_Float=" + iconSizeDp +
                ", clickListener_OnClickListener=" + clickListener +
                "}" +
                super.toString()
    }

    override fun id(id: Long): EpoxyModel<ColorSwatchView> {
        super.id(id)
        return this
    }
}
