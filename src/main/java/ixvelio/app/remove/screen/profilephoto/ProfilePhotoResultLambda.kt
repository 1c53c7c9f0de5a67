/*
 * Shows each new editing photo in the activity and does nothing on null. When its ratio is known,
 * it selects and applies a matching 3.5 cm-wide size.
 */
package ixvelio.app.remove.screen.profilephoto

import ixvelio.app.remove.data.ProfilePhotoConfig

class ProfilePhotoResultLambda(
    private val activity: ProfilePhotoActivity,
) : Function1<Any?, Unit> {
    override fun invoke(value: Any?) {
        val info = value as EditingPhotoInfo?
        if (info != null) {
            activity.binding.photoImage.setImageURI(info.uri)
            info.photoRatio?.let {
                // The height is the width divided by the photo's ratio, so photoRatio 0.875 gives
                // 3.5 by 4.0 cm.
                val ratio = ProfilePhotoConfig.ProfilePhotoRatio(
                    3.5f.toString(),
                    (3.5f / it).toString(),
                    "cm"
                )
                activity.ratioController.value.selectedItem = ratio
                activity.updateRatio(ratio)
            }
        }
    }
}
