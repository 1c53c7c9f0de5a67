package coroutine

import androidx.fragment.app.Fragment
import extensions.launchOnViewLifecycle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

/** Starts a fragment's view-bound collectors. */
object ViewScopeLauncher {
    /**
     * Runs [block] on the fragment's view lifecycle while the view is started; see
     * [launchOnViewLifecycle]. Call from onViewCreated.
     */
    @JvmStatic
    fun launchInView(fragment: Fragment, block: suspend CoroutineScope.() -> Unit): Job =
        fragment.launchOnViewLifecycle(block)
}
