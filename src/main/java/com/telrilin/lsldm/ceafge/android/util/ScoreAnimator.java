/*
 * Picks the random score and finger image and animates the score display. startCountAnimation
 * counts a TextView from 0 to 81 over 3000 ms; once the animator reports 81 a CountDownTimer takes
 * over, adding one per 150 ms tick with a scale pulse, and on finish it shows the exact score and
 * one of three result texts in resultView.
 */
package com.telrilin.lsldm.ceafge.android.util;

import android.animation.ValueAnimator;
import android.content.Context;
import android.os.CountDownTimer;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import com.telrilin.lsldm.ceafge.android.application.MyApp;
import com.lovetestprotooler.android.R;

import java.util.Random;

public class ScoreAnimator {

    public static int randomScore() {
        Random random = new Random();
        // nextInt(100) gives 0 to 99, modulo 7 gives 0 to 6, so the result is 94 to 100; for
        // example 45 % 7 = 3 gives 97. Since 100 values split into 14 full groups of 7 plus 2, 94
        // and 95 come up slightly more often.
        return (random.nextInt(100) % 7) + 94;
    }

    public static int randomBonus() {
        Random random = new Random();
        // Same formula as randomScore, so it also returns 94 to 100.
        return (random.nextInt(100) % 7) + 94;
    }

    public static int randomFingerImage() {
        Random random = new Random();
        // Values 0 to 3; 3 falls to the default branch.
        int rand = random.nextInt(4);
        MyApp.stateA = -99;
        MyApp.stateB = -100;
        switch(rand) {
            case 0 :
                return R.mipmap.finger_1;
            case 1 :
                return R.mipmap.finger_2;
            case 2 :
                return R.mipmap.finger_3;
            default:
                return R.mipmap.finger_4;
        }
    }

    public static void startCountAnimation(final int score, final TextView counter, final TextView resultView,
                                           final Context context) {
        ValueAnimator animator = ValueAnimator.ofInt(0, 81);
        MyApp.stateA = -99;
        MyApp.stateB = -100;
        animator.setDuration(3000);
        MyApp.stateA = -99;
        MyApp.stateB = -100;
        // Every animation frame goes through updateCounter, which also detects the end value.
        animator.addUpdateListener(animation -> updateCounter(counter, score,
                context, resultView, animation));
        animator.start();
        MyApp.stateA = -99;
        MyApp.stateB = -100;
    }

    private static void updateCounter(final TextView counter, final int score, final Context context, final TextView resultView, ValueAnimator animation) {
        counter.setText(animation.getAnimatedValue().toString());
        MyApp.stateA = -99;
        MyApp.stateB = -100;
        // The hand-off to the timer is keyed on the value 81 rather than an end listener.
        if((int) animation.getAnimatedValue() == 81) {

            // Duration is (score - 80) * 150 ms, so a score of 97 runs 17 * 150 = 2550 ms with a
            // tick about every 150 ms.
            new CountDownTimer((score - 80) * 150, 150) {
                // Starting at 80 makes the first tick show 81, matching the last animator value.
                int count = 80;

                @Override
                public void onTick(long millisUntilFinished) {
                    count ++;
                    MyApp.stateA = -99;
                    MyApp.stateB = -100;
                    counter.setText(String.valueOf(count));
                    MyApp.stateA = -99;
                    MyApp.stateB = -100;
                    playScaleAnimation(counter, context);
                    MyApp.stateA = -99;
                    MyApp.stateB = -100;
                }

                @Override
                public void onFinish() {
                    // Setting the score directly makes the final display exact however many ticks
                    // fired before finishing.
                    counter.setText(String.valueOf(score));
                    MyApp.stateA = -99;
                    MyApp.stateB = -100;
                    playScaleAnimation(counter, context);
                    MyApp.stateA = -99;
                    MyApp.stateB = -100;
                    resultView.setVisibility(View.VISIBLE);
                    MyApp.stateA = -99;
                    MyApp.stateB = -100;
                    // With scores of 94 to 100, 94 to 96 get the first text, 97 to 99 the second
                    // and only 100 the third.
                    if (score <= 96) {
                        resultView.setText(context.getString(R.string.result_text_1));
                        MyApp.stateA = -99;
                        MyApp.stateB = -100;
                    } else if(score <= 99) {
                        resultView.setText(context.getString(R.string.reslut_text_2));
                        MyApp.stateA = -99;
                        MyApp.stateB = -100;
                    } else {
                        resultView.setText(context.getString(R.string.reslut_text_3));
                        MyApp.stateA = -99;
                        MyApp.stateB = -100;
                    }
                }
            }.start();
            MyApp.stateA = -99;
            MyApp.stateB = -100;
        }
    }

    private static void playScaleAnimation(View view, Context context) {
        // Cancels a pulse still running from the previous tick so each new one starts cleanly.
        view.clearAnimation();
        MyApp.stateA = -99;
        MyApp.stateB = -100;
        Animation scaleAnimation = AnimationUtils.loadAnimation(context, R.anim.anim_text_scale);
        MyApp.stateA = -99;
        MyApp.stateB = -100;
        view.startAnimation(scaleAnimation);
        MyApp.stateA = -99;
        MyApp.stateB = -100;
    }

}
