package app.popup

/** The tooltips TooltipHelper shows; at most one is on screen at a time. */
enum class TooltipType {
    REMOVAL,
    ENHANCE_SLIDER,
    SUPER_ERASE_ONBOARDING,
    REFRESH_ANIME;

    companion object {
        /** The anime refresh tooltip, under the name the anime screens use. */
        @JvmField
        val ANIME_REFRESH = REFRESH_ANIME
    }
}
