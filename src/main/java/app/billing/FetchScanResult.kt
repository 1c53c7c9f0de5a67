/*
 * Passes the scan model's session id and preview image to the repository's wire detection.
 */
package app.billing

import ixvelio.app.remove.network.model.ScanObjectModel

suspend fun fetchScanResult(deps: ImageProcessingDeps, data: ScanObjectModel) =
    deps.repository.detectWires(data.sessionId, data.originalPreviewImage)
