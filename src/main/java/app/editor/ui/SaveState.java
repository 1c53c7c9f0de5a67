package app.editor.ui;

/**
 * State of a save button: ENABLE can save, DISABLE shows the button greyed, REACH_LIMIT replaces it
 * with the daily-limit row.
 */
public enum SaveState {
    ENABLE,
    DISABLE,
    REACH_LIMIT;

    /** The daily save limit is used up; the same state as REACH_LIMIT. */
    public static final SaveState LIMIT = REACH_LIMIT;
}
