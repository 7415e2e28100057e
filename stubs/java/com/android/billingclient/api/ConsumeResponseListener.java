package com.android.billingclient.api;

/**
 * Stand-in for Google Play Billing (see BillingClient): what a consumption ends with.
 */
public interface ConsumeResponseListener {
    void onConsumeResponse(int responseCode, String purchaseToken);
}
