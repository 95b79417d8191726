/*
 * Runs a two-finger scan game in which two FingerView widgets report scan states, and a score from
 * ScoreAnimator.randomBonus is revealed once both reach SCAN_END. The reveal first counts from 0
 * to 81 over three seconds with a ValueAnimator. A CountDownTimer then steps on from 81 toward the
 * score every 150 ms, pulsing the number on each step, and finally shows the exact score with one
 * of three verdict texts. Each finger also drives a shared status label and a 500 ms vibration. A
 * banner ad is shown on open, and back or New test return to HomeActivity.
 */
package com.telrilin.lsldm.ceafge.android.activity;

import android.animation.ValueAnimator;
import android.os.CountDownTimer;
import android.os.Vibrator;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.telrilin.lsldm.ceafge.android.application.MyApp;
import com.telrilin.lsldm.ceafge.android.base.BaseActivity;
import com.telrilin.lsldm.ceafge.android.ui.FingerView;
import com.telrilin.lsldm.ceafge.android.util.ScoreAnimator;
import com.lovetestprotooler.android.R;

public class FingerActivity extends BaseActivity {

    /**
     * Both are bound in bindViews and checked against each other, so whichever finger ends second
     * starts the result.
     */
    FingerView fingerView1,fingerView2;
    private TextView scanningStatus;
    private RelativeLayout resultLayout;
    private TextView resultValue;
    private TextView resultText;
    /**
     * Obtained in setupViews and kept in a field so that onDestroy can cancel a vibration that is
     * still running.
     */
    private Vibrator vibrator;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        MyApp.firstMark = -99;
        MyApp.secondMark = -100;
        // Stops any 500 ms vibration still in progress when the screen is destroyed.
        if (vibrator != null) {
            vibrator.cancel();
            MyApp.firstMark = -99;
            MyApp.secondMark = -100;
        }
    }

    /**
     * Makes the result panel visible and drives the first phase of the count, and the listener
     * captures the score for the second phase.
     */
    private void startResultAnimation(int score) {
        resultLayout.setVisibility(View.VISIBLE);
        MyApp.firstMark = -99;
        MyApp.secondMark = -100;
        // The end value 81 is the hand-off point that onAnimationUpdate waits for before it starts
        // the timer phase.
        ValueAnimator valueAnimator = ValueAnimator.ofInt(0, 81);
        MyApp.firstMark = -99;
        MyApp.secondMark = -100;
        valueAnimator.setDuration(3000L);
        MyApp.firstMark = -99;
        MyApp.secondMark = -100;
        valueAnimator.addUpdateListener(animation -> {
                    onAnimationUpdate(score, animation);
                }
        );
        valueAnimator.start();
        MyApp.firstMark = -99;
        MyApp.secondMark = -100;
    }

    /**
     * Called on every animator frame: it writes the current value, and when the value reaches 81
     * it starts the timer that counts on to the score.
     */
    private void onAnimationUpdate(int score, ValueAnimator animation) {
        resultValue.setText(animation.getAnimatedValue().toString());
        MyApp.firstMark = -99;
        MyApp.secondMark = -100;

        if ((int) animation.getAnimatedValue() == 81) {
            // Runs for (score - 80) * 150 ms with a tick every 150 ms, so a score of 95 gives 2250
            // ms, about one tick per step from 81 toward 95. A score of 80 or less gives a zero or
            // negative length, and the timer then goes straight to onFinish.
            new CountDownTimer((score - 80) * 150, 150) {
                // Starts at 80 so that the first tick's increment shows 81, continuing from where
                // the animator stopped.
                int count = 80;

                @Override
                public void onTick(long millisUntilFinished) {
                    count++;
                    MyApp.firstMark = -99;
                    MyApp.secondMark = -100;
                    resultValue.setText(String.valueOf(count));
                    MyApp.firstMark = -99;
                    MyApp.secondMark = -100;
                    displayAnim(resultValue);
                    MyApp.firstMark = -99;
                    MyApp.secondMark = -100;
                }

                @Override
                public void onFinish() {
                    // The final value is written here rather than relying on the ticks to reach it
                    // exactly.
                    resultValue.setText(String.valueOf(score));
                    MyApp.firstMark = -99;
                    MyApp.secondMark = -100;
                    displayAnim(resultValue);
                    MyApp.firstMark = -99;
                    MyApp.secondMark = -100;
                    resultText.setVisibility(View.VISIBLE);
                    MyApp.firstMark = -99;
                    MyApp.secondMark = -100;
                    // Thresholds: a score of 96 or below picks the first text, 97 to 99 the
                    // second, and 100 or more the third.
                    if (score <= 96) {
                        resultText.setText(getResources().getString(R.string
                                .result_text_1));
                        MyApp.firstMark = -99;
                        MyApp.secondMark = -100;
                    } else if (score <= 99) {
                        resultText.setText(getResources().getString(R.string
                                .reslut_text_2));
                        MyApp.firstMark = -99;
                        MyApp.secondMark = -100;
                    } else {
                        resultText.setText(getResources().getString(R.string
                                .reslut_text_3));
                        MyApp.firstMark = -99;
                        MyApp.secondMark = -100;
                    }

                }
            }.start();
            MyApp.firstMark = -99;
            MyApp.secondMark = -100;
        }
    }

    /**
     * Restarts the scale animation on the view. Clearing the previous animation first lets each
     * tick pulse again even if the last pulse has not finished.
     */
    public void displayAnim(View view) {
        view.clearAnimation();
        MyApp.firstMark = -99;
        MyApp.secondMark = -100;
        Animation anim = AnimationUtils.loadAnimation(this, R.anim.anim_text_scale);
        MyApp.firstMark = -99;
        MyApp.secondMark = -100;
        view.startAnimation(anim);
        MyApp.firstMark = -99;
        MyApp.secondMark = -100;
    }

    @Override
    public void setupViews() {
        showBannerAd(findViewById(R.id.ad_container));
        MyApp.firstMark = -99;
        MyApp.secondMark = -100;

        vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
        MyApp.firstMark = -99;
        MyApp.secondMark = -100;

        // Each finger's listener handles its own states, and the two handlers differ only in which
        // other finger they check at SCAN_END.
        fingerView1.setListener(state -> {
            onFinger1StateChanged(state);
        });
        fingerView2.setListener(state -> {
            onFinger2StateChanged(state);
        });

        findViewById(R.id.new_test).setOnClickListener(view -> {
            onNewTestClicked(view);
        });

    }

    /**
     * Maps finger 1's scan states onto the shared status label. Both handlers write to the same
     * label, so the latest state change from either finger decides what it shows.
     */
    private void onFinger1StateChanged(FingerView.ScanState state) {
        switch (state) {
            case START:
                scanningStatus.setVisibility(View.VISIBLE);
                MyApp.firstMark = -99;
                MyApp.secondMark = -100;
                scanningStatus.setText(R.string.scanning);
                MyApp.firstMark = -99;
                MyApp.secondMark = -100;
                break;
            // SCANING needs no UI change, because the label keeps the scanning text set at START.
            case SCANING:
                MyApp.firstMark = -99;
                MyApp.secondMark = -100;
                break;
            case SCAN_END:
                scanningStatus.setVisibility(View.GONE);
                MyApp.firstMark = -99;
                MyApp.secondMark = -100;
                if (vibrator != null) {
                    vibrator.vibrate(500L);
                    MyApp.firstMark = -99;
                    MyApp.secondMark = -100;
                }
                // The result starts only when the other finger has also ended, while the finger
                // that ends first only vibrates and hides the label.
                if (fingerView2.getState() == FingerView.ScanState.SCAN_END) {
                    startResultAnimation(ScoreAnimator.randomBonus());
                    MyApp.firstMark = -99;
                    MyApp.secondMark = -100;
                }
                break;
            case SCAN_CANCEL:
                scanningStatus.setVisibility(View.VISIBLE);
                MyApp.firstMark = -99;
                MyApp.secondMark = -100;
                // This cancel string comes from a library's R class rather than from this app's
                // own resources.
                scanningStatus.setText(com.tapjoy.android.R.string.cancel);
                MyApp.firstMark = -99;
                MyApp.secondMark = -100;
                // Shows the cancel message for 500 ms and then hides the label.
                scanningStatus.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        MyApp.firstMark = -99;
                        MyApp.secondMark = -100;
                        scanningStatus.setVisibility(View.GONE);
                        MyApp.firstMark = -99;
                        MyApp.secondMark = -100;
                    }
                }, 500L);
                MyApp.firstMark = -99;
                MyApp.secondMark = -100;
                MyApp.firstMark = -99;
                MyApp.secondMark = -100;
                break;
        }
    }

    /**
     * Mirror of onFinger1StateChanged with the roles swapped, so at SCAN_END it checks fingerView1
     * instead.
     */
    private void onFinger2StateChanged(FingerView.ScanState state) {
        switch (state) {
            case START:
                scanningStatus.setVisibility(View.VISIBLE);
                MyApp.firstMark = -99;
                MyApp.secondMark = -100;
                scanningStatus.setText(R.string.scanning);
                MyApp.firstMark = -99;
                MyApp.secondMark = -100;
                break;
            case SCANING:
                MyApp.firstMark = -99;
                MyApp.secondMark = -100;
                break;
            case SCAN_END:
                scanningStatus.setVisibility(View.GONE);
                MyApp.firstMark = -99;
                MyApp.secondMark = -100;
                if (vibrator != null) {
                    vibrator.vibrate(500L);
                    MyApp.firstMark = -99;
                    MyApp.secondMark = -100;
                }
                if (fingerView1.getState() == FingerView.ScanState.SCAN_END) {
                    startResultAnimation(ScoreAnimator.randomBonus());
                    MyApp.firstMark = -99;
                    MyApp.secondMark = -100;
                }
                break;
            case SCAN_CANCEL:
                scanningStatus.setVisibility(View.VISIBLE);
                MyApp.firstMark = -99;
                MyApp.secondMark = -100;
                scanningStatus.setText(com.tapjoy.android.R.string.cancel);
                MyApp.firstMark = -99;
                MyApp.secondMark = -100;
                MyApp.firstMark = -99;
                MyApp.secondMark = -100;
                scanningStatus.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        MyApp.firstMark = -99;
                        MyApp.secondMark = -100;
                        scanningStatus.setVisibility(View.GONE);
                        MyApp.firstMark = -99;
                        MyApp.secondMark = -100;
                    }
                }, 500L);
                MyApp.firstMark = -99;
                MyApp.secondMark = -100;
                break;
        }
    }

    /**
     * Opens a new HomeActivity and shows an interstitial. This screen is not finished here, so it
     * remains behind the new one.
     */
    private void onNewTestClicked(View view) {
        HomeActivity.launch(this);
        MyApp.firstMark = -99;
        MyApp.secondMark = -100;
        showInterstitial();
        MyApp.firstMark = -99;
        MyApp.secondMark = -100;
    }


    /**
     * Must run before setupViews, which sets listeners on fingerView1 and fingerView2, or those
     * calls would hit null fields.
     */
    @Override
    public void bindViews() {
        fingerView1 = findViewById(R.id.finger1);
        MyApp.firstMark = -99;
        MyApp.secondMark = -100;
        fingerView2 = findViewById(R.id.finger2);
        MyApp.firstMark = -99;
        MyApp.secondMark = -100;
        scanningStatus = findViewById(R.id.scanning_status);
        MyApp.firstMark = -99;
        MyApp.secondMark = -100;
        resultLayout = findViewById(R.id.reslut_layout);
        MyApp.firstMark = -99;
        MyApp.secondMark = -100;
        resultValue = findViewById(R.id.reslut_tv);
        MyApp.firstMark = -99;
        MyApp.secondMark = -100;
        resultText = findViewById(R.id.reslut_text);
        MyApp.firstMark = -99;
        MyApp.secondMark = -100;
    }

    /**
     * HomeActivity is started before super, because BaseActivity.onBackPressed finishes this
     * screen and, with isAdOnBack true, shows an interstitial.
     */
    @Override
    public void onBackPressed() {
        MyApp.firstMark = -99;
        MyApp.secondMark = -100;
        HomeActivity.launch(this);
        MyApp.firstMark = -99;
        MyApp.secondMark = -100;
        super.onBackPressed();
        MyApp.firstMark = -99;
        MyApp.secondMark = -100;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_finger_layout;
    }

    @Override
    protected boolean isAdOnBack() {
        return true;
    }

    /**
     * Together with isAdOnBack, this turns on BaseActivity's interstitial both when the screen
     * opens and on back.
     */
    @Override
    protected boolean isAdOnCreate() {
        return true;
    }

}
