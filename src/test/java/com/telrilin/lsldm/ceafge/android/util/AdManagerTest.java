/*
 * Robolectric tests of AdManager on the settings screen, with the network switched off and on
 * through the connectivity shadow. A banner clears the container and adds its view before the
 * callback runs, while a native ad calls back first and inflates after. An interstitial's
 * follow-up runs whether or not the ad loads, and a failed load retries every 2000 ms until one
 * succeeds.
 */
package com.telrilin.lsldm.ceafge.android.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.lovetestprotooler.android.R;
import com.telrilin.lsldm.ceafge.android.activity.SettingActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowConnectivityManager;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AdManagerTest {

    private SettingActivity activity;
    private ViewGroup container;
    private ShadowConnectivityManager network;
    private NetworkInfo connected;

    @Before
    public void openScreen() {
        activity = Robolectric.buildActivity(SettingActivity.class).setup().get();
        idleFor(0);
        container = activity.findViewById(R.id.ad_container);
        container.removeAllViews();
        ConnectivityManager manager = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        network = shadowOf(manager);
        connected = manager.getActiveNetworkInfo();
    }

    private static void idleFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    @Test
    public void bannerReplacesOldViewsBeforeTellingTheScreen() {
        View old = new View(activity);
        container.addView(old);
        List<Integer> viewsWhenTold = new ArrayList<>();
        AdManager.getInstance().showBannerAd(activity, container, () -> viewsWhenTold.add(container.getChildCount()));
        idleFor(0);
        // A count of 1 at callback time means the old view was already gone and the new one added.
        assertEquals(List.of(1), viewsWhenTold);
        assertEquals(1, container.getChildCount());
        assertTrue(container.getChildAt(0) != old);

        // Passing null containers to the screen must return without throwing.
        activity.showBannerAd(null);
        activity.showNativeAd(null);
    }

    @Test
    public void nativeAdTellsTheScreenBeforeItIsInflated() {
        List<Integer> viewsWhenTold = new ArrayList<>();
        AdManager.getInstance().showNativeAd(activity, container, () -> viewsWhenTold.add(container.getChildCount()));
        idleFor(0);
        assertEquals(List.of(0), viewsWhenTold);
        assertEquals(1, container.getChildCount());
    }

    @Test
    public void interstitialRunsTheFollowUpWhetherOrNotItLoads() {
        List<String> calls = new ArrayList<>();
        AdManager.getInstance().showInterstitialAd(activity, () -> calls.add("run"), () -> calls.add("shown"));
        idleFor(0);
        assertEquals(List.of("run", "shown"), calls);

        calls.clear();
        network.setActiveNetworkInfo(null);
        AdManager.getInstance().showInterstitialAd(activity, () -> calls.add("run"), () -> calls.add("shown"));
        idleFor(0);
        // With no network only the follow-up runs, and the shown callback is not called.
        assertEquals(List.of("run"), calls);
    }

    @Test
    public void failedLoadsRetryEveryTwoSecondsUntilOneLoads() {
        network.setActiveNetworkInfo(null);
        activity.showBannerAd(container);
        idleFor(0);
        assertEquals(0, container.getChildCount());
        // The load failed at 0 ms, and the retries at 2000 and 4000 ms fail too because the
        // network is still off.
        idleFor(4000);
        assertEquals(0, container.getChildCount());

        network.setActiveNetworkInfo(connected);
        idleFor(1999);
        assertEquals(0, container.getChildCount());
        idleFor(1);
        // The retry due at 6000 ms is the first with the network back: at 5999 ms nothing shows,
        // at 6000 ms one view does, and later idling adds no other.
        assertEquals(1, container.getChildCount());
        idleFor(6000);
        assertEquals(1, container.getChildCount());
    }
}
