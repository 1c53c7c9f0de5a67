package brush

/**
 * What a stroke on the object remover's canvas does: the brush or the lasso adds to (PLUS) or takes
 * from (MINUS) the selection, and RESTORE paints the original image back.
 */
enum class BrushType {
    BRUSH_PLUS,
    BRUSH_MINUS,
    LASSO_PLUS,
    LASSO_MINUS,
    RESTORE,
}
