/*
 * Runs after a limit check. Mode 0 starts SaveProfilePhotoJob with SaveType.SAVE on the view
 * model's scope on the IO dispatcher, but only when a source image is loaded. Any other mode asks
 * the view model to share.
 */
package ixvelio.app.remove.screen.profilephoto

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import androidx.lifecycle.viewModelScope

class ProfilePhotoSaveLambda(
    private val activity: ProfilePhotoActivity,
    private val photoInfo: ProfilePhotoInfo,
    private val mode: Int,
) : Function0<Unit> {
    override fun invoke() {
        if (mode == 0) {
            val viewModel = activity.viewModel
            if (viewModel.sourceImageState.value != null) {
                viewModel.viewModelScope.launch(Dispatchers.IO) {
                    (SaveProfilePhotoJob(viewModel, photoInfo, SaveType.SAVE, null) as suspend CoroutineScope.() -> Unit)(this)
                }
            }
        } else {
            // shareImage reuses a matching entry from recentPhotos, and only saves anew when none
            // matches.
            activity.viewModel.shareImage(photoInfo)
        }
    }
}
