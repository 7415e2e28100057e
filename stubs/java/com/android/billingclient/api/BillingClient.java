package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

/**
 * Stand-in for Google Play Billing (the Play Store, a billing service not rebuilt here). Every
 * purchase flow ends unpaid, as if the user cancelled; only a test's own call to payNextPurchase
 * makes the next flow end paid. It consumes only the purchase tokens it issued. Answers are
 * posted to the main looper.
 */
public final class BillingClient {
    public static final class SkuType {
        public static final String INAPP = "inapp";
    }

    public static final class BillingResponse {
        public static final int SERVICE_DISCONNECTED = -1;
        public static final int OK = 0;
        public static final int USER_CANCELED = 1;
        public static final int ITEM_NOT_OWNED = 8;
    }

    private static boolean payNext;
    private static int orders;

    private final Handler main = new Handler(Looper.getMainLooper());
    private final Set<String> issuedTokens = new HashSet<>();
    private final PurchasesUpdatedListener listener;
    private boolean ready;

    private BillingClient(PurchasesUpdatedListener listener) {
        this.listener = listener;
    }

    /** The stand-in's own switch, for tests alone: the next purchase flow ends paid. */
    public static void payNextPurchase() {
        payNext = true;
    }

    /**
     * The context is ignored here; the real builder keeps it to reach the Play Store.
     */
    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    public boolean isReady() {
        return ready;
    }

    public void startConnection(final BillingClientStateListener stateListener) {
        main.post(() -> {
            // Setup always succeeds here, while the real client can report the billing service as
            // unavailable.
            ready = true;
            stateListener.onBillingSetupFinished(BillingResponse.OK);
        });
    }

    public int launchBillingFlow(Activity activity, final BillingFlowParams params) {
        if (!ready) return BillingResponse.SERVICE_DISCONNECTED;
        final boolean paid = payNext;
        payNext = false;
        main.post(() -> {
            if (!paid) {
                listener.onPurchasesUpdated(BillingResponse.USER_CANCELED, null);
                return;
            }
            String token = UUID.randomUUID().toString();
            issuedTokens.add(token);
            Purchase purchase = new Purchase(params.getSku(), "GPA.0000-" + ++orders, token);
            listener.onPurchasesUpdated(BillingResponse.OK, Collections.singletonList(purchase));
        });
        return BillingResponse.OK;
    }

    public void consumeAsync(final String purchaseToken, final ConsumeResponseListener consumeListener) {
        main.post(() -> consumeListener.onConsumeResponse(
                issuedTokens.remove(purchaseToken) ? BillingResponse.OK : BillingResponse.ITEM_NOT_OWNED,
                purchaseToken));
    }

    public static final class Builder {
        private PurchasesUpdatedListener listener;

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        /**
         * Builds with a null listener too, where the real builder throws.
         */
        public BillingClient build() {
            return new BillingClient(listener);
        }
    }
}
