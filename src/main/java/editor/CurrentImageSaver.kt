/*
 * Saves the activity's current bitmap through the view model's image storage and opens the saved
 * file as a file uri tagged "editor".
 */
package editor

import android.net.Uri
import kotlinx.coroutines.CoroutineScope
import ixvelio.app.remove.screen.photoeditor.EditorActivity
import java.io.File

class CurrentImageSaver(
    private val activity: EditorActivity
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // With no current bitmap the action ends quietly, and a null path from saveBitmap skips
        // opening anything.
        val bitmap = activity.loadCurrentBitmap() ?: return
        var uri: Uri? = null
        val path = activity.viewModel.imageStorage.saveBitmap(bitmap)
        if (path != null) {
            uri = Uri.fromFile(File(path))
        }
        if (uri != null) {
            activity.openSavedImage(uri, "editor")
        }
    }
}
