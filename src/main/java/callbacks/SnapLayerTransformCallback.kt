package callbacks

import ixvelio.app.remove.customview.layer.SnapLayerImageView

/** While the layer is moved, scaled or turned, its boundary and handles show. */
class SnapLayerTransformCallback(
    private val layer: SnapLayerImageView,
    @Suppress("UNUSED_PARAMETER") kind: Int,
) : (Any?) -> Unit {
    override fun invoke(value: Any?) = layer.setBoundaryVisible(true)
}
