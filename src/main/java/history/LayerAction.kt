package history

/** The gesture that changed a layer's transform. */
enum class LayerAction {
    MOVE,
    SCALE,
    ROTATE,
    FLIP
}
