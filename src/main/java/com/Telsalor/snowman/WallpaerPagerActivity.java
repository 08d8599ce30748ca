/*
 * Shows full-size wallpapers in a pager that opens at the index passed by the caller, framed by
 * edge-to-edge inset padding, a bottom banner ad, a store developer-page link and a back button.
 * The URL list and start index arrive as the intent extras "list" and "pos". As in SecongPage, the
 * banner loads after the first global layout so its size uses the container's measured width, and
 * onDestroy releases it.
 */
package com.Telsalor.snowman;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.ViewTreeObserver;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;

import com.Telsalor.snowman.databinding.ActivityWallpaerPagerBinding;
import com.yandex.mobile.ads.banner.BannerAdEventListener;
import com.yandex.mobile.ads.banner.BannerAdSize;
import com.yandex.mobile.ads.banner.BannerAdView;
import com.yandex.mobile.ads.common.AdRequest;
import com.yandex.mobile.ads.common.AdRequestError;
import com.yandex.mobile.ads.common.ImpressionData;

import java.util.ArrayList;

public class WallpaerPagerActivity extends AppCompatActivity {
    private ActivityWallpaerPagerBinding mBinding;
    /**
     * Replaced in onCreate by the "list" extra; if that extra is absent, getStringArrayListExtra
     * returns null and PagerAdapter receives null instead of this empty list.
     */
    ArrayList<String> allImageList = new ArrayList<>();

    public WallpaerPagerActivity() {
        // The layout given here is applied during super.onCreate, then replaced by setContentView
        // with the binding root in onCreate.
        super(R.layout.activity_wallpaer_pager);
    }

    /**
     * Index of the first page to show, 0 when the "pos" extra is missing.
     */
    int pos;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = ActivityWallpaerPagerBinding.inflate(getLayoutInflater());

        setContentView(mBinding.getRoot());

        WindowCompat.setDecorFitsSystemWindows(getWindow(), false);

        // The top inset pads textMore2 and the bottom inset pads frame2, so they clear the bars
        // that content is drawn under once decor fitting is off.
        ViewCompat.setOnApplyWindowInsetsListener(mBinding.getRoot(), (v, windowInsets) -> {
            Insets insets = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars());

            mBinding.textMore2.setPadding(0,insets.top,0,0);
            mBinding.frame2.setPadding(0,0,0,insets.bottom);

            return windowInsets;
        });


        // Waits for layout so the container has a real width, and removes itself so the banner
        // loads once.
        mBinding.adContainerView.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        // Remove the listener to prevent being called multiple times
                        mBinding.adContainerView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        mediation_banner_yandex = loadBannerAd(getAdSize());
                    }
                });

        // Sized before layout, from the screen-width fallback, to reserve the banner's height.
        mBinding.spaceAdFullWallpaper.getLayoutParams().height = getAdSize().getHeightInPixels(this);
        mBinding.spaceAdFullWallpaper.requestLayout();

        // The extra keys must match the ones the launching screen puts into the intent.
        pos = getIntent().getIntExtra("pos", 0);
        allImageList = getIntent().getStringArrayListExtra("list");
        PagerAdapter pagerAdapter = new PagerAdapter(this, allImageList);
        mBinding.viewPager.setAdapter(pagerAdapter);
        // Set after the adapter so the index exists; for example, pos 7 opens the eighth
        // wallpaper.
        mBinding.viewPager.setCurrentItem(pos);

        mBinding.textButton2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Restricting the intent to the store package means it resolves only there. If
                // that package is absent, the tap only logs.
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse("https://play.google.com/store/apps/developer?id=SampleStudio"));
                intent.setPackage("com.android.vending");
                try {
                    startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    Log.e("WallpaerPagerActivity", "No store app to open the developer page", e);
                }
            }
        });

        mBinding.linerImageBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The on-screen back control behaves the same as the system back action.
                onBackPressed();
            }
        });
    }

    @Override
    protected void onDestroy() {
        if(mediation_banner_yandex != null) {
            mediation_banner_yandex.destroy();
        }
        super.onDestroy();
    }

    // Set the adaptive banner size by the container or device width.
    private BannerAdSize getAdSize() {
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        // Example: a 0 px width before layout falls back to a 1080 px screen, and at density 3.0
        // that gives 360 dp.
        int adContainerViewWidth = mBinding.adContainerView.getWidth();

        // If the ad container's width has not been set and it cannot be defined, use the device width.
        if (adContainerViewWidth == 0) adContainerViewWidth = displayMetrics.widthPixels;

        // Convert from pixels to dp.
        int widthDp = Math.round(adContainerViewWidth / displayMetrics.density);

        // Return a BannerAdSize instance with the calculated width.
        return BannerAdSize.stickySize(this, widthDp);
    }

    /**
     * Null until the first layout pass, which is why onDestroy checks it.
     */
    private BannerAdView mediation_banner_yandex = null;
    private BannerAdView loadBannerAd(BannerAdSize bannerAdSize) {
        BannerAdView mBannerAdView = mBinding.adContainerView;

        // Set the ad size and unit ID.
        mBannerAdView.setAdSize(bannerAdSize);
        mBannerAdView.setAdUnitId(getResources().getString(R.string.Banner_Ad_Unit_ID));
        mBannerAdView.setBannerAdEventListener(new BannerAdEventListener() {
            @Override
            public void onAdLoaded() {
                // Destroys a banner whose load finished after the activity was already destroyed.
                if (isDestroyed()) {
                    if(mediation_banner_yandex != null) {
                        mediation_banner_yandex.destroy();
                    }
                }
            }

            @Override
            public void onAdFailedToLoad(@NonNull AdRequestError adRequestError) {}
            @Override
            public void onAdClicked() {}
            @Override
            public void onLeftApplication() {}
            @Override
            public void onReturnedToApplication() {}
            @Override
            public void onImpression(@Nullable ImpressionData impressionData) {}
        });


        // Create an ad request.
        AdRequest mAdRequest = new AdRequest.Builder().build();

        // Start loading the ad.
        mBannerAdView.loadAd(mAdRequest);

        return mBannerAdView;
    }
}
