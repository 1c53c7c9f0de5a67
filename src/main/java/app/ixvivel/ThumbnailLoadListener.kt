package app.ixvivel

import android.view.View
import coil.request.ErrorResult
import coil.request.ImageRequest
import coil.request.SuccessResult

/** Hides a LUT item's progress once its thumbnail has loaded or failed. */
class ThumbnailLoadListener(private val progress: View?) : ImageRequest.Listener {
    override fun onSuccess(request: ImageRequest, result: SuccessResult) {
        progress?.visibility = View.GONE
    }

    override fun onError(request: ImageRequest, result: ErrorResult) {
        progress?.visibility = View.GONE
    }
}
