/*
 * Each handler reacts to one view-model emission or click on the enhancer screen, casting its
 * single argument to the type its action code expects.
 */
package melrotia

import androidx.lifecycle.lifecycleScope
import android.net.Uri
import android.view.View
import androidx.core.app.NotificationManagerCompat
import app.editor.ui.SaveState
import app.editor3.BaseViewModel
import kotlinx.coroutines.launch
import melrotia.ResultOption as ResultViewOption
import ixvelio.app.remove.data.SaveImageResult
import ixvelio.app.remove.network.model.EnhanceVideoTask
import ixvelio.app.remove.screen.video.enhance.VideoEnhancerActivity

/**
 * Single-argument callbacks of the video enhancer screen; [action] selects the handler.
 */
class VideoEnhancerCallbacks(private val activity: VideoEnhancerActivity, private val action: Int) :
    (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (action) {
            // A null result, or a result without a saved URI, does nothing. Otherwise saving is
            // disabled before the saved video is handed to the activity.
            0 -> (p1 as SaveImageResult?)?.savedUri?.let {
                activity.viewBinding().saveButton.isEnabled = false
                activity.onVideoSaved(it)
            }

            1 -> (p1 as EnhanceVideoTask).let {
                // Only a task with an id and a downloaded result reveals the compare and result
                // panels and enables saving.
                if (it.taskId.isBlank()) return@let
                if (!it.isResultVideoDownloaded()) return@let

                val binding = activity.viewBinding().resultOptions

                val service = binding.views

                (service.layoutCompare as View).visibility = View.VISIBLE
                (service.layoutResult as View).visibility = View.VISIBLE
                activity.viewBinding().resultOptions.setSelection(ResultViewOption.COMPARE)
                activity.viewBinding().saveButton.isEnabled = true
                // The notification is cancelled by the hash code of the task id, so it only goes
                // away if it was posted under that same id.
                val notificationID = it.taskId.hashCode()

                NotificationManagerCompat.from(activity).cancel(notificationID)

                activity.viewBinding().videoSlider.setVideos(
                    it.originPath?.let { path -> Uri.parse(path) },
                    it.enhancePath?.let { path -> Uri.parse(path) }
                )
            }

            2 -> (p1 as Int?).let {
                val counter = it

                activity.viewBinding().saveButton.setCounter(counter)
                // LIMIT is shown when the view model reports the enhance_video limit reached, and
                // ENABLE otherwise. A null counter is passed on as is.
                activity.viewBinding().saveButton.setState(
                    if (BaseViewModel.isLimitReached(
                            activity.viewModel(),
                            "enhance_video"
                        )
                    )
                        SaveState.LIMIT else SaveState.ENABLE
                )
                activity.viewBinding().saveButton.setCounter(counter)
            }

            3 -> (p1 as View).let {
                activity.onBackPressed()
            }

            else -> {
                // True starts a delayed status check in the activity's lifecycle scope, so the
                // check is cancelled with the screen. False hides the loading dialog, because the
                // view model's setLoading(false) calls hideLoading.
                val isUploading = p1 as Boolean
                if (isUploading) {
                    activity.lifecycleScope.launch {
                        DelayedStatusCheck(activity).check()
                    }
                } else {
                    val viewModel = activity.viewModel()
                    viewModel.setLoading(false)
                }
            }
        }
    }
}
