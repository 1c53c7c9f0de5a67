package lifecycle

import androidx.fragment.app.Fragment
import extensions.launchOnViewLifecycle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

/** Runs [block] on the fragment's view lifecycle while the view is started; see [launchOnViewLifecycle]. */
fun Fragment.launchWithViewLifecycle(block: suspend CoroutineScope.() -> Unit): Job =
    launchOnViewLifecycle(block)
