package app.blur;

/**
 * Touch mode of the background eraser: NONE while idle or after a finger lifted from a pinch,
 * TOUCH while one finger draws, DRAG while two fingers pan or zoom.
 */
public enum EditMode {
    NONE,
    TOUCH,
    DRAG
}
