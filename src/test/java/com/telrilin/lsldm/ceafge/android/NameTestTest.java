/*
 * Robolectric tests of the name input screen. The start button is dimmed to half alpha while
 * either name is blank and brightened once both hold text. A start with a blank name only shows a
 * toast, and a start with two names opens NameResultActivity with them as the your_name and
 * his_name extras. The tests also check that a tap on the empty area hides the keyboard, and how
 * InputUtils.anyBlank treats null, whitespace and no arguments.
 */
package com.telrilin.lsldm.ceafge.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import com.lovetestprotooler.android.R;
import com.telrilin.lsldm.ceafge.android.activity.NameActivity;
import com.telrilin.lsldm.ceafge.android.activity.NameResultActivity;
import com.telrilin.lsldm.ceafge.android.base.InputUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class NameTestTest {

    @Test
    public void startOpensTheResultOnlyWithTwoNames() {
        NameActivity activity = Robolectric.buildActivity(NameActivity.class).setup().get();
        TextView start = activity.findViewById(R.id.start_test);
        EditText yourName = activity.findViewById(R.id.your_name_et);
        EditText herName = activity.findViewById(R.id.her_name_et);

        yourName.setText("Ann");
        herName.setText("   ");
        // Whitespace alone counts as blank, so three spaces keep the button dimmed and the click
        // starts nothing.
        assertEquals(0.5f, start.getAlpha(), 0f);
        start.performClick();
        assertEquals(activity.getString(R.string.your_name_null), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());

        herName.setText("Bob");
        assertEquals(1.0f, start.getAlpha(), 0f);
        start.performClick();
        Intent result = shadowOf(activity).getNextStartedActivity();
        assertEquals(NameResultActivity.class.getName(), result.getComponent().getClassName());
        assertEquals("Ann", result.getStringExtra("your_name"));
        assertEquals("Bob", result.getStringExtra("his_name"));

        // The alpha follows each edit, so blanking a name after a start dims the button again.
        yourName.setText(" ");
        assertEquals(0.5f, start.getAlpha(), 0f);
    }

    @Test
    public void tapOnTheEmptyAreaHidesTheKeyboard() {
        NameActivity activity = Robolectric.buildActivity(NameActivity.class).setup().get();
        EditText yourName = activity.findViewById(R.id.your_name_et);
        InputMethodManager keyboard = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        yourName.requestFocus();
        // Makes getCurrentFocus() return the field, as a focused window would.
        shadowOf(activity).setCurrentFocus(yourName);
        keyboard.showSoftInput(yourName, 0);
        assertTrue(shadowOf(keyboard).isSoftInputVisible());

        activity.findViewById(R.id.null_layout).performClick();
        assertFalse(shadowOf(keyboard).isSoftInputVisible());
    }

    @Test
    public void anyBlankIsTrueWhenAnyNameIsBlankOrNoneIsGiven() {
        assertTrue(InputUtils.anyBlank("a", " \t"));
        assertTrue(InputUtils.anyBlank(null, "b"));
        // Empty varargs also count as blank, so a call with no names is never accepted.
        assertTrue(InputUtils.anyBlank());
        assertFalse(InputUtils.anyBlank("a", " b "));
    }
}
