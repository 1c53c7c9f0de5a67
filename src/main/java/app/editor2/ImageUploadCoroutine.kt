/*
 * Executes one Coil image request for a path on the view model's image loader, with hardware
 * bitmaps disabled and disk caching enabled. The result is discarded, so only the loader's own
 * side effects, such as caching, remain.
 */
package app.editor2

import coil.request.CachePolicy
import coil.request.ImageRequest
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

class ImageUploadCoroutine(
    private val viewModel: EnhanceImageViewModel,
    private val imagePath: String,
) : suspend (CoroutineScope) -> Unit {
    /** For the Java callers that start it as a coroutine body; the continuation is not kept. */
    constructor(viewModel: EnhanceImageViewModel, imagePath: String, continuation: Continuation<*>?) :
        this(viewModel, imagePath)

    /**
     * The scope is ignored; this simply delegates.
     */
    override suspend fun invoke(scope: CoroutineScope) = invoke()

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
