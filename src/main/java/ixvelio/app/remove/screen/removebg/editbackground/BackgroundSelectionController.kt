/*
 * Builds the horizontal list of background choices from the current backgroundType: a color group
 * gives a color picker tile followed by color swatches, and a photo group gives an optional
 * add-photo tile followed by photos. Each of the three observable properties requests a model
 * rebuild on every assignment, so the fragment changes the list only by setting them. Tile clicks
 * go through callbacks into the fragment's view model or the color picker, and each choice logs a
 * Firebase Analytics event.
 */
package ixvelio.app.remove.screen.removebg.editbackground

import android.os.Bundle
import androidx.core.os.bundleOf
import colorpicker.ColorPickerLauncher
import com.airbnb.epoxy.EpoxyController
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import kotlin.properties.Delegates

class BackgroundSelectionController : EpoxyController() {
    /**
     * Every assignment, even of the same value, schedules a rebuild; a null type falls to the
     * empty else branch and builds an empty list.
     */
    var backgroundType: BackgroundItem? by Delegates.observable<BackgroundItem?>(null) { _, _, _ ->
        requestModelBuild()
    }
    /**
     * Compared with each photo url or color string to mark the selected tile; null marks none.
     */
    var selectedItemId: String? by Delegates.observable<String?>(null) { _, _, _ ->
        requestModelBuild()
    }
    /**
     * Read only inside click listeners, whose casts throw ClassCastException unless it is an
     * UploadClickHandler.
     */
    var callbacks: UploadListener? by Delegates.observable<UploadListener?>(null) { _, _, _ ->
        requestModelBuild()
    }

    override fun buildModels() {
        when (val type = backgroundType) {
            is ColorGroup -> buildColorModels(type)
            is PhotoGroup -> {
                buildPhotoModels(type)
            }

            else -> {
            }
        }
    }

    /**
     * When photo picking is allowed, an empty photo list gets a large add tile that fills the row,
     * otherwise a small add tile leads the photos. Each photo follows an 8dp spacer whose id is
     * the url prefixed with space_, so spacer and photo ids never match.
     */
    private fun buildPhotoModels(d: PhotoGroup) {
        if (d.canPickPhoto) {
            if (d.photos.isEmpty()) {
                val photoPickerLargeItem = AddPhotoItemViewLargeModel()
                photoPickerLargeItem.id("photo_picker_item_large")
                photoPickerLargeItem.clickListener { _ ->
                    callbacks?.let { listener ->
                        (listener as UploadClickHandler).openPhotoPicker()
                    }
                }
                add(photoPickerLargeItem)
            } else {
                val photoPickerItem = AddPhotoItemViewModel()
                photoPickerItem.id("photo_picker_item")
                photoPickerItem.clickListener { _ ->
                    callbacks?.let { listener ->
                        (listener as UploadClickHandler).openPhotoPicker()
                    }
                }
                add(photoPickerItem)
            }
        }
        d.photos.forEach { background ->
            val spaceModel = Space8dpModel()
            spaceModel.id("space_${background.url}")
            add(spaceModel)

            val photoItem = PhotoItemViewModel()
            // The url is both the model id and the selection key, so a selectedItemId equal to it
            // highlights this tile.
            photoItem.id(background.url)
            photoItem.isSelected(selectedItemId == background.url)
            photoItem.photoUrl(background.url.orEmpty())
            photoItem.thumbnailUrl(background.thumbnailUrl.orEmpty())
            photoItem.photoType(d)
            photoItem.clickListener { model, _, _, _ ->
                callbacks?.let { listener ->
                    val photoType = (model as PhotoItemViewModel).photoType()
                    val photoUrl = (model as PhotoItemViewModel).photoUrl()
                    (listener as UploadClickHandler).fragment.viewModel.selectBackground(photoType, photoUrl)
                    Firebase.analytics.logEvent(
                        "REMOVEBG_EDITBG_IMAGE_CLICK_IMAGE",
                        bundleOf(
                            "image_link" to photoUrl
                        )
                    )
                }
            }
            add(photoItem)
        }
    }

    private fun getSelectedPosition(type: BackgroundItem, selectedItemId: String?): Int? {
        val index = when (type) {
            is ColorGroup -> type.colors.indexOf(selectedItemId)
            is PhotoGroup -> type.photos.indexOfFirst { it.url == selectedItemId }
        }
        // Every item is preceded by a space model, so positions advance in steps of two.
        return if (index != -1) {
            (index + 1) * 2
        } else {
            null
        }
    }

    /**
     * An empty color list builds nothing, not even the picker tile. Otherwise the picker tile
     * comes first, then a spacer and a swatch for each color; for colors a and b the ids run
     * color_picker_item, space_a, a, space_b, b.
     */
    private fun buildColorModels(c: ColorGroup) {
        if (c.colors.isEmpty()) {
            return
        }
        val colorPickerItem = AddColorItemViewModel()
        colorPickerItem.id("color_picker_item")
        colorPickerItem.clickListener { _ ->
            callbacks?.let { listener ->
                val fragment = (listener as UploadClickHandler).fragment
                // The picker is hosted in the fragment's child fragment manager and bound to its
                // view lifecycle; the chosen color comes back through EditBackgroundCallback
                // variant 0.
                ColorPickerLauncher.show(
                    fragment.childFragmentManager,
                    fragment.viewLifecycleOwner,
                    EditBackgroundCallback(fragment, 0)
                )
                Firebase.analytics.logEvent("REMOVEBG_EDITBG_COLOR_PICKER_LAUNCH", Bundle())
            }
        }
        add(colorPickerItem)
        c.colors.forEach { color ->
            val spaceModel = Space8dpModel()
            spaceModel.id("space_${color}")
            add(spaceModel)

            val colorItem = ColorItemViewModel()
            colorItem.id(color)
            colorItem.color(color)
            colorItem.isSelected(color == selectedItemId)
            colorItem.colorType(c)
            // The click passes the captured color string together with the group read from the
            // model.
            colorItem.clickListener { model, _, _, _ ->
                callbacks?.let { listener ->
                    val colorType = (model as ColorItemViewModel).colorType()
                    (listener as UploadClickHandler).fragment.viewModel.selectBackground(colorType, color)
                    Firebase.analytics.logEvent(
                        "REMOVEBG_EDITBG_COLOR_SELECT",
                        bundleOf(
                            "color_id" to color
                        )
                    )
                }
            }
            add(colorItem)
        }
    }
}
