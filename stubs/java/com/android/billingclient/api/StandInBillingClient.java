// Stand-in implementation of com.android.billingclient.api.BillingClient (Play Billing Library):
// answers from BillingTestStore, which is empty unless a test fills it. Callbacks run at once, as
// the library would after its service answered; a launched purchase flow reports USER_CANCELED
// on the main thread afterwards, so nothing is ever bought through it.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

final class StandInBillingClient extends BillingClient {
    private final Context context;
    private final PurchasesUpdatedListener purchasesUpdatedListener;
    private volatile int connectionState = ConnectionState.DISCONNECTED;

    StandInBillingClient(Context context, PurchasesUpdatedListener listener) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.purchasesUpdatedListener = listener;
    }

    @Override
    public boolean isReady() {
        return connectionState == ConnectionState.CONNECTED;
    }

    @Override
    public int getConnectionState() {
        return connectionState;
    }

    @Override
    public void startConnection(BillingClientStateListener listener) {
        if (isReady()) {
            listener.onBillingSetupFinished(ok());
            return;
        }
        if (connectionState == ConnectionState.CLOSED) {
            listener.onBillingSetupFinished(BillingResult.of(BillingResponseCode.DEVELOPER_ERROR,
                    "Client is already closed and cannot be re-opened. Please create another instance."));
            return;
        }
        connectionState = ConnectionState.CONNECTED;
        listener.onBillingSetupFinished(ok());
    }

    @Override
    public void endConnection() {
        connectionState = ConnectionState.CLOSED;
    }

    @Override
    public BillingResult isFeatureSupported(String feature) {
        if (!isReady()) return disconnected();
        return ok();
    }

    @Override
    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        if (!isReady()) {
            return disconnected();
        }
        List<BillingFlowParams.ProductDetailsParams> products = params.getProductDetailsParamsList();
        SkuDetails sku = params.getSkuDetails();
        String productId = sku != null ? sku.getSku() : products.get(0).getProductDetails().getProductId();
        if (!BillingTestStore.hasProduct(productId)) {
            return BillingResult.of(BillingResponseCode.ITEM_UNAVAILABLE, "The requested product is not available for purchase.");
        }
        new Handler(Looper.getMainLooper()).post(() -> purchasesUpdatedListener.onPurchasesUpdated(
                BillingResult.of(BillingResponseCode.USER_CANCELED, "The purchase flow ended without a purchase."), null));
        return ok();
    }

    @Override
    public void queryProductDetailsAsync(QueryProductDetailsParams params, ProductDetailsResponseListener listener) {
        if (!isReady()) {
            listener.onProductDetailsResponse(disconnected(), Collections.<ProductDetails>emptyList());
            return;
        }
        // Ids missing from BillingTestStore are left out of the list without an error, so the
        // response is OK even when nothing is found.
        List<ProductDetails> found = new ArrayList<>();
        for (QueryProductDetailsParams.Product product : params.getProductList()) {
            ProductDetails details = BillingTestStore.product(product.getProductId(), product.getProductType());
            if (details != null) {
                found.add(details);
            }
        }
        listener.onProductDetailsResponse(ok(), found);
    }

    @Override
    public void queryPurchasesAsync(QueryPurchasesParams params, PurchasesResponseListener listener) {
        queryPurchasesAsync(params.getProductType(), listener);
    }

    @Override
    public void queryPurchasesAsync(String skuType, PurchasesResponseListener listener) {
        if (!isReady()) {
            listener.onQueryPurchasesResponse(disconnected(), Collections.<Purchase>emptyList());
            return;
        }
        listener.onQueryPurchasesResponse(ok(), BillingTestStore.purchases(skuType));
    }

    @Override
    public void querySkuDetailsAsync(SkuDetailsParams params, SkuDetailsResponseListener listener) {
        if (!isReady()) {
            listener.onSkuDetailsResponse(disconnected(), null);
            return;
        }
        List<SkuDetails> found = new ArrayList<>();
        for (String skuId : params.getSkusList()) {
            SkuDetails details = BillingTestStore.sku(skuId, params.getSkuType());
            if (details != null) {
                found.add(details);
            }
        }
        listener.onSkuDetailsResponse(ok(), found);
    }

    @Override
    public void acknowledgePurchase(AcknowledgePurchaseParams params, AcknowledgePurchaseResponseListener listener) {
        if (!isReady()) {
            listener.onAcknowledgePurchaseResponse(disconnected());
            return;
        }
        boolean owned = BillingTestStore.acknowledge(params.getPurchaseToken());
        listener.onAcknowledgePurchaseResponse(owned ? ok()
                : BillingResult.of(BillingResponseCode.ITEM_NOT_OWNED, "Purchase token is not owned by the user."));
    }

    @Override
    public void consumeAsync(ConsumeParams params, ConsumeResponseListener listener) {
        if (!isReady()) {
            listener.onConsumeResponse(disconnected(), params.getPurchaseToken());
            return;
        }
        boolean owned = BillingTestStore.consume(params.getPurchaseToken());
        listener.onConsumeResponse(owned ? ok()
                : BillingResult.of(BillingResponseCode.ITEM_NOT_OWNED, "Purchase token is not owned by the user."), params.getPurchaseToken());
    }

    private static BillingResult ok() {
        return BillingResult.of(BillingResponseCode.OK, "");
    }

    private static BillingResult disconnected() {
        return BillingResult.of(BillingResponseCode.SERVICE_DISCONNECTED, "Service connection is disconnected.");
    }
}
