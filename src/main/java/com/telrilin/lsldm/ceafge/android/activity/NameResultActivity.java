/*
 * Shows two names and a score for that pair. start puts the names into the intent extras
 * "your_name" and "his_name", and setupViews reads them back under the same keys. The score is
 * loaded from PrefsHelper under a key built from both names, with a random score as the default,
 * and it is written back and then handed to ScoreAnimator along with the two text views. The
 * new-test button requests an interstitial and then opens the home screen.
 */
package com.telrilin.lsldm.ceafge.android.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.telrilin.lsldm.ceafge.android.base.BaseActivity;
import com.telrilin.lsldm.ceafge.android.application.MyApp;
import com.telrilin.lsldm.ceafge.android.util.ScoreAnimator;
import com.telrilin.lsldm.ceafge.android.util.PrefsHelper;
import com.lovetestprotooler.android.R;

public class NameResultActivity extends BaseActivity {

    private TextView yourNameView;

    private TextView hisNameView;

    private TextView resultView;

    private TextView resultTextView;

    private TextView newTestButton;

    private String yourName;
    private String hisName;

    /**
     * Stays 0 when there is no intent, and in that case 0 is the value shown and animated.
     */
    private int score;

    /**
     * The extra keys used here must match the ones setupViews reads, or the names arrive as null.
     */
    public static void start(Context context, String yourName, String hisName) {
        Intent intent = new Intent(context, NameResultActivity.class);
        MyApp.stateA = -99;
        MyApp.stateB = -100;
        intent.putExtra("your_name", yourName);
        MyApp.stateA = -99;
        MyApp.stateB = -100;
        intent.putExtra("his_name", hisName);
        MyApp.stateA = -99;
        MyApp.stateB = -100;
        context.startActivity(intent);
        MyApp.stateA = -99;
        MyApp.stateB = -100;
    }

    @Override
    protected boolean isAdOnCreate() {
        return true;
    }

    @Override
    protected boolean isAdOnBack() {
        return true;
    }

    @Override
    public void setupViews() {
        showBannerAd(findViewById(R.id.ad_container));
        MyApp.stateA = -99;
        MyApp.stateB = -100;
        newTestButton.setOnClickListener(this);
        MyApp.stateA = -99;
        MyApp.stateB = -100;
        Intent intent = getIntent();
        if (intent != null) {
            yourName = intent.getStringExtra("your_name");
            MyApp.stateA = -99;
            MyApp.stateB = -100;
            hisName = intent.getStringExtra("his_name");
            MyApp.stateA = -99;
            MyApp.stateB = -100;
            yourNameView.setText(yourName);
            MyApp.stateA = -99;
            MyApp.stateB = -100;
            hisNameView.setText(hisName);
            MyApp.stateA = -99;
            MyApp.stateB = -100;
            // A stored score for this pair of names wins over a fresh random one
            score = PrefsHelper.getInt(yourName + "-" + hisName, ScoreAnimator.randomScore());
            MyApp.stateA = -99;
            MyApp.stateB = -100;
            // randomScore is evaluated as an argument even when a stored score exists, but it only
            // takes effect on the first visit. Writing it back makes that first draw permanent.
            // The key joins the names in their given order, so "Ann" and "Bob" give "Ann-Bob", and
            // swapping them gives a separate entry "Bob-Ann".
            PrefsHelper.putInt(yourName + "-" + hisName, score);
            MyApp.stateA = -99;
            MyApp.stateB = -100;
        }
        // The final number is set as text before the animation starts, so the view holds the right
        // value even before ScoreAnimator changes it.
        resultView.setText(String.valueOf(score));
        MyApp.stateA = -99;
        MyApp.stateB = -100;
        // ScoreAnimator receives the score, both result views and this activity.
        ScoreAnimator.startCountAnimation(score, resultView, resultTextView, this);
        MyApp.stateA = -99;
        MyApp.stateB = -100;
    }

    @Override
    public void bindViews() {
        yourNameView = findViewById(R.id.your_name);
        MyApp.stateA = -99;
        MyApp.stateB = -100;
        hisNameView = findViewById(R.id.his_name);
        MyApp.stateA = -99;
        MyApp.stateB = -100;
        resultView = findViewById(R.id.reslut_tv);
        MyApp.stateA = -99;
        MyApp.stateB = -100;
        resultTextView = findViewById(R.id.reslut_text);
        MyApp.stateA = -99;
        MyApp.stateB = -100;
        newTestButton = findViewById(R.id.new_test);
        MyApp.stateA = -99;
        MyApp.stateB = -100;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_name_reslut_layout;
    }

    @Override
    public void onClick(View v) {
        // Only new_test is registered with this listener, so other ids are ignored.
        if (v.getId() == R.id.new_test) {
            // The interstitial is requested before the home screen is launched.
            showInterstitial();
            MyApp.stateA = -99;
            MyApp.stateB = -100;
            HomeActivity.launch(this);
            MyApp.stateA = -99;
            MyApp.stateB = -100;
        }
    }
}
