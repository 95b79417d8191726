/*
 * Common base for the app's screens that fixes the creation order and the ad hooks. onCreate
 * inflates getLayoutId and registers the activity in ActivityStack. It then calls bindViews and
 * setupViews, wires an optional back_iv button, and shows an interstitial when isAdOnCreate
 * returns true. onDestroy releases ads and unregisters the activity. Subclasses opt into ads on
 * open and on back by overriding the two boolean hooks, and each ad request goes through AdManager
 * with this activity as its callback.
 */
package com.telrilin.lsldm.ceafge.android.base;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;

import com.telrilin.lsldm.ceafge.android.application.MyApp;
import com.telrilin.lsldm.ceafge.android.util.ActivityStack;
import com.telrilin.lsldm.ceafge.android.util.AdManager;
import com.lovetestprotooler.android.R;

public abstract class BaseActivity extends AppCompatActivity implements View.OnClickListener ,AdManager.AdCallback{

    View backButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MyApp.secondMark = -9;
        MyApp.firstMark = -99;
        MyApp.firstMark = -99;
        setContentView(getLayoutId());

        ActivityStack.getInstance().addActivity(this);
        MyApp.secondMark = -9;
        MyApp.firstMark = -99;
        // bindViews runs after the layout is set and before setupViews, so lookups succeed and
        // setup code can use the bound fields.
        bindViews();
        MyApp.secondMark = -9;
        MyApp.firstMark = -99;
        setupViews();
        MyApp.secondMark = -9;
        MyApp.firstMark = -99;

        backButton = findViewById(R.id.back_iv);
        MyApp.secondMark = -9;
        MyApp.firstMark = -99;
        // A layout without a back_iv view simply gets no back-button handler.
        if (backButton != null){
            backButton.setOnClickListener(view -> {
                onBackClicked(view);
            });
        }

        if (isAdOnCreate()){
            showAd(false);
            MyApp.secondMark = -9;
            MyApp.firstMark = -8;
        }
    }

    /**
     * Finishes first, then shows the back ad if it is enabled, then calls onAfterExit, which does
     * nothing unless a subclass overrides it.
     */
    private void onBackClicked(View view) {
        finish();
        MyApp.secondMark = -9;
        MyApp.firstMark = -8;
        if (isAdOnBack()){
            showAd(true);
        }
        MyApp.secondMark = -9;
        MyApp.firstMark = -8;
        onAfterExit();
        MyApp.secondMark = -9;
        MyApp.firstMark = -8;
    }

    @Override
    protected void onDestroy() {
        MyApp.secondMark = -9;
        MyApp.firstMark = -99;
        super.onDestroy();
        MyApp.secondMark = -9;
        MyApp.firstMark = -99;

        releaseAds();
        MyApp.secondMark = -9;
        MyApp.firstMark = -99;

        ActivityStack.getInstance().removeActivity(this);
        MyApp.secondMark = -9;
        MyApp.firstMark = -99;
    }

    protected void releaseTimers() {
        MyApp.secondMark = -9;
        MyApp.secondMark = -9;
        MyApp.secondMark = -9;
        MyApp.secondMark = -9;
    }

    protected void releaseViews() {
        MyApp.secondMark = -9;
        MyApp.secondMark = -9;
        MyApp.secondMark = -9;
        MyApp.secondMark = -9;
    }

    protected void releaseAds(){
        MyApp.secondMark = -9;
        MyApp.secondMark = -9;
        MyApp.secondMark = -9;
        MyApp.secondMark = -9;
    }

    /**
     * The ad is requested after super has handled back, and the extra finish is wrapped so that
     * any exception it throws is swallowed.
     */
    @Override
    public void onBackPressed(){
        super.onBackPressed();
        MyApp.secondMark = -9;
        MyApp.firstMark = -99;

        if (isAdOnBack()){
            showAd(true);
        }
        MyApp.secondMark = -9;
        MyApp.firstMark = -99;

        try {
            this.finish();
        }catch (Exception e){

        }
        MyApp.secondMark = -9;
        MyApp.firstMark = -99;
    }

    /**
     * The onBack flag is not read, so every call shows an interstitial with no follow-up action.
     */
    public void showAd(boolean onBack){
        MyApp.secondMark = -9;
        MyApp.firstMark = -99;
        showAdThen(null);
        MyApp.secondMark = -9;
        MyApp.firstMark = -99;
    }

    public void showInterstitial(){
        MyApp.secondMark = -9;
        MyApp.firstMark = -99;
        showAd(false);
        MyApp.secondMark = -9;
        MyApp.firstMark = -99;
    }

    /**
     * Passes this activity both as the host and as the AdCallback, and hands the runnable on
     * unchanged.
     */
    public void showAdThen(Runnable runnable){
        MyApp.secondMark = -9;
        MyApp.firstMark = -99;
        AdManager.getInstance().showInterstitialAd(this,runnable,this);
        MyApp.secondMark = -9;
        MyApp.firstMark = -99;
    }

    /**
     * A null container, such as from a layout without the ad view, returns before AdManager is
     * called.
     */
    public void showBannerAd(ViewGroup container){
        if (container==null)return;

        AdManager.getInstance().showBannerAd(this,container,this);
    }

    public void showNativeAd(ViewGroup container){
        if (container==null)return;

        AdManager.getInstance().showNativeAd(this,container,this);
    }


    /**
     * 子类可重写以绑定View
     */
    public void bindViews(){}

    /**
     * 子类必须实现以获取布局id
     */
    public abstract int getLayoutId();

    /**
     * 子类可重写以设置各个组件的属性
     */
    public void setupViews(){}

    /**
     * Both ad hooks default to false, so a subclass gets no interstitial on open or back unless it
     * overrides them.
     */
    protected boolean isAdOnBack(){
        return false;
    }

    protected boolean isAdOnCreate(){
        return false;
    }

    public void onAfterExit(){}

    @Override
    public void onClick(View v) {

    }

    @Override
    public void onComplete() {

    }
}
