package app.remove.ui

/** The size a result image is composed at: its longer side is at most maxSize pixels. */
enum class ImageQuality(@JvmField val maxSize: Int) {
    STANDARD(1280),
    HIGH(2048),
    BEST(Int.MAX_VALUE),
}
