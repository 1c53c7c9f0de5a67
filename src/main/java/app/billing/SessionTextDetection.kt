package app.billing

import api.integrity.safeApiCall
import app.model.editor.AiDetectedData
import ixvelio.app.remove.network.model.CustomResult
import ixvelio.app.remove.network.model.ScanObjectModel

/**
 * With no session id the preview image is uploaded instead; an empty string counts as no session.
 */
private suspend fun sessionTextDetection(
    sessionId:String?,
    repository: ImageProcessingDeps
): CustomResult<*> {
    val data = ScanObjectModel()
    if (sessionId.isNullOrEmpty()){
        data.originalPreviewImage = repository.processor.getPreviewImage()
    }else{
        data.setSessionId(sessionId)
    }
    // Errors pass through unchanged; on success only session id, mask and text flag are kept, null
    // flag becoming false.
    return when (val result = safeApiCall { repository.sessionTextDetection(data) }) {
        is CustomResult.Error -> result
        is CustomResult.Success -> CustomResult.Success(
            AiDetectedData(
                sessionId = result.data.sessionId,
                emptyList(),
                emptyList(),
                mask = result.data.mask,
                isHavingText = result.data.havingText.orFalse()
            )
        )

    }
}
