/*
 * Sends the upload image to the enhance service as multipart parts, picking the pro or standard
 * endpoint by reading the premium flag on every call. Both branches build the same zoom, image and
 * model parts but pass image and zoom in opposite argument order.
 */
package app.editor2

import okhttp3.MultipartBody
import app.lifecycle.AppPrefs as PremiumManager

class EnhanceCallCoroutine(
    private val viewModel: EnhanceImageViewModel,
    private val zoomFactor: Int?,
    private val callback: UploadProgressListener,
) {
    suspend operator fun invoke() = if (PremiumManager.isPremium()) {
        val stub = viewModel.enhanceService
        // A null zoomFactor is sent as the text null, since Kotlin's toString on null yields that.
        val zoom = MultipartBody.Part.createFormData("zoom_factor", zoomFactor.toString())
        val inputImage = app.enhance.ImagePart.of(viewModel.bitmapSaver.getUploadImagePath(), "input_image")
        stub.enhanceImageV2Pro(zoom, inputImage, callback, modelPart())
    } else {
        val stub = viewModel.enhanceService
        val zoom = MultipartBody.Part.createFormData("zoom_factor", zoomFactor.toString())
        val inputImage = app.enhance.ImagePart.of(viewModel.bitmapSaver.getUploadImagePath(), "input_image")
        stub.enhanceImageV2(inputImage, zoom, callback, modelPart())
    }

    /** The face model option chosen on the screen. */
    private fun modelPart(): MultipartBody.Part =
        MultipartBody.Part.createFormData("model_id", viewModel.selectedModel.value.toString())
}
