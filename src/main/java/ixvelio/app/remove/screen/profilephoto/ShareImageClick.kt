/*
 * A click handler that reads the selected option from the activity and shares it at once if a
 * saved picture with that option exists. Otherwise it passes the option to runAfterCheck with a
 * ProfilePhotoCallback. Either way it logs an analytics event with the colour and ratio. With no
 * selection, it does nothing.
 */
package ixvelio.app.remove.screen.profilephoto

import android.view.View
import androidx.core.os.bundleOf
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase

class ShareImageClick(val activity: ProfilePhotoActivity) : (View) -> Unit {

    override fun invoke(view: View) {
        val resolvedPref: PassportPhotoEntity? =
            activity.selectedPhoto()

        if (resolvedPref != null) {
            // The match compares each saved picture's inputExtra with the whole selected entity.
            val hasInfoInRecent =
                activity.viewModel.savedPicture.any { it.inputExtra == resolvedPref }

            // Options that were already saved are shared right away, others go through the activity first
            if (hasInfoInRecent) {
                activity.viewModel.shareImage(resolvedPref)
            } else {
                ProfilePhotoActivity.runAfterCheck(activity, ProfilePhotoCallback(activity, resolvedPref, 1))
            }

            // Statistics
            val ratio = resolvedPref.ratio.text
            val colorHex = resolvedPref.colorHex
            Firebase.analytics.logEvent(
                "PROFILE_PHOTO_CLICK_SHARE_IMAGE",
                bundleOf("color" to colorHex, "size" to ratio)
            )
        }
    }
}
