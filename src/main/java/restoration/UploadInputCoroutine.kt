/*
 * Wraps one restoreImage call that sends the given multipart input image through the view model's
 * apiService.
 */
package restoration

import okhttp3.MultipartBody

class UploadInputCoroutine(private val viewModel: RestorationViewModel, private val inputImage: MultipartBody.Part) : suspend () -> Any? {
    override suspend fun invoke(): Any? {
        return viewModel.apiService.restoreImage(inputImage)
    }
}
