package app.brush;

/**
 * What a stroke of the background eraser does to the cut-out mask: ERASE clears the mask under the
 * brush, RESTORE paints it back.
 */
public enum BrushMode {
    ERASE,
    RESTORE
}
