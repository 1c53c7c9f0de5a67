/*
 * Coroutine body that saves the editor's current selection and shows the result. It shows a
 * loading indicator, logs the save click and records the selection in the view model's
 * savedSelections. It then runs SaveResultsCoroutine on the IO dispatcher and hides the loading
 * indicator. If the first result is a SaveImageResult, it opens the save-result screen with
 * EditorActionCallback kind 2 for opening a tool and EditorStepAction kind 4 for going home.
 */
package app.binding2

import androidx.core.os.bundleOf
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ixvelio.app.remove.data.SaveImageResult
import ixvelio.app.remove.norvitra.screen.editor.NorviTraEditorActivity
import ui.ActivityExtensions

class SaveImageCoroutine(private val activity: NorviTraEditorActivity) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        ActivityExtensions.showLoading(activity)
        val state = activity.currentSelection()
        Firebase.analytics.logEvent(
            "PASSPORT_MAKER_EDITOR_CLICK_SAVE",
            bundleOf("background" to state.backdrop?.id.toString(), "cloth" to state.cloth)
        )
        val viewModel = activity.viewModel
        val template = activity.passportTemplate()
        val uri = activity.intent?.data
        // The selection is recorded before the save runs, so it is kept even if no result comes
        // back.
        viewModel.savedSelections.add(state)
        val results = withContext(Dispatchers.IO, SaveResultsCoroutine(viewModel, template, uri, state))
        activity.hideLoading()
        // An empty result list, or a null first entry, means no result screen is shown.
        if (results.firstOrNull() != null) {
            val result = results.firstOrNull() as SaveImageResult?
            if (result != null) {
                ActivityExtensions.showSaveResult(
                    activity,
                    result,
                    EditorActionCallback(activity, 2),
                    EditorStepAction(activity, 4),
                    38
                )
            }
        }
    }
}
