// Stand-in for the Kotlin extensions of the Play Billing Library (billing-ktx): suspend forms of the
// stand-in BillingClient's calls and their result classes.
@file:JvmName("BillingClientKotlinKt")

package com.android.billingclient.api

import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

data class ProductDetailsResult(
    val billingResult: BillingResult,
    val productDetailsList: List<ProductDetails>?,
)

data class PurchasesResult(
    val billingResult: BillingResult,
    val purchasesList: List<Purchase>,
)

data class SkuDetailsResult(
    val billingResult: BillingResult,
    val skuDetailsList: List<SkuDetails>?,
)

data class ConsumeResult(
    val billingResult: BillingResult,
    val purchaseToken: String?,
)

suspend fun BillingClient.queryProductDetails(params: QueryProductDetailsParams): ProductDetailsResult =
    suspendCancellableCoroutine { cont ->
        queryProductDetailsAsync(params) { result, list -> if (cont.isActive) cont.resume(ProductDetailsResult(result, list)) }
    }

suspend fun BillingClient.queryPurchasesAsync(params: QueryPurchasesParams): PurchasesResult =
    suspendCancellableCoroutine { cont ->
        queryPurchasesAsync(params) { result, list -> if (cont.isActive) cont.resume(PurchasesResult(result, list)) }
    }

@Deprecated("Use the QueryPurchasesParams form")
suspend fun BillingClient.queryPurchasesAsync(skuType: String): PurchasesResult =
    suspendCancellableCoroutine { cont ->
        queryPurchasesAsync(skuType) { result, list -> if (cont.isActive) cont.resume(PurchasesResult(result, list)) }
    }

@Deprecated("Use queryProductDetails")
suspend fun BillingClient.querySkuDetails(params: SkuDetailsParams): SkuDetailsResult =
    suspendCancellableCoroutine { cont ->
        querySkuDetailsAsync(params) { result, list -> if (cont.isActive) cont.resume(SkuDetailsResult(result, list)) }
    }

suspend fun BillingClient.acknowledgePurchase(params: AcknowledgePurchaseParams): BillingResult =
    suspendCancellableCoroutine { cont ->
        acknowledgePurchase(params) { result -> if (cont.isActive) cont.resume(result) }
    }

suspend fun BillingClient.consumePurchase(params: ConsumeParams): ConsumeResult =
    suspendCancellableCoroutine { cont ->
        consumeAsync(params) { result, token -> if (cont.isActive) cont.resume(ConsumeResult(result, token)) }
    }
