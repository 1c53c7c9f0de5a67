/*
 * Builds the edited bitmap and, if one comes back, starts SaveBitmapTask in the view model's scope
 * with the app name; a null bitmap stops here and nothing is saved.
 */
package editor

import kotlinx.coroutines.CoroutineScope
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

import ixvelio.app.remove.R

import ixvelio.app.remove.screen.photoeditor.EditorActivity

class EditorBitmapSaver(
    val activity: EditorActivity,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val bitmap = activity.createEditedBitmap() ?: return

        val viewModel = activity.viewModel
        val appName = activity.getString(R.string.app_name)
        viewModel.viewModelScope.launch(block = SaveBitmapTask(viewModel, bitmap, appName))
    }
}
