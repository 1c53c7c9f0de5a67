/*
 * Turns the ratios into one selectable list row each and marks the row equal to selectedItem.
 * Setting items, selectedItem or callbacks requests a model rebuild. A tap records the ratio as
 * selectedItem, which rebuilds the rows so the highlight moves, and then passes it to callbacks.
 */
package ixvelio.app.remove.screen.profilephoto

import com.airbnb.epoxy.EpoxyController
import kotlin.properties.Delegates
import ixvelio.app.remove.data.ProfilePhotoConfig

class ProfilePhotoRatioEpoxyController :
    EpoxyController() {

    override fun buildModels() {
        colorViews()
    }

    private fun colorViews() {
        if (items.isEmpty()) return
        for (item in items) {
            ProfilePhotoRatioViewModel().also {
                it.id(item.toString())
                it.itemSelected(item == selectedItem)
                it.item(item)
                it.clickListener { _, _, _, _ ->
                    selectedItem = item
                    callbacks?.invoke(item)
                }
                add(it)
            }
        }
    }

    var items: List<ProfilePhotoConfig.ProfilePhotoRatio> by Delegates.observable(emptyList()) { _, _, _ ->
        requestModelBuild()
    }
    var selectedItem: ProfilePhotoConfig.ProfilePhotoRatio? by Delegates.observable(null) { _, _, _ ->
        requestModelBuild()
    }
    var callbacks: ((ProfilePhotoConfig.ProfilePhotoRatio) -> Unit)? by Delegates.observable(null) { _, _, _ ->
        requestModelBuild()
    }
}
