/*
 * A horizontal list view that owns its own crop menu controller and passes ratios, selection and a
 * crop listener through to it. The rows come from the controller's models, and a row click reaches
 * the listener given to setCropListener.
 */
package ixvelio.app.remove.screen.photoeditor.crop

import android.content.Context
import android.util.AttributeSet
import com.airbnb.epoxy.EpoxyRecyclerView

class CropMenuView(context: Context, attrs: AttributeSet?, defStyle: Int) :
    EpoxyRecyclerView(context, attrs, defStyle) {

  constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
  /**
   * Lazy, but the init block below forces creation while the view is constructed.
   */
  private val cropEpoxyController: CropMenuEpoxyController by lazy { CropMenuEpoxyController(context) }

  init {
    setItemSpacingDp(8)
    setController(cropEpoxyController)
  }

  fun setCropOptions(items: List<CropItem>) {
    cropEpoxyController.ratios = items
  }

  fun setSelectedCrop(item: CropItem) {
    cropEpoxyController.selectedRatio = item
  }

  fun clearSelectedCrop() {
    // Restores the controller's default selection rather than null.
    cropEpoxyController.selectedRatio = CropItemDefaults.none
  }

  fun setCropListener(listener: CropListener) {
    // Wraps the interface in a lambda, so the controller's listener is replaced, not added to.
    cropEpoxyController.listener = { ratio -> listener.onCropSelected(ratio) }
  }
}
