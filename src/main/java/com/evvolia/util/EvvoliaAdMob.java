/*
 * Lays ad slots over the activity's content and fills them with AdMob ads, falling back from one
 * unit to another when a load fails. The banner ad and the middle ad each get a FrameLayout placed
 * by gravity. The slot is kept so that the show and hide methods can toggle it. On a failed load,
 * the failed AdView in that slot is replaced by one for the fallback unit. The full-screen ad
 * follows the same one-step fallback but uses no slot.
 */
package com.evvolia.util;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

/**
 * The banner, middle and full-screen ads. Each is requested from the ADX unit first and from the
 * AdMob unit once that load fails.
 */
public class EvvoliaAdMob {
    private final Activity activity;
    /**
     * Null until createBannerAd runs, so bannerOnlyView needs that call first.
     */
    private FrameLayout bannerSlot = null;
    /**
     * Null until createMiddleAd runs, so middleOnlyView needs that call first.
     */
    private FrameLayout middleSlot = null;

    public EvvoliaAdMob(Activity activity) {
        this.activity = activity;
    }

    /**
     * size is used where the game's band of dp out of baseHeight holds it, else AdSize.BANNER.
     */
    public void createBannerAd(AdSize size, int gravity, String adxUnit, String admobUnit, int dp, int baseHeight) {
        // When canSmartBanner answers false, the standard 320x50 banner is used in place of the
        // requested size.
        AdSize fitting = JniMethods.canSmartBanner(activity, dp, baseHeight) ? size : AdSize.BANNER;
        bannerSlot = placeAd(fitting, gravity, adxUnit, admobUnit);
    }

    public void bannerOnlyView(boolean visible) {
        bannerSlot.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void createMiddleAd(AdSize size, int gravity, String adxUnit, String admobUnit) {
        middleSlot = placeAd(size, gravity, adxUnit, admobUnit);
    }

    public void middleOnlyView(boolean visible) {
        middleSlot.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * The slot lies over the activity's content at gravity and holds the ad view of the unit being
     * requested.
     */
    private FrameLayout placeAd(AdSize size, int gravity, String adxUnit, String admobUnit) {
        FrameLayout slot = new FrameLayout(activity);
        // Each call adds a new slot. If a create method is called twice, two slots stay on screen
        // and the field keeps only the newer one.
        activity.addContentView(slot, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, gravity));
        loadAdView(slot, size, adxUnit, admobUnit);
        return slot;
    }

    /** nextUnit, when not null, is requested once this unit's load fails. */
    private void loadAdView(final FrameLayout slot, final AdSize size, String unit, final String nextUnit) {
        AdView adView = new AdView(activity);
        adView.setAdSize(size);
        adView.setAdUnitId(unit);
        // Only the first unit's view gets a listener, so a failure of the fallback unit is not
        // handled.
        if (nextUnit != null) {
            adView.setAdListener(new AdListener() {
                @Override
                public void onAdFailedToLoad(int errorCode) {
                    // The failed view is removed first, so the slot holds one AdView at a time.
                    slot.removeAllViews();
                    loadAdView(slot, size, nextUnit, null);
                }
            });
        }
        slot.addView(adView);
        adView.loadAd(new AdRequest.Builder().build());
    }

    /** admobUnit, when not null, is requested once the ADX unit's load fails. */
    public void createFullAd(String adxUnit, final String admobUnit) {
        InterstitialAd interstitialAd = new InterstitialAd(activity);
        interstitialAd.setAdUnitId(adxUnit);
        if (admobUnit != null) {
            interstitialAd.setAdListener(new AdListener() {
                @Override
                public void onAdFailedToLoad(int errorCode) {
                    // Passing null ends the chain after the fallback request.
                    createFullAd(admobUnit, null);
                }
            });
        }
        interstitialAd.loadAd(new AdRequest.Builder().build());
    }
}
