package graphicview

/** Told about the graphic layers (stickers and texts) on the photo. */
interface GraphicViewListener {
    /** The user touched [view]: it becomes the selected layer. */
    fun onGraphicSelected(view: BaseGraphicView)

    /** The user moved, scaled or rotated [view] and let go. */
    fun onGraphicChanged(view: BaseGraphicView)

    /** The user closed [view]. */
    fun onGraphicRemoved(view: BaseGraphicView)

    /** The user tapped [view] without moving it. */
    fun onGraphicTapped(view: BaseGraphicView) = Unit
}
