package history

/**
 * One undoable change of a layer: the layer after the change, the gesture that made it and the
 * layer as it was before, which undo restores.
 */
data class LayerChanges(
    @JvmField val layer: Any?,
    @JvmField val action: LayerAction,
    @JvmField val previous: Any?
) {
    /** The change that undoes this one. */
    fun reversed(): LayerChanges = LayerChanges(previous, action, layer)

    companion object {
        @JvmStatic
        fun create(layer: Any?, action: LayerAction, previous: Any?): LayerChanges =
            LayerChanges(layer, action, previous)
    }
}
