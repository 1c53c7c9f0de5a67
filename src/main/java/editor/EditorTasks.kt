package editor

import android.graphics.Bitmap
import android.graphics.RectF
import android.net.Uri
import app.billing.BitmapSaver
import ixvelio.app.remove.screen.photoeditor.EditorActivity
import ixvelio.app.remove.screen.photoeditor.EditorState
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File
import kotlin.math.roundToInt
import kotlin.coroutines.Continuation

/** Puts [filter] on the editor's photo, rendering it off the main thread. */
class ApplyFilterTask(
    private val activity: EditorActivity,
    private val filter: GPUImageFilter?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        activity.mainView.applyFilter(filter)
    }
}

/**
 * Puts back the filter that was on the photo before the thumbnails were rebuilt for a new image.
 * The continuation argument is unused (the coroutine supplies its own).
 */
class ReapplyFilterCoroutine(
    private val activity: EditorActivity,
    private val filter: GPUImageFilter?,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        activity.getFilterTool().applyFilter(filter)
    }
}

/**
 * Opens the crop tool on [state] without a history entry: closing the crop goes back to the
 * entry before it, applying it records the cropped image there.
 */
class ApplyCropStateTask(
    private val state: EditorState,
    private val viewModel: EditorViewModel,
    private val pushToHistory: Boolean,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        ImageReloader(state, viewModel, pushToHistory).invoke(scope)
    }
}

/**
 * Crops the photo to the crop frame, saves the result and makes it the current image. A frame
 * covering the whole photo changes nothing and just closes the crop.
 */
class ApplyCropCoroutine(
    private val activity: EditorActivity,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val viewModel = activity.viewModel
        val source = viewModel.sourceBitmap
        val frame = RectF(activity.mainView.cropView.cropRect)
        if (source == null || source.isRecycled || isWhole(frame)) {
            viewModel.onImageUriSelected(null)
            return
        }
        val uri = withContext(Dispatchers.Default) { cropAndSave(viewModel.imageStorage, source, frame) }
        viewModel.onImageUriSelected(uri)
    }

    private fun isWhole(frame: RectF): Boolean =
        frame.left <= 0.001f && frame.top <= 0.001f && frame.right >= 0.999f && frame.bottom >= 0.999f

    private fun cropAndSave(saver: BitmapSaver, source: Bitmap, frame: RectF): Uri? {
        // Rounded: the frame's fractions of the screen's copy carry float error (31.99 of 32 pixels).
        val left = (frame.left * source.width).roundToInt().coerceIn(0, source.width - 1)
        val top = (frame.top * source.height).roundToInt().coerceIn(0, source.height - 1)
        val width = ((frame.right - frame.left) * source.width).roundToInt().coerceIn(1, source.width - left)
        val height = ((frame.bottom - frame.top) * source.height).roundToInt().coerceIn(1, source.height - top)
        val cropped = Bitmap.createBitmap(source, left, top, width, height)
        val path = saver.save(cropped)
        if (cropped !== source) cropped.recycle()
        return path?.let { Uri.fromFile(File(it)) }
    }
}

/** Saves [bitmap] to the gallery under the app's name; see [SaveImageCoroutine]. */
class SaveBitmapTask(
    private val viewModel: EditorViewModel,
    private val bitmap: Bitmap,
    private val appName: String,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        withContext(Dispatchers.IO) {
            @Suppress("UNCHECKED_CAST")
            val save = SaveImageCoroutine(viewModel, bitmap, appName, null) as suspend CoroutineScope.() -> Unit
            save.invoke(this)
        }
    }
}
