package app.serialization

/**
 * What a service works on, and so which picker opens for it. The config names it in a service's
 * "media_type" field.
 */
enum class ServiceMediaType(@JvmField val value: String) {
    IMAGE("image"),
    VIDEO("video");

    companion object {
        /** Matches the config value ignoring case; anything unknown or missing is IMAGE. */
        @JvmStatic
        fun from(value: String?): ServiceMediaType =
            entries.firstOrNull { it.value.equals(value?.trim(), ignoreCase = true) } ?: IMAGE
    }
}
