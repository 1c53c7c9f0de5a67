package app.remove.ui

/** The request an error dialog's retry runs again. */
enum class RetryState {
    REMOVE_OBJECTS,
    DETECT_TEXT,
    DETECT_WIRE,
    LOAD_CONTENT,
}
