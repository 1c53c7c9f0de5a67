/*
 * Restarts the action each time the owner reaches STARTED and cancels it when the owner drops
 * below that; invoke suspends until the owner is destroyed.
 */
package app.lifecycle

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.CoroutineScope

class StartedLifecycleAction(
    private val lifecycleOwner: LifecycleOwner,
    private val action: suspend CoroutineScope.() -> Unit
) {
    suspend operator fun invoke() {
        lifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
            ValueForwarder(action).invoke(this)
        }
    }
}
