package lambdas

import anime.editor.AnimeEditorViewModel
import anime.editor.AnimeResultUiModel
import anime.editor.MediaShare
import anime.editor.ShareDestination

/**
 * A deferred step with its owner and argument; index names the step. 18: share the anime video
 * of the owner (an AnimeEditorViewModel) with the argument's destination.
 */
class IndexedLambda(
    private val index: Int,
    private val owner: Any,
    private val argument: Any?,
) : () -> Unit {
    override fun invoke() {
        when (index) {
            18 -> {
                val viewModel = owner as AnimeEditorViewModel
                val path = (viewModel.state.value as AnimeResultUiModel).videoPath
                if (path.isNotEmpty()) {
                    MediaShare.share(viewModel.context, path, "video/*", argument as ShareDestination)
                }
            }
            else -> throw IllegalStateException("No step of index $index")
        }
    }
}
