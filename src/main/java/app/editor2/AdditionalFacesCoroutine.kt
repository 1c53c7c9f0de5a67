package app.editor2

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

/**
 * Loads the enhanced face images of every face into the image cache (FaceListLoader starts one
 * load per image) and returns when all of them are in, so switching face models shows them at
 * once.
 */
class AdditionalFacesCoroutine(private val viewModel: EnhanceImageViewModel) {
    @Suppress("UNCHECKED_CAST")
    suspend operator fun invoke() {
        coroutineScope {
            launch(block = FaceListLoader(viewModel, null) as suspend CoroutineScope.() -> Unit)
        }
    }
}
