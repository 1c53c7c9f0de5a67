/*
 * Runs one anime-style transform: it shows loading, builds the multipart request from view-model
 * state and the repository request, submits it through safeApiCall, then turns the outcome into UI
 * state. A success decodes the output image, saves it and records a new result item. An error
 * hides loading and takes a retry-after, limit-reached or generic error path. The analytics event
 * is logged at the end unless an undecodable image returns early.
 */
package anime.editor

import androidx.core.os.bundleOf
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import kotlinx.coroutines.flow.update
import okhttp3.MultipartBody
import app.lifecycle.AppPrefs
import ixvelio.app.remove.R
import ixvelio.app.remove.network.model.AnimeResponse
import ixvelio.app.remove.network.model.CustomResult
import app.context.AppContextProvider as TitleStore
import extensions.decodeBitmap
import api.integrity.safeApiCall

class TransformImageSuspend(private val viewModel: AnimeEditorViewModel) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    /** For the Java callers that start it as a coroutine body; the continuation is not kept. */
    constructor(viewModel: AnimeEditorViewModel, continuation: kotlin.coroutines.Continuation<*>?) : this(viewModel)

    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = run()


    suspend fun run() {
        viewModel.showLoading(R.string.popup_loading_anime_transform, ResultMediaType.IMAGE)

        val request = viewModel.repository.request

        // An empty imageId becomes null, so the request falls back to uploading the file.
        val currentImageId =
            viewModel.state.value.imageId.takeIf { it.isNotEmpty() }

        val imagePart = (currentImageId?.let { MultipartBody.Part.createFormData("image_id", it) })

        // Upload the image itself only when the server does not know it yet
        val imageFilePart = if (imagePart == null) {
            app.enhance.ImagePart.of(viewModel.imageStore.currentImageFile(), "input_image")
        } else {
            null
        }

        // A missing effect sends an empty style value rather than leaving the part out.
        val stylePart = MultipartBody.Part.createFormData("style", request.effect?.styleId ?: "")
        val runConfigPart = MultipartBody.Part.createFormData("run_config", "super")
        val nResultsPart = MultipartBody.Part.createFormData("n_results", request.resultCount)

        val result = safeApiCall {
            SubmitTransformSuspend(
                viewModel,
                imagePart,
                imageFilePart,
                stylePart,
                runConfigPart,
                nResultsPart
            ).run()
        }

        if (result is CustomResult.Success) {

            val responseData = result.data as AnimeResponse

            val bitmap = responseData.outputImage?.let {
                decodeBitmap(viewModel.context, it)
            }

            // A missing or undecodable output image is reported as error 1400 and ends the run
            // before saving or analytics.
            if (bitmap == null) {

                viewModel.showError(1400, AnimeTransformAction)

                viewModel.hideLoading(true)

                return
            }

            val savedPath = viewModel.imageStore.saveBitmap(bitmap)

            // Recycled right after saving, so the bitmap must not be used later in this method.
            bitmap.recycle()

            // The result path is empty if saving returned null; the tooltip shows until the
            // IS_ANIME_REFRESH_TOOLTIP_SHOWED preference is true, and a missing preference counts
            // as not shown.
            viewModel.updateItem(
                AnimeMediaResult(
                    savedPath ?: "",
                    null,
                    responseData.imageId ?: "",
                    "",
                    "",
                    ""
                ), (result.data as AnimeResponse).imageId ?: "",
                showTooltip = !AppPrefs.getBoolean(TitleStore.preferences(), "IS_ANIME_REFRESH_TOOLTIP_SHOWED", false)
            )
            viewModel.isSucceeded.value = true

        } else if (result is CustomResult.Error) {

            viewModel.hideLoading(true)

            // A 429 without retryAfter falls through to the error-code checks below.
            if (result.statusCode == 429 && result.retryAfter != null) {

                viewModel.state.update {

                    it.copy(retryAfter = result.retryAfter)
                }

            } else if (result.errorMessage?.errorCode in listOf(400001, 400002)) {

                // Error codes 400001 and 400002 from the error body send LimitReachedEvent instead
                // of a generic error.
                viewModel.sendEvent(LimitReachedEvent)

            } else {
                viewModel.showError(result.errorCode, AnimeTransformAction)
            }
        }

        Firebase.analytics.logEvent(
            "ANIME_EDITOR_TRANSFORM_IMAGE",
            bundleOf(
                "style_id" to (request.effect?.styleId ?: ""),
                "quality" to "super"
            )
        )
    }
}
