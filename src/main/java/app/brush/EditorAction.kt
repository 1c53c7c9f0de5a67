/*
 * A no-argument callback for the editor fragment whose behavior depends on its action code. Code 0
 * finishes the host activity. Any other code logs a save-click analytics event and then takes one
 * of three save routes.
 */
package app.brush

import android.os.Bundle
import androidx.core.os.bundleOf
import app.editor.preview.PopupLauncher
import app.lifecycle.AppPrefs
import app.popup.TierSelectDialog
import app.context.AppContextProvider
import limits.UsageLimits
import ixvelio.app.remove.screen.removebg.customview.RemoveBackgroundEditorView
import ixvelio.app.remove.screen.removebg.editor.RemoveBackgroundMainEditorFragment
import com.google.firebase.ktx.Firebase
import com.google.firebase.analytics.ktx.analytics

class EditorAction(private val fragment: RemoveBackgroundMainEditorFragment, private val action: Int) :
    () -> Unit {
        override fun invoke() {
            when (action) {
                // activity is null once the fragment is detached, and in that case nothing
                // happens.
                0 -> fragment.activity?.finish()
                else -> {
                    val params = Bundle()
                    Firebase.analytics.logEvent("REMOVEBG_RESULT_CLICK_SAVE", params)
                    // The routes are tried in order. If checkAndRunFallback returns true, the
                    // editor view's mask result goes to BitmapResultHandler. If the
                    // remove_background usage limit has been reached, the daily limit dialog is
                    // shown. Otherwise the tier select dialog opens.
                    if (AppPrefs.checkAndRunFallback()) {
                        (fragment.binding!!.editorView as RemoveBackgroundEditorView).withMaskResult(BitmapResultHandler(fragment, 5))
                    } else if (UsageLimits.isLimitReached(fragment.viewModel, "remove_background")) {
                        AppContextProvider.showDailyLimitDialog(fragment.childFragmentManager, "remove_background")
                    } else {
                        val childFragmentManager = fragment.childFragmentManager
                        val onDownload = PopupLauncher(fragment, 2)
                        val dialog = TierSelectDialog()
                        dialog.arguments = bundleOf("BUNDLE_SERVICE" to "remove_background")
                        // The PopupLauncher built with code 2 is set as the dialog's listener.
                        dialog.listener = onDownload
                        dialog.show(childFragmentManager, "DownloadEnhanceImageFragment")
                    }
                }
            }
        }
    }
