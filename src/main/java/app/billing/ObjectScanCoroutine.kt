/*
 * Runs an object scan and passes errors through unchanged. On success it sorts the found objects,
 * sets each one's mask image from its box on the original preview, and wraps everything in
 * AiDetectedData.
 */
package app.billing

import android.graphics.RectF
import app.core2.ColorUtils
import app.model.editor.AiDetectedData
import app.ordering.SuggestionComparator
import ixvelio.app.remove.network.model.CustomResult
import ixvelio.app.remove.network.model.ScanObjectModel

internal class ObjectScanCoroutine(
    private val sessionId: String?,
    private val deps: ImageProcessingDeps,
) {
    suspend fun run(): CustomResult<*> {
        val request = ScanObjectModel()
        val session = sessionId
        // A non-empty session id replaces sending the image. A null or empty id attaches the
        // original preview image instead.
        if (!session.isNullOrEmpty()) {
            request.setSessionId(session)
        } else {
            request.originalPreviewImage = BitmapSaver.originalPreviewImage()
        }
        return ColorUtils.safeApiCall {
            ScanObjectRequest(deps, request)()
        }.let { result ->
            when (result) {
                is CustomResult.Error -> result
                is CustomResult.Success -> {
                    val originalPreview = BitmapSaver.originalPreviewBitmap()
                    val body = result.data
                    val objects = body.objects
                    val suggestions = body.suggestObjectIds
                    val selected = suggestions ?: emptyList<String>()
                    val suggestedIds = selected.toSet()
                    // Because sortedWith is stable, SuggestionComparator decides the final order,
                    // and DetectObjectComparator only orders objects that it ranks equal.
                    val generated = objects.sortedWith(DetectObjectComparator(1))
                        .sortedWith(SuggestionComparator(suggestedIds, 0))
                    // Overwrites each object's mask with ColorUtils.cropToBase64 applied to its
                    // box on the original preview.
                    generated.forEach { item ->
                        val (left, top, right, bottom) = item.box
                        val bounds = RectF(left, top, right, bottom)
                        item.maskImageBase64 =
                            ColorUtils.cropToBase64(originalPreview, deps.context, bounds)
                    }
                    // The last flag is true only when the response carried a non-empty suggestion
                    // list.
                    CustomResult.Success(
                        AiDetectedData(
                            body.sessionId,
                            generated,
                            selected,
                            null,
                            !suggestions.isNullOrEmpty(),
                        )
                    )
                }
            }
        }
    }
}
