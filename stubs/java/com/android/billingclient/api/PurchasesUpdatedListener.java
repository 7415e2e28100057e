package com.android.billingclient.api;

import java.util.List;

/**
 * Stand-in for Google Play Billing (see BillingClient): what a purchase flow ends with.
 */
public interface PurchasesUpdatedListener {
    void onPurchasesUpdated(int responseCode, List<Purchase> purchases);
}
