package cache

/**
 * Remembers the latest value put into it (the layer editor keeps the template it works on here),
 * for as long as its owner lives.
 */
class MemoryCache {
    @Volatile
    private var value: Any? = null

    fun put(value: Any?) {
        this.value = value
    }

    /** The latest value, or null when none was put. */
    fun current(): Any? = value

    fun clear() {
        value = null
    }
}
