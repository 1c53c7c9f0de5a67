/*
 * Prepares a picked image URI for the Anime flow: sends ProcessingPickImage, logs the presets,
 * loads the bitmap into the saver's cache file, then sends ProcessPickAnimeDone, or
 * ProcessPickFailed if anything throws.
 */
package app.editor3

import android.net.Uri
import app.billing.AppConfig
import state.ProcessPickAnimeDone.INSTANCE as ProcessPickAnimeDone
import state.ProcessPickFailed.INSTANCE as ProcessPickFailed
import state.ProcessingPickImage.INSTANCE as ProcessingPickImage
import timber.log.Timber

/** Prepares a gallery bitmap for Anime and reports the outcome on the view model's event channel. */
class ProcessGalleryBitmapTask(
  private val viewModel: BaseViewModel,
  private val uri: Uri
) {
  suspend operator fun invoke() {
    viewModel.eventChannel.send(ProcessingPickImage)
    try {
      val animePresets: String = "Processing gallery bitmap with presets ${AppConfig.presets()} started"
      val logger = Timber.Forest
      // Timber's tag applies only to the next log call, here the debug line.
      logger.tag("LogService")
      logger.d(animePresets)
      val maxAnimePresets: Int = AppConfig.bitmapLimits().maxDimension().toInt()
      // A non-positive configured size falls back to 1280.
      val dimension: Int = if (maxAnimePresets > 0) maxAnimePresets else 1280
      // A false result from loadBitmap is only logged as an error; ProcessPickAnimeDone is still
      // sent afterwards.
      if (!viewModel.bitmapSaver().loadBitmap(uri, dimension, viewModel.bitmapSaver().cacheFile())) {
        val error: Throwable = Throwable("Cannot init process bitmap for Anime with uri: ${uri.getPath()}")
        logger.e(error)
      }
      viewModel.eventChannel.send(ProcessPickAnimeDone)
    } catch (e: Exception) {
      viewModel.eventChannel.send(ProcessPickFailed)
    }
  }
}
