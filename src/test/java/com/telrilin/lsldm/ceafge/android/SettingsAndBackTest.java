/*
 * Checks the settings screen: its fixed version text, an ad in its container and a view intent for
 * the privacy policy. It also checks that the back arrow on the name screen finishes that screen
 * and raises c.shown by one.
 */
package com.telrilin.lsldm.ceafge.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import com.android.whatissdk.ads.a.c;
import com.lovetestprotooler.android.R;
import com.telrilin.lsldm.ceafge.android.activity.NameActivity;
import com.telrilin.lsldm.ceafge.android.activity.SettingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SettingsAndBackTest {

    @Test
    public void settingsShowTheVersionOpenThePolicyAndFillTheAd() {
        SettingActivity activity = Robolectric.buildActivity(SettingActivity.class).setup().get();
        // Idling runs the posted ad load, without which the container would still be empty.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("1.0.2.0801", ((TextView) activity.findViewById(R.id.version_name)).getText().toString());
        assertTrue(((ViewGroup) activity.findViewById(R.id.ad_container)).getChildCount() > 0);

        activity.findViewById(R.id.pp_layout).performClick();
        Intent policy = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, policy.getAction());
        assertEquals(Uri.parse("https://docs.example/privacy-policy"), policy.getData());
    }

    @Test
    public void backArrowFinishesTheScreenAndShowsAnInterstitial() {
        NameActivity activity = Robolectric.buildActivity(NameActivity.class).setup().get();
        // Idling before reading c.shown lets whatever setup posted run first, so the rise of one
        // comes from the back arrow alone.
        shadowOf(Looper.getMainLooper()).idle();
        int shown = c.shown;

        activity.findViewById(R.id.back_iv).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
        assertEquals(shown + 1, c.shown);
    }
}
