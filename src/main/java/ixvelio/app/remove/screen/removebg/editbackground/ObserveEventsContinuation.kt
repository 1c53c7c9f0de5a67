/*
 * Forwards each `dataEvents` item to `fragment.onEvent`, in order, until the collecting coroutine
 * is cancelled.
 */
package ixvelio.app.remove.screen.removebg.editbackground

import kotlinx.coroutines.CoroutineScope

class ObserveEventsContinuation(
  private val fragment: EditBackgroundFragment,
) : suspend (CoroutineScope) -> Unit {

  override suspend fun invoke(scope: CoroutineScope) {
    fragment.viewModel.dataEvents.collect {
      fragment.onEvent(it)
    }
  }
}
