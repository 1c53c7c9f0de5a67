package ixvelio.app.remove.melvovan.screen.backgroundgeneration

import api.integrity.ApiService
import ixvelio.app.remove.melvovan.data.backgroundgeneration.BackgroundGenerationResponse
import ixvelio.app.remove.network.model.EnhanceImageResponse
import okhttp3.MultipartBody
import retrofit2.Response

/** Enhances a generated background (zoom factor as its own part). */
internal suspend fun ApiService.executeGeneration(
    image: MultipartBody.Part,
    zoomFactor: MultipartBody.Part,
): Response<EnhanceImageResponse> = enhanceBackground(image, zoomFactor)

/**
 * Generates a background in the style prompt around the masked object: the object goes at (left,
 * top) with the size right x bottom, in an output of width x height.
 */
internal suspend fun ApiService.executeCrop(
    image: MultipartBody.Part,
    prompt: String,
    left: Int,
    top: Int,
    right: Int,
    bottom: Int,
    width: Int,
    height: Int,
    mask: MultipartBody.Part,
): Response<BackgroundGenerationResponse> = generateBackground(
    image,
    MultipartBody.Part.createFormData("style", prompt),
    MultipartBody.Part.createFormData("x", left.toString()),
    MultipartBody.Part.createFormData("y", top.toString()),
    MultipartBody.Part.createFormData("w", right.toString()),
    MultipartBody.Part.createFormData("h", bottom.toString()),
    MultipartBody.Part.createFormData("out_w", width.toString()),
    MultipartBody.Part.createFormData("out_h", height.toString()),
    mask,
)
