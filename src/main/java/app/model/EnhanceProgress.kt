package app.model

/** Where the enhance screen's request stands, as its progress channel reports it. */
enum class EnhanceProgress {
    /** Nothing is running. */
    IDLE,

    /** A request is running. */
    LOADING,

    /** The first result of the screen arrived; sent once, before IDLE. */
    FIRST_RESULT,
}
