/*
 * Requests text detection for an image and wraps a successful scan as AiDetectedData, sending
 * either an existing session id or, if it is null or empty, the processor's preview image.
 */
package app.billing

import api.integrity.safeApiCall
import extensions.orFalse
import app.model.editor.AiDetectedData
import ixvelio.app.remove.network.model.CustomResult
import ixvelio.app.remove.network.model.ScanObjectModel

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
    // Errors are returned as they are; on success the two lists are empty and a null havingText
    // becomes false.
    return when (val result = safeApiCall { DetectTextCoroutine(repository, data).run() }) {
        is CustomResult.Error -> result
        is CustomResult.Success -> CustomResult.Success(
            AiDetectedData(
                result.data.sessionId,
                emptyList(),
                emptyList(),
                result.data.mask,
                result.data.havingText.orFalse()
            )
        )

    }
}
