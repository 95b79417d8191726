/*
 * Checks that each entry on the home screen starts its own screen and that Back opens the exit
 * screen while home keeps running.
 */
package com.telrilin.lsldm.ceafge.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import com.lovetestprotooler.android.R;
import com.telrilin.lsldm.ceafge.android.activity.FingerActivity;
import com.telrilin.lsldm.ceafge.android.activity.HomeActivity;
import com.telrilin.lsldm.ceafge.android.activity.NameActivity;
import com.telrilin.lsldm.ceafge.android.activity.NewExistActivity;
import com.telrilin.lsldm.ceafge.android.activity.SettingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class HomeNavigationTest {

    @Test
    public void entriesOpenTheirScreensAndBackOpensTheExitScreen() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // getNextStartedActivity pops from the shadow's queue of started intents, so each check
        // reads the start caused by the click just before it, in click order.
        ShadowActivity shadow = shadowOf(home);

        home.findViewById(R.id.setting_btn).performClick();
        assertEquals(SettingActivity.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());
        home.findViewById(R.id.name_layout).performClick();
        assertEquals(NameActivity.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());
        home.findViewById(R.id.fingerprint_layout).performClick();
        assertEquals(FingerActivity.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());

        // Back does not finish home; it starts NewExistActivity, which decides whether everything
        // closes.
        home.onBackPressed();
        assertEquals(NewExistActivity.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());
        assertFalse(home.isFinishing());
    }
}
