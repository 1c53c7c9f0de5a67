package app.model.editor

/**
 * Which parts of a banner's headline are shown: nothing, the title, the button, or both. The
 * config names the mode in the headline's "mode" field.
 */
enum class HeadlineMode(@JvmField val value: String) {
    NONE("none"),
    TITLE("title"),
    BUTTON("button"),
    TITLE_BUTTON("title_button");

    val showsTitle: Boolean
        get() = this == TITLE || this == TITLE_BUTTON

    val showsButton: Boolean
        get() = this == BUTTON || this == TITLE_BUTTON

    companion object {
        /** Matches ignoring case; a missing or unknown mode shows both title and button. */
        @JvmStatic
        fun from(value: String?): HeadlineMode =
            entries.firstOrNull { it.value.equals(value?.trim(), ignoreCase = true) || it.name.equals(value?.trim(), ignoreCase = true) }
                ?: TITLE_BUTTON
    }
}
