package restoration

import app.headers.h0_2

class UploadInputCoroutine(private val viewModel: RestorationViewModel, private val inputImage: h0_2) : suspend () -> Any? {
    override suspend fun invoke(): Any? {
        // Returns the raw restoreImage result; the caller wraps it and handles errors.
        return viewModel.apiService.restoreImage(inputImage)
    }
}
