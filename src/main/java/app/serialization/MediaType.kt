package app.serialization

/**
 * The kind of media a limit, a picker or a saved result is about.
 */
enum class MediaType(@JvmField val value: String) {
    IMAGE("image"),
    VIDEO("video");

    override fun toString(): String = value
}
