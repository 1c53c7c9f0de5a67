package app.refresh

import app.editor3.BaseToolActivity
import app.editor3.EditorBaseActivity
import errors.ErrorEvent
import kotlinx.coroutines.flow.FlowCollector

/**
 * Handles the refresh requests of a tool screen's view model: an ErrorEvent goes to the screen's
 * onDataEvent, anything else refreshes the watermark and, on an editor screen (kind 2), its views.
 */
class RefreshCollector(private val activity: BaseToolActivity, private val kind: Int) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        if (value is ErrorEvent) {
            activity.onDataEvent(value)
            return
        }
        activity.getViewModel().refreshWatermark()
        if (kind == 2 && activity is EditorBaseActivity) {
            activity.setupViews()
        }
    }
}
