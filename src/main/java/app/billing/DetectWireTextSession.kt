package app.billing

import api.integrity.safeApiCall
import app.model.editor.AiDetectedData
import ixvelio.app.remove.network.model.CustomResult
import ixvelio.app.remove.network.model.ScanObjectModel

private suspend fun detectWireAndTextWithSessionId(
    sessionId:String?,
    repository: ImageProcessingDeps
): CustomResult<*>{
    val data = ScanObjectModel()
    // With no session id the preview image is uploaded instead; an empty string counts as no
    // session.
    if (sessionId.isNullOrEmpty()){
        data.originalPreviewImage = repository.processor.getPreviewImage()
    }else{
        data.setSessionId(sessionId)
    }
    // Errors pass through unchanged; on success isHavingText takes the havingWire flag, null
    // becoming false.
    return when (val result = safeApiCall { fetchScanResult(repository, data) }) {
        is CustomResult.Error -> result
        is CustomResult.Success -> CustomResult.Success(
           AiDetectedData(
                sessionId = result.data.sessionId,
                emptyList(),
                emptyList(),
                mask = result.data.mask,
                isHavingText = result.data.havingWire.orFalse()
            )
        )

    }
}
