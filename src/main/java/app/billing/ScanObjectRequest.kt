/*
 * Asks the repository to scan objects, passing the device's default language code with the model's
 * session id and preview image.
 */
package app.billing

import java.util.Locale
import ixvelio.app.remove.network.model.ScanObjectModel

class ScanObjectRequest(
    private val service: ImageProcessingDeps,
    private val model: ScanObjectModel
) {
    suspend operator fun invoke() = service.repository.scanObjects(
        Locale.getDefault().language,
        model.sessionId,
        model.originalPreviewImage
    )
}
