package app.serialization

/**
 * The badge drawn on a service tile. The config names it in a service's "tag" field.
 */
enum class ServiceBadge(@JvmField val value: String) {
    NONE(""),
    HOT("hot"),
    NEW("new");

    companion object {
        /** Matches the config value ignoring case; anything unknown or missing is NONE. */
        @JvmStatic
        fun from(value: String?): ServiceBadge =
            if (value.isNullOrBlank()) NONE
            else entries.firstOrNull { it != NONE && it.value.equals(value.trim(), ignoreCase = true) } ?: NONE
    }
}
