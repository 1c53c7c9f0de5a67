/*
 * Prepares a picked image for object removal. As a suspend (CoroutineScope) -> Unit it can be
 * passed straight to a coroutine launch; invoke ignores the scope and calls run(). run() emits the
 * processing state and copies the picked image into a new temp file as JPEG. It then writes the
 * process bitmap at AppConfig.processImageSize() and emits the filter-done state. Any exception
 * emits the failed state.
 */
package app.editor3

import kotlinx.coroutines.CoroutineScope
import android.graphics.Bitmap
import android.net.Uri
import app.billing.AppConfig
import logging.AppLogger
import state.ProcessingPickImage.INSTANCE as ProcessingPickImage
import state.ProcessPickFailed.INSTANCE as ProcessPickFailed
import state.ProcessPickFilterDone.INSTANCE as ProcessPickFilterDone

/** Remove-object pipeline → state.ProcessPickFilterDone / ProcessPickFailed. */
internal class RemoveObjectTask(private val viewModel: BaseViewModel, private val uri: Uri) : suspend (CoroutineScope) -> Unit {
    /** The form the preview launches on Dispatchers.IO; the continuation is the launch's own. */
    constructor(viewModel: BaseViewModel, uri: Uri, continuation: Any?) : this(viewModel, uri)

    override suspend fun invoke(scope: CoroutineScope) = run()

    suspend fun run() {
        viewModel.stateEvents.emit(ProcessingPickImage)
        try {
            val message = "Processing gallery bitmap with presets ${AppConfig.presets()} started"
            AppLogger.logger.tag("LogService")
            AppLogger.logger.debug(message)
            val bitmapSaver = viewModel.bitmapSaver()
            val tmpFileForPickedBitmap = viewModel.bitmapSaver().newTempFile()

            // Int.MAX_VALUE is passed where the other calls give a size bound, so this copy sets
            // no smaller bound.
            bitmapSaver.saveBitmapToFile(
                uri,
                Int.MAX_VALUE,
                tmpFileForPickedBitmap,
                Bitmap.CompressFormat.JPEG,
                false)
            if (!viewModel.bitmapSaver().initProcessBitmap(uri, AppConfig.processImageSize(), viewModel.bitmapSaver().processBitmapFile())) {
                AppLogger.logger.reportError(Throwable("Cannot init process bitmap for remove object with uri: ${uri?.getPath()?:"null"}"))
            }
            viewModel.stateEvents.emit(ProcessPickFilterDone)
        } catch (e: Exception) {
            // Unlike the enhance task, the exception is not logged before the failed state is
            // emitted.
            viewModel.stateEvents.emit(ProcessPickFailed)
        }
    }
}
