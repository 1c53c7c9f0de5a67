// Test-only part of the Play Billing stand-in: the catalogue and the user's purchases that the
// stand-in BillingClient answers from. Both are empty unless a test's own call fills them, so by
// default nothing is for sale and nothing is bought. Purchases can only be put here by a test.
package com.android.billingclient.api;

import androidx.annotation.VisibleForTesting;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

@VisibleForTesting
public final class BillingTestStore {
    private static final Map<String, ProductDetails> PRODUCTS = new LinkedHashMap<>();
    private static final Map<String, SkuDetails> SKUS = new LinkedHashMap<>();
    private static final Map<String, Owned> PURCHASES = new LinkedHashMap<>();

    private BillingTestStore() {}

    /** Test-only: offers a product, given as Play's product JSON (productId, type, title, offer details ...). */
    @VisibleForTesting
    public static synchronized ProductDetails putProductForTest(String productDetailsJson) throws JSONException {
        ProductDetails details = new ProductDetails(productDetailsJson);
        PRODUCTS.put(details.getProductId(), details);
        return details;
    }

    /** Test-only: offers a product in the older SKU form, given as Play's SKU JSON. */
    @VisibleForTesting
    public static synchronized SkuDetails putSkuForTest(String skuDetailsJson) throws JSONException {
        SkuDetails details = new SkuDetails(skuDetailsJson);
        SKUS.put(details.getSku(), details);
        return details;
    }

    /** Test-only: records that the user owns a purchase of the given type ("inapp" or "subs"). */
    @VisibleForTesting
    public static synchronized Purchase putPurchaseForTest(String productType, String purchaseJson, String signature) throws JSONException {
        Purchase purchase = new Purchase(purchaseJson, signature);
        PURCHASES.put(purchase.getPurchaseToken(), new Owned(productType, purchase));
        return purchase;
    }

    /** Test-only: empties the catalogue and the purchases. */
    @VisibleForTesting
    public static synchronized void clearForTest() {
        PRODUCTS.clear();
        SKUS.clear();
        PURCHASES.clear();
    }

    static synchronized boolean hasProduct(String productId) {
        return PRODUCTS.containsKey(productId) || SKUS.containsKey(productId);
    }

    static synchronized ProductDetails product(String productId, String productType) {
        ProductDetails details = PRODUCTS.get(productId);
        return details != null && details.getProductType().equals(productType) ? details : null;
    }

    static synchronized SkuDetails sku(String skuId, String skuType) {
        SkuDetails details = SKUS.get(skuId);
        return details != null && details.getType().equals(skuType) ? details : null;
    }

    static synchronized List<Purchase> purchases(String productType) {
        List<Purchase> list = new ArrayList<>();
        for (Owned owned : PURCHASES.values()) {
            if (owned.productType.equals(productType)) {
                list.add(owned.purchase);
            }
        }
        return Collections.unmodifiableList(list);
    }

    static synchronized boolean acknowledge(String purchaseToken) {
        Owned owned = PURCHASES.get(purchaseToken);
        if (owned == null) {
            return false;
        }
        try {
            JSONObject json = new JSONObject(owned.purchase.getOriginalJson());
            json.put("acknowledged", true);
            PURCHASES.put(purchaseToken, new Owned(owned.productType, new Purchase(json.toString(), owned.purchase.getSignature())));
            return true;
        } catch (JSONException e) {
            return false;
        }
    }

    static synchronized boolean consume(String purchaseToken) {
        return PURCHASES.remove(purchaseToken) != null;
    }

    private static final class Owned {
        final String productType;
        final Purchase purchase;

        Owned(String productType, Purchase purchase) {
            this.productType = productType;
            this.purchase = purchase;
        }
    }
}
