/*
 * The checked path logs the tap and pauses the slider. It then saves at once for a premium user
 * and for a free user's first save. Later free saves go to a daily-limit dialog or a tier-select
 * dialog instead.
 */
package melrotia

import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import android.os.Bundle
import app.context.AppContextProvider as DialogLauncher
import app.editor3.BaseViewModel
import app.lifecycle.AppPrefs
import app.serialization.MediaType
import ixvelio.app.remove.screen.profilephoto.PickerLaunchAction
import ixvelio.app.remove.screen.video.enhance.VideoEnhancerActivity

/**
 * Save actions of the enhancer screen: action 0 saves at once, any other runs the save checks first.
 */
class SaveClickAction(private val activity: VideoEnhancerActivity, private val action: Int) : () -> Unit {
    override fun invoke() {
        when (action) {
            0 -> activity.viewModel().saveResultToGallery()
            else -> {

                Firebase.analytics.logEvent(
                    "VIDEO_ENHANCER_RESULT_CLICK_SAVE",
                    Bundle(),
                )
                // Pausing first keeps the video from playing behind either dialog or during the
                // save.
                activity.viewBinding().videoSlider.pause()
                if (AppPrefs.isPremium()) {
                    activity.viewModel().saveResultToGallery()
                } else {
                    val savedEnhanceVideoCount = AppPrefs.getSavedEnhanceVideoCount()
                    // The count only grows after a successful gallery save, so a free user with 0
                    // saves gets one save without any dialog. With 3 saves, the view model's limit
                    // check picks the dialog.
                    if (savedEnhanceVideoCount == 0) {
                        activity.viewModel().saveResultToGallery()
                    } else {
                        if (BaseViewModel.isLimitReached(activity.viewModel(), "enhance_video")) {
                            DialogLauncher.showDailyLimitDialog(
                                activity.supportFragmentManager,
                                "enhance_video",
                                MediaType.VIDEO
                            )
                        } else {
                            // The dialog receives an action-0 instance, whose invoke saves without
                            // repeating these checks.
                            DialogLauncher.showTierSelectDialog(
                                activity.supportFragmentManager,
                                "enhance_video",
                                PickerLaunchAction(
                                    activity,
                                    SaveClickAction(activity, 0),
                                    1
                                )
                            )
                        }
                    }
                }
            }
        }
    }
}
