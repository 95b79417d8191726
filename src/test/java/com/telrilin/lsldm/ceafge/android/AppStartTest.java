/*
 * Boots the app under Robolectric and checks start-up end to end. The values read from
 * b.g().pushSettings must match the app's resources and home screen, and the launcher activity the
 * manifest names must be HomeActivity. The test then steps the main looper to time the splash:
 * before 2000 ms it stays up with an empty ad container, and after that the splash is gone and the
 * container has views.
 */
package com.telrilin.lsldm.ceafge.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.android.whatissdk.a.a.a_2;
import com.android.whatissdk.b;
import com.lovetestprotooler.android.R;
import com.telrilin.lsldm.ceafge.android.activity.HomeActivity;
import com.telrilin.lsldm.ceafge.android.application.MyApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/** Starts the app as Android does: MyApp from the manifest, then its launcher activity. */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void startsMyAppThenShowsHomeAfterTheSplash() throws Exception {
        MyApp app = (MyApp) RuntimeEnvironment.getApplication();
        a_2 push = b.g().pushSettings;
        assertEquals(app.getString(R.string.flurry_key), push.key);
        assertEquals(app.getString(R.string.notification_content), push.content);
        assertEquals(app.getString(R.string.app_name), push.title);
        assertEquals(app.getString(R.string.app_name), push.channelName);
        assertEquals(R.mipmap.ic_launcher, push.icon);
        assertEquals(R.mipmap.ic_launcher, push.largeIcon);
        assertSame(HomeActivity.class, push.activity);
        assertSame(app, b.g().application);

        // The launcher is resolved from the package manager rather than named in the test, so a
        // manifest pointing at another activity would fail the HomeActivity check.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Class<? extends Activity> launcher =
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Activity home = Robolectric.buildActivity(launcher, launch).setup().get();
        assertSame(HomeActivity.class, home.getClass());

        View splash = home.findViewById(R.id.splash_layout);
        ViewGroup ads = home.findViewById(R.id.ad_container);
        // 1900 ms is not yet the end of the splash, and another 100 ms below (2000 ms in all) must
        // hide it and fill the ads, so the switch falls after 1900 ms and by 2000 ms.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1900));
        assertEquals(View.VISIBLE, splash.getVisibility());
        assertEquals(0, ads.getChildCount());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(View.GONE, splash.getVisibility());
        assertTrue(ads.getChildCount() > 0);
        System.out.println("Home screen shown after the splash, ad container filled: "
                + ads.getChildCount() + " view(s)");
    }
}
