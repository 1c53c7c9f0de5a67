/*
 * Turns the constructor's inputs into optional multipart parts, sends them in one eraseObject call
 * wrapped in safeApiCall, and maps the outcome to a CustomResult of EraseResult. A session id and
 * an uploaded input image are exclusive: the image part is built only when the session part is
 * absent. Each null or blank input leaves its part null, so the call gets only the parts that hold
 * values.
 */
package repository

import android.graphics.Bitmap
import api.integrity.safeApiCall
import app.billing.ImageProcessingDeps
import com.google.gson.Gson
import extensions.decodeBitmap
import ixvelio.app.remove.network.model.CustomResult
import ixvelio.app.remove.network.model.EraseObjectResponse
import kotlinx.coroutines.CoroutineScope
import model.EraseResult
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import java.io.ByteArrayOutputStream

/**
 * One erase request of object removal. What is erased: the brushed mask (maskBase, drawn over the
 * image, and maskBrush, the stroke itself), the selected detected objects (maskIds), and the text
 * and wire masks the detections returned. Without a session the processed image is uploaded. The
 * answer's edited image is decoded into the result.
 */
class EraseObjectRequest(
    private val sessionId: String,
    private val maskBase: Bitmap?,
    private val deps: ImageProcessingDeps,
    private val imageId: String?,
    private val maskBrush: Bitmap?,
    private val textMask: String?,
    private val wireMask: String?,
    private val invokeSd: Boolean,
    private val originalSessionId: String,
    private val detectedObjects: List<*>,
    private val selectedObjects: List<*>,
    private val maskIds: List<*>,
    private val removedObjects: List<*>,
    continuation: Any?,
) : suspend (CoroutineScope) -> CustomResult<EraseResult> {

    override suspend fun invoke(scope: CoroutineScope): CustomResult<EraseResult> {
        // A blank session id counts as no session, which makes the image part below get built.
        val sessionPart = sessionId.takeIf { it.isNotBlank() }?.let { MultipartBody.Part.createFormData("session_id", it) }
        val imagePart = if (sessionPart == null) {
            val file = deps.processor.getInputImageFile()
            MultipartBody.Part.createFormData("original_image", file.name, file.asRequestBody("image/*".toMediaType()))
        } else {
            null
        }
        // Null ids are dropped and the rest turned into strings. The same list is sent and stored
        // in EraseResult, so the result reports exactly the ids sent. For example, [3, null, 7]
        // becomes ["3","7"].
        val objectIds = maskIds.filterNotNull().map { it.toString() }
        // An empty id list sends no mask_objects part rather than an empty JSON array.
        val objectsPart = objectIds.takeIf { it.isNotEmpty() }?.let {
            MultipartBody.Part.createFormData("mask_objects", Gson().toJson(it))
        }
        val originalPart = originalSessionId.takeIf { it.isNotBlank() }?.let {
            MultipartBody.Part.createFormData("original_session_id", it)
        }
        val basePart = maskBase?.let { pngPart("mask_base", it) }
        val brushPart = maskBrush?.let { pngPart("mask_brush", it) }
        val wirePart = wireMask?.let { MultipartBody.Part.createFormData("mask_wire", it) }
        val textPart = textMask?.let { MultipartBody.Part.createFormData("mask_text", it) }
        val result = safeApiCall {
            deps.repository.eraseObject(invokeSd, sessionPart, imagePart, basePart, brushPart, objectsPart, originalPart, wirePart, textPart)
        }
        return when (result) {
            is CustomResult.Success -> {
                val response = result.data as EraseObjectResponse
                // A missing edited image or image string leaves the bitmap null, while the result
                // is still a success.
                val bitmap = response.editedImage?.image?.let { decodeBitmap(it) }
                CustomResult.Success(EraseResult(response, bitmap, objectIds))
            }
            is CustomResult.Error -> result
            else -> CustomResult.Error(1400, IllegalStateException("No answer to the erase request"))
        }
    }

    /**
     * Encodes the bitmap as PNG in memory and sends it as a file part named after the field, such
     * as mask_base.png. PNG is lossless, so the quality value 100 has no effect.
     */
    private fun pngPart(name: String, bitmap: Bitmap): MultipartBody.Part {
        val out = ByteArrayOutputStream()
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out)
        return MultipartBody.Part.createFormData(name, "$name.png", out.toByteArray().toRequestBody("image/png".toMediaType()))
    }
}
