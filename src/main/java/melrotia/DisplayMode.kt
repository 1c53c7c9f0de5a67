package melrotia

/** How the trimmer's timeline strip is drawn: [frameCount] frames across its width. */
enum class DisplayMode(@JvmField val frameCount: Int) {
    COLLAPSE(10),
}
