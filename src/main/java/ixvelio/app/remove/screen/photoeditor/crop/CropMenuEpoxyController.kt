/*
 * Keeps a crop-ratio list, the chosen ratio and a click listener, and turns them into one
 * selectable row model per ratio. Every setter requests a model rebuild. A click first stores the
 * clicked ratio as the selection and then reports it to the listener, so the row highlight follows
 * clicks without the caller having to push the selection back.
 */
package ixvelio.app.remove.screen.photoeditor.crop

import android.content.Context
import android.view.View
import com.airbnb.epoxy.EpoxyController
import kotlin.properties.Delegates

class CropMenuEpoxyController(val context: Context) : EpoxyController() {

  // Every change of the menu state rebuilds the models.
  var ratios: List<CropItem> by
      Delegates.observable<List<CropItem>>(emptyList()) { _, _, _ -> requestModelBuild() }
  var selectedRatio: CropItem? by
      Delegates.observable<CropItem?>(CropItemDefaults.none) { _, _, _ -> requestModelBuild() }
  var listener: ((CropItem) -> Unit)? by
      Delegates.observable<((CropItem) -> Unit)?>(null) { _, _, _ -> requestModelBuild() }

  override fun buildModels() {
    ratios.forEach { ratio ->
      val id = ratio.id

      add(
          CropItemViewModel_()
              .id(id)
              .icon(ratio.iconRes)
              .title(ratio.getLabel(context))
              .itemSelected(selectedRatio == ratio)
              .clickListener { view -> handleRatioClick(ratio, view) }
      )
    }
  }

  @Suppress("UNUSED_PARAMETER")
  private fun handleRatioClick(ratio: CropItem, view: View) {
    // Stored before the listener runs, so a rebuild is already requested when the listener reacts
    // and may override the selection itself.
    this.selectedRatio = ratio
    this.listener?.invoke(ratio)
  }
}
