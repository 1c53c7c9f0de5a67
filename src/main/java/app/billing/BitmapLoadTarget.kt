package app.billing

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import coil.target.Target
import kotlinx.coroutines.CancellableContinuation

/**
 * Resumes the error continuation with null when the load fails and the success continuation with
 * the bitmap when it succeeds.
 */
class BitmapLoadTarget internal constructor(
    private val onErrorContinuation: CancellableContinuation<Bitmap?>,
    private val onSuccessContinuation: CancellableContinuation<Bitmap?>,
    private val index: Int,
) : Target {
    // Load started: nothing to do.
    override fun onStart(placeholder: Drawable?) {}

    // Load failed: resumes with no bitmap.
    override fun onError(error: Drawable?) {
        onErrorContinuation.resumeWith(Result.success(null))
    }

    // Load succeeded: resumes with an ARGB_8888 copy of the loaded bitmap.
    override fun onSuccess(result: Drawable) {
        // Any non-BitmapDrawable result throws here, and this continuation is then never
        // resumed.
        val create = (result as BitmapDrawable).bitmap
            .copy(Bitmap.Config.ARGB_8888, false)
        onSuccessContinuation.resumeWith(Result.success(create))
    }
}
