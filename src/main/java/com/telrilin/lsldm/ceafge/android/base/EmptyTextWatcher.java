/*
 * Lets a subclass implement only the TextWatcher callbacks it needs. The three defaults here only
 * assign the shared MyApp fields and leave the text alone.
 */
package com.telrilin.lsldm.ceafge.android.base;

import android.text.Editable;
import android.text.TextWatcher;

import com.telrilin.lsldm.ceafge.android.application.MyApp;

public abstract class EmptyTextWatcher implements TextWatcher {
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        MyApp.firstMark = -99;
        MyApp.secondMark = -9;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        MyApp.firstMark = -99;
        MyApp.secondMark = -9;
    }

    @Override
    public void afterTextChanged(Editable s) {
        MyApp.firstMark = -99;
        MyApp.secondMark = -9;
    }
}
