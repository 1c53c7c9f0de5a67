/*
 * Ties the action to the fragment's own lifecycle: the action restarts each time STARTED is
 * reached, is cancelled on stop, and invoke returns only once the fragment is destroyed.
 */
package app.lifecycle

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.CoroutineScope

class StartedFragmentAction(
    private val fragment: Fragment,
    private val action: suspend CoroutineScope.() -> Unit
) {
    suspend operator fun invoke() {
        fragment.repeatOnLifecycle(Lifecycle.State.STARTED) {
            ValueTap(action).invoke(this)
        }
    }
}
