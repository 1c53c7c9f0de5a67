package app.editor2

import app.billing.AppConfig
import app.lifecycle.AppPrefs as PremiumManager

class InitSizesCoroutine(
    private val viewModel: EnhanceImageViewModel,
) {

    suspend operator fun invoke() {
        // Input image size
        val input = viewModel.bitmapSaver.getImageSize(viewModel.bitmapSaver.getInputPath())

        // Max supported size for the current plan
        val maxSupportedSize = if (PremiumManager.isPremium()) {
            AppConfig.remoteConfig().premiumMaxSupportedImageSize
        } else {
            AppConfig.remoteConfig().standardMaxSupportedImageSize
        } ?: 3000

        // Resolution sizes
        val sizeMap = if (maxOf(input?.first ?: 0, input?.second ?: 0) == maxSupportedSize) {
            // Input is at the cap -> use 1x and 2x
            mapOf(2 to 1, 4 to 2)
        } else {
            // Otherwise use 2x and 4x
            mapOf(2 to 2, 4 to 4)
        }

        viewModel.sizeMap = sizeMap
        viewModel.imagePath = viewModel.bitmapSaver.getInputPath()
        viewModel.inputImageFlow.emit(viewModel.bitmapSaver.getInputPath())
        viewModel.originalImageFlow.emit(viewModel.bitmapSaver.getInputPath())

        // Start enhancing in mode 2
        viewModel.enhance(2)
    }
}
