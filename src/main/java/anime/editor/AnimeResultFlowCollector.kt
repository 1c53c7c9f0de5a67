/*
 * Passes each view-model state value to UpdateUiReference through collectLatest, which cancels
 * unfinished handling when newer state arrives.
 */
package anime.editor

import kotlinx.coroutines.flow.collectLatest
import ixvelio.app.remove.screen.anime.result.AnimeResultActivity

class AnimeResultFlowCollector(private val activity: AnimeResultActivity) {

    suspend fun run() {
        activity.viewModel.state.collectLatest(UpdateUiReference(activity, 1))
    }
}
