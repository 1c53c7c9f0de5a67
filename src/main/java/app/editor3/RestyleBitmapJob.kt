/*
 * Prepares a picked image for restyling. It emits a processing event, logs the presets, and saves
 * the image into the cache directory at a size read from the RESTYLE_IMAGE_CONFIG remote config
 * string. It then emits restyle-done, or failed if anything throws.
 */
package app.editor3

import android.net.Uri
import app.billing.AppConfig
import app.lifecycle.AppPrefs
import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.ktx.remoteConfig
import logging.AppLogger
import ixvelio.app.remove.data.RestyleConfig
import state.ProcessPickFailed.INSTANCE as ProcessPickFailed
import state.ProcessPickRestyleDone.INSTANCE as ProcessPickRestyleDone
import state.ProcessingPickImage.INSTANCE as ProcessingPickImage

internal class RestyleBitmapJob(
    private val viewModel: BaseViewModel,
    private val uri: Uri
) {
    suspend fun run() {
        viewModel.events.emit(ProcessingPickImage)
        try {
            val message = "Processing gallery bitmap with presets ${AppConfig.presets()} started"
            AppLogger.tag("LogService")
            AppLogger.log(message)
            // Parsing can return null, so the chosen dimension is nullable; premium is picked when
            // checkAndRunFallback() returns true, and free otherwise.
            val dim = if (AppPrefs.checkAndRunFallback())
                AppConfig.parse(
                    RestyleConfig::class.java,
                    Firebase.remoteConfig.getString("RESTYLE_IMAGE_CONFIG")
                )?.premiumDimension
            else
                AppConfig.parse(
                    RestyleConfig::class.java,
                    Firebase.remoteConfig.getString("RESTYLE_IMAGE_CONFIG")
                )?.freeDimension

            // When parsing returns null or the chosen field is null, AppConfig.defaultDimension()
            // is used as the size instead.
            val result = viewModel.bitmapSaver.saveFrom(uri, dim?:AppConfig.defaultDimension(), viewModel.bitmapSaver.cacheDir())
            // A failed save is only logged, and the done event is emitted anyway.
            if (!result) AppLogger.error(Throwable("Cannot init process bitmap for restyle with uri: ${uri.path}"))
            viewModel.events.emit(ProcessPickRestyleDone)
        } catch (e: Exception) {
            viewModel.events.emit(ProcessPickFailed)
        }
    }
}
