package arguments

import androidx.fragment.app.Fragment
import app.media.FragmentArgumentDelegate
import kotlin.properties.ReadWriteProperty

/**
 * A fragment property kept in the fragment's arguments under [key] (the property's name when
 * null); it reads [defaultValue] until set. See [FragmentArgumentDelegate].
 */
@Suppress("UNCHECKED_CAST")
fun <T> fragmentArgument(defaultValue: T, key: String? = null): ReadWriteProperty<Fragment, T> =
    FragmentArgumentDelegate(key, defaultValue) as ReadWriteProperty<Fragment, T>

/** [fragmentArgument] in the form that names the key first. */
@Suppress("FunctionName")
fun <T> FragmentArgument(key: String?, defaultValue: T): ReadWriteProperty<Fragment, T> =
    fragmentArgument(defaultValue, key)
