// Stand-in for com.android.billingclient.api.ConsumeResponseListener (Play Billing Library).
package com.android.billingclient.api;

public interface ConsumeResponseListener {
    void onConsumeResponse(BillingResult billingResult, String purchaseToken);
}
