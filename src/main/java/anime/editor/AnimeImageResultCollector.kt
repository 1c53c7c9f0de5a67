/*
 * Renders each image-fragment state through updateUi, newest state first.
 */
package anime.editor

import kotlinx.coroutines.flow.collectLatest

suspend fun AnimeImageResultCollector(fragment: AnimeImageResultFragment) {
    fragment.viewModel.state.collectLatest { updateUi(fragment, it) }
}
