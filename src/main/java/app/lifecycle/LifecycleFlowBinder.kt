package app.lifecycle

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

/**
 * Collects [source] while [owner] is at least started (collection stops on stop and starts again on
 * the next start) and hands each value to [action]. The collection ends when the owner is
 * destroyed.
 */
class LifecycleFlowBinder(
    owner: LifecycleOwner,
    @JvmField val source: Flow<*>,
    @JvmField val action: (Any?) -> Unit,
) {
    @JvmField
    val job: Job = owner.lifecycleScope.launch {
        owner.repeatOnLifecycle(Lifecycle.State.STARTED) {
            source.collect { action(it) }
        }
    }
}
