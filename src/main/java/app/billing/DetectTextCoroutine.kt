/*
 * Passes a scan request's session id and original preview image to the repository's text
 * detection.
 */
package app.billing

import ixvelio.app.remove.network.model.ScanObjectModel

internal class DetectTextCoroutine(
    private val deps: ImageProcessingDeps,
    private val request: ScanObjectModel,
) {
    suspend fun run() =
        deps.repository.detectText(request.sessionId, request.originalPreviewImage)
}
