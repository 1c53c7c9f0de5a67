package app.cutout

/**
 * The loading popup of a processing step: the string resource of its text (0 for none). The
 * same number is read as the step's progress by screens that show one.
 */
data class CutoutState(@JvmField val loadingTextRes: Int = 0) {
    /** String resource of the popup text; 0 means no text. */
    @JvmField
    val messageRes: Int = loadingTextRes

    /** The step's progress, for screens that show one; 0 means none. */
    @JvmField
    val progress: Int = loadingTextRes
}
