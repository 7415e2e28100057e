/*
 * Runs purchases through JniMethods against the billing client and checks what getPayment reports
 * before and after confirming.
 */
package com.evvolia.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.android.billingclient.api.BillingClient;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;

public class PaymentTest extends GameTest {
    @Test
    public void anUnpaidPurchaseLeavesNothing() {
        // Without payNextPurchase the flow ends cancelled, so nothing becomes pending.
        JniMethods.purchase("gem_100", "payload-1", 7);
        idle();
        assertEquals("[]", JniMethods.getPayment());
    }

    @Test
    public void aPaidPurchaseIsListedUntilConfirmed() {
        // Makes only the next flow end paid; after idle, its Payment is listed with this call's
        // payload and userData.
        BillingClient.payNextPurchase();
        JniMethods.purchase("gem_100", "payload-2", 9);
        idle();
        JsonArray payments = JsonParser.parseString(JniMethods.getPayment()).getAsJsonArray();
        assertEquals(1, payments.size());
        JsonObject payment = payments.get(0).getAsJsonObject();
        assertEquals("gem_100", payment.get("productId").getAsString());
        assertEquals("payload-2", payment.get("developerPayload").getAsString());
        assertEquals(9, payment.get("userData").getAsInt());
        assertNotNull(payment.get("orderId"));
        assertNotNull(payment.get("purchaseToken"));

        // Index 1 is past the single entry, so nothing is consumed.
        JniMethods.confirmPayment(1);
        idle();
        assertEquals(1, JsonParser.parseString(JniMethods.getPayment()).getAsJsonArray().size());

        // Index 0 is consumed with the token the store issued, and the OK answer removes it.
        JniMethods.confirmPayment(0);
        idle();
        assertEquals("[]", JniMethods.getPayment());
    }
}
