/*
 * Launches the action in a fresh coroutine on every move to STARTED, cancels it on stop, and keeps
 * invoke suspended until the owner is destroyed.
 */
package app.lifecycle

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.CoroutineScope

class StartedLifecycleRelay(
    private val lifecycleOwner: LifecycleOwner,
    private val action: suspend CoroutineScope.() -> Unit
) {
    suspend operator fun invoke() {
        lifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
            ValueRelay(action).invoke(this)
        }
    }
}
