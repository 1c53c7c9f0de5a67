/*
 * Sends the transform request with the parts prepared by the caller. As a suspend function value
 * it is handed to the upload helper, which invokes it to get the Retrofit response.
 */
package ixvelio.app.remove.screen.aiart

import ixvelio.app.remove.network.model.AnimeResponse
import ixvelio.app.remove.network.model.CustomResult
import okhttp3.MultipartBody
import retrofit2.Response

class TransformRequestLambda(
    private val viewModel: AiArtViewModel,
    private val imagePart: MultipartBody.Part?,
    private val maskPart: MultipartBody.Part?,
    private val stylePart: MultipartBody.Part,
    private val runConfigPart: MultipartBody.Part,
    private val resultsPart: MultipartBody.Part,
) : suspend () -> Response<AnimeResponse> {
    override suspend fun invoke(): Response<AnimeResponse> {
        return viewModel.apiService.generateAnime(imagePart, maskPart, stylePart, runConfigPart, resultsPart)
    }
}
