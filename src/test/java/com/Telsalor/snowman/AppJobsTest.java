/*
 * Robolectric tests that launch the real activities and check what the user sees: the launcher
 * hand-off, the three-column grid of numbered image URLs, the pager opened by a tap, interstitial
 * pacing, banner room and system-bar padding, the store link, the privacy page and the rate
 * prompt. Static state in MainActivity and the rate library outlives a test, so resetSharedState
 * clears it first, and each screen starts through launch.
 */
package com.Telsalor.snowman;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.yandex.mobile.ads.interstitial.InterstitialAd;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.util.ArrayList;

import hotchemi.android.rate.AppRate;

@RunWith(RobolectricTestRunner.class)
public class AppJobsTest {
    /**
     * Every image URL is this prefix, a number from 1 and ".jpg", so adapter position p holds
     * number p + 1; for example, position 7 holds the URL ending in 8.jpg.
     */
    private static final String URL = "https://www.wallpapers.example/snowman/snowman";

    @Before
    public void resetSharedState() throws Exception {
        // android-rate keeps the first Application it was given, so launch counts would leak.
        Field singleton = AppRate.class.getDeclaredField("singleton");
        // The field is private, so access checks must be lifted; the receiver is null because the
        // field is static.
        singleton.setAccessible(true);
        singleton.set(null, null);
        // These statics survive from test to test, so without the reset the tap-count test would
        // start mid-cycle.
        MainActivity.clickCounterAd = 0;
        MainActivity.mInterstitialAd = null;
        MainActivity.mInterstitialAdLoader = null;
    }

    /**
     * setup takes the activity through create, start and resume and makes it visible; the idle
     * then runs tasks posted to the main looper, such as ad load answers, before the caller
     * asserts.
     */
    private static <T extends Activity> T launch(Class<T> type, Intent intent) {
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        shadowOf(getMainLooper()).idle();
        return activity;
    }

    private static SecongPage launchGrid() {
        return launch(SecongPage.class, null);
    }

    private static WallpaerPagerActivity launchPager(int pos, ArrayList<String> list) {
        // Same extra keys the grid's tap handler writes: "pos" picks the first page, "list" holds
        // the URLs.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WallpaerPagerActivity.class)
                .putExtra("pos", pos).putStringArrayListExtra("list", list);
        return launch(WallpaerPagerActivity.class, intent);
    }

    private static Activity[] bothScreens() {
        // One URL is enough for the pager; index 0 is the grid and 1 the pager, matching the id
        // tables of the tests that use both.
        ArrayList<String> list = new ArrayList<>();
        list.add(URL + "1.jpg");
        return new Activity[] {launchGrid(), launchPager(0, list)};
    }

    private static String imageRequestOf(View view) {
        // Glide keeps its request on the target view under this tag; tests search its text for
        // "model=", the URL and a comma, the comma ending the match at the URL's end.
        return String.valueOf(view.getTag(com.bumptech.glide.R.id.glide_custom_view_target_tag));
    }

    @Test
    public void launcherOpensTheGridInItsPlace() {
        Application app = RuntimeEnvironment.getApplication();
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(MainActivity.class.getName(), launcher.getComponent().getClassName());
        MainActivity main = launch(MainActivity.class, launcher);
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(SecongPage.class.getName(), next.getComponent().getClassName());
        // The launcher must finish after starting the grid so it does not stay on the back stack.
        assertTrue(main.isFinishing());
        assertTrue(launch(SecongPage.class, next).findViewById(R.id.rcvMain).isShown());
    }

    @Test
    public void gridShowsEachUrlInThreeColumns() {
        RecyclerView grid = launchGrid().findViewById(R.id.rcvMain);
        assertEquals(105, grid.getAdapter().getItemCount());
        assertEquals(3, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
        // At least one full row must be laid out, or the loop would check nothing.
        assertTrue(grid.getChildCount() >= 3);
        for (int i = 0; i < grid.getChildCount(); i++) {
            View cell = grid.getChildAt(i);
            int position = grid.getChildAdapterPosition(cell);
            assertTrue(imageRequestOf(cell).contains("model=" + URL + (position + 1) + ".jpg,"));
        }
    }

    @Test
    public void tapOnCellOpensPagerThereWithWholeList() {
        SecongPage grid = launchGrid();
        RecyclerView cells = grid.findViewById(R.id.rcvMain);
        // With the grid at the top, child 4 is adapter position 4, the second cell of the second
        // row.
        cells.getChildAt(4).performClick();
        Intent intent = shadowOf(grid).getNextStartedActivity();
        assertEquals(WallpaerPagerActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(4, intent.getIntExtra("pos", -1));
        ArrayList<String> list = intent.getStringArrayListExtra("list");
        assertEquals(105, list.size());
        // The whole list travels, not only the tapped URL: index 104 is number 105.
        assertEquals(URL + "105.jpg", list.get(104));
    }

    @Test
    public void pagerShowsPosSwipesAndClosesOnBack() {
        WallpaerPagerActivity pager = launchPager(7, launchGrid().imgArrylist);
        ViewPager viewPager = pager.findViewById(R.id.viewPager);
        assertEquals(105, viewPager.getAdapter().getCount());
        for (int page = 7; page <= 8; page++) {
            viewPager.setCurrentItem(page, false);
            shadowOf(getMainLooper()).idle();
            assertEquals(page, viewPager.getCurrentItem());
            View shown = null;
            for (int i = 0; i < viewPager.getChildCount(); i++) {
                View child = viewPager.getChildAt(i);
                // The pager scrolls by whole pages, so the child whose left edge equals the scroll
                // offset is the page on screen.
                if (child.getLeft() == viewPager.getScrollX()) shown = child;
            }
            assertTrue(imageRequestOf(shown).contains("model=" + URL + (page + 1) + ".jpg,"));
        }
        pager.findViewById(R.id.linerImageBack).performClick();
        assertTrue(pager.isFinishing());
    }

    @Test
    public void everySecondTapShowsTheLoadedInterstitialAndLoadsTheNext() {
        RecyclerView cells = launchGrid().findViewById(R.id.rcvMain);
        cells.getChildAt(0).performClick();
        assertNull(MainActivity.mInterstitialAdLoader);
        cells.getChildAt(0).performClick();
        // Second tap: the load answer is posted, and idle delivers it, so an ad is stored but not
        // yet shown.
        shadowOf(getMainLooper()).idle();
        InterstitialAd loaded = MainActivity.mInterstitialAd;
        assertNotNull(loaded);
        assertNull(ShadowDialog.getLatestDialog());
        // Third tap shows nothing; only the fourth, the next even count, shows the stored ad.
        cells.getChildAt(0).performClick();
        assertNull(ShadowDialog.getLatestDialog());
        cells.getChildAt(0).performClick();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // Showing starts a new load, so after idle a different ad object waits for the next even
        // tap.
        shadowOf(getMainLooper()).idle();
        assertNotSame(loaded, MainActivity.mInterstitialAd);
        assertEquals(4, MainActivity.clickCounterAd);
    }

    @Test
    public void bothScreensReserveTheBannerAndPadTheSystemBars() {
        Activity[] screens = bothScreens();
        int[][] ids = {{R.id.SpaceAdsSecondPage, R.id.textMore1, R.id.frame1},
                {R.id.spaceAdFullWallpaper, R.id.textMore2, R.id.frame2}};
        for (int s = 0; s < 2; s++) {
            ViewGroup banner = screens[s].findViewById(R.id.adContainerView);
            // After launch's idle, the posted banner load has left exactly one child.
            assertEquals(1, banner.getChildCount());
            assertEquals(banner.getChildAt(0).getLayoutParams().height,
                    screens[s].findViewById(ids[s][0]).getLayoutParams().height);

            View top = screens[s].findViewById(ids[s][1]);
            // Top inset 24 and bottom 48 go to the header's parent; the header must take the top
            // as padding and the frame the bottom.
            ViewCompat.dispatchApplyWindowInsets((View) top.getParent(), new WindowInsetsCompat.Builder()
                    .setInsets(WindowInsetsCompat.Type.systemBars(), Insets.of(0, 24, 0, 48)).build());
            assertEquals(24, top.getPaddingTop());
            assertEquals(48, screens[s].findViewById(ids[s][2]).getPaddingBottom());
        }
    }

    @Test
    public void moreAppsOnBothScreensOpensTheStorePage() {
        Activity[] screens = bothScreens();
        int[] ids = {R.id.textGoMarketSecondPage, R.id.textButton2};
        for (int s = 0; s < 2; s++) {
            screens[s].findViewById(ids[s]).performClick();
            Intent intent = shadowOf(screens[s]).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, intent.getAction());
            // Both screens send the same view intent, limited by package to the store app instead
            // of any browser.
            assertEquals("https://play.google.com/store/apps/developer?id=SampleStudio", intent.getDataString());
            assertEquals("com.android.vending", intent.getPackage());
        }
        // Without the store app the intent resolves nowhere; the tap must not crash the screen.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        // Robolectric now throws for an intent no activity resolves, so these taps pass only if
        // the click handler catches that.
        for (int s = 0; s < 2; s++) screens[s].findViewById(ids[s]).performClick();
    }

    @Test
    public void privacyOpensInfoPageWithItsText() {
        SecongPage grid = launchGrid();
        grid.findViewById(R.id.PrivacyClick).performClick();
        InfoPage info = launch(InfoPage.class, shadowOf(grid).getNextStartedActivity());
        // InfoPage's content root is a container whose first child is the privacy TextView.
        ViewGroup scroll = (ViewGroup) ((ViewGroup) info.findViewById(android.R.id.content)).getChildAt(0);
        TextView text = (TextView) scroll.getChildAt(0);
        assertEquals(info.getString(R.string.privacy_text), text.getText().toString());
        assertTrue(text.isShown());
    }

    @Test
    public void ratePromptShowsOnThirdLaunchWithLater() {
        launchGrid();
        launchGrid();
        // Two launches show no prompt; counting starts from zero only because resetSharedState
        // cleared the singleton.
        assertNull(ShadowDialog.getLatestDialog());
        launchGrid();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("Remind Me Later", dialog.getButton(AlertDialog.BUTTON_NEUTRAL).getText().toString());
    }
}
