/*
 * Prepares a picked image for the sky wizard by saving it twice. The first copy uses the premium
 * or free sky dimension and goes into the cache directory. The second uses the mask dimension and
 * is written as be_input_image_temp.jpg under the temp directory. Done or failed is then emitted.
 */
package app.editor3

import android.net.Uri
import app.billing.AppConfig
import app.lifecycle.AppPrefs
import logging.AppLogger
import state.ProcessPickFailed.INSTANCE as ProcessPickFailed
import state.ProcessPickSkyWizardDone.INSTANCE as ProcessPickSkyWizardDone
import state.ProcessingPickImage.INSTANCE as ProcessingPickImage
import java.io.File

internal class SkyBitmapJob(
    private val viewModel: BaseViewModel,
    private val uri: Uri
) {
    suspend fun run() {
        viewModel.events.emit(ProcessingPickImage)
        try {
            val dim = if (AppPrefs.checkAndRunFallback())
                AppConfig.skyConfig().premiumDimension
            else
                AppConfig.skyConfig().freeDimension

            val result = viewModel.bitmapSaver.saveFrom(uri, dim, viewModel.bitmapSaver.cacheDir())
            if (!result) AppLogger.error(Throwable("Cannot init process bitmap for Sky with uri: ${uri.path}"))
            // Without a configured maskDimension, the second copy uses the same dimension as the
            // first. Its result is not checked.
            val maskDim = AppConfig.skyConfig().maskDimension ?: dim
            viewModel.bitmapSaver.saveFrom(
                uri, maskDim,
                File("${viewModel.bitmapSaver.tempDir()}be_input_image_temp.jpg")
            )
            viewModel.events.emit(ProcessPickSkyWizardDone)
        } catch (e: Exception) {
            viewModel.events.emit(ProcessPickFailed)
        }
    }
}
