/*
 * Builds a three-column grid of 105 remote snowman image URLs, with a bottom banner ad,
 * edge-to-edge inset padding, a rate-the-app prompt and links to a store developer page and to
 * InfoPage. onCreate wires all of it. The banner is loaded only after the first global layout, so
 * getAdSize can read the container's measured width, while a spacer view is sized at once from the
 * screen-width fallback. Interstitial ads use static state held in MainActivity: a click counter,
 * the loaded ad and the loader. showInterstitial shows an ad on every second call and then calls
 * reloadInterstitialAds, which replaces the loader and calls loadInterstitialAd. onDestroy
 * releases the banner and clears that shared loader.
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
import androidx.recyclerview.widget.GridLayoutManager;

import com.Telsalor.snowman.databinding.ActivitySecongPageBinding;
import com.yandex.mobile.ads.banner.BannerAdEventListener;
import com.yandex.mobile.ads.banner.BannerAdSize;
import com.yandex.mobile.ads.banner.BannerAdView;
import com.yandex.mobile.ads.common.AdRequest;
import com.yandex.mobile.ads.common.AdRequestConfiguration;
import com.yandex.mobile.ads.common.AdRequestError;
import com.yandex.mobile.ads.common.ImpressionData;
import com.yandex.mobile.ads.interstitial.InterstitialAd;
import com.yandex.mobile.ads.interstitial.InterstitialAdLoadListener;
import com.yandex.mobile.ads.interstitial.InterstitialAdLoader;

import hotchemi.android.rate.AppRate;
import hotchemi.android.rate.OnClickButtonListener;

import java.util.ArrayList;

public class SecongPage extends AppCompatActivity   {

    private static final String TAG = SecongPage.class.getName();
    private ActivitySecongPageBinding mBinding;

    /**
     * Filled once in onCreate in display order, so index 0 is snowman1 and index 104 is
     * snowman105; the same list object is then handed to RecyclerViewAdapter.
     */
    ArrayList<String> imgArrylist = new ArrayList<>();

    /**
     * The layout given here is applied during super.onCreate, then replaced at once by
     * setContentView with the binding root, so the visible views are those of
     * ActivitySecongPageBinding.
     */
    public SecongPage() {
        super(R.layout.activity_wallpaer_pager);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = ActivitySecongPageBinding.inflate(getLayoutInflater());

        setContentView(mBinding.getRoot());

        // With decor fitting off, content draws under the status and navigation bars, so the
        // insets listener below has to push the edge views clear of them.
        WindowCompat.setDecorFitsSystemWindows(getWindow(), false);

        // The top system-bar inset pads textMore1 and the bottom inset pads frame1; returning
        // windowInsets unconsumed leaves them available to child views as well.
        ViewCompat.setOnApplyWindowInsetsListener(mBinding.getRoot(), (v, windowInsets) -> {
            Insets insets = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars());

            mBinding.textMore1.setPadding(0,insets.top,0,0);
            mBinding.frame1.setPadding(0,0,0,insets.bottom);

            return windowInsets;
        });


        // Before the first layout pass the container's width is 0, so the banner waits for global
        // layout to size itself from the real width; the listener removes itself first so only one
        // banner request is made.
        mBinding.adContainerView.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        // Remove the listener to prevent being called multiple times
                        mBinding.adContainerView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        mediation_banner_yandex = loadBannerAd(getAdSize());
                    }
                });

        // This runs before layout, so getAdSize falls back to the screen width here, and the
        // spacer reserves the height of a banner of that width before the ad exists.
        mBinding.SpaceAdsSecondPage.getLayoutParams().height = getAdSize().getHeightInPixels(this);
        mBinding.SpaceAdsSecondPage.requestLayout();

        // Sets the rating prompt's conditions (zero install days, three launches, a remind
        // interval of one) and logs which dialog button was pressed; monitor() runs before the
        // show call so the check below reads the stored counters.
        AppRate.with(this)
                .setInstallDays(0)
                .setLaunchTimes(3)
                .setRemindInterval(1)
                .setShowLaterButton(true)
                .setDebug(false)
                .setOnClickButtonListener(new OnClickButtonListener() { // callback listener.
                    @Override
                    public void onClickButton(int which) {
                        Log.d(TAG, Integer.toString(which));
                    }
                })
                .monitor();

        // Show a dialog if meets conditions
        AppRate.showRateDialogIfMeetsConditions(this);


        mBinding.textGoMarketSecondPage.setOnClickListener(new View.OnClickListener() {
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
                    Log.e(TAG, "No store app to open the developer page", e);
                }
            }
        });

        // Starts InfoPage on top of this activity, so pressing back returns to the grid.
        mBinding.PrivacyClick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(SecongPage.this, InfoPage.class);
                startActivity(intent);
            }
        });

        // Files are numbered consecutively from 1 to 105; adding a wallpaper means appending the
        // next number here.
        imgArrylist.add("https://www.wallpapers.example/snowman/snowman1.jpg");
        imgArrylist.add("https://www.wallpapers.example/snowman/snowman2.jpg");
        imgArrylist.add("https://www.wallpapers.example/snowman/snowman3.jpg");
        imgArrylist.add("https://www.wallpapers.example/snowman/snowman4.jpg");
        imgArrylist.add("https://www.wallpapers.example/snowman/snowman5.jpg");
        imgArrylist.add("https://www.wallpapers.example/snowman/snowman6.jpg");
        imgArrylist.add("https://www.wallpapers.example/snowman/snowman7.jpg");
        imgArrylist.add("https://www.wallpapers.example/snowman/snowman8.jpg");
        imgArrylist.add("https://www.wallpapers.example/snowman/snowman9.jpg");
        imgArrylist.add("https://www.wallpapers.example/snowman/snowman10.jpg");
        imgArrylist.add("https://www.wallpapers.example/snowman/snowman11.jpg");
        imgArrylist.add("https://www.wallpapers.example/snowman/snowman12.jpg");
        imgArrylist.add("https://www.wallpapers.example/snowman/snowman13.jpg");
        imgArrylist.add("https://www.wallpapers.example/snowman/snowman14.jpg");
        imgArrylist.add("https://www.wallpapers.example/snowman/snowman15.jpg");
        imgArrylist.add("https://www.wallpapers.example/snowman/snowman16.jpg");
        imgArrylist.add("https://www.wallpapers.example/snowman/snowman17.jpg");
        imgArrylist.add("https://www.wallpapers.example/snowman/snowman18.jpg");
        imgArrylist.add("https://www.wallpapers.example/snowman/snowman19.jpg");
        imgArrylist.add("https://www.wallpapers.example/snowman/snowman20.jpg");
        imgArrylist.add("https://www.wallpapers.example/snowman/snowman21.jpg");
        imgArrylist.add("https://www.wallpapers.example/snowman/snowman22.jpg");
        imgArrylist.add("https://www.wallpapers.example/snowman/snowman23.jpg");
        imgArrylist.add("https://www.wallpapers.example/snowman/snowman24.jpg");
        imgArrylist.add("https://www.wallpapers.example/snowman/snowman25.jpg");
        imgArrylist.add("https://www.wallpapers.example/snowman/snowman26.jpg");
        imgArrylist.add("https://www.wallpapers.example/snowman/snowman27.jpg");
        imgArrylist.add("https://www.wallpapers.example/snowman/snowman28.jpg");
        imgArrylist.add("https://www.wallpapers.example/snowman/snowman29.jpg");
        imgArrylist.add("https://www.wallpapers.example/snowman/snowman30.jpg");
        imgArrylist.add("https://www.wallpapers.example/snowman/snowman31.jpg");
        imgArrylist.add("https://www.wallpapers.example/snowman/snowman32.jpg");
        imgArrylist.add("https://www.wallpapers.example/snowman/snowman33.jpg");
        imgArrylist.add("https://www.wallpapers.example/snowman/snowman34.jpg");
        imgArrylist.add("https://www.wallpapers.example/snowman/snowman35.jpg");
        imgArrylist.add("https://www.wallpapers.example/snowman/snowman36.jpg");
        imgArrylist.add("https://www.wallpapers.example/snowman/snowman37.jpg");
        imgArrylist.add("https://www.wallpapers.example/snowman/snowman38.jpg");
        imgArrylist.add("https://www.wallpapers.example/snowman/snowman39.jpg");
        imgArrylist.add("https://www.wallpapers.example/snowman/snowman40.jpg");
        imgArrylist.add("https://www.wallpapers.example/snowman/snowman41.jpg");
        imgArrylist.add("https://www.wallpapers.example/snowman/snowman42.jpg");
        imgArrylist.add("https://www.wallpapers.example/snowman/snowman43.jpg");
        imgArrylist.add("https://www.wallpapers.example/snowman/snowman44.jpg");
        imgArrylist.add("https://www.wallpapers.example/snowman/snowman45.jpg");
        imgArrylist.add("https://www.wallpapers.example/snowman/snowman46.jpg");
        imgArrylist.add("https://www.wallpapers.example/snowman/snowman47.jpg");
        imgArrylist.add("https://www.wallpapers.example/snowman/snowman48.jpg");
        imgArrylist.add("https://www.wallpapers.example/snowman/snowman49.jpg");
        imgArrylist.add("https://www.wallpapers.example/snowman/snowman50.jpg");
        imgArrylist.add("https://www.wallpapers.example/snowman/snowman51.jpg");
        imgArrylist.add("https://www.wallpapers.example/snowman/snowman52.jpg");
        imgArrylist.add("https://www.wallpapers.example/snowman/snowman53.jpg");
        imgArrylist.add("https://www.wallpapers.example/snowman/snowman54.jpg");
        imgArrylist.add("https://www.wallpapers.example/snowman/snowman55.jpg");
        imgArrylist.add("https://www.wallpapers.example/snowman/snowman56.jpg");
        imgArrylist.add("https://www.wallpapers.example/snowman/snowman57.jpg");
        imgArrylist.add("https://www.wallpapers.example/snowman/snowman58.jpg");
        imgArrylist.add("https://www.wallpapers.example/snowman/snowman59.jpg");
        imgArrylist.add("https://www.wallpapers.example/snowman/snowman60.jpg");
        imgArrylist.add("https://www.wallpapers.example/snowman/snowman61.jpg");
        imgArrylist.add("https://www.wallpapers.example/snowman/snowman62.jpg");
        imgArrylist.add("https://www.wallpapers.example/snowman/snowman63.jpg");
        imgArrylist.add("https://www.wallpapers.example/snowman/snowman64.jpg");
        imgArrylist.add("https://www.wallpapers.example/snowman/snowman65.jpg");
        imgArrylist.add("https://www.wallpapers.example/snowman/snowman66.jpg");
        imgArrylist.add("https://www.wallpapers.example/snowman/snowman67.jpg");
        imgArrylist.add("https://www.wallpapers.example/snowman/snowman68.jpg");
        imgArrylist.add("https://www.wallpapers.example/snowman/snowman69.jpg");
        imgArrylist.add("https://www.wallpapers.example/snowman/snowman70.jpg");
        imgArrylist.add("https://www.wallpapers.example/snowman/snowman71.jpg");
        imgArrylist.add("https://www.wallpapers.example/snowman/snowman72.jpg");
        imgArrylist.add("https://www.wallpapers.example/snowman/snowman73.jpg");
        imgArrylist.add("https://www.wallpapers.example/snowman/snowman74.jpg");
        imgArrylist.add("https://www.wallpapers.example/snowman/snowman75.jpg");
        imgArrylist.add("https://www.wallpapers.example/snowman/snowman76.jpg");
        imgArrylist.add("https://www.wallpapers.example/snowman/snowman77.jpg");
        imgArrylist.add("https://www.wallpapers.example/snowman/snowman78.jpg");
        imgArrylist.add("https://www.wallpapers.example/snowman/snowman79.jpg");
        imgArrylist.add("https://www.wallpapers.example/snowman/snowman80.jpg");
        imgArrylist.add("https://www.wallpapers.example/snowman/snowman81.jpg");
        imgArrylist.add("https://www.wallpapers.example/snowman/snowman82.jpg");
        imgArrylist.add("https://www.wallpapers.example/snowman/snowman83.jpg");
        imgArrylist.add("https://www.wallpapers.example/snowman/snowman84.jpg");
        imgArrylist.add("https://www.wallpapers.example/snowman/snowman85.jpg");
        imgArrylist.add("https://www.wallpapers.example/snowman/snowman86.jpg");
        imgArrylist.add("https://www.wallpapers.example/snowman/snowman87.jpg");
        imgArrylist.add("https://www.wallpapers.example/snowman/snowman88.jpg");
        imgArrylist.add("https://www.wallpapers.example/snowman/snowman89.jpg");
        imgArrylist.add("https://www.wallpapers.example/snowman/snowman90.jpg");
        imgArrylist.add("https://www.wallpapers.example/snowman/snowman91.jpg");
        imgArrylist.add("https://www.wallpapers.example/snowman/snowman92.jpg");
        imgArrylist.add("https://www.wallpapers.example/snowman/snowman93.jpg");
        imgArrylist.add("https://www.wallpapers.example/snowman/snowman94.jpg");
        imgArrylist.add("https://www.wallpapers.example/snowman/snowman95.jpg");
        imgArrylist.add("https://www.wallpapers.example/snowman/snowman96.jpg");
        imgArrylist.add("https://www.wallpapers.example/snowman/snowman97.jpg");
        imgArrylist.add("https://www.wallpapers.example/snowman/snowman98.jpg");
        imgArrylist.add("https://www.wallpapers.example/snowman/snowman99.jpg");
        imgArrylist.add("https://www.wallpapers.example/snowman/snowman100.jpg");
        imgArrylist.add("https://www.wallpapers.example/snowman/snowman101.jpg");
        imgArrylist.add("https://www.wallpapers.example/snowman/snowman102.jpg");
        imgArrylist.add("https://www.wallpapers.example/snowman/snowman103.jpg");
        imgArrylist.add("https://www.wallpapers.example/snowman/snowman104.jpg");
        imgArrylist.add("https://www.wallpapers.example/snowman/snowman105.jpg");

        // A span count of 3 lays the 105 URLs out in 35 full rows.
        mBinding.rcvMain.setLayoutManager(new GridLayoutManager(this, 3));
        RecyclerViewAdapter myAdapter = new RecyclerViewAdapter(this, imgArrylist);
        mBinding.rcvMain.setAdapter(myAdapter);
    }

    /**
     * Releases the banner and the shared loader, whose listener holds this activity.
     */
    @Override
    protected void onDestroy() {
        // The banner field stays null if the activity closes before its first layout, hence the
        // check.
        if(mediation_banner_yandex != null) {
            mediation_banner_yandex.destroy();
        }
        // The loader is static and its listener holds this activity, so the listener is cleared
        // and the loader dropped; MainActivity then also sees a null loader until
        // reloadInterstitialAds builds a new one.
        if (MainActivity.mInterstitialAdLoader != null) {
            MainActivity.mInterstitialAdLoader.setAdLoadListener(null);
            MainActivity.mInterstitialAdLoader = null;
        }
        super.onDestroy();
    }

    /**
     * Counts taps in MainActivity's shared counter and acts only on even values: a count of 3
     * becomes 4 and shows the ad, while 4 becomes 5 and does nothing. The ad is nulled after
     * show() so it is used once, and a reload starts on every even call, even when no ad was
     * ready.
     */
    public void showInterstitial() {
        MainActivity.clickCounterAd++;
        if (MainActivity.clickCounterAd % 2 == 0) {
            if (MainActivity.mInterstitialAd != null) {
                MainActivity.mInterstitialAd.show(SecongPage.this);
                MainActivity.mInterstitialAd = null;
            }
            reloadInterstitialAds();
        }
    }

    /**
     * Builds a fresh loader only while this activity is alive, since the loader takes this
     * activity as its context. A loaded ad is stored in MainActivity.mInterstitialAd for the next
     * even tap; a failure is only logged, which leaves that field null, so the next even tap shows
     * nothing and starts another load.
     */
    public void reloadInterstitialAds() {
        if (isDestroyed() == false) {
            // Create a new ad loader.
            MainActivity.mInterstitialAdLoader = new InterstitialAdLoader(this);
            // Set the ad load listener.
            MainActivity.mInterstitialAdLoader.setAdLoadListener(new InterstitialAdLoadListener() {
                @Override
                public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                    MainActivity.mInterstitialAd = interstitialAd;
                    Log.e("CheckAds", "InterstitialAD is loaded on SecongPage");
                }

                @Override
                public void onAdFailedToLoad(@NonNull AdRequestError error) {
                    String errorMessage = error.getDescription();
                    Log.e("CheckAds", "Failed to load interstitial ad: " + errorMessage);
                }
            });

            loadInterstitialAd();
        } else {
            Log.e("CheckAds", "SecongPage is destroyed, not loading the interstitial ad");
        }
    }

    /**
     * Does nothing when onDestroy has nulled the loader; otherwise it requests an ad for the unit
     * ID read from string resources.
     */
    public void loadInterstitialAd() {
        if (MainActivity.mInterstitialAdLoader != null) {
            AdRequestConfiguration adRequestConfiguration =
                    new AdRequestConfiguration.Builder(getResources().getString(R.string.Interstitial_Ad_Unit_ID)).build();
            // Load an ad.
            MainActivity.mInterstitialAdLoader.loadAd(adRequestConfiguration);
        }
    }

    // Set the adaptive banner size by the container or device width.
    private BannerAdSize getAdSize() {
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        // Example: a 1080 px container at density 2.625 gives 1080 / 2.625 = 411.43, rounded to
        // 411 dp; a width of 0 before layout falls back to the screen width.
        int adContainerViewWidth = mBinding.adContainerView.getWidth();

        // If the ad container's width has not been set and it cannot be defined, use the device width.
        if (adContainerViewWidth == 0) adContainerViewWidth = displayMetrics.widthPixels;

        // Convert from pixels to dp.
        int widthDp = Math.round(adContainerViewWidth / displayMetrics.density);

        // Return a BannerAdSize instance with the calculated width.
        return BannerAdSize.stickySize(this, widthDp);
    }

    /**
     * Assigned by the global layout callback, so it is null until the first layout pass.
     */
    private BannerAdView mediation_banner_yandex = null;
    /**
     * Configures the BannerAdView already in the layout rather than creating one, so the returned
     * view is the same object as mBinding.adContainerView. Size and unit ID are set before the
     * listener and loadAd, so the request uses them.
     */
    private BannerAdView loadBannerAd(BannerAdSize bannerAdSize) {
        BannerAdView mBannerAdView = mBinding.adContainerView;

        // Set the ad size and unit ID.
        mBannerAdView.setAdSize(bannerAdSize);
        mBannerAdView.setAdUnitId(getResources().getString(R.string.Banner_Ad_Unit_ID));
        mBannerAdView.setBannerAdEventListener(new BannerAdEventListener() {
            @Override
            public void onAdLoaded() {
                // A load can finish after the activity has been destroyed; in that case the banner
                // is destroyed when it arrives, so it does not stay attached to a dead activity.
                if (isDestroyed()) {
                    if(mediation_banner_yandex != null) {
                        mediation_banner_yandex.destroy();
                    }
                }
            }

            // Failures and interaction events are ignored, so a failed load only leaves the banner
            // area empty beside the reserved spacer.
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
