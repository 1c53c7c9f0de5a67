/*
 * Click handler that sets a VideoEnhancerResultSelectionView's selection from its mode: 0 picks
 * origin, 1 compare, and anything else result.
 */
package app.melrotia

import android.view.View
import ixvelio.app.remove.screen.video.enhance.view.VideoEnhancerResultSelectionView
import melrotia.ResultOption

class SelectionClickListener(
    private val view: VideoEnhancerResultSelectionView,
    private val mode: Int
) : Function1<View, Unit> {
    /**
     * The clicked view is unused; only the mode decides.
     */
    override fun invoke(v: View) {
        when (mode) {
            0 -> view.setSelection(ResultOption.ORIGIN)
            1 -> view.setSelection(ResultOption.COMPARE)
            else -> view.setSelection(ResultOption.RESULT)
        }
    }
}
