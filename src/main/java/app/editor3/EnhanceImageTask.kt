/*
 * Prepares a picked image for enhancement and reports progress through viewModel.stateEvents.
 * run() emits the processing state and picks an upload size and a maximum size from AppConfig,
 * using the premium or standard value depending on AppPrefs.checkAndRunFallback(). It then reads
 * the image dimensions and writes a process bitmap at the resulting size before emitting the done
 * state. Unreadable dimensions or any exception emit the failed state instead.
 */
package app.editor3

import android.net.Uri
import app.billing.AppConfig
import app.lifecycle.AppPrefs
import logging.AppLogger
import state.ProcessingPickImage.INSTANCE as ProcessingPickImage
import state.ProcessPickEnhanceDone.INSTANCE as ProcessPickEnhanceDone
import state.ProcessPickFailed.INSTANCE as ProcessPickFailed

/** Enhancement pipeline → state.ProcessPickEnhanceDone / ProcessPickFailed. */
internal class EnhanceImageTask(private val viewModel: BaseViewModel, private val uri: Uri) {
    suspend fun run() {
        viewModel.stateEvents.emit(ProcessingPickImage)
        try {
            val standardProcessSize = if (AppPrefs.checkAndRunFallback())
                AppConfig.config().premiumUploadImageSize
            else
                AppConfig.config().standardUploadImageSize
            // A null config value falls back to 1200 here, and to 3000 for the maximum below.
            var processSizeMax = standardProcessSize ?: 1200

            val baseMaxFallback = if (AppPrefs.checkAndRunFallback())
                AppConfig.config().premiumMaxSupportedImageSize
            else
                AppConfig.config().standardMaxSupportedImageSize
            val baseMax = baseMaxFallback ?: 3000

            // If the dimensions cannot be read, this emits the failed event and returns.
            val dims = viewModel.bitmapSaver().loadDimensions(uri) ?: run {
                viewModel.stateEvents.emit(ProcessPickFailed)
                return
            }
            // Example with the fallback sizes: 4000×3000 gives imageMax 4000 > 3000, so baseSize
            // is 3000. 2000×1500 gives min(2000, 1200) = 1200, and 800×600 stays 800.
            val imageMax = maxOf(dims.first, dims.second)

            // Images above baseMax are capped at baseMax; smaller ones at processSizeMax.
            val baseSize = if (imageMax > baseMax) baseMax else minOf(imageMax, processSizeMax)

            // A false result is only reported, and the done state is still emitted.
            if (!viewModel.bitmapSaver().initProcessBitmap(uri, baseSize, viewModel.bitmapSaver().processBitmapFile())) {
                AppLogger.logger.reportError(Throwable("Cannot init process bitmap for enhance with uri: ${uri?.getPath()?:"null"}"))
            }
            viewModel.stateEvents.emit(ProcessPickEnhanceDone)
        } catch (e: Exception) {
            AppLogger.logger.tag("LogService")
            AppLogger.logger.error(e, "Unable to pick photo")
            viewModel.stateEvents.emit(ProcessPickFailed)
        }
    }
}
