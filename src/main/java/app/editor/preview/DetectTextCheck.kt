/*
 * Decides whether an image passes a text check, and answers true whenever no check can run.
 */
package app.editor.preview

import android.graphics.Bitmap
import app.billing.AppConfig
import extensions.orFalse
import logging.AppLogger

class DetectTextCheck(
    private val bitmap: Bitmap?,
    private val viewModel: EditorViewModel
) {

    suspend fun run(): Boolean = if (bitmap == null) {
        true
    } else {
        val textDetection =
            AppConfig.oneDeviceConfig().textDetection
        val enableFilter = textDetection?.enable.orFalse()
        if (!enableFilter) {
            true
        } else {
            // Text Check
            val acc = AppConfig.oneDeviceConfig().textDetection?.accuracy ?: 0.5f
            // The join comes first so textClassifier is read only after its setup job ends; a null
            // job skips the wait.
            viewModel.classifierJob?.join()
            // A thrown exception is logged and, like a null classifier or a null result, yields
            // true.
            try {
                viewModel.textClassifier?.classify(bitmap, acc)
            } catch (e: Exception) {
                AppLogger.logError(e)
                null
            } ?: true
        }
    }
}
