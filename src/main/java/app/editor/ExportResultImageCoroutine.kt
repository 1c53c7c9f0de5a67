/*
 * Renders the layer container at the current aspect ratio and saves the bitmap to a file. When
 * saving gives a path, it returns that file's URI to the calling activity and finishes.
 */
package app.editor

import android.app.Activity
import android.net.Uri
import app.billing.BitmapSaver
import ixvelio.app.remove.screen.picker.IntentFactory
import ixvelio.app.remove.melvovan.screen.editor.main.LayerEditorActivity
import java.io.File
import kotlinx.coroutines.delay

suspend fun LayerEditorActivity.exportResultImageCoroutine() {
    viewModel.setLoading(false)
    val layerContainer = previewView.layerContainerView

    // 1. Render bitmap theo aspect ratio hiện tại
    val bitmap = layerContainer.renderBitmap(aspectRatio)

    delay(500)

    // 2. Lưu bitmap ra file
    val result = BitmapSaver.saveToFile(
        context = viewModel.context,
        bitmap = bitmap,
        filePath = null,
        extension = null
    )?.let { Uri.fromFile(File(it)) }
    viewModel.hideLoading()
    // If saving fails, the loading indicator is hidden but the activity stays open with no result
    // set.
    result?.let { uri ->
        // 3. Trả kết quả về activity gọi
        setResult(
            Activity.RESULT_OK,
            IntentFactory.createResultIntent(uri, "remove_background")
        )
        finish()
    }
}
