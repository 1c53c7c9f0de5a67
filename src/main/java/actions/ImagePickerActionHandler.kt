package actions

import ixvelio.app.remove.customview.layer.SnapLayerImageView

/** A move, scale or turn of the layer ended: its listener reads the new transform. */
class ImagePickerActionHandler(
    private val layer: SnapLayerImageView,
    @Suppress("UNUSED_PARAMETER") kind: Int,
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        layer.listener?.onTransformEnd(layer)
    }
}
