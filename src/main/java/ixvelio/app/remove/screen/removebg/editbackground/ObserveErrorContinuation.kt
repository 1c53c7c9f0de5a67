/*
 * Feeds each `errorStates` value into `EditBackgroundStateConsumer`'s error mode, with
 * `collectLatest` favouring the newest error over older ones.
 */
package ixvelio.app.remove.screen.removebg.editbackground

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

class ObserveErrorContinuation(
  private val fragment: EditBackgroundFragment,
) : suspend (CoroutineScope) -> Unit {

  override suspend fun invoke(scope: CoroutineScope) {
    fragment.viewModel.errorStates
      .collectLatest(EditBackgroundStateConsumer(fragment, 1))
  }

}
