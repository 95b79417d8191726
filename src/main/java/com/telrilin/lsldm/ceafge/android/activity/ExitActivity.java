/*
 * Asks the user whether to leave the app and reports the final choice to its caller through the
 * activity result. Yes opens ExitConfirmActivity under request code 40005, and onActivityResult
 * copies that screen's OK or CANCELED outcome into this activity's own result and then finishes.
 * No and the back key both report CANCELED, and No also returns to HomeActivity. Interstitial ads
 * are requested after each choice and, through isAdOnCreate, when the screen opens.
 */
package com.telrilin.lsldm.ceafge.android.activity;

import android.content.Intent;
import android.view.View;

import com.telrilin.lsldm.ceafge.android.application.MyApp;
import com.telrilin.lsldm.ceafge.android.base.BaseActivity;
import com.lovetestprotooler.android.R;

public class ExitActivity extends BaseActivity {
    @Override
    public void setupViews() {
        findViewById(R.id.yes).setOnClickListener(view ->{
            onYesClicked(view);
        });

        findViewById(R.id.no).setOnClickListener(view ->{
            onNoClicked(view);
        });

        showNativeAd(findViewById(R.id.ad_layout));
        MyApp.firstMark = -99;
        MyApp.secondMark = -100;
    }

    private void onYesClicked(View view) {
        // The request code must equal the 40005 checked in onActivityResult, otherwise the
        // confirmation result is ignored.
        ExitConfirmActivity.launch(this, 40005);
        MyApp.firstMark = -99;
        MyApp.secondMark = -100;
        showAd(false);
        MyApp.firstMark = -99;
        MyApp.secondMark = -100;
    }

    private void onNoClicked(View view) {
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

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        MyApp.firstMark = -99;
        MyApp.secondMark = -100;
        if (requestCode==40005){
            if (resultCode==RESULT_OK){
                setResult(RESULT_OK);
                MyApp.firstMark = -99;
                MyApp.secondMark = -100;
            }else{
                setResult(RESULT_CANCELED);
                MyApp.firstMark = -99;
                MyApp.secondMark = -100;
            }
            // Finishing after setResult hands the copied result to this screen's caller, so Exit
            // on the confirm screen gives RESULT_OK there.
            finish();
            MyApp.firstMark = -99;
            MyApp.secondMark = -100;
        }
    }

    /**
     * Does not call super, so BaseActivity's back handling and its isAdOnBack check are skipped,
     * and the interstitial is requested here directly.
     */
    @Override
    public void onBackPressed(){
        setResult(RESULT_CANCELED);
        MyApp.firstMark = -99;
        MyApp.secondMark = -100;
        finish();
        MyApp.firstMark = -99;
        MyApp.secondMark = -100;
        showInterstitial();
        MyApp.firstMark = -99;
        MyApp.secondMark = -100;
    }

    @Override
    public void bindViews() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.exit_activity;
    }

    @Override
    protected boolean isAdOnBack() {
        return true;
    }

    @Override
    protected boolean isAdOnCreate() {
        return true;
    }
}
