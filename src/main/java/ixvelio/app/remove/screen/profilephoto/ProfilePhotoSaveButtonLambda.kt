/*
 * Handles the save button. It builds the request, or stops if that gives null, and logs the colour
 * and size. Premium users save straight away. Others at the passport_maker limit get the limit
 * dialog, and the rest save through the activity's limit check.
 */
package ixvelio.app.remove.screen.profilephoto

import android.view.View
import androidx.core.os.bundleOf
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import app.context.AppContextProvider.showLimitDialog
import app.lifecycle.AppPrefs.isPremium
import app.editor3.isLimitReached

class ProfilePhotoSaveButtonLambda(
    private val activity: ProfilePhotoActivity,
) : Function1<View, Unit> {
    override fun invoke(view: View) {
        val profilePhotoInfo = activity.buildRequest()
        if (profilePhotoInfo != null) {
            val text = profilePhotoInfo.ratio.text
            val colorHex = profilePhotoInfo.colorHex
            val bundle = bundleOf("color" to colorHex, "size" to text)
            Firebase.analytics.logEvent("PROFILE_PHOTO_CLICK_SAVE_IMAGE", bundle)
            if (isPremium()) {
                val viewModel = activity.viewModel
                // Without a loaded source image, nothing is saved and nothing is shown.
                if (viewModel.sourceImageState.value != null) {
                    viewModel.viewModelScope.launch(Dispatchers.IO) {
                        (SaveProfilePhotoJob(viewModel, profilePhotoInfo, SaveType.SAVE, null) as suspend CoroutineScope.() -> Unit)(this)
                    }
                }
            } else if (activity.viewModel.isLimitReached("passport_maker")) {
                showLimitDialog(activity.supportFragmentManager, "passport_maker")
            } else {
                // Mode 0 makes ProfilePhotoSaveLambda save rather than share.
                activity.runWithLimitCheck(ProfilePhotoSaveLambda(activity, profilePhotoInfo, 0))
            }
        }
    }
}
