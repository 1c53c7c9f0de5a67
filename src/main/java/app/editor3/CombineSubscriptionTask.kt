package app.editor3

/** Combines the repository's premium and ad-free states and hands the result to [BaseViewModel.onSubscriptionStatus]. */
class CombineSubscriptionTask(private val viewModel: BaseViewModel) {
  suspend operator fun invoke() {
    val premiumFlow = uj.b0_2.s(viewModel.subscriptionRepository().premium)
    val adFreeFlow = uj.b0_2.s(viewModel.subscriptionRepository().adFree)
    val enableDiscount = n6.v_2(1, null)
    // Only two inputs come from the repository; the third is built locally with n6.v_2.
    val combined = ko.f1_2(premiumFlow, adFreeFlow, enableDiscount)
    uj.b0_2.i(combined, viewModel::onSubscriptionStatus)
  }
}
