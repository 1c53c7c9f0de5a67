package melrotia

/** What the enhancer's result screen shows: the original video, both side by side, or the result. */
enum class ResultOption {
    ORIGIN,
    COMPARE,
    RESULT,
}
