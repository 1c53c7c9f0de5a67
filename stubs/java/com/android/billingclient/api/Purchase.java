// Stand-in for com.android.billingclient.api.Purchase (Play Billing Library).
// Parsed from the purchase JSON that Play sends, in the same fields.
package com.android.billingclient.api;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class Purchase {
    private final String originalJson;
    private final String signature;
    private final JSONObject json;

    public Purchase(String jsonPurchaseInfo, String signature) throws JSONException {
        this.originalJson = jsonPurchaseInfo;
        this.signature = signature;
        this.json = new JSONObject(jsonPurchaseInfo);
    }

    public String getOrderId() {
        String orderId = json.optString("orderId");
        return orderId.isEmpty() ? null : orderId;
    }

    public String getPackageName() { return json.optString("packageName"); }

    public List<String> getProducts() {
        List<String> products = new ArrayList<>();
        JSONArray ids = json.optJSONArray("productIds");
        if (ids != null) {
            for (int i = 0; i < ids.length(); i++) products.add(ids.optString(i));
        } else if (json.has("productId")) {
            products.add(json.optString("productId"));
        }
        return Collections.unmodifiableList(products);
    }

    @Deprecated
    public ArrayList<String> getSkus() { return new ArrayList<>(getProducts()); }

    public long getPurchaseTime() { return json.optLong("purchaseTime"); }

    /** "token" is used when present, else "purchaseToken". */
    public String getPurchaseToken() { return json.optString("token", json.optString("purchaseToken")); }

    public int getPurchaseState() { return json.optInt("purchaseState", 1) == 4 ? PurchaseState.PENDING : PurchaseState.PURCHASED; }

    public String getDeveloperPayload() { return json.optString("developerPayload"); }

    /** A purchase without the "acknowledged" field counts as acknowledged. */
    public boolean isAcknowledged() { return json.optBoolean("acknowledged", true); }

    public boolean isAutoRenewing() { return json.optBoolean("autoRenewing"); }

    public int getQuantity() { return json.optInt("quantity", 1); }

    public String getOriginalJson() { return originalJson; }

    public String getSignature() { return signature; }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof Purchase)) return false;
        Purchase other = (Purchase) o;
        return originalJson.equals(other.originalJson) && (signature == null ? other.signature == null : signature.equals(other.signature));
    }

    @Override
    public int hashCode() { return originalJson.hashCode(); }

    @Override
    public String toString() { return "Purchase. Json: " + originalJson; }

    public @interface PurchaseState {
        int UNSPECIFIED_STATE = 0;
        int PURCHASED = 1;
        int PENDING = 2;
    }
}
