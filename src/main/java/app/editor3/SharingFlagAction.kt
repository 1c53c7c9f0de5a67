/*
 * Sets the submitted_sharing preference to true when invoked. SharingDialogAction reads that flag
 * and no longer shows the dialog.
 */
package app.editor3

import app.billing.AppConfig
import app.lifecycle.AppPrefs
import app.context.AppContextProvider

internal class SharingFlagAction : ()->Unit {
    companion object {
        val instance = SharingFlagAction()
        val clearSharingInstance: () -> Any? = { AppConfig.currentSettings() }
    }
    override fun invoke() {
        AppPrefs.putBoolean(AppContextProvider.preferences(), "submitted_sharing", true)
    }
}
