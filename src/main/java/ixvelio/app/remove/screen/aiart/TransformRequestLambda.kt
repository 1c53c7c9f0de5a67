package ixvelio.app.remove.screen.aiart

import ixvelio.app.remove.network.model.AnimeResponse
import ixvelio.app.remove.network.model.CustomResult
import app.headers.h0_2

/**
 * Image and mask parts are nullable because the caller sends exactly one of them: an image id
 * field or the uploaded input file.
 */
class TransformRequestLambda(
    private val viewModel: AiArtViewModel,
    private val imagePart: h0_2?,
    private val maskPart: h0_2?,
    private val stylePart: h0_2,
    private val runConfigPart: h0_2,
    private val resultsPart: h0_2,
) : suspend () -> CustomResult<AnimeResponse> {
    override suspend fun invoke(): CustomResult<AnimeResponse> {
        return viewModel.apiService.generateAnime(imagePart, maskPart, stylePart, runConfigPart, resultsPart)
    }
}
