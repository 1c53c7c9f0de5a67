package ixvelio.app.remove.melvovan.screen.editor.main.menu.sub.insertlayer.gallery

import ixvelio.app.remove.screen.picker.PermissionHelper

/**
 * Creates the fragment's category controller, image picker controller or permission helper,
 * chosen by [kind].
 */
class GalleryControllerFactory(
    val fragment: GalleryFragment,
    val kind: Int,
) : () -> Any {

    override fun invoke(): Any {
        // Kinds other than 0 or 1 give a PermissionHelper; callers must cast the result to match
        // kind.
        return when (kind) {
            0 -> GalleryCategoryController(fragment)
            1 -> GalleryImagePickerController(fragment)
            else -> PermissionHelper(fragment.requireActivity())
        }
    }
}
