package app.editor2

/** What the enhance screen's slider compares. */
enum class EnhanceUiState {
    /** The whole picture, before and after. */
    COMPARE,

    /** One face, before and after. */
    FACE,
}
