/*
 * Wraps one generateVideo call for the given image and mask ids, passing an empty string as the
 * third argument.
 */
package restoration

class RestorationRequestCoroutine(private val viewModel: RestorationViewModel, private val imageId: String, private val maskId: String) : suspend () -> Any? {
    override suspend fun invoke(): Any? {
        return viewModel.apiService.generateVideo(imageId, maskId, "")
    }
}
