package app.editor3

import kotlinx.coroutines.flow.Flow

/** Collects a flow, passing each value through a [CallbackInvoker] that wraps [block]. */
class CollectWhileStartedTask(
  private val scope: Flow<Any?>,
  private val block: (Any?) -> Any?
) {
  suspend operator fun invoke() {
    // block never receives values directly, only through the CallbackInvoker wrapper.
    uj.b0_2.i(scope, CallbackInvoker(block))
  }
}
