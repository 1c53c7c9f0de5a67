package binding

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding

/** The watermark overlay of an editor canvas: a container the watermark is drawn into. */
class WatermarkContainerBinding(@JvmField val root: ConstraintLayout) : ViewBinding {
    override fun getRoot(): View = root
}
