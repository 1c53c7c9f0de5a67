package ws

/**
 * The graphic layers (stickers and texts) on the photo at one moment, by view id in drawing
 * order: the graphic tools' history entry.
 */
data class GraphicItem(@JvmField val graphic: List<Int>) {
    /** The ids of the layer views, bottom first. */
    val viewIds: List<Int> get() = graphic
}
