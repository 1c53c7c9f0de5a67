package app.lifecycle

import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/**
 * A read-only property computed on first read and kept: the view of an Epoxy holder, looked up
 * once the holder is bound.
 */
class PropertyDelegate<T, V>(
    private val initializer: (T, KProperty<*>) -> V,
) : ReadOnlyProperty<T, V> {

    private object Empty

    private var value: Any? = Empty

    @Suppress("UNCHECKED_CAST")
    override fun getValue(thisRef: T, property: KProperty<*>): V {
        if (value === Empty) {
            value = initializer(thisRef, property)
        }
        return value as V
    }
}
