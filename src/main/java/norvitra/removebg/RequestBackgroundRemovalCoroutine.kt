/*
 * Sends the prepared multipart image through the view model's api using makePassportV2.
 */
package norvitra.removebg

import okhttp3.MultipartBody

class RequestBackgroundRemovalCoroutine(
    private val viewModel: RemoveBackgroundViewModel,
    private val requestBody: MultipartBody.Part
) {
    suspend fun run() = viewModel.api.makePassportV2(requestBody)
}
