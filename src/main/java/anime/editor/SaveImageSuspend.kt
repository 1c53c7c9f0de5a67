/*
 * Downloads an item's source image off the main thread and, on success, stores the returned path
 * in a copy of the item before running the optional callback.
 */
package anime.editor

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SaveImageSuspend(
    private val item: AnimeMediaResult,
    private val viewModel: AnimeEditorViewModel,
    private val showTooltip: Boolean,
    private val onSaved: (() -> Unit)?
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    /** For the Java callers that start it as a coroutine body; the continuation is not kept. */
    constructor(item: AnimeMediaResult, viewModel: AnimeEditorViewModel, showTooltip: Boolean, onSaved: (() -> Unit)?, continuation: kotlin.coroutines.Continuation<*>?) : this(item, viewModel, showTooltip, onSaved)

    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = run()

    suspend fun run() {
        // An empty source path ends the job with no download, update or callback.
        val sourcePath = item.sourceImagePath.takeIf { it.isNotEmpty() } ?: return
        val result = runCatching {
            withContext(Dispatchers.IO) {
                viewModel.repository.downloadImage(sourcePath)
            }
        }
        // A failed download is swallowed, so the item stays unchanged and onSaved is not called.
        if (result.isSuccess) {
            viewModel.updateItem(item.copy(resultImagePath = result.getOrNull()), withTooltip = showTooltip)
            onSaved?.invoke()
        }
    }
}
