/*
 * Starts a Play Billing in-app purchase and keeps each purchase the store reports as paid in a
 * static list until the game consumes it. purchase builds one shared client on its first call,
 * connects the client when it is not ready, and then launches the flow. The client's listener
 * turns each paid Purchase into a Payment tagged with the payload and userData of the latest
 * purchase call. getPayment hands the list to the game as JSON, and confirmPayment consumes one
 * entry by its index in that JSON. confirmPayment uses the client that purchase builds, so
 * purchase must have been called before it.
 */
package com.evvolia.payment;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.ConsumeResponseListener;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.evvolia.util.JniMethods;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

/**
 * In-app payment on Google Play Billing. A purchase that the store reports as done stays pending,
 * with the payload and userData it was asked with, until the game confirms it.
 */
public class PaymentManager {
    /**
     * Built on the first purchase call and kept for all later calls, so its listener is registered
     * only once.
     */
    private static BillingClient billingClient = null;
    /**
     * Entries are appended in the order the store reports them, and an entry's position here is
     * the index confirmPayment takes.
     */
    private static final List<Payment> pending = new ArrayList<>();
    /**
     * Overwritten by every purchase call and read only when the store answers, so a purchase
     * reported after a second call carries the second call's payload and userData.
     */
    private static String requestPayload;
    private static int requestUserData;

    /** Gson writes these fields by name into getPayment's JSON. */
    private static class Payment {
        String productId;
        String orderId;
        String purchaseToken;
        String developerPayload;
        int userData;
    }

    public static void purchase(final String productId, String developerPayload, int userData) {
        requestPayload = developerPayload;
        requestUserData = userData;
        if (billingClient == null) {
            billingClient = BillingClient.newBuilder(JniMethods.activity).setListener(new PurchasesUpdatedListener() {
                public void onPurchasesUpdated(int responseCode, List<Purchase> purchases) {
                    // A cancelled or failed flow adds nothing, so getPayment shows no change.
                    if (responseCode != BillingClient.BillingResponse.OK || purchases == null) return;
                    for (Purchase purchase : purchases) {
                        Payment payment = new Payment();
                        payment.productId = purchase.getSku();
                        payment.orderId = purchase.getOrderId();
                        payment.purchaseToken = purchase.getPurchaseToken();
                        payment.developerPayload = requestPayload;
                        payment.userData = requestUserData;
                        pending.add(payment);
                    }
                }
            }).build();
        }
        // If setup answers anything but OK, the flow is never launched and the caller is not told.
        if (billingClient.isReady()) {
            launchPurchase(productId);
        } else {
            billingClient.startConnection(new BillingClientStateListener() {
                public void onBillingSetupFinished(int responseCode) {
                    if (responseCode == BillingClient.BillingResponse.OK) launchPurchase(productId);
                }
            });
        }
    }

    private static void launchPurchase(String productId) {
        BillingFlowParams params = BillingFlowParams.newBuilder()
                .setSku(productId)
                .setType(BillingClient.SkuType.INAPP)
                .build();
        billingClient.launchBillingFlow(JniMethods.activity, params);
    }

    /**
     * The pending purchases as a JSON array, oldest first; "[]" when there are none.
     */
    public static String getPayment() {
        // Index i of this array is the index confirmPayment takes, e.g. one paid gem_100 bought
        // with userData 9 gives [{"productId":"gem_100",...,"userData":9}].
        return new Gson().toJson(pending);
    }

    /**
     * Consumes the pending purchase at index and drops it once the store answers OK. An index out
     * of range changes nothing.
     */
    public static void confirmPayment(int index) {
        if (index < 0 || index >= pending.size()) return;
        // The object is captured rather than the index, so the same entry is removed even if the
        // list shifts before the answer comes. Payment does not override equals, so remove matches
        // only this instance.
        final Payment payment = pending.get(index);
        billingClient.consumeAsync(payment.purchaseToken, new ConsumeResponseListener() {
            public void onConsumeResponse(int responseCode, String purchaseToken) {
                // Any other answer leaves the entry pending, so the game can confirm it again.
                if (responseCode == BillingClient.BillingResponse.OK) pending.remove(payment);
            }
        });
    }
}
