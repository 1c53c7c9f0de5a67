/*
 * Prepares a picked gallery image for text removal and reports progress on the view model's
 * stateChannel. The job announces ProcessingPickImage and saves the image to
 * BitmapSaver.outputFile as JPEG. It then initialises the view model's process bitmap at
 * AppConfig.processDimension and finishes with ProcessPickRemoveTextDone. Any exception inside the
 * try becomes ProcessPickFailed.
 */
package app.editor3

import android.graphics.Bitmap
import android.net.Uri
import app.billing.AppConfig
import app.billing.BitmapSaver
import logging.AppLogger
import state.ProcessPickFailed.INSTANCE as ProcessPickFailed
import state.ProcessPickRemoveTextDone.INSTANCE as ProcessPickRemoveTextDone
import state.ProcessingPickImage.INSTANCE as ProcessingPickImage

internal class RemoveTextGalleryJob(private val presenter: BaseViewModel, private val uri: Uri) {
    suspend operator fun invoke() {
        // Sent outside the try, so a failure here is not turned into ProcessPickFailed.
        presenter.stateChannel.send(ProcessingPickImage)
        try {
            val message = "Processing gallery bitmap with presets ${AppConfig.presets()} started"
            val logger = AppLogger.logger
            logger.tag("LogService")
            logger.debug(message)
            BitmapSaver.saveToFile(
                uri,
                Int.MAX_VALUE,
                BitmapSaver.outputFile(),
                Bitmap.CompressFormat.JPEG,
                false
            )
            // A failed initialisation is logged only, and the done state is still sent.
            if (!BitmapSaver.initProcessBitmap(
                    presenter.bitmapSaver(),
                    uri,
                    AppConfig.processDimension(),
                    BitmapSaver.processOptions()
                )
            ) {
                logger.error(Throwable("Cannot init process bitmap for remove text with uri: ${uri.path}"))
            }
            presenter.stateChannel.send(ProcessPickRemoveTextDone)
        } catch (ex: Exception) {
            presenter.stateChannel.send(ProcessPickFailed)
        }
    }
}
