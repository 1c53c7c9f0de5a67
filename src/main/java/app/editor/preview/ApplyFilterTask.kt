package app.editor.preview

import android.graphics.Bitmap
import android.net.Uri
import app.billing.BitmapSaver
import ixvelio.app.remove.network.model.LUTItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File

/**
 * Applies a filter LUT to the source image at the given strength, stores the result as a file and
 * makes it a new edit (undoable), remembering the source and the filter.
 */
class ApplyFilterTask(
    private val viewModel: EditorViewModel,
    private val sourceUri: Uri,
    private val item: LUTItem,
    private val intensity: Float,
    continuation: Any?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val filtered = viewModel.analyticsTracker.loadBitmap(sourceUri, item, intensity)
        if (filtered == null) {
            viewModel.showError(1400, null)
            return
        }
        val resultUri = withContext(Dispatchers.IO) {
            val path = BitmapSaver.saveBitmapToFile(filtered, File(viewModel.bitmapSaver.newTempFile().path).path, Bitmap.CompressFormat.JPEG)
            path?.let { Uri.fromFile(File(it)) }
        } ?: return
        val state = viewModel.editorState.value
        viewModel.applyEdit(
            EditorAction(
                resultUri,
                "filters",
                state.removedImageData,
                state.currentAppliedTemplate,
                AppliedFilter(sourceUri, item, intensity),
                0,
            )
        )
    }
}
