// Stand-in for com.android.billingclient.api.QueryPurchasesParams (Play Billing Library).
package com.android.billingclient.api;

public final class QueryPurchasesParams {
    private String productType;

    public String getProductType() { return productType; }

    public static Builder newBuilder() { return new Builder(); }

    public static final class Builder {
        private String productType;

        public Builder setProductType(String productType) { this.productType = productType; return this; }

        public QueryPurchasesParams build() {
            if (productType == null) {
                throw new IllegalArgumentException("Product type must be set");
            }
            QueryPurchasesParams params = new QueryPurchasesParams();
            params.productType = productType;
            return params;
        }
    }
}
