/*
 * Robolectric tests of the two-finger scan screen. Choreographer frames are paused and the clock
 * is stepped 10 ms at a time, so the FingerView animations advance frame by frame. Holding a
 * finger for 3700 ms ends its scan with a vibration and one of four prints, while lifting early or
 * losing the gesture cancels it. Once both fingers finish, the result panel counts up to a score
 * from 94 to 100 and shows that band's text; both New test and Back go to HomeActivity.
 */
package com.telrilin.lsldm.ceafge.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.os.SystemClock;
import android.os.Vibrator;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lovetestprotooler.android.R;
import com.telrilin.lsldm.ceafge.android.activity.FingerActivity;
import com.telrilin.lsldm.ceafge.android.activity.HomeActivity;
import com.telrilin.lsldm.ceafge.android.ui.FingerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;

import java.time.Duration;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class FingerScanTest {

    private static final List<Integer> FINGER_IMAGES =
            Arrays.asList(R.mipmap.finger_1, R.mipmap.finger_2, R.mipmap.finger_3, R.mipmap.finger_4);

    /**
     * Builds one event at (10, 10) stamped with the current uptime and delivers it through
     * dispatchTouchEvent, as the framework would.
     */
    private static void touch(View view, int action) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, 10f, 10f, 0));
    }

    /** Advances the clock in steps, so that the paused choreographer runs a frame at each one. */
    private static void idle(long millis) {
        // The count rounds up to whole 10 ms steps: 3700 ms is 370 steps, and 5 ms is still one
        // step.
        for (long step = 0; step < millis; step += 10) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
        }
    }

    private static void scan(FingerView finger) {
        touch(finger, MotionEvent.ACTION_DOWN);
        // 3700 ms is the 700 plus 3000 ms after which the first test sees SCAN_END, so the lift
        // comes once the scan is over.
        idle(3700);
        touch(finger, MotionEvent.ACTION_UP);
    }

    @Before
    public void runFramesOnlyAsTheClockAdvances() {
        ShadowChoreographer.setPaused(true);
    }

    @Test
    public void twoFullScansEndOnAScoreAndItsText() {
        FingerActivity activity = Robolectric.buildActivity(FingerActivity.class).setup().get();
        FingerView finger1 = activity.findViewById(R.id.finger1);
        FingerView finger2 = activity.findViewById(R.id.finger2);
        TextView status = activity.findViewById(R.id.scanning_status);
        View result = activity.findViewById(R.id.reslut_layout);

        touch(finger1, MotionEvent.ACTION_DOWN);
        idle(700);
        assertEquals(View.VISIBLE, status.getVisibility());
        assertEquals(activity.getString(R.string.scanning), status.getText().toString());
        assertEquals(FingerView.ScanState.SCANING, finger1.getState());
        idle(3000);
        assertEquals(FingerView.ScanState.SCAN_END, finger1.getState());
        Vibrator vibrator = (Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE);
        assertEquals(500L, shadowOf(vibrator).getMilliseconds());
        ImageView image = finger1.findViewById(R.id.iv_finger);
        assertTrue(FINGER_IMAGES.contains(shadowOf(image.getDrawable()).getCreatedFromResId()));
        // A finished finger refuses further touches, so it cannot be scanned twice.
        assertFalse(finger1.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1f, 1f, 0)));
        // One finished finger is not enough to show the result.
        assertEquals(View.GONE, result.getVisibility());

        scan(finger2);
        assertEquals(View.VISIBLE, result.getVisibility());
        idle(10000);
        int score = Integer.parseInt(((TextView) activity.findViewById(R.id.reslut_tv)).getText().toString());
        assertTrue(score >= 94 && score <= 100);
        TextView text = activity.findViewById(R.id.reslut_text);
        assertEquals(View.VISIBLE, text.getVisibility());
        // Bands: 94 to 96 give result_text_1, 97 to 99 give reslut_text_2 and 100 gives
        // reslut_text_3, so a score of 98 expects reslut_text_2.
        int expected = score <= 96 ? R.string.result_text_1 : score <= 99 ? R.string.reslut_text_2 : R.string.reslut_text_3;
        assertEquals(activity.getString(expected), text.getText().toString());

        activity.findViewById(R.id.new_test).performClick();
        assertEquals(HomeActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        activity.onBackPressed();
        assertEquals(HomeActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void liftingEarlyOrLosingTheGestureCancelsTheScanAndAllowsANewOne() {
        FingerActivity activity = Robolectric.buildActivity(FingerActivity.class).setup().get();
        FingerView finger2 = activity.findViewById(R.id.finger2);
        TextView status = activity.findViewById(R.id.scanning_status);

        touch(finger2, MotionEvent.ACTION_DOWN);
        // 1500 ms is short of a full scan, so the lift cancels it instead of finishing.
        idle(1500);
        touch(finger2, MotionEvent.ACTION_UP);
        assertEquals(FingerView.ScanState.SCAN_CANCEL, finger2.getState());
        assertEquals(View.VISIBLE, status.getVisibility());
        assertEquals(activity.getString(com.tapjoy.android.R.string.cancel), status.getText().toString());
        // The cancel text is gone within 500 ms of the lift.
        idle(500);
        assertEquals(View.GONE, status.getVisibility());

        // After a cancel, the same finger takes a new press and scans again, and the result stays
        // hidden because neither finger has finished.
        touch(finger2, MotionEvent.ACTION_DOWN);
        idle(700);
        assertEquals(activity.getString(R.string.scanning), status.getText().toString());
        assertEquals(View.GONE, activity.findViewById(R.id.reslut_layout).getVisibility());

        // A parent that takes the gesture over sends a cancel in place of the lift.
        touch(finger2, MotionEvent.ACTION_CANCEL);
        // 700 plus 3000 ms since the press would have completed a scan, so staying at SCAN_CANCEL
        // shows the cancel stopped it for good.
        idle(3000);
        assertEquals(FingerView.ScanState.SCAN_CANCEL, finger2.getState());
    }
}
