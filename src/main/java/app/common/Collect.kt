package app.common

import androidx.fragment.app.Fragment
import extensions.launchOnViewLifecycle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

/** Runs [block] on [fragment]'s view lifecycle while its view is started; see [launchOnViewLifecycle]. */
fun collect(fragment: Fragment, block: suspend CoroutineScope.() -> Unit): Job =
    fragment.launchOnViewLifecycle(block)
