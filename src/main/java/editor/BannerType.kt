package editor

/**
 * The kinds of home banner, matched by the "type" of a HOME_TOP_BANNERS entry. The banner builder
 * relies on this order: IMAGE, LOTTIE, ANIMATED.
 */
enum class BannerType(@JvmField val value: String) {
    IMAGE("image"),
    LOTTIE("lottie"),
    ANIMATED("animated"),
}
