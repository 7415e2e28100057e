package com.android.billingclient.api;

/**
 * Stand-in for Google Play Billing (see BillingClient): a purchase the store reports.
 */
public final class Purchase {
    private final String sku;
    private final String orderId;
    private final String purchaseToken;

    /**
     * Takes the fields directly, unlike Play Billing, which parses the purchase JSON and a
     * signature.
     */
    Purchase(String sku, String orderId, String purchaseToken) {
        this.sku = sku;
        this.orderId = orderId;
        this.purchaseToken = purchaseToken;
    }

    public String getSku() {
        return sku;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getPurchaseToken() {
        return purchaseToken;
    }
}
