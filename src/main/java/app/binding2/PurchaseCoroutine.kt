/*
 * Coroutine body that starts a Play Billing purchase for one plan. It waits for the first emission
 * of the billing manager's plans flow and picks a plan. It builds BillingFlowParams from product
 * details when the plan has them, or else from legacy sku details. It then launches the billing
 * flow from the given activity. A response code other than OK is logged as a
 * PurchaseFailedException and as an analytics failure event carrying the product id and code.
 */
package app.binding2

import android.app.Activity
import com.android.billingclient.api.BillingFlowParams
import androidx.core.os.bundleOf
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first
import logging.Logger
import app.serialization.BillingPlan as PremiumPackage
import ixvelio.app.remove.error.PurchaseFailedException
import util.Extensions

class PurchaseCoroutine(
    private val viewModel: PassportEditorViewModel,
    private val activity: Activity,
    private val onComplete: () -> Any
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val list = viewModel.billingManager.plans.first()
        // Prefer the plan flagged for the save options screen, else the first plan.
        val premiumPackage: PremiumPackage? =
            list?.firstOrNull { Extensions.isTrue(it.premiumPlan?.shouldShowAtSaveOptions) }
                ?: list?.firstOrNull()

        // With no plans, or a null list, nothing is logged and no billing flow starts.
        if (premiumPackage != null) {
            Firebase.analytics.logEvent("PASSPORT_MAKER_PURCHASE_START", bundleOf("product_id" to premiumPackage.productId))
            val productDetails = premiumPackage.productDetails
            val flowParams: BillingFlowParams
            // ProductDetails with an offer token is the newer billing API; SkuDetails is used only
            // when product details are missing.
            if (productDetails != null) {
                val productDetailsParams = BillingFlowParams.ProductDetailsParams.newBuilder()
                    .setProductDetails(productDetails)
                    .setOfferToken(premiumPackage.offerDetails?.offerToken ?: "")
                    .build()
                flowParams = BillingFlowParams.newBuilder()
                    .setProductDetailsParamsList(listOf(productDetailsParams))
                    .build()
            } else {
                // A plan with neither product nor sku details ends the coroutine after the start
                // event has already been logged.
                val skuDetails = premiumPackage.skuDetails ?: return
                flowParams = BillingFlowParams.newBuilder()
                    .setSkuDetails(skuDetails)
                    .build()
            }
            val errorResult = viewModel.billingManager.launchBillingFlow(activity, flowParams)
            // Code 0 is BillingResponseCode.OK, so only failed launches are logged here.
            if (errorResult.responseCode != 0) {
                val message = "Unable to purchase product ${premiumPackage.productId}, error: ${errorResult.debugMessage}"
                Logger.logError(PurchaseFailedException(message))
                Firebase.analytics.logEvent("PASSPORT_MAKER_PURCHASE_FAILED", bundleOf("product_id" to premiumPackage.productId, "response_code" to errorResult.responseCode))
            }
        }
    }
}
