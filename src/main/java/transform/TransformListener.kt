package transform

/** A [SnapLayerListener] of a screen that keeps the layer's transform in its state. */
interface TransformListener : SnapLayerListener
