/*
 * Launch activity that registers itself with JniMethods and then starts the ad and analytics
 * setup.
 */
package com.match.fish.game.pro;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.evvolia.util.JniMethods;

/**
 * The launcher: it hands itself to JniMethods, then sets up ads and analytics as JniMethods asks.
 */
public class MainActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set before the init calls, since helpers such as PaymentManager and callShop read
        // JniMethods.activity.
        JniMethods.activity = this;
        JniMethods.init_admob();
        JniMethods.initFirebase();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes every activity result on to JniMethods unchanged.
        JniMethods.onActivityResult(requestCode, resultCode, data);
    }
}
