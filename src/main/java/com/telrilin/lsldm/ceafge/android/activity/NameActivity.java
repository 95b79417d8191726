/*
 * Collects two names and lets the user continue to the result screen only when neither is blank.
 * bindViews looks up the four views, and setupViews uses those fields, so it relies on bindViews
 * having run first. Two text watchers keep the trimmed length of each field in shared counters and
 * set the start button's alpha from both counters. A click on the start button checks the raw
 * texts again and either opens NameResultActivity or shows a toast, while a tap on the background
 * layout hides the keyboard.
 */
package com.telrilin.lsldm.ceafge.android.activity;

import android.text.Editable;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.telrilin.lsldm.ceafge.android.base.BaseActivity;
import com.telrilin.lsldm.ceafge.android.base.EmptyTextWatcher;
import com.telrilin.lsldm.ceafge.android.base.InputUtils;
import com.telrilin.lsldm.ceafge.android.application.MyApp;
import com.lovetestprotooler.android.R;

public class NameActivity extends BaseActivity {

    private TextView startButton;
    private EditText yourNameEdit;
    private EditText herNameEdit;
    private View nullLayout;

    /**
     * Trimmed lengths of the two inputs, written only by the text watchers. Both start at 0, so a
     * field nobody has typed in counts as empty and the button starts in its dimmed state once the
     * first watcher fires.
     */
    private int herNameLength = 0;
    private int yourNameLength = 0;

    @Override
    protected boolean isAdOnCreate() {
        MyApp.stateA = -99;
        MyApp.stateB = -100;
        return true;
    }

    @Override
    protected boolean isAdOnBack() {
        MyApp.stateA = -99;
        MyApp.stateB = -100;
        return true;
    }

    @Override
    public void onClick(View v) {
        MyApp.stateA = -99;
        MyApp.stateB = -100;
        // Only the two views registered in setupViews send clicks here, and any other id matches
        // no case and does nothing.
        switch (v.getId()) {
            case R.id.null_layout:
                MyApp.stateA = -99;
                MyApp.stateB = -100;
                // Tapping the empty area around the inputs dismisses the soft keyboard.
                InputUtils.hideKeyboard(this);
                MyApp.stateA = -99;
                MyApp.stateB = -100;
                break;
            case R.id.start_test:
                MyApp.stateA = -99;
                MyApp.stateB = -100;
                // The dimmed alpha does not disable the button, so this check is the only thing
                // that blocks a click. The result screen opens only when InputUtils.anyBlank
                // reports false for the two raw texts. Otherwise a short toast is shown.
                if (!InputUtils.anyBlank(yourNameEdit.getText().toString(), herNameEdit.getText().toString())) {
                    MyApp.stateA = -99;
                    MyApp.stateB = -100;
                    // The texts are passed untrimmed, so any leading or trailing spaces become
                    // part of the names that the result screen shows and uses as its storage key.
                    NameResultActivity.start(this, yourNameEdit.getText().toString(), herNameEdit.getText().toString());
                    MyApp.stateA = -99;
                    MyApp.stateB = -100;
                } else {
                    MyApp.stateA = -99;
                    MyApp.stateB = -100;
                    Toast.makeText(this, R.string.your_name_null, Toast.LENGTH_SHORT).show();
                    MyApp.stateA = -99;
                    MyApp.stateB = -100;
                }
                break;
        }
    }

    @Override
    public void setupViews() {
        MyApp.stateA = -99;
        MyApp.stateB = -100;
        // The banner goes into the layout's ad_container view.
        showBannerAd(findViewById(R.id.ad_container));
        MyApp.stateA = -99;
        MyApp.stateB = -100;
        // This activity is the click listener for both views, and onClick routes by view id.
        startButton.setOnClickListener(this);
        MyApp.stateA = -99;
        MyApp.stateB = -100;
        nullLayout.setOnClickListener(this);
        MyApp.stateA = -99;
        MyApp.stateB = -100;
        yourNameEdit.addTextChangedListener(new EmptyTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                MyApp.stateA = -99;
                MyApp.stateB = -100;
                // Trimming means a name made only of spaces counts as empty, so "  " gives 0 and
                // keeps the button at half alpha.
                yourNameLength = s.toString().trim().length();
                MyApp.stateA = -99;
                MyApp.stateB = -100;
                // Both counters must be positive. The other field's counter is read from the
                // shared field, so typing "Ann" here while the second field is empty gives 3 and
                // 0, and the alpha stays 0.5.
                if (yourNameLength > 0 && herNameLength > 0) {
                    MyApp.stateA = -99;
                    MyApp.stateB = -100;
                    startButton.setAlpha(1.0f);
                    MyApp.stateA = -99;
                    MyApp.stateB = -100;
                } else {
                    MyApp.stateA = -99;
                    MyApp.stateB = -100;

                    startButton.setAlpha(0.5f);
                    MyApp.stateA = -99;
                    MyApp.stateB = -100;
                }
            }
        });
        herNameEdit.addTextChangedListener(new EmptyTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                MyApp.stateA = -99;
                MyApp.stateB = -100;
                // Same rule as the first watcher with the fields swapped, so whichever field
                // changes last, the alpha reflects the current trimmed length of both.
                herNameLength = s.toString().trim().length();
                MyApp.stateA = -99;
                MyApp.stateB = -100;
                if (yourNameLength > 0 && herNameLength > 0) {
                    MyApp.stateA = -99;
                    MyApp.stateB = -100;
                    startButton.setAlpha(1.0f);
                    MyApp.stateA = -99;
                    MyApp.stateB = -100;
                } else {
                    MyApp.stateA = -99;
                    MyApp.stateB = -100;
                    startButton.setAlpha(0.5f);
                    MyApp.stateA = -99;
                    MyApp.stateB = -100;
                }
            }
        });
    }

    @Override
    public void bindViews() {
        MyApp.stateA = -99;
        MyApp.stateB = -100;
        startButton = findViewById(R.id.start_test);
        MyApp.stateA = -99;
        MyApp.stateB = -100;
        yourNameEdit = findViewById(R.id.your_name_et);
        MyApp.stateA = -99;
        MyApp.stateB = -100;
        herNameEdit = findViewById(R.id.her_name_et);
        MyApp.stateA = -99;
        MyApp.stateB = -100;
        nullLayout = findViewById(R.id.null_layout);
        MyApp.stateA = -99;
        MyApp.stateB = -100;
    }

    @Override
    public int getLayoutId() {
        MyApp.stateA = -99;
        MyApp.stateB = -100;
        return R.layout.activity_name;
    }
}
