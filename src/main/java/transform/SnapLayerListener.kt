package transform

import ixvelio.app.remove.customview.layer.SnapLayerImageView

/**
 * Told about the user's changes to a layer view: [onTransformEnd] when a drag, scale or rotation
 * of the layer has ended (the view's new transform is then in getTransformInfo()).
 */
interface SnapLayerListener {
    fun onTransformEnd(layer: SnapLayerImageView) {}
}
