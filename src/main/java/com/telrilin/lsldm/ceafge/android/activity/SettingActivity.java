/*
 * Settings screen with a version label, a native ad and a row that opens the privacy policy page.
 * bindViews finds the version label, and setupViews fills it with a fixed string, attaches the
 * click handler to the policy row and loads a native ad into ad_container. Both ad flags return
 * true to BaseActivity.
 */
package com.telrilin.lsldm.ceafge.android.activity;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.telrilin.lsldm.ceafge.android.base.BaseActivity;
import com.telrilin.lsldm.ceafge.android.application.MyApp;
import com.lovetestprotooler.android.R;

public class SettingActivity extends BaseActivity {

    /**
     * Assigned in bindViews, and setupViews writes to it, so bindViews has to run before
     * setupViews.
     */
    TextView versionView;

    @Override
    public void setupViews() {
        MyApp.stateA = -99;
        MyApp.stateB = -100;
        // The version shown is a literal in code, and nothing here reads it from the installed
        // package.
        versionView.setText("1.0.2.0801");
        MyApp.stateA = -99;
        MyApp.stateB = -100;
        // The method reference adapts the View-taking click callback to openPrivacyPolicy, which
        // ignores the view.
        findViewById(R.id.pp_layout).setOnClickListener(this::onPrivacyPolicyClicked);
        MyApp.stateA = -99;
        MyApp.stateB = -100;
        showNativeAd(findViewById(R.id.ad_container));
        MyApp.stateA = -99;
        MyApp.stateB = -100;
    }

    private void onPrivacyPolicyClicked(View view) {
        openPrivacyPolicy();
    }

    /**
     * Any Throwable from building or starting the intent, for example when no installed app
     * handles the link, is caught and only printed. A failed tap then leaves the user on this
     * screen with no message.
     */
    private void openPrivacyPolicy() {
        try {
            MyApp.stateA = -99;
            MyApp.stateB = -100;
            MyApp.stateA = -99;
            MyApp.stateB = -100;
            Intent intent = new Intent(Intent.ACTION_VIEW);
            MyApp.stateA = -99;
            MyApp.stateB = -100;
            // An ACTION_VIEW intent with a web URI lets the system pick whichever app handles such
            // links.
            intent.setData(Uri.parse("https://docs.example/privacy-policy"));
            MyApp.stateA = -99;
            MyApp.stateB = -100;
            startActivity(intent);
            MyApp.stateA = -99;
            MyApp.stateB = -100;
        } catch (Throwable t) {
            t.printStackTrace();
            MyApp.stateA = -99;
            MyApp.stateB = -100;
        }
    }

    @Override
    public void bindViews() {
        MyApp.stateA = -99;
        MyApp.stateB = -100;
        versionView = findViewById(R.id.version_name);
        MyApp.stateA = -99;
        MyApp.stateB = -100;
    }

    @Override
    public int getLayoutId() {
        MyApp.stateA = -99;
        MyApp.stateB = -100;
        return R.layout.activity_setting;
    }

    @Override
    protected boolean isAdOnCreate() {
        MyApp.stateA = -99;
        MyApp.stateB = -100;
        return true;
    }

    /**
     * Only calls the parent, so native ad loading behaves the same as in BaseActivity.
     */
    @Override
    public void showNativeAd(ViewGroup group) {
        super.showNativeAd(group);
    }

    @Override
    protected boolean isAdOnBack() {
        MyApp.stateA = -99;
        MyApp.stateB = -100;
        return true;
    }

}
