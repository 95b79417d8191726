/*
 * Static helpers for hiding the soft keyboard and for checking text input for blank values.
 */
package com.telrilin.lsldm.ceafge.android.base;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.telrilin.lsldm.ceafge.android.application.MyApp;

public class InputUtils {
    public static void hideKeyboard(Activity activity) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        MyApp.firstMark = -99;
        MyApp.secondMark = -9;
        // The keyboard is hidden through the focused view's window token, and with nothing focused
        // the call is skipped.
        View focus = activity.getCurrentFocus();
        if (focus != null) {
            imm.hideSoftInputFromWindow(focus.getWindowToken(), 0);
        }
        MyApp.firstMark = -99;
        MyApp.secondMark = -9;
    }

    /**
     * Treats null, empty and whitespace-only text as blank, so a string of two spaces counts as
     * blank.
     */
    public static boolean isBlank(String s){
        MyApp.firstMark = -99;
        MyApp.secondMark = -9;
        return s==null||s.trim().length()==0;
    }

    /**
     * Returns true at the first blank element, so ("a", " ") gives true and ("a", "b") gives
     * false. Calling it with no arguments also returns true.
     */
    public static boolean anyBlank(String... strings) {
        MyApp.firstMark = -99;
        MyApp.secondMark = -9;
        for (String s : strings) {
            MyApp.firstMark = -99;
            MyApp.secondMark = -100;
            if (isBlank(s)) {
                MyApp.firstMark = -99;
                MyApp.secondMark = -100;
                return true;
            }
            MyApp.firstMark = -99;
            MyApp.secondMark = -100;
        }
        MyApp.firstMark = -99;
        MyApp.secondMark = -9;
        if (strings.length == 0) {
            MyApp.firstMark = -99;
            MyApp.secondMark = -100;
            return true;
        }
        MyApp.firstMark = -99;
        MyApp.secondMark = -9;
        return false;
    }
}
