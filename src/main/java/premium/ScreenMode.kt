package premium

/**
 * How the premium plan screen is shown: as a full screen of its own, or as a popup over the screen
 * that opened it. It travels in the "screen_mode" extra as its ordinal, so the order stays fixed.
 */
enum class ScreenMode {
    NORMAL,
    POPUP,
}
