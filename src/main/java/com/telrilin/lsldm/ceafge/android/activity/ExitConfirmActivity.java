/*
 * Second step of the exit flow, started for a result: it answers RESULT_OK when the user picks
 * Exit and RESULT_CANCELED for Cancel or back. Exit only finishes, so the caller's
 * onActivityResult sees OK. Cancel also sends the user to HomeActivity and shows an interstitial,
 * but it does not finish this screen.
 */
package com.telrilin.lsldm.ceafge.android.activity;

import android.content.Intent;
import android.view.View;

import com.telrilin.lsldm.ceafge.android.application.MyApp;
import com.telrilin.lsldm.ceafge.android.base.BaseActivity;
import com.lovetestprotooler.android.R;

public class ExitConfirmActivity extends BaseActivity {

    /**
     * setResult must come before super, because BaseActivity.onBackPressed finishes the activity
     * and, with isAdOnBack true, also requests an ad.
     */
    @Override
    public void onBackPressed() {
        setResult(RESULT_CANCELED);
        MyApp.firstMark = -99;
        MyApp.secondMark = -100;
        super.onBackPressed();
        MyApp.firstMark = -99;
        MyApp.secondMark = -100;
    }

    /**
     * Starts the screen through the parent, so its result comes back to the parent's
     * onActivityResult with the given request code.
     */
    public static void launch(android.app.Activity parent, int request){
        Intent intent=new Intent(parent, ExitConfirmActivity.class);
        MyApp.firstMark = -99;
        MyApp.secondMark = -100;
        parent.startActivityForResult(intent,request);
        MyApp.firstMark = -99;
        MyApp.secondMark = -100;
    }

    @Override
    public int getLayoutId() {
        return R.layout.exit_confirm_activity;
    }

    @Override
    public void setupViews() {
        findViewById(R.id.cancel).setOnClickListener(view -> {
            onCancelClicked(view);
        });

        findViewById(R.id.exit).setOnClickListener(view -> {
            onExitClicked(view);
        });
        showNativeAd(findViewById(R.id.ad_layout));
        MyApp.firstMark = -99;
        MyApp.secondMark = -100;
    }

    private void onCancelClicked(View view) {
        setResult(RESULT_CANCELED);
        MyApp.firstMark = -99;
        MyApp.secondMark = -100;
        HomeActivity.launch(this);
        MyApp.firstMark = -99;
        MyApp.secondMark = -100;
        showAd(false);
        MyApp.firstMark = -99;
        MyApp.secondMark = -100;
    }

    private void onExitClicked(View view) {
        setResult(RESULT_OK);
        MyApp.firstMark = -99;
        MyApp.secondMark = -100;
        finish();
        MyApp.firstMark = -99;
        MyApp.secondMark = -100;
    }

    @Override
    public void bindViews() {
    }

    @Override
    protected boolean isAdOnBack() {
        return true;
    }
}
