package app.editor3

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest

/** Collects a flow, passing each value through a [CallbackInvoker] that wraps [block]. */
class CollectWhileStartedTask(
  private val scope: Flow<Any?>,
  private val block: (Any?) -> Any?
) {
  suspend operator fun invoke() {
    // block never receives values directly, only through the CallbackInvoker wrapper.
    scope.collectLatest(CallbackInvoker(block, null) as suspend (Any?) -> Unit)
  }
}
