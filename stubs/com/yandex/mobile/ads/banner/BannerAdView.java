/* Stand-in for the Yandex Mobile Ads SDK, which no registry here serves: only the members the app calls. */
package com.yandex.mobile.ads.banner;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.yandex.mobile.ads.common.AdRequest;

/** A loaded banner is a plain solid block with the word "Ad", at the banner's size. */
public class BannerAdView extends FrameLayout {
    private BannerAdSize adSize;
    private BannerAdEventListener listener;

    public BannerAdView(Context context) {
        super(context);
    }

    public BannerAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdSize(BannerAdSize adSize) {
        this.adSize = adSize;
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setBannerAdEventListener(BannerAdEventListener listener) {
        this.listener = listener;
    }

    /** Answers on the main thread after the call returns, as the SDK does. */
    public void loadAd(AdRequest adRequest) {
        post(() -> {
            removeAllViews();
            TextView block = new TextView(getContext());
            block.setText("Ad");
            block.setGravity(Gravity.CENTER);
            block.setTextColor(Color.BLACK);
            block.setBackgroundColor(Color.rgb(255, 204, 0));
            float density = getResources().getDisplayMetrics().density;
            addView(block, new LayoutParams(Math.round(adSize.widthDp * density),
                    adSize.getHeightInPixels(getContext()), Gravity.CENTER_HORIZONTAL));
            if (listener != null) listener.onAdLoaded();
        });
    }

    public void destroy() {
        removeAllViews();
    }
}
