/*
 * Shows the share-app dialog from a tool activity and sets SharePromptState.shown so that later
 * calls skip it. SharingFlagAction.instance is wired in as the dialog's analytics callback; when
 * invoked, it sets the submitted_sharing flag that is checked here.
 */
package app.editor3

import app.lifecycle.AppPrefs
import app.context.AppContextProvider
import app.popup.ShareAppDialog
import prompt.SharePromptState

internal class SharingDialogAction(private val activity: BaseToolActivity) : ()->Unit {
    // Shows the share dialog once, unless sharing was already submitted.
    override fun invoke() {
        // All three conditions must hold: sharing not yet submitted, the dialog not yet shown, and
        // checkAndRunFallback() false.
        if (!AppPrefs.getBoolean(AppContextProvider.preferences(), "submitted_sharing", false) && !SharePromptState.shown && !AppPrefs.checkAndRunFallback()) {
            val dialog = ShareAppDialog()
            dialog.analytics = SharingFlagAction.instance
            dialog.show(activity.supportFragmentManager, "")
            SharePromptState.shown = true
        }
    }
}
