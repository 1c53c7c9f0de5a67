package editor

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update
import ixvelio.app.remove.screen.photoeditor.EditorState

class ImageReloader(
    private val state: EditorState,
    private val viewModel: EditorViewModel,
    private val pushToHistory: Boolean
) : suspend (CoroutineScope) -> Unit {

    /** For Java callers that pass a continuation; the coroutine supplies its own. */
    constructor(
        state: EditorState,
        viewModel: EditorViewModel,
        pushToHistory: Boolean,
        @Suppress("UNUSED_PARAMETER") continuation: kotlin.coroutines.Continuation<*>?,
    ) : this(state, viewModel, pushToHistory)

    override suspend fun invoke(scope: CoroutineScope) {
        // Compared before the update below, because currentUri() reads uiState and would
        // afterwards return this state's own uri.
        val uriChanged = state.uri != viewModel.currentUri()
        if (viewModel.cachedBitmap == null || uriChanged) {
            // Up to three attempts, waiting a second after each failure
            if (uriChanged) viewModel.cachedBitmap = null
            for (attempt in 0 until 3) {
                try {
                    viewModel.cachedBitmap = viewModel.imageStorage.loadBitmap(state.uri.path ?: "")
                    break
                } catch (e: Exception) {
                    delay(1000L)
                }
            }
        }
        // Published even when every attempt failed, in which case cachedBitmap stays null rather
        // than holding another uri's image.
        viewModel.uiState.update { EditorStateUpdate(state, pushToHistory) }
        if (uriChanged) {
            Runtime.getRuntime().gc()
        }
    }
}
