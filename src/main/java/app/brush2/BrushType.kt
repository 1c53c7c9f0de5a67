package app.brush2

/**
 * The manual tools of object removal: the brush adds to or takes from the marked area, the lasso
 * marks or unmarks an outlined area, and restore brings the original image back where drawn.
 */
enum class BrushType {
    BRUSH_PLUS,
    BRUSH_MINUS,
    LASSO_PLUS,
    LASSO_MINUS,
    RESTORE,
}
