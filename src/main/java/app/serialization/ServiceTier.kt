package app.serialization

/**
 * Where a service sits on the home screen: TIER1 services are the large tiles at the top, TIER2
 * the smaller grid below. The config names the tier in a service's "section" field.
 */
enum class ServiceTier(@JvmField val value: String) {
    TIER1("tier1"),
    TIER2("tier2");

    companion object {
        /** Matches the config value ignoring case; anything unknown or missing is TIER2. */
        @JvmStatic
        fun from(value: String?): ServiceTier =
            entries.firstOrNull { it.value.equals(value, ignoreCase = true) || it.name.equals(value, ignoreCase = true) }
                ?: TIER2
    }
}
