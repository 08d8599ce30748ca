/* Stand-in for the Yandex Mobile Ads SDK, which no registry here serves: only the members the app calls. */
package com.yandex.mobile.ads.banner;

import android.content.Context;

/** Keeps the given width; the height is a plain banner's 50 dp. */
public class BannerAdSize {
    private static final int HEIGHT_DP = 50;
    final int widthDp;

    private BannerAdSize(int widthDp) {
        this.widthDp = widthDp;
    }

    public static BannerAdSize stickySize(Context context, int widthDp) {
        return new BannerAdSize(widthDp);
    }

    public int getHeightInPixels(Context context) {
        return Math.round(HEIGHT_DP * context.getResources().getDisplayMetrics().density);
    }
}
