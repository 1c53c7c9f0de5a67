/*
 * Passes five prebuilt multipart parts to the view model's generateAnime call;
 * TransformImageSuspend runs it inside safeApiCall, and either image part may be null.
 */
package anime.editor

import okhttp3.MultipartBody.Part

class SubmitTransformSuspend(
    private val viewModel: AnimeEditorViewModel,
    private val imageIdPart: Part?,
    private val imageFilePart: Part?,
    private val stylePart: Part,
    private val runConfigPart: Part,
    private val nResultsPart: Part
) {
    suspend fun run() = viewModel.apiService.generateAnime(
        imageIdPart,
        imageFilePart,
        stylePart,
        runConfigPart,
        nResultsPart
    )
}
