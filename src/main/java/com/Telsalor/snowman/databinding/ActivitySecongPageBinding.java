/*
 * Inflates activity_secong_page with no parent and looks up each named view once by id, keeping
 * them in final fields. The static inflate is the only way to build one, and getRoot returns the
 * LinearLayout to pass to setContentView. Each id must exist in the layout, since findViewById
 * returns null for a missing one.
 */
package com.Telsalor.snowman.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.Telsalor.snowman.R;
import com.yandex.mobile.ads.banner.BannerAdView;

/**
 * View binding of layout activity_secong_page, written as the generated one reads.
 */
public final class ActivitySecongPageBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final TextView PrivacyClick;
    @NonNull
    public final Space SpaceAdsSecondPage;
    @NonNull
    public final BannerAdView adContainerView;
    @NonNull
    public final FrameLayout frame1;
    @NonNull
    public final RecyclerView rcvMain;
    @NonNull
    public final TextView textGoMarketSecondPage;
    @NonNull
    public final TextView textMore1;

    private ActivitySecongPageBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
        this.PrivacyClick = rootView.findViewById(R.id.PrivacyClick);
        this.SpaceAdsSecondPage = rootView.findViewById(R.id.SpaceAdsSecondPage);
        this.adContainerView = rootView.findViewById(R.id.adContainerView);
        this.frame1 = rootView.findViewById(R.id.frame1);
        this.rcvMain = rootView.findViewById(R.id.rcvMain);
        this.textGoMarketSecondPage = rootView.findViewById(R.id.textGoMarketSecondPage);
        this.textMore1 = rootView.findViewById(R.id.textMore1);
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySecongPageBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent and attach false, the root's own layout params from the XML are
        // dropped; setContentView supplies them when it adds the root.
        View root = inflater.inflate(R.layout.activity_secong_page, null, false);
        // The cast needs the layout's root to be a LinearLayout.
        return new ActivitySecongPageBinding((LinearLayout) root);
    }
}
