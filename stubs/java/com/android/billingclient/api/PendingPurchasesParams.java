// Stand-in for com.android.billingclient.api.PendingPurchasesParams (Play Billing Library).
package com.android.billingclient.api;

public final class PendingPurchasesParams {
    private boolean oneTimeProducts;
    private boolean prepaidPlans;

    public static Builder newBuilder() { return new Builder(); }

    public static final class Builder {
        private boolean oneTimeProducts;
        private boolean prepaidPlans;

        public Builder enableOneTimeProducts() { oneTimeProducts = true; return this; }

        public Builder enablePrepaidPlans() { prepaidPlans = true; return this; }

        public PendingPurchasesParams build() {
            if (!oneTimeProducts) {
                throw new IllegalArgumentException("Pending purchases for one-time products must be supported.");
            }
            PendingPurchasesParams params = new PendingPurchasesParams();
            params.oneTimeProducts = oneTimeProducts;
            params.prepaidPlans = prepaidPlans;
            return params;
        }
    }
}
