/*
 * Lacks onBillingServiceDisconnected, which the Play Billing listener also declares.
 */
package com.android.billingclient.api;

/**
 * Stand-in for Google Play Billing (see BillingClient): what a connection ends with.
 */
public interface BillingClientStateListener {
    void onBillingSetupFinished(int responseCode);
}
