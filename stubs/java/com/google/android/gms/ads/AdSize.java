package com.google.android.gms.ads;

import android.content.Context;
import android.util.DisplayMetrics;

/**
 * Stand-in for Google Mobile Ads (see AdRequest): the ad sizes, in dp. SMART_BANNER spans the
 * screen's width and its height follows the screen's height.
 */
public final class AdSize {
    private static final int AUTO_HEIGHT = -2;

    public static final AdSize BANNER = new AdSize(50, "BANNER");
    public static final AdSize MEDIUM_RECTANGLE = new AdSize(250, "MEDIUM_RECTANGLE");
    public static final AdSize SMART_BANNER = new AdSize(AUTO_HEIGHT, "SMART_BANNER");

    /**
     * Only a height is kept; Google's sizes also carry a width, such as 320 dp for BANNER.
     */
    private final int height;
    private final String name;

    private AdSize(int height, String name) {
        this.height = height;
        this.name = name;
    }

    public int getHeightInPixels(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        int dp = height;
        if (height == AUTO_HEIGHT) {
            float screenDp = metrics.heightPixels / metrics.density;
            dp = screenDp <= 400 ? 32 : screenDp <= 720 ? 50 : 90;
        }
        return Math.round(dp * metrics.density);
    }

    @Override
    public String toString() {
        return name;
    }
}
