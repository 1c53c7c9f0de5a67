package ixvelio.app.remove.screen.aiart

import ixvelio.app.remove.data.AnimeEffect
import ixvelio.app.remove.network.model.CustomResult

/**
 * Passed to ColorUtils.callApi so the request goes through that wrapper.
 */
class FetchEffectsLambda(private val viewModel: AiArtViewModel) : suspend () -> CustomResult<List<AnimeEffect>> {
    override suspend fun invoke(): CustomResult<List<AnimeEffect>> {
        return viewModel.apiService.getAnimeStyles()
    }
}
