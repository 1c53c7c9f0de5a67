/*
 * Reacts to gallery fragment events, with kind choosing the behaviour. Kind 0 takes a permission
 * result and kind 1 opens this app's system settings page. Any other kind takes an
 * ImagePickerUiModel, copies its albums and selection into the category controller, and streams
 * the selected album's pages into the image picker controller through the fragment's helper job.
 */
package ixvelio.app.remove.melvovan.screen.editor.main.menu.sub.insertlayer.gallery

import android.content.Intent
import android.net.Uri
import android.provider.Settings
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import ixvelio.app.remove.screen.picker.ImagePickerUiModel

/**
 * Callbacks of the gallery fragment, chosen by [kind]: the permission result,
 * the settings button and the picker state.
 */
class GalleryActionHandler(
    val fragment: GalleryFragment,
    val kind: Int,
) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        when (kind) {
            // A false result leaves the permission layout visible and loads nothing.
            0 -> if (value as Boolean) {
                fragment.binding.llPermission.visibility = View.GONE
                fragment.viewModel.fetchAlbumsAndLoadLatest()
            }

            1 -> {
                val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                val uri = Uri.fromParts("package", fragment.requireActivity().packageName, null)
                intent.data = uri
                fragment.startActivity(intent)
            }

            else -> {
                val model = value as ImagePickerUiModel
                fragment.categoryController.value.albums = model.allAlbums
                val controller = fragment.categoryController.value
                val album = model.selectedAlbum
                // Each assignment to the controller's observable properties requests a model
                // rebuild.
                controller.selectedItem = album
                // With no selected album, any earlier stream keeps running.
                if (album != null) {
                    // A live job is cancelled first, so at most one album stream runs at a time.
                    if (fragment.helper?.isActive == true) {
                        fragment.helper?.cancel()
                    }
                    fragment.helper = fragment.lifecycleScope.launch {
                        // Collection stops when the fragment drops below STARTED and restarts when
                        // it returns. collectLatest drops an unfinished submission as soon as
                        // newer paging data arrives.
                        fragment.repeatOnLifecycle(Lifecycle.State.STARTED) {
                            fragment.viewModel.imagesOf(album).collectLatest { pagingData ->
                                fragment.imagePickerController.value.submitData(pagingData)
                            }
                        }
                    }
                }
            }
        }
    }
}
