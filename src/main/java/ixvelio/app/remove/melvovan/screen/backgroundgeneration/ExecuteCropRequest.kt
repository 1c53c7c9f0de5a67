/*
 * Wraps the style name and the crop and output sizes as named multipart form fields, then sends
 * them with the image and extra parts through apiService.generateBackground and returns its
 * untyped result.
 */
package ixvelio.app.remove.melvovan.screen.backgroundgeneration

import okhttp3.MultipartBody

internal suspend fun AbstractBackgroundGeneration.executeCropRequest(
    imagePart: MultipartBody.Part,
    style: String,
    x: Int,
    y: Int,
    width: Int,
    height: Int,
    outWidth: Int,
    outHeight: Int,
    extraPart: MultipartBody.Part
): Any {
    val stylePart = MultipartBody.Part.createFormData("style", style)
    // Each Int is sent as its decimal string: x = 12 becomes the field value "12", and a negative
    // value keeps its leading minus.
    val xValue = x.toString()
    val xPart = MultipartBody.Part.createFormData("x", xValue)
    val yValue = y.toString()
    val yPart = MultipartBody.Part.createFormData("y", yValue)
    val widthValue = width.toString()
    val widthPart = MultipartBody.Part.createFormData("w", widthValue)
    val heightValue = height.toString()
    val heightPart = MultipartBody.Part.createFormData("h", heightValue)
    val outWidthValue = outWidth.toString()
    val outWidthPart = MultipartBody.Part.createFormData("out_w", outWidthValue)
    val outHeightValue = outHeight.toString()
    val outHeightPart = MultipartBody.Part.createFormData("out_h", outHeightValue)
    // The parts are passed by position in the order image, style, x, y, w, h, out_w, out_h, extra.
    return apiService.generateBackground(
        imagePart,
        stylePart,
        xPart,
        yPart,
        widthPart,
        heightPart,
        outWidthPart,
        outHeightPart,
        extraPart
    )
}
