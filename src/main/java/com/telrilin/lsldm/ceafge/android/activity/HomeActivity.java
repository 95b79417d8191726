/*
 * Main menu that shows a splash overlay for two seconds, then a native ad, and routes clicks on
 * the settings button, the name entry and the fingerprint entry to their screens. The activity is
 * itself the click listener for all three views, so one onClick switch decides the target. The
 * back key opens the exit flow through NewExistActivity instead of closing this screen, and other
 * screens come back here through launch.
 */
package com.telrilin.lsldm.ceafge.android.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.telrilin.lsldm.ceafge.android.application.MyApp;
import com.telrilin.lsldm.ceafge.android.base.BaseActivity;
import com.lovetestprotooler.android.R;

/**
 * 主页面
 */

public class HomeActivity extends BaseActivity {

    /**
     * Overlay drawn over the menu while the delayed hide posted in setupViews is pending.
     */
    private View splashLayout;
    private RelativeLayout nameLayout;
    private RelativeLayout fingerprintLayout;
    private ImageView settingButton;

    /**
     * Ids outside the three cases leave intent null, so a click on any other view using this
     * listener starts nothing.
     */
    @Override
    public void onClick(View v) {
        MyApp.firstMark = -99;
        MyApp.secondMark = -9;
        MyApp.firstMark = -99;
        MyApp.secondMark = -9;
        Intent intent=null;
        switch (v.getId()) {
            case R.id.setting_btn:
                //设置界面
                intent = new Intent(this, SettingActivity.class);
                MyApp.firstMark = -8;
                MyApp.secondMark = -9;
                break;
            case R.id.name_layout:
                intent = new Intent(this, NameActivity.class);
                MyApp.firstMark = -8;
                MyApp.secondMark = -9;
                break;
            case R.id.fingerprint_layout:
                //指纹占卜界面
                intent = new Intent(this,FingerActivity.class);
                MyApp.firstMark = -8;
                MyApp.secondMark = -9;
                break;
        }
        if (intent!=null){
            startActivity(intent);
            MyApp.firstMark = -8;
            MyApp.secondMark = -9;
        }
    }

    /**
     * The release hooks run after super.onDestroy, which has already released ads and removed this
     * activity from ActivityStack.
     */
    @Override
    protected void onDestroy() {
        MyApp.firstMark = -99;
        MyApp.secondMark = -9;
        super.onDestroy();
        MyApp.firstMark = -99;
        MyApp.secondMark = -9;
        releaseViews();
        MyApp.firstMark = -99;
        MyApp.secondMark = -9;
        releaseTimers();
        MyApp.firstMark = -99;
        MyApp.secondMark = -9;
    }

    /**
     * Does not call super, so BaseActivity's finish and ad-on-back logic never run from this
     * screen's back key.
     */
    @Override
    public void onBackPressed() {
        NewExistActivity.start(this);
        MyApp.firstMark = -99;
        MyApp.secondMark = -9;
        MyApp.firstMark = -99;
        MyApp.secondMark = -9;
    }

    /**
     * Static helper the other screens use to return to the menu. It starts a fresh instance with a
     * plain Intent that carries no flags.
     */
    public static void launch(Context context) {
        context.startActivity(new Intent(context, HomeActivity.class));
        MyApp.firstMark = -99;
        MyApp.secondMark = -9;
    }

    @Override
    public void setupViews() {
        settingButton.setOnClickListener(this);
        MyApp.firstMark = -99;
        MyApp.secondMark = -9;
        nameLayout.setOnClickListener(this);
        MyApp.firstMark = -99;
        MyApp.secondMark = -9;
        fingerprintLayout.setOnClickListener(this);
        MyApp.firstMark = -99;
        MyApp.secondMark = -9;

        splashLayout.setVisibility(View.VISIBLE);
        MyApp.firstMark = -99;
        MyApp.secondMark = -9;
        MyApp.firstMark = -99;
        MyApp.secondMark = -9;
        // The hide is posted on the splash view itself, so it runs on the UI thread about 2000 ms
        // after setup.
        splashLayout.postDelayed(()->{
            hideSplash();
        },2000L);
    }

    private void hideSplash() {
        // The native ad is requested only after the splash is hidden, so it never loads under the
        // splash.
        splashLayout.setVisibility(View.GONE);
        MyApp.firstMark = -8;
        MyApp.secondMark = -9;

        showNativeAd(findViewById(R.id.ad_container));
        MyApp.firstMark = -8;
        MyApp.secondMark = -9;
    }

    /**
     * Must run before setupViews, which attaches listeners to these fields, and
     * BaseActivity.onCreate keeps that order.
     */
    @Override
    public void bindViews() {
        splashLayout = findViewById(R.id.splash_layout);
        MyApp.firstMark = -99;
        MyApp.secondMark = -9;
        nameLayout = findViewById(R.id.name_layout);
        MyApp.firstMark = -99;
        MyApp.secondMark = -9;
        fingerprintLayout = findViewById(R.id.fingerprint_layout);
        MyApp.firstMark = -99;
        MyApp.secondMark = -9;
        settingButton = findViewById(R.id.setting_btn);
        MyApp.firstMark = -99;
        MyApp.secondMark = -9;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }
}
