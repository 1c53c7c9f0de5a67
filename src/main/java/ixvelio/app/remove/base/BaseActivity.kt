package ixvelio.app.remove.base

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import app.popup.LoadingDialogFragment

/**
 * An activity that shows the app's loading dialog for its fragments: [showLoading] with a title,
 * [hideLoading] to close it.
 */
abstract class BaseActivity : AppCompatActivity() {

    private var loadingDialog: LoadingDialogFragment? = null

    /** Shows the loading dialog titled [message] (no title when empty), replacing one on screen. */
    open fun showLoading(message: String) {
        if (!lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) return
        val shown = loadingDialog
        if (shown != null && shown.isAdded && shown.arguments?.getStringArrayList("dialog_title")?.firstOrNull().orEmpty() == message) {
            return
        }
        hideLoading()
        val dialog = LoadingDialogFragment()
        dialog.arguments = Bundle().apply {
            putStringArrayList("dialog_title", if (message.isEmpty()) arrayListOf() else arrayListOf(message))
        }
        loadingDialog = dialog
        dialog.show(supportFragmentManager, "LoadingDialogFragment")
    }

    open fun hideLoading() {
        loadingDialog?.dismissAllowingStateLoss()
        loadingDialog = null
    }
}
