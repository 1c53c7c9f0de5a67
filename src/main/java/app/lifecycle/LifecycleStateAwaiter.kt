/*
 * Runs a block once the owner's lifecycle is at least RESUMED, suspending the caller until then
 * and failing with LifecycleDestroyedException if the owner is destroyed first. The observer that
 * waits for the state is always added and removed on the main dispatcher.
 */
package app.lifecycle

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleDestroyedException
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Runnable
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.coroutineContext
import kotlin.coroutines.resumeWithException

class LifecycleStateAwaiter(
    private val owner: LifecycleOwner,
    private val block: () -> Unit
) {
    suspend operator fun invoke() {
        val currentBlock = block
        val lifecycle = owner.lifecycle
        val state = Lifecycle.State.RESUMED
        val currentDispatcher = Dispatchers.Main.immediate
        // False when the caller already runs on the main thread, so the lifecycle state can be
        // read directly without waiting.
        val needsDispatch = currentDispatcher.isDispatchNeeded(coroutineContext)
        if (!needsDispatch) {
            if (lifecycle.currentState == Lifecycle.State.DESTROYED) {
                throw LifecycleDestroyedException()
            }
            // Example: if this is called on main while the owner is STARTED, the check fails and
            // the code suspends until ON_RESUME.
            if (lifecycle.currentState >= state) {
                currentBlock()
                return
            }
        }
        suspendCancellableCoroutine<Unit> { cont ->
            // Runs the block once the lifecycle reaches the state, fails if it gets destroyed first
            val observer = object : LifecycleEventObserver {
                override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                    // upTo(RESUMED) is ON_RESUME. Adding an observer replays events up to the
                    // current state, so an owner that is already resumed runs the block at once.
                    if (event == Lifecycle.Event.upTo(state)) {
                        lifecycle.removeObserver(this)
                        // runCatching hands any exception from the block to the suspended caller
                        // instead of throwing inside the lifecycle callback.
                        cont.resumeWith(runCatching { currentBlock() })
                    } else if (event == Lifecycle.Event.ON_DESTROY) {
                        lifecycle.removeObserver(this)
                        cont.resumeWithException(LifecycleDestroyedException())
                    }
                }
            }
            // Lifecycle observers must be added on the main thread, so callers on other threads
            // post the registration there.
            if (needsDispatch) {
                currentDispatcher.dispatch(
                    EmptyCoroutineContext,
                    Runnable { lifecycle.addObserver(observer) })
            } else {
                lifecycle.addObserver(observer)
            }
            // Cancellation removes the observer, so a cancelled wait leaves nothing registered on
            // the lifecycle.
            cont.invokeOnCancellation {
                if (currentDispatcher.isDispatchNeeded(EmptyCoroutineContext)) {
                    currentDispatcher.dispatch(
                        EmptyCoroutineContext,
                        Runnable { lifecycle.removeObserver(observer) })
                } else {
                    lifecycle.removeObserver(observer)
                }
            }
        }
    }
}
