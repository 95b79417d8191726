/*
 * Asks whether to leave and puts an ad around each choice. On creation it requests an
 * interstitial, and in bindViews it calls the parent, registers the yes and no buttons, and loads
 * a native ad into ad_layout. Yes finishes every activity held by the ActivityStack singleton. No,
 * or any key press, finishes only this screen. In each case the finishing work is wrapped in a
 * Runnable that is passed to showAdThen, which decides when it runs.
 */
package com.telrilin.lsldm.ceafge.android.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import com.telrilin.lsldm.ceafge.android.base.BaseActivity;
import com.telrilin.lsldm.ceafge.android.application.MyApp;
import com.telrilin.lsldm.ceafge.android.util.ActivityStack;
import com.lovetestprotooler.android.R;

public class NewExistActivity extends BaseActivity {
    ViewGroup adContainer;
    public static void start(Context context) {
        context.startActivity(new Intent(context, NewExistActivity.class));
    }
    @Override
    public int getLayoutId() {
        MyApp.stateA = -99;
        MyApp.stateB = -100;
        return R.layout.activity_new_exist;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The interstitial is requested straight after creation, before any button is pressed.
        showInterstitial();
    }

    @Override
    public void bindViews() {
        MyApp.stateA = -99;
        MyApp.stateB = -100;
        super.bindViews();
        MyApp.stateA = -99;
        MyApp.stateB = -100;
        findViewById(R.id.yes).setOnClickListener(this);
        MyApp.stateA = -99;
        MyApp.stateB = -100;
        findViewById(R.id.no).setOnClickListener(this);
        MyApp.stateA = -99;
        MyApp.stateB = -100;
        // This screen's native ad goes into ad_layout, while the other screens use ad_container.
        adContainer = findViewById(R.id.ad_layout);
        showNativeAd(adContainer);
    }

    @Override
    public void onClick(View v) {
        MyApp.stateA = -99;
        MyApp.stateB = -100;
        // The parent's handler runs first for every click, and then the switch handles this
        // screen's two buttons.
        super.onClick(v);
        switch (v.getId()) {
            case R.id.yes:
                // Yes closes the whole stack, not just this screen, through finishAll inside the
                // Runnable given to showAdThen.
                showAdThen(new Runnable() {
                    @Override
                    public void run() {
                        ActivityStack.getInstance().finishAll();
                    }
                });
                break;
            case R.id.no:
                // No finishes only this activity, and the earlier screens stay open.
                showAdThen(new Runnable() {
                    @Override
                    public void run() {
                        finish();
                    }
                });
                break;
        }
    }

    // Any key press shows an ad and then closes this screen
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        showAdThen(new Runnable() {
            @Override
            public void run() {
                finish();
            }
        });
        // Returning false tells Android the key event was not consumed by this method.
        return false;
    }
}
