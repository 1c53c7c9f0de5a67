package app.editor3

import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine

/** Combines the repository's premium and ad-free states and hands the result to [BaseViewModel.onSubscriptionStatus]. */
class CombineSubscriptionTask(private val viewModel: BaseViewModel) {
  suspend operator fun invoke() {
    val premiumFlow = viewModel.subscriptionRepository().premium
    val adFreeFlow = viewModel.subscriptionRepository().adFree
    val enableDiscount: suspend (Any?, Any?) -> Any? = { premium, adFree -> premium == true || adFree == true }
    // Only two inputs come from the repository; either one being true counts as subscribed.
    val combined = combine(premiumFlow, adFreeFlow, enableDiscount as suspend (Any?, Any?) -> Any?)
    combined.collectLatest(viewModel::onSubscriptionStatus)
  }
}
