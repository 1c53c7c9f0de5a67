package callbacks

import app.editor3.BaseToolActivity
import app.editor3.dispatchPickState

/**
 * Hands each picker state of an editor fragment's view model (kind 16) to its screen, as the
 * screen's own states are (loading, failure, the picked tool's done state).
 */
class ActionCallback(private val kind: Int, private val owner: Any?, private val activity: BaseToolActivity) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        if (kind == 16 && value != null) {
            activity.dispatchPickState(value)
        }
    }
}
