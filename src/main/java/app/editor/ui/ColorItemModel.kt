/*
 * Describes one color swatch in an Epoxy list, holding a color string, a selection flag, an icon
 * size and a click listener, and pushing them onto an IconCardView. Epoxy creates the view in code
 * through buildView, copies fields onto it in bind, then calls handlePostBind, which turns those
 * view values into size, background and selection markers. When a model replaces an earlier one,
 * the two-argument bind writes only the fields that differ, and equals and hashCode compare the
 * same fields.
 */
package app.editor.ui

import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import app.media.dpToPx
import com.airbnb.epoxy.EpoxyController
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.EpoxyViewHolder
import com.airbnb.epoxy.GeneratedModel
import com.airbnb.epoxy.WrappedEpoxyModelClickListener
import ixvelio.app.remove.R
import java.util.BitSet

class ColorItemModel : EpoxyModel<IconCardView>(), GeneratedModel<IconCardView> {
  /**
   * Bit 0 must be set before addTo runs; addTo throws otherwise.
   */
  val changedFlags: BitSet = BitSet(4)

  var onColorClick: WrappedEpoxyModelClickListener<*, *>? = null

  var color: String? = null

  var itemSelected: Boolean = false

  var iconSizeDp: Float = 0f

  override fun addTo(controller: EpoxyController) {
    super.addTo(controller)
    addWithDebugValidation(controller)
    if (!changedFlags.get(0)) {
      throw IllegalStateException("A value is required for setColor")
    }

  }

  public override fun buildView(parent: ViewGroup): View {
    val view = IconCardView(parent.context, null)
    view.layoutParams = ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
        ViewGroup.LayoutParams.WRAP_CONTENT)
    return view
  }

  override fun bind(view: IconCardView) {
    view.color = color
    view.clickListener = onColorClick
    view.itemSelected = itemSelected
    view.iconSizeDp = iconSizeDp
  }
  /**
   * Diffs against the model previously bound to this view: a model of another type rebinds every
   * field, otherwise only changed fields are written.
   */
  override fun bind(view: IconCardView, previousModel: EpoxyModel<*>) {
    if (previousModel !is ColorItemModel) {
      view.color = color
      view.clickListener = onColorClick
      view.itemSelected = itemSelected
      view.iconSizeDp = iconSizeDp
      return
    }

    if (color != previousModel.color) {
      view.color = color
    }
    // The listener is compared by presence only, as in equals, so swapping one non-null listener
    // for another does not reassign it.
    if ((onColorClick == null) != (previousModel.onColorClick == null)) {
      view.clickListener = onColorClick
    }
    if (itemSelected != previousModel.itemSelected) {
      view.itemSelected = itemSelected
    }
    // compareTo tells 0f from -0f, so a sign change alone triggers an update.
    if (iconSizeDp.compareTo(previousModel.iconSizeDp) != 0) {
      view.iconSizeDp = iconSizeDp
    }
  }

  override fun unbind(view: IconCardView) {
    view.clickListener = null
  }

  override fun handlePreBind(holder: EpoxyViewHolder,
      view: IconCardView,
      position: Int): Unit {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound."
        , position)
  }

  /**
   * Reads values back from the view rather than the model, so size, background and markers follow
   * whichever bind variant ran.
   */
  override fun handlePostBind(view: IconCardView, position: Int): Unit {
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position)
    val params = view.layoutParams as ViewGroup.LayoutParams
    // Width and height both come from the same dpToPx value, so the swatch is square.
    params.width = view.iconSizeDp.dpToPx()
    params.height = view.iconSizeDp.dpToPx()
    view.layoutParams = params
    val binding =  view.binding
    binding.image.let {
      var colorCode = 0
      try {
        colorCode = Color.parseColor(view.color)
      }catch (e : Exception){
        // an unparsable color keeps 0 and shows the transparent circle
      }
      // A fully transparent color such as "#00000000" also parses to 0 and gets the circle
      // drawable, while "#FF0000" parses to a non-zero value and becomes the background color.
      if(colorCode == 0){
        it.setBackgroundResource(R.drawable.ic_transparent_circle)
      }else{
        it.setBackgroundColor(colorCode)
      }
    }
    binding.selectedBg1.visibility = if(view.itemSelected)View.VISIBLE else View.GONE
    binding.selectedBg2.visibility = if(view.itemSelected)View.VISIBLE else View.GONE
    view.setOnClickListener(view.clickListener)
  }

  /**
   * Returning the whole span count makes each swatch fill a full row of a grid.
   */
  override fun getSpanSize(totalSpanCount: Int, position: Int, itemCount: Int): Int = totalSpanCount

  public override fun getViewType(): Int = 0

  override fun equals(other: Any?): Boolean {
    if (this === other) return true

    if (other !is ColorItemModel) return false
    if (!super.equals(other)) return false

    if (color != other.color) return false
    if (itemSelected != other.itemSelected) return false
    if (iconSizeDp.compareTo(other.iconSizeDp) != 0) return false
    // Two models that differ only in listener instance compare equal.
    if ((onColorClick == null) != (other.onColorClick == null)) return false

    return true
  }

  override fun hashCode(): Int {
    // 28629151 is 31^5
    var result = super.hashCode() * 28629151
    result = result + (color?.hashCode() ?: 0)
    result = 31 * result + (if (itemSelected) 1 else 0)
    // -0f equals +0f in this check, so both hash to 0.
    result = 31 * result + (if (iconSizeDp != +0f) iconSizeDp.toBits().hashCode() else 0)
    result = 31 * result + (if (onColorClick != null) 1 else 0)
    return result
  }

  override fun toString(): String = "IxveLioColorItemViewModel_{" +
      "color_String=" + color +
      ", " + "itemSelected_Boolean=" + itemSelected +
      ", " + "iconSizeDp_Float=" + iconSizeDp +
      ", " + "clickListener_OnClickListener=" + onColorClick +
      "}" + super.toString()

  override fun id(id: Long): EpoxyModel<IconCardView> {
    super.id(id)
    return this
  }

  /**
   * Views come only from buildView, so there is no layout resource to return.
   */
  public override fun getDefaultLayout(): Int {
    throw UnsupportedOperationException("Layout resources are unsupported for views created programmatically.")
  }
}
