/*
 * Handles a tap on a size: the activity applies the ratio, and then a PROFILE_PHOTO_CLICK_SIZE
 * analytics event is logged with the ratio's text as the size.
 */
package ixvelio.app.remove.screen.profilephoto

import androidx.core.os.bundleOf
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import ixvelio.app.remove.data.ProfilePhotoConfig

class ProfilePhotoRatioSelectLambda(
    private val activity: ProfilePhotoActivity,
) : Function1<ProfilePhotoConfig.ProfilePhotoRatio, Unit> {
    override fun invoke(ratio: ProfilePhotoConfig.ProfilePhotoRatio) {
        activity.updateRatio(ratio)
        val text = ratio.text
        val bundle = bundleOf("size" to text)
        Firebase.analytics.logEvent("PROFILE_PHOTO_CLICK_SIZE", bundle)
    }
}
