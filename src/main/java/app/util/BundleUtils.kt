package app.util

import android.os.Bundle
import androidx.core.os.bundleOf

/** Typed puts into a [Bundle] for values whose type is only known at run time. */
object BundleUtils {
    /**
     * Puts [value] under [key] with the Bundle method for its type (strings, numbers, booleans,
     * chars, Parcelables, Serializables, Bundles, arrays and the like).
     * @throws IllegalArgumentException for a type a Bundle cannot hold.
     */
    @JvmStatic
    fun put(bundle: Bundle, key: String, value: Any?) {
        bundle.putAll(bundleOf(key to value))
    }
}
