/*
 * Sends one object-erase request and wraps the server's answer for the editor. invoke fills an
 * EraseObjectModel with the session ids and every non-null mask input, merges detected and scanned
 * objects, drops excluded ids and turns the rest into MaskObject entries. All parts go to
 * service.repository.eraseObject. A success becomes ErasedData with the ids sent and the decoded
 * image, and an error is returned unchanged.
 */
package app.billing

import extensions.decodeBitmap
import android.graphics.Bitmap
import app.model.editor.ErasedData
import kotlinx.coroutines.CoroutineScope
import ixvelio.app.remove.network.model.CustomResult
import ixvelio.app.remove.network.model.DetectObjectModel
import ixvelio.app.remove.network.model.EraseObjectModel
import ixvelio.app.remove.network.model.EraseObjectResponse
import ixvelio.app.remove.network.model.MaskObject

class EraseMaskBuilder(
    private val sessionId: String,
    private val originalBitmap: Bitmap?,
    private val service: ImageProcessingDeps,
    private val maskBase: String?,
    private val brushBitmap: Bitmap?,
    private val textMask: String?,
    private val wireMask: String?,

    private val invokeSd: Boolean,
    private val originalSessionId: String?,
    private val detectedObjects: List<DetectObjectModel>,
    private val scannedObjects: List<DetectObjectModel>,
    private val requiredMaskIds: List<String>,
    private val excludedMaskIds: List<String>
) {
    suspend fun invoke(scope: CoroutineScope): CustomResult<ErasedData> {
        val eraseObjectModel = EraseObjectModel()
        eraseObjectModel.invokeSd = this.invokeSd
        eraseObjectModel.originalSessionId = this.originalSessionId
        eraseObjectModel.sessionId = this.sessionId
        // The original bitmap is uploaded only when sessionId is empty, so with any non-empty id
        // no originalImage part is set even if originalBitmap is present.
        if (this.sessionId.isEmpty()) {
            originalBitmap?.let {
                eraseObjectModel.originalImage = service.processor.createBitmapBody(it, "erase_bitmap")
            }
        }
        // Each optional mask becomes a request part only when non-null, so an absent mask leaves
        // its model field unset.
        maskBase?.let {
            eraseObjectModel.maskBase = service.processor.createStringBody(maskBase, "mask_base")
        }
        brushBitmap?.let {
            eraseObjectModel.maskBrush = service.processor.createBitmapBody(it, "mask_brush")
        }
        textMask?.let {
            val s = service.processor.createStringBody(textMask, "mask_text")
            eraseObjectModel.maskText = s
        }
        wireMask?.let {
            val s = service.processor.createStringBody(wireMask, "mask_wire")
            eraseObjectModel.maskWire = s
        }
        val list = mutableListOf<DetectObjectModel>()
        // Detected objects survive only if their requiredMaskId is listed, so an empty
        // requiredMaskIds keeps none of them.
        list.addAll(this.detectedObjects.filter { requiredMaskIds.contains(it.requiredMaskId) })
        // Scanned objects that already have a mask for a required id are skipped
        list.addAll(scannedObjects.filter { !(!it.maskId.isNullOrEmpty() && requiredMaskIds.contains(it.requiredMaskId)) })
        // An object whose maskId is null can never match excludedMaskIds, so it always passes this
        // step.
        val filteredObjects: List<DetectObjectModel> = list.filter {
            !this.excludedMaskIds.contains(it.maskId)
        }
        val maskObjectList = filteredObjects.map {
            val box = it.box.map { boxCord -> boxCord.toInt() }
            MaskObject(box, it.mask)
        }
        // With no objects left, maskObjects is not assigned at all rather than set to an empty
        // list.
        if (maskObjectList.isNotEmpty()) {
            eraseObjectModel.maskObjects = maskObjectList
        }

        val invoke = runSuspendCatching<EraseObjectResponse> {
            service.repository.eraseObject(
                eraseObjectModel.invokeSd,
                eraseObjectModel.sessionIdPart(),
                eraseObjectModel.originalImage,
                eraseObjectModel.maskBase,
                eraseObjectModel.maskBrush,
                eraseObjectModel.maskObjectsPart(),
                eraseObjectModel.originalSessionIdPart(),
                eraseObjectModel.maskWire,
                eraseObjectModel.maskText
            )
        }
        return when (invoke) {
            is CustomResult.Error -> invoke
            is CustomResult.Success -> {
                // The ids come from the same filteredObjects that were sent, minus any null
                // maskId.
                val eraseIds = filteredObjects.map { it.maskId }.filterNotNullTo(ArrayList())
                var decodedBitmap: Bitmap? = null
                // decodedBitmap stays null when the response carries no edited image.
                invoke.data.editedImage?.image?.let { imageBase64 ->
                    decodedBitmap = service.context.decodeBitmap(imageBase64)
                }
                CustomResult.Success(ErasedData(invoke.data, eraseIds, decodedBitmap))
            }
        }
    }
}
