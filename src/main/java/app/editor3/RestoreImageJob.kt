/*
 * Prepares a picked image for restoration. It emits a processing event, saves the image at a
 * configured size into the cache directory, and then emits a done event, or a failed event if
 * anything throws.
 */
package app.editor3

import android.net.Uri
import app.billing.AppConfig
import app.lifecycle.AppPrefs
import logging.AppLogger
import state.ProcessPickFailed.INSTANCE as ProcessPickFailed
import state.ProcessPickRestorationDone.INSTANCE as ProcessPickRestorationDone
import state.ProcessingPickImage.INSTANCE as ProcessingPickImage

internal class RestoreImageJob(
    private val viewModel: BaseViewModel,
    private val uri: Uri
) {
    suspend fun run() {
        viewModel.events.emit(ProcessingPickImage)
        try {
            // The premium dimension is used when AppPrefs.checkAndRunFallback() returns true, and
            // the free dimension otherwise.
            val dim = if (AppPrefs.checkAndRunFallback())
                AppConfig.imageConfig().premiumDimension
            else
                AppConfig.imageConfig().freeDimension

            val result = viewModel.bitmapSaver.saveFrom(uri, dim, viewModel.bitmapSaver.cacheDir())
            // A false result is only logged, and the done event is still emitted.
            if (!result) AppLogger.error(Throwable("Cannot init process bitmap for Restore with uri: ${uri.path}"))
            viewModel.events.emit(ProcessPickRestorationDone)
        } catch (e: Exception) {
            viewModel.events.emit(ProcessPickFailed)
        }
    }
}
