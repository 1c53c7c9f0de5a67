/*
 * Runs one of three editor actions chosen by kind when invoked as a callback. 0 closes the editor
 * and logs the discard, and 1 saves straight away. Any other value logs a save click, then saves,
 * shows the daily limit dialog or shows the download dialog.
 */
package editor

import android.os.Bundle

import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import app.context.AppContextProvider
import extensions.checkLimit
import app.lifecycle.AppPrefs

import ixvelio.app.remove.screen.photoeditor.EditorActivity

class EditorActionHandler(
    val activity: EditorActivity,
    val kind: Int,
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> {
                activity.finish()
                val bundle = Bundle()
                Firebase.analytics.logEvent("LOCAL_EDITOR_CLICK_CONFIRM_BACK_WITH_LOST", bundle)
            }

            1 -> {
                activity.saveImage()
            }

            else -> {
                val bundle = Bundle()
                Firebase.analytics.logEvent("LOCAL_EDITOR_CLICK_SAVE", bundle)
                // No-ads users save without the limit check. Otherwise a true checkLimit result
                // shows the limit dialog and a false one offers the download dialog.
                if (AppPrefs.noAds) {
                    activity.saveImage()
                } else if (activity.viewModel.checkLimit("editor")) {
                    AppContextProvider.showDailyLimitDialog(activity.supportFragmentManager, "editor")
                } else {
                    AppContextProvider.createDownloadDialog("editor")
                        .show(activity.supportFragmentManager, "DownloadEnhanceImageFragment")
                }
            }
        }
    }
}
