package args

import androidx.fragment.app.Fragment
import app.media.FragmentArgumentDelegate
import kotlin.properties.ReadWriteProperty

/**
 * A fragment property kept in the fragment's arguments under [key] (the property's name when
 * null); it reads null until set. See [FragmentArgumentDelegate].
 */
@Suppress("UNCHECKED_CAST")
fun <T> argument(key: String? = null): ReadWriteProperty<Fragment, T?> =
    FragmentArgumentDelegate(key, null) as ReadWriteProperty<Fragment, T?>

/**
 * A fragment property kept in the fragment's arguments under [key] (the property's name when
 * null); it reads [defaultValue] until set. See [FragmentArgumentDelegate].
 */
@Suppress("UNCHECKED_CAST")
fun <T> argumentWithDefault(defaultValue: T, key: String? = null): ReadWriteProperty<Fragment, T> =
    FragmentArgumentDelegate(key, defaultValue) as ReadWriteProperty<Fragment, T>
