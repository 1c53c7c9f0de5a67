/*
 * Coil calls one of three listener callbacks when the thumbnail request ends (success, error or
 * cancel), and each of them hides the tile's spinner the same way.
 */
package app.backdrop

import android.view.View
import coil.request.ErrorResult
import coil.request.ImageRequest
import coil.request.SuccessResult

/** Hides a backdrop tile's loading spinner once its thumbnail loaded or failed. */
class ImageLoadListener(
    private val itemView: BackdropItemView,
    @Suppress("UNUSED_PARAMETER") kind: Int,
) : ImageRequest.Listener {
    override fun onSuccess(request: ImageRequest, result: SuccessResult) = hideProgress()

    override fun onError(request: ImageRequest, result: ErrorResult) = hideProgress()

    /**
     * A cancelled request also hides the spinner, so it does not stay up after the request ends.
     */
    override fun onCancel(request: ImageRequest) = hideProgress()

    private fun hideProgress() {
        // GONE rather than INVISIBLE, so the spinner also gives up its space in the layout.
        itemView.binding.loadingProgress.visibility = View.GONE
    }
}
