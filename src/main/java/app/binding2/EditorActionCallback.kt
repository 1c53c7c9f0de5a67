/*
 * Routes callbacks from the editor's backdrop list, cloth list and save-result screen back into
 * the editor activity, with the kind fixed at construction. Kinds 0 and 1 take a ClothItem as the
 * first argument. They cancel the view model's running backdrop or cloth job, start a new
 * selection coroutine and log an analytics event. Any other kind reads a nullable SaveImageResult
 * and a tool name and opens that tool through HomeNavigator. The jobs live on the activity's view
 * model, so each new pick supersedes the previous one of the same kind.
 */
package app.binding2

import android.os.Bundle
import androidx.core.os.bundleOf
import app.constants.Constants
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import kotlinx.coroutines.launch
import app.home.HomeNavigator
import ixvelio.app.remove.data.SaveImageResult
import ixvelio.app.remove.norvitra.data.ClothItem
import ixvelio.app.remove.norvitra.screen.editor.NorviTraEditorActivity
import androidx.lifecycle.viewModelScope

/**
 * Kind 0 means the backdrop list, 1 the cloth list and anything else the save-result tool
 * callback; only that last kind reads p2.
 */
class EditorActionCallback(private val activity: NorviTraEditorActivity, private val kind: Int) : (Any?, Any?) -> Unit {
    override fun invoke(p1: Any?, p2: Any?) {
        when (kind) {
            0 -> onItemSelected((p1 as ClothItem))
            1 -> onItemSelected((p1 as ClothItem))
            else -> {
                // A null result passes a null uri to openTool, so the tool opens without an image.
                val result = p1 as SaveImageResult?
                val tool = p2 as String
                HomeNavigator.openTool(activity, false, tool, result?.nonWatermarkUri, 2)
            }
        }
    }

    /**
     * Kind 0 is handled as a backdrop pick; any other kind that reaches here is handled as a cloth
     * pick.
     */
    fun onItemSelected(item: ClothItem) {
        when (kind) {
            0 -> {
                val viewModel = activity.viewModel
                // Only the latest backdrop selection keeps running.
                viewModel.backdropJob?.cancel(null)
                viewModel.backdropJob = viewModel.viewModelScope
                    .launch(block = SelectBackdropCoroutine(viewModel, item))
                // The backdrop event carries the item id under "id", while cloth picks use the key
                // "cloth".
                Firebase.analytics.logEvent(
                    "PASSPORT_MAKER_EDITOR_CLICK_PICK_BACKDROP",
                    bundleOf("id" to item.id)
                )
            }
            else -> {
                val viewModel = activity.viewModel
                // Only the latest cloth selection keeps running.
                viewModel.clothJob?.cancel(null)
                viewModel.clothJob = viewModel.viewModelScope
                    .launch(block = SelectClothCoroutine(viewModel, item))
                // Picking ClothItem.NONE logs a separate event with an empty bundle instead of an
                // item id.
                if (item == ClothItem.NONE) {
                    Firebase.analytics.logEvent(Constants.passportPickNoneEvent, Bundle())
                } else {
                    Firebase.analytics.logEvent(
                        "PASSPORT_MAKER_EDITOR_CLICK_PICK_CLOTH",
                        bundleOf("cloth" to item.id)
                    )
                }
            }
        }
    }
}
