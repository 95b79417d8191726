/*
 * Robolectric tests of the exit screens. NewExistActivity, opened over HomeActivity, shows an ad
 * and closes only itself on No or a volume-up key; on Yes it closes every screen once the main
 * looper runs. ExitActivity starts ExitConfirmActivity for a result with request code 40005 and
 * finishes with whatever code comes back. Cancel, No and Back report RESULT_CANCELED, and Cancel
 * and No also start HomeActivity.
 */
package com.telrilin.lsldm.ceafge.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.ViewGroup;

import com.android.whatissdk.ads.a.c;
import com.lovetestprotooler.android.R;
import com.telrilin.lsldm.ceafge.android.activity.ExitActivity;
import com.telrilin.lsldm.ceafge.android.activity.ExitConfirmActivity;
import com.telrilin.lsldm.ceafge.android.activity.HomeActivity;
import com.telrilin.lsldm.ceafge.android.activity.NewExistActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class ExitFlowsTest {

    /**
     * Runs every task posted to the main looper, so ad loads and posted finishes have taken effect
     * before the asserts.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Pops the next intent the activity started, so each call sees a newer start; with none
     * queued, getNextStartedActivity gives null and this helper throws.
     */
    private static String nextStarted(Activity activity) {
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void exitFromHomeFinishesEveryScreenOnYesAndOnlyItselfOnNo() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // c.shown is read before the exit screen opens, so the check below sees exactly one more.
        int shown = c.shown;
        NewExistActivity exit = Robolectric.buildActivity(NewExistActivity.class).setup().get();
        idle();
        assertEquals(shown + 1, c.shown);
        assertTrue(((ViewGroup) exit.findViewById(R.id.ad_layout)).getChildCount() > 0);

        exit.findViewById(R.id.no).performClick();
        idle();
        assertTrue(exit.isFinishing());
        assertFalse(home.isFinishing());

        NewExistActivity byKey = Robolectric.buildActivity(NewExistActivity.class).setup().get();
        byKey.onKeyDown(KeyEvent.KEYCODE_VOLUME_UP, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP));
        idle();
        assertTrue(byKey.isFinishing());
        assertFalse(home.isFinishing());

        NewExistActivity yes = Robolectric.buildActivity(NewExistActivity.class).setup().get();
        yes.findViewById(R.id.yes).performClick();
        // Home is still running straight after the click: closing every screen is posted and
        // happens only when idle() runs the looper.
        assertFalse(home.isFinishing());
        idle();
        assertTrue(yes.isFinishing());
        assertTrue(home.isFinishing());
    }

    @Test
    public void exitPromptPassesTheConfirmScreensAnswerBack() {
        ExitActivity prompt = Robolectric.buildActivity(ExitActivity.class).setup().get();
        ShadowActivity promptShadow = shadowOf(prompt);
        prompt.findViewById(R.id.yes).performClick();
        ShadowActivity.IntentForResult confirmIntent = promptShadow.getNextStartedActivityForResult();
        assertEquals(40005, confirmIntent.requestCode);
        assertEquals(ExitConfirmActivity.class.getName(), confirmIntent.intent.getComponent().getClassName());

        // The confirm screen is built from the very intent the prompt started, so it sees the same
        // extras.
        ExitConfirmActivity confirm = Robolectric.buildActivity(ExitConfirmActivity.class, confirmIntent.intent).setup().get();
        confirm.findViewById(R.id.exit).performClick();
        assertTrue(confirm.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(confirm).getResultCode());
        // Robolectric does not hand a finished activity's result back by itself; receiveResult
        // delivers RESULT_OK to the prompt, which must then set the same code and finish.
        promptShadow.receiveResult(confirmIntent.intent, Activity.RESULT_OK, null);
        assertEquals(Activity.RESULT_OK, promptShadow.getResultCode());
        assertTrue(prompt.isFinishing());
    }

    @Test
    public void cancelNoAndBackReportCancelled() {
        ExitConfirmActivity confirm = Robolectric.buildActivity(ExitConfirmActivity.class).setup().get();
        confirm.findViewById(R.id.cancel).performClick();
        assertEquals(Activity.RESULT_CANCELED, shadowOf(confirm).getResultCode());
        assertEquals(HomeActivity.class.getName(), nextStarted(confirm));

        ExitActivity prompt = Robolectric.buildActivity(ExitActivity.class).setup().get();
        prompt.findViewById(R.id.no).performClick();
        assertEquals(Activity.RESULT_CANCELED, shadowOf(prompt).getResultCode());
        assertEquals(HomeActivity.class.getName(), nextStarted(prompt));

        ExitActivity backed = Robolectric.buildActivity(ExitActivity.class).setup().get();
        backed.onBackPressed();
        assertEquals(Activity.RESULT_CANCELED, shadowOf(backed).getResultCode());
        assertTrue(backed.isFinishing());

        // A confirm screen that answers RESULT_CANCELED makes the prompt finish with that same
        // code, the mirror of the OK case in the test above.
        ExitActivity declined = Robolectric.buildActivity(ExitActivity.class).setup().get();
        declined.findViewById(R.id.yes).performClick();
        Intent confirmIntent = shadowOf(declined).getNextStartedActivityForResult().intent;
        shadowOf(declined).receiveResult(confirmIntent, Activity.RESULT_CANCELED, null);
        assertEquals(Activity.RESULT_CANCELED, shadowOf(declined).getResultCode());
        assertTrue(declined.isFinishing());
    }
}
