/*
 * Click handler for a QualitySelectionView whose constructor mode fixes the quality picked: 0
 * selects FHD and any other value selects 2K.
 */
package app.melrotia

import android.view.View
import ixvelio.app.remove.screen.video.enhance.view.QualitySelectionView
import melrotia.VideoQuality

class QualityClickListener(
    private val view: QualitySelectionView,
    private val mode: Int
) : Function1<View, Unit> {
    /**
     * The clicked view itself is ignored here.
     */
    override fun invoke(v: View) {
        when (mode) {
            0 -> {
                view.selectQuality(quality = VideoQuality.QUALITY_FHD)
            }
            else -> {
                view.selectQuality(quality = VideoQuality.QUALITY_2K)
            }
        }
    }
}
