package com.android.billingclient.api;

/**
 * Stand-in for Google Play Billing (see BillingClient): what a purchase flow is for.
 */
public final class BillingFlowParams {
    private String sku;

    String getSku() {
        return sku;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static final class Builder {
        private final BillingFlowParams params = new BillingFlowParams();

        public Builder setSku(String sku) {
            params.sku = sku;
            return this;
        }

        /**
         * The type is ignored in this stub, unlike Play Billing, which stores it in the params.
         */
        public Builder setType(String type) {
            return this;
        }

        public BillingFlowParams build() {
            return params;
        }
    }
}
