/*
 * Asks the view model's subscription repository for its count and returns it untyped;
 * UpdateStateTask runs this on the IO dispatcher.
 */
package app.editor3

import ixvelio.app.remove.repository.SubscriptionRepository

/** Fetches the count held by [SubscriptionRepository]. */
class FetchSubscriptionTask(private val viewModel: BaseViewModel) {
  suspend operator fun invoke(): Any? {
    val repository: SubscriptionRepository = viewModel.subscriptionRepository()
    return repository.fetchCount()
  }
}
