/*
 * Wraps the anime-style request as a suspend function value, so the API helper can invoke it and
 * receive the Retrofit response.
 */
package ixvelio.app.remove.screen.aiart

import ixvelio.app.remove.data.AnimeEffect
import ixvelio.app.remove.network.model.CustomResult
import retrofit2.Response

class FetchEffectsLambda(private val viewModel: AiArtViewModel) : suspend () -> Response<List<AnimeEffect>> {
    override suspend fun invoke(): Response<List<AnimeEffect>> {
        return viewModel.apiService.getAnimeStyles()
    }
}
