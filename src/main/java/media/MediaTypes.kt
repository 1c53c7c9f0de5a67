package media

/**
 * The media a limit applies to, as the "media_type" argument of the daily-limit sheet names it:
 * the editor preview has a limit of its own; any other value means the sheet's own tool.
 */
object MediaTypes {
    const val editorPreviewType = "editor_preview"

    /** The media type named by [value] (trimmed, lower case); "" when none is given. */
    @JvmStatic
    fun getMediaType(value: String): String = value.trim().lowercase()
}
