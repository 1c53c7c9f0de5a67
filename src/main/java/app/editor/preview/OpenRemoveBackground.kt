/*
 * Shows a brief loading dialog, then launches background removal on the current editing image and
 * routes the result through the activity's launcher.
 */
package app.editor.preview

import android.content.Intent
import kotlinx.coroutines.delay
import ixvelio.app.remove.screen.preview.EditorPreviewActivity
import ixvelio.app.remove.melvovan.screen.removebg.DetectAndRemoveBackgroundActivity

class OpenRemoveBackground(private val activity: EditorPreviewActivity) {

    suspend fun run() {
        activity.showLoadingDefault()
        // The uri is read before the delay, so a change to editingUri during the delay is not
        // sent.
        val imageUri = activity.viewModel.uiState.value.editingUri
        delay(200)
        activity.dismissLoadingDialog()
        val intent = Intent(activity, DetectAndRemoveBackgroundActivity::class.java)
            .putExtra("FROM_EDITOR", false)
        intent.data = imageUri
        activity.removeBackgroundLauncher.launch(intent)
    }
}
