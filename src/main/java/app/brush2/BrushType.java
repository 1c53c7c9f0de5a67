package app.brush2;

/**
 * The manual selection tools of the remove-object pad: the brush adds to (PLUS) or takes from
 * (MINUS) the selection, the lasso does the same with a closed outline, and RESTORE paints the
 * original image back.
 */
public enum BrushType {
    BRUSH_PLUS,
    BRUSH_MINUS,
    LASSO_PLUS,
    LASSO_MINUS,
    RESTORE
}
