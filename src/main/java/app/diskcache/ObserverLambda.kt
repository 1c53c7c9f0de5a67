package app.diskcache

import app.editor3.BaseEditorFragment
import app.editor3.BaseToolActivity
import loading.LoadingFinished
import loading.LoadingMessage
import loading.LoadingStarted

/**
 * Shows an editor fragment's loading requests (kind 2) on its screen: a start opens the loading
 * dialog with its detail text, a message opens it with the message, and the end closes it. Other
 * kinds and other values are ignored.
 */
class ObserverLambda(private val fragment: BaseEditorFragment, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        if (kind != 2) return
        when (value) {
            is LoadingStarted -> fragment.showTitle("", value.detail)
            is LoadingMessage -> fragment.showTitle(fragment.getString(value.messageRes), false)
            LoadingFinished -> (fragment.activity as? BaseToolActivity)?.dismissLoadingDialog()
        }
    }
}
