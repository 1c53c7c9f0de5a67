package app.editor3

import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine

/** Combines the repository's premium and ad-free states and hands the result to [BaseViewModel.onSubscriptionStatus]. */
class CombineSubscriptionTask(private val viewModel: BaseViewModel) {
  suspend operator fun invoke() {
    val premiumFlow = uj.b0_2.s(viewModel.subscriptionRepository().premium)
    val adFreeFlow = uj.b0_2.s(viewModel.subscriptionRepository().adFree)
    val enableDiscount = n6.v_2(1, null)
    // Only two inputs come from the repository; the third is built locally with n6.v_2.
    val combined = combine(premiumFlow, adFreeFlow, enableDiscount as suspend (Any?, Any?) -> Any?)
    combined.collectLatest(viewModel::onSubscriptionStatus)
  }
}
