package clicks

import android.view.View
import ixvelio.app.remove.customview.layer.SnapLayerImageView

/** Tapping the layer's picture selects it: its boundary and handles show. */
class SnapLayerClickHandler(
    private val layer: SnapLayerImageView,
    @Suppress("UNUSED_PARAMETER") kind: Int,
) : View.OnClickListener {
    override fun onClick(v: View?) = layer.setBoundaryVisible(true)
}
