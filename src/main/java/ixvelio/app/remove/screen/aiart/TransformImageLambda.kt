/*
 * Runs one anime transform for the chosen effect. It marks the shared state as loading, then
 * builds multipart parts that point either to an image id uploaded earlier or to the input file,
 * and sends them through the upload helper. A success loads and saves the output bitmap, then
 * stores the result, the returned image id and the tooltip flag in state. An error stops loading
 * and either records a retry delay or reports the failure. An analytics event is logged
 * afterwards.
 */
package ixvelio.app.remove.screen.aiart

import androidx.core.os.bundleOf
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import app.cutout.CutoutState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update
import ixvelio.app.remove.R
import ixvelio.app.remove.data.AnimeEffect
import ixvelio.app.remove.network.model.CustomResult
import app.context.AppContextProvider
import app.core2.ColorUtils
import app.lifecycle.AppPrefs
import okhttp3.MultipartBody

class TransformImageLambda(
    private val viewModel: AiArtViewModel,
    private val effect: AnimeEffect,
) : suspend (CoroutineScope) -> Unit {
    /** For the Java callers that start it as a coroutine body; the continuation is not kept. */
    constructor(viewModel: AiArtViewModel, effect: AnimeEffect, continuation: kotlin.coroutines.Continuation<*>?) : this(viewModel, effect)

    override suspend fun invoke(scope: CoroutineScope) {
        val flow = viewModel.state
        flow.update {
            it.copy(progressLoading = CutoutState(R.string.popup_loading_anime_transform), hasError = false)
        }

        // An already uploaded image is referenced by id; otherwise the input image is uploaded.
        val imageId = flow.value.imageId.takeIf { it.length > 0 }
        // takeIf turns an empty id into null, so an empty id causes the file to be uploaded
        // instead.
        val imagePart = if (imageId != null) MultipartBody.Part.createFormData("image_id", imageId) else null
        // Exactly one of imagePart and maskPart is non-null: the id part when an id exists,
        // otherwise the file part sent as "input_image".
        val maskPart = if (imagePart == null) {
            app.enhance.ImagePart.of(viewModel.bitmapSaver.getInputImageFile(), "input_image")
        } else {
            null
        }
        val stylePart = MultipartBody.Part.createFormData("style", effect.styleId ?: "")
        val runConfigPart = MultipartBody.Part.createFormData("run_config", "super")
        val resultsPart = MultipartBody.Part.createFormData("n_results", "1")

        val apiResult = ColorUtils.callUploadApi(
            TransformRequestLambda(viewModel, imagePart, maskPart, stylePart, runConfigPart, resultsPart)
        )
        if (apiResult is CustomResult.Success) {
            val successData = apiResult.data
            val outputImage = successData.outputImage
            val bitmap = if (outputImage != null) ColorUtils.loadBitmap(viewModel.context, outputImage) else null
            if (bitmap == null) {
                // A missing output image or a bitmap that fails to load is reported with the
                // transform error source, and the method returns before any state change or
                // analytics.
                viewModel.handleError(1400, TransformErrorSource)
                viewModel.markStopped()
                return
            }
            val savedPath = viewModel.bitmapSaver.saveBitmap(bitmap)
            // The bitmap is recycled once it has been written, because only the saved path is kept
            // from here on.
            bitmap.recycle()

            val animeMediaResult = AnimeMediaResult(savedPath ?: "", successData.imageId ?: "")
            val newImageId = apiResult.data.imageId ?: ""

            // The tooltip is shown only until the preference is set; when the preference is absent
            // it defaults to false, so the tooltip shows.
            val showRefreshTooltip =
                !AppPrefs.getBoolean(AppContextProvider.appContext(), "IS_ANIME_REFRESH_TOOLTIP_SHOWED", false)

            // A result whose output image id matches an existing entry replaces that entry at the
            // same index; otherwise it is appended.
            val index = flow.value.resultList.indexOfFirst { it.outputImageId == animeMediaResult.outputImageId }
            val currentResults = flow.value.results.toMutableList()
            if (index != -1) {
                currentResults[index] = animeMediaResult
            } else {
                currentResults.add(animeMediaResult)
            }
            flow.update {
                it.copy(
                    results = currentResults,
                    currentResult = animeMediaResult,
                    imageId = newImageId,
                    progressLoading = null,
                    showRefreshTooltip = showRefreshTooltip,
                )
            }
        } else if (apiResult is CustomResult.Error) {
            viewModel.markStopped()

            val retryAfter = apiResult.retryAfter
            // Only a 429 that carries retryAfter stores the delay in state. Any other error shows
            // the dedicated message for error-body codes 400001 or 400002, and otherwise goes
            // through handleError.
            if (apiResult.statusCode != 429 || retryAfter == null) {
                if (listOf(400001, 400002).contains(apiResult.errorMessage?.errorCode)) {
                    viewModel.showError(AiArtErrorStrings.INSTANCE)
                } else {
                    viewModel.handleError(apiResult.errorCode, TransformErrorSource)
                }
            } else {
                flow.update { it.copy(retryAfter = apiResult.retryAfter) }
            }
        }

        // This event is logged after either a success or an error, but not after the early return
        // for a missing bitmap.
        val styleId = effect.styleId ?: ""
        val bundle = bundleOf("style_id" to styleId, "quality" to "super")
        Firebase.analytics.logEvent("ANIME_EDITOR_TRANSFORM_IMAGE", bundle)
    }
}
