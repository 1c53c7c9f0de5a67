/*
 * Waits 100 ms, then looks up a view for the fragment through BitmapUtils and, only when one is
 * found, passes it with the given view and bitmap to applyBitmap.
 */
package app.lifecycle

import android.graphics.Bitmap
import android.view.View
import androidx.fragment.app.Fragment
import app.data.CoroutineScopeProvider
import kotlinx.coroutines.delay
import utils.BitmapUtils

class BitmapTransitionApplier(
    private val fragment: Fragment,
    private val view: View,
    private val bitmap: Bitmap
) {
    suspend operator fun invoke() {
        delay(100)
        BitmapUtils.findView(fragment)?.let {
            CoroutineScopeProvider.applyBitmap(it, view, bitmap)
        }
    }
}
