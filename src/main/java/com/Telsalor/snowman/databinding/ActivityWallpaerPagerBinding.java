/*
 * Binding for activity_wallpaer_pager: inflate builds the root LinearLayout with no parent, and
 * the private constructor fetches the banner, the back row, two texts, the spacer, the frame and
 * the ViewPager by id into final fields. The caller passes getRoot to setContentView and reaches
 * the views through the fields, so each id has to be present in that layout or its field is null.
 */
package com.Telsalor.snowman.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

import com.Telsalor.snowman.R;
import com.yandex.mobile.ads.banner.BannerAdView;

/**
 * View binding of layout activity_wallpaer_pager, written as the generated one reads.
 */
public final class ActivityWallpaerPagerBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final BannerAdView adContainerView;
    @NonNull
    public final FrameLayout frame2;
    @NonNull
    public final LinearLayout linerImageBack;
    @NonNull
    public final Space spaceAdFullWallpaper;
    @NonNull
    public final TextView textButton2;
    @NonNull
    public final TextView textMore2;
    @NonNull
    public final ViewPager viewPager;

    /**
     * Lookups happen once here, so later code reads fields instead of searching the view tree
     * again.
     */
    private ActivityWallpaerPagerBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
        this.adContainerView = rootView.findViewById(R.id.adContainerView);
        this.frame2 = rootView.findViewById(R.id.frame2);
        this.linerImageBack = rootView.findViewById(R.id.linerImageBack);
        this.spaceAdFullWallpaper = rootView.findViewById(R.id.spaceAdFullWallpaper);
        this.textButton2 = rootView.findViewById(R.id.textButton2);
        this.textMore2 = rootView.findViewById(R.id.textMore2);
        this.viewPager = rootView.findViewById(R.id.viewPager);
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityWallpaerPagerBinding inflate(@NonNull LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.activity_wallpaer_pager, null, false);
        // Throws ClassCastException if the layout's root is not a LinearLayout.
        return new ActivityWallpaerPagerBinding((LinearLayout) root);
    }
}
