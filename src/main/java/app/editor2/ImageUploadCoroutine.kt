package app.editor2

import coil.request.CachePolicy
import coil.request.ImageRequest

class ImageUploadCoroutine(
    private val viewModel: EnhanceImageViewModel,
    private val imagePath: String,
) {
    /**
     * Runs the request through the view model's image loader and discards the result.
     */
    suspend operator fun invoke() {
        val stub = viewModel.imageLoader

        val common = ImageRequest.Builder(viewModel.context)
            .data(imagePath)
            .also {
                it.allowHardware(false)
                it.diskCachePolicy(CachePolicy.ENABLED)
            }
            .build()

        stub.execute(common)
    }
}
