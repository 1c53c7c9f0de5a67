/*
 * Builds one round colour swatch per colour string, highlighting the one equal to selectedItem.
 * Setting callbacks, selectedItem or colors schedules a model rebuild. A tap selects the swatch
 * and then reports its colour through callbacks.
 */
package ixvelio.app.remove.screen.profilephoto

import com.airbnb.epoxy.EpoxyController
import kotlin.properties.Delegates.observable
import app.editor.ui.ColorItemModel

class ProfilePhotoColorEpoxyController : EpoxyController() {
    /**
     * Each delegate calls requestModelBuild on every set, so assigning a property is enough to
     * refresh the list.
     */
    var callbacks by observable<((String) -> Unit)?>(null) { _, _, _ -> requestModelBuild() }
    var selectedItem by observable<String?>(null) { _, _, _ -> requestModelBuild() }
    var colors by observable<List<String>>(emptyList()) { _, _, _ -> requestModelBuild() }

    private fun colorViews() {
        // With no colours loaded, no models are added and the list is empty.
        if (colors.isEmpty()) return
        for (color in colors) {
            add(
                ColorItemModel().apply {
                    // The colour string is the model id.
                    id(color)
                    itemSelected(color == this@ProfilePhotoColorEpoxyController.selectedItem)
                    color(color)
                    iconSizeDp(40f)
                }.onClick { _, _, _, _ ->
                    this@ProfilePhotoColorEpoxyController.selectedItem = color
                    this@ProfilePhotoColorEpoxyController.callbacks?.invoke(color)
                }
            )
        }
    }

    override fun buildModels() {
        colorViews()
    }
}
