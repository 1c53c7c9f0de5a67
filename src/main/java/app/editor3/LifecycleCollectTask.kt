package app.editor3

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow

/** Runs a [CollectWhileStartedTask] bound to the owner's lifecycle and the given state. */
class LifecycleCollectTask(
  private val owner: LifecycleOwner,
  private val state: Lifecycle.State,
  private val flow: Flow<Any?>,
  private val block: (Any?) -> Any?
) {
  suspend operator fun invoke() {
    val lifecycle: Lifecycle = owner.lifecycle
    // The collecting task is created inside the block, so nothing collects until that block runs.
    lifecycle.repeatOnLifecycle(state) { CollectWhileStartedTask(flow, block)() }
  }
}
