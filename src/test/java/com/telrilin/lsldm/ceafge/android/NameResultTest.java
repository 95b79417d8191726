/*
 * Robolectric tests of the name-pair result screen. showResult passes two names as the your_name
 * and his_name extras and idles ten seconds so the score has finished counting up. A pair's score
 * is kept in PrefsHelper under "yourName-hisName", so the same pair in the same order sees the
 * same score again, and a score stored beforehand is the one shown.
 */
package com.telrilin.lsldm.ceafge.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.lovetestprotooler.android.R;
import com.telrilin.lsldm.ceafge.android.activity.HomeActivity;
import com.telrilin.lsldm.ceafge.android.activity.NameResultActivity;
import com.telrilin.lsldm.ceafge.android.util.PrefsHelper;
import com.telrilin.lsldm.ceafge.android.util.ScoreAnimator;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.HashSet;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class NameResultTest {

    private NameResultActivity showResult(String yourName, String hisName) {
        Context app = RuntimeEnvironment.getApplication();
        Intent intent = new Intent(app, NameResultActivity.class)
                .putExtra("your_name", yourName).putExtra("his_name", hisName);
        NameResultActivity activity = Robolectric.buildActivity(NameResultActivity.class, intent).setup().get();
        // Ten seconds is enough for the count-up animation to land on its final number in these
        // tests.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        return activity;
    }

    private String scoreShown(NameResultActivity activity) {
        return ((TextView) activity.findViewById(R.id.reslut_tv)).getText().toString();
    }

    @Test
    public void countsToAStoredScoreThatTheSamePairSeesAgain() {
        NameResultActivity activity = showResult("Ann", "Bob");
        assertEquals("Ann", ((TextView) activity.findViewById(R.id.your_name)).getText().toString());
        assertEquals("Bob", ((TextView) activity.findViewById(R.id.his_name)).getText().toString());
        int score = Integer.parseInt(scoreShown(activity));
        assertTrue(score >= 94 && score <= 100);
        assertEquals(score, PrefsHelper.getInt("Ann-Bob", -1));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.reslut_text).getVisibility());

        assertEquals(String.valueOf(score), scoreShown(showResult("Ann", "Bob")));
        // Swapping the order gives a different key, which gets its own stored score.
        showResult("Bob", "Ann");
        assertTrue(PrefsHelper.getInt("Bob-Ann", -1) >= 94);

        activity.findViewById(R.id.new_test).performClick();
        assertEquals(HomeActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void resultTextFollowsTheScoreBand() {
        // The scores sit on both sides of each band edge: 96 still gives result_text_1, 97 and 99
        // give reslut_text_2, and only 100 gives reslut_text_3.
        int[] scores = {96, 97, 99, 100};
        int[] texts = {R.string.result_text_1, R.string.reslut_text_2, R.string.reslut_text_2, R.string.reslut_text_3};
        for (int i = 0; i < scores.length; i++) {
            // With your name "band" and the score as the other name, the key becomes "band-96" and
            // so on, so the stored value replaces a random one.
            PrefsHelper.putInt("band-" + scores[i], scores[i]);
            NameResultActivity activity = showResult("band", String.valueOf(scores[i]));
            assertEquals(String.valueOf(scores[i]), scoreShown(activity));
            assertEquals(activity.getString(texts[i]),
                    ((TextView) activity.findViewById(R.id.reslut_text)).getText().toString());
        }
    }

    @Test
    public void randomScoresCoverNinetyFourToOneHundred() {
        Set<Integer> seen = new HashSet<>();
        for (int i = 0; i < 500; i++) {
            // Five hundred draws from each function must together give exactly 94 to 100: nothing
            // outside that range, and every value reached by at least one of them.
            seen.add(ScoreAnimator.randomScore());
            seen.add(ScoreAnimator.randomBonus());
        }
        assertEquals(Set.of(94, 95, 96, 97, 98, 99, 100), seen);
    }
}
