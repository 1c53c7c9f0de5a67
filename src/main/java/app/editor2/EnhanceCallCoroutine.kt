package app.editor2

import okhttp3.MultipartBody
import app.lifecycle.AppPrefs as PremiumManager

class EnhanceCallCoroutine(
    private val viewModel: EnhanceImageViewModel,
    private val zoomFactor: Int?,
    private val callback: UploadProgressListener,
) {
    /**
     * Premium users call enhanceImageV2Pro, others enhanceImageV2; both send the same zoom_factor
     * and input_image parts.
     */
    suspend operator fun invoke() = if (PremiumManager.isPremium()) {
        val stub = viewModel.enhanceService
        // A null zoomFactor is sent as the text "null".
        val zoom = MultipartBody.Part.createFormData("zoom_factor", zoomFactor.toString())
        val inputImage = com.bumptech.glide.c_2.c0(viewModel.bitmapSaver.getUploadImagePath(), "input_image")
        stub.enhanceImageV2Pro(zoom, inputImage, callback, null)
    } else {
        val stub = viewModel.enhanceService
        val zoom = MultipartBody.Part.createFormData("zoom_factor", zoomFactor.toString())
        val inputImage = com.bumptech.glide.c_2.c0(viewModel.bitmapSaver.getUploadImagePath(), "input_image")
        stub.enhanceImageV2(zoom, inputImage, callback, null)
    }
}
