/*
 * Prepares a picked gallery image for object removal, reporting progress through the view model's
 * stateChannel. It first sends ProcessingPickImage and logs the presets. Then it saves the image
 * from the URI to BitmapSaver.outputFile as JPEG and initialises the view model's process bitmap
 * at the configured dimension. It ends with ProcessPickObjectRemovalDone, or with
 * ProcessPickFailed if any step inside the try throws.
 */
package app.editor3

import android.graphics.Bitmap
import android.net.Uri
import app.billing.AppConfig
import app.billing.BitmapSaver
import logging.AppLogger
import state.ProcessPickFailed.INSTANCE as ProcessPickFailed
import state.ProcessPickObjectRemovalDone.INSTANCE as ProcessPickObjectRemovalDone
import state.ProcessingPickImage.INSTANCE as ProcessingPickImage

internal class GalleryBitmapJob(private val presenter: BaseViewModel, private val uri: Uri) {
    suspend operator fun invoke() {
        // This send sits before the try, so if it throws, the error propagates and
        // ProcessPickFailed is not sent.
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
            // A false result is only logged, so the job still reports ProcessPickObjectRemovalDone
            // afterwards.
            if (!BitmapSaver.initProcessBitmap(
                    presenter.bitmapSaver(),
                    uri,
                    AppConfig.processDimension(),
                    BitmapSaver.processOptions()
                )
            ) {
                logger.error(Throwable("Cannot init process bitmap for remove object with uri: ${uri.path}"))
            }
            presenter.stateChannel.send(ProcessPickObjectRemovalDone)
        } catch (ex: Exception) {
            presenter.stateChannel.send(ProcessPickFailed)
        }
    }
}
