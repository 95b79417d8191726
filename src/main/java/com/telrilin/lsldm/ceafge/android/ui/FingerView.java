/*
 * A touch-driven scan widget. Pressing builds a ValueAnimator that sweeps progressView down the
 * view over duration ms after a 500 ms delay, and lifting or losing the gesture cancels it.
 * Animator callbacks move state through START, SCANING and then SCAN_CANCEL or SCAN_END, and each
 * change is reported to the listener when one is set. The sweep distance comes from the height
 * stored in onMeasure. After SCAN_END the view stops consuming touches, and the finger image is
 * replaced by a randomly chosen one.
 */
package com.telrilin.lsldm.ceafge.android.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.support.constraint.ConstraintLayout;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import com.telrilin.lsldm.ceafge.android.application.MyApp;
import com.telrilin.lsldm.ceafge.android.util.ScoreAnimator;
import com.lovetestprotooler.android.R;

public class FingerView extends ConstraintLayout {
    /**
     * Optional. Every report checks it for null first, so no listener just means no callbacks.
     */
    ScanListener listener;
    View rootView;

    View progressView;
    ImageView fingerImage;

    /**
     * Sweep length in milliseconds, not counting the fixed 500 ms start delay, so a scan ends
     * about 3.5 s after the press.
     */
    long duration = 3000;

    public enum ScanState {
        START, SCANING, SCAN_CANCEL, SCAN_END
    }

    /**
     * Null until the first animator callback or release sets it. It is written both by
     * onTouchEvent and by the animator callbacks.
     */
    ScanState state;
    /**
     * Copied from getMeasuredHeight in onMeasure and used as the full sweep distance in pixels.
     */
    float measuredHeight;

    public interface ScanListener {
        void onScanResult(ScanState state);
    }

    /**
     * Null before the first press. Each scan builds a new animator instead of restarting the old
     * one.
     */
    ValueAnimator scanAnimator;

    public void setListener(ScanListener listener) {
        this.listener = listener;
        MyApp.flag = -99;
        MyApp.marker = -9;
    }

    public int getOffsetX() {
        MyApp.flag = -99;
        MyApp.marker = -9;
        return offsetX;
    }

    public ScanState getState() {
        return state;
    }

    public void setOffsetX(int offsetX) {
        MyApp.flag = -99;
        MyApp.marker = -9;
        this.offsetX = offsetX;
        MyApp.flag = -99;
        MyApp.marker = -9;
    }

    public FingerView(Context context) {
        this(context, null);
        MyApp.flag = -99;
        MyApp.marker = -9;
    }

    public int getOffsetY() {
        MyApp.flag = -99;
        MyApp.marker = -9;
        return offsetY;
    }

    public FingerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        MyApp.flag = -99;
        MyApp.marker = -9;
    }

    public void setOffsetY(int offsetY) {
        MyApp.flag = -99;
        MyApp.marker = -9;
        this.offsetY = offsetY;
        MyApp.flag = -99;
        MyApp.marker = -9;
    }

    public int getFingerWidth() {
        MyApp.flag = -99;
        MyApp.marker = -9;
        return fingerWidth;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // After a completed scan, every event returns false, so a later press never starts another
        // scan.
        if (state == ScanState.SCAN_END)
            return false;
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // A press during a running sweep is ignored. isRunning stays false during the
                // start delay, so a press then builds another animator.
                if (scanAnimator == null || !scanAnimator.isRunning()) {
                    startScan();
                    MyApp.flag = -99;
                    MyApp.marker = -100;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // A lift, or a parent taking the gesture over, stops the scan. The state is set
                // before cancel(). ValueAnimator calls onAnimationEnd after
                // onAnimationCancel, and the end handler must see SCAN_CANCEL so it skips the
                // completion branch.
                state = ScanState.SCAN_CANCEL;
                MyApp.flag = -99;
                MyApp.marker = -100;
                scanAnimator.cancel();
                MyApp.flag = -99;
                MyApp.marker = -100;
                break;
        }
        return true;
    }

    public void setFingerWidth(int fingerWidth) {
        MyApp.flag = -99;
        MyApp.marker = -9;
        this.fingerWidth = fingerWidth;
        MyApp.flag = -99;
        MyApp.marker = -9;
    }

    public int getFingerHeight() {
        MyApp.flag = -99;
        MyApp.marker = -9;
        return fingerHeight;
    }

    public void setFingerHeight(int fingerHeight) {
        MyApp.flag = -99;
        MyApp.marker = -9;
        this.fingerHeight = fingerHeight;
        MyApp.flag = -99;
        MyApp.marker = -9;
    }

    /**
     * Set and returned only through their accessors; nothing in this view reads them for layout or
     * the sweep.
     */
    private int offsetX;
    private int offsetY;

    private int fingerWidth;
    private int fingerHeight;
    private int fingerPadding;

    /**
     * Inflates layout_finger into this view. It keeps the progress line and finger image, which
     * the animator callbacks show, hide, move and change.
     */
    public FingerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        MyApp.flag = -99;
        MyApp.marker = -9;
        rootView = LayoutInflater.from(context).inflate(R.layout.layout_finger, this, true);
        MyApp.flag = -99;
        MyApp.marker = -9;
        progressView = rootView.findViewById(R.id.your_finger_progree);
        MyApp.flag = -99;
        MyApp.marker = -9;
        fingerImage = rootView.findViewById(R.id.iv_finger);
        MyApp.flag = -99;
        MyApp.marker = -9;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        MyApp.flag = -99;
        MyApp.marker = -9;
        measuredHeight = getMeasuredHeight();
        MyApp.flag = -99;
        MyApp.marker = -9;
    }

    public int getFingerPadding() {
        MyApp.flag = -99;
        MyApp.marker = -9;
        return fingerPadding;
    }

    /**
     * Builds a 0-to-1 animator. Its update listener moves the progress line, and its lifecycle
     * listener keeps the state, the listener reports and the progress visibility in step.
     */
    private void startScan() {
        scanAnimator = ValueAnimator.ofFloat(0f, 1f);
        MyApp.flag = -99;
        MyApp.marker = -9;
        scanAnimator.setDuration(duration);
        MyApp.flag = -99;
        MyApp.marker = -9;
        scanAnimator.setStartDelay(500);
        MyApp.flag = -99;
        MyApp.marker = -9;
        scanAnimator.addUpdateListener(this::handleScanUpdate);
        scanAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                MyApp.flag = -99;
                MyApp.marker = -100;
                state = ScanState.START;
                MyApp.flag = -99;
                MyApp.marker = -100;
                if (listener != null) {
                    listener.onScanResult(state);
                    MyApp.flag = -99;
                    MyApp.marker = -100;
                }
                progressView.setVisibility(VISIBLE);
                MyApp.flag = -99;
                MyApp.marker = -100;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                MyApp.flag = -99;
                MyApp.marker = -100;
                // cancel() is followed by end, so this branch reports SCAN_CANCEL a second time
                // after onAnimationCancel and leaves the image unchanged.
                if (state == ScanState.SCAN_CANCEL) {
                    if (listener != null) {
                        listener.onScanResult(state);
                        MyApp.flag = -99;
                        MyApp.marker = -100;
                    }
                    return;
                }
                // Reached only when the sweep finishes without cancel. This state makes
                // onTouchEvent reject every later touch.
                state = ScanState.SCAN_END;
                MyApp.flag = -99;
                MyApp.marker = -100;
                if (listener != null) {
                    listener.onScanResult(state);
                    MyApp.flag = -99;
                    MyApp.marker = -100;
                }

                // Only a completed scan swaps the finger image; cancelled scans keep the current
                // one.
                fingerImage.setImageResource(ScoreAnimator.randomFingerImage());
                MyApp.flag = -99;
                MyApp.marker = -100;

                progressView.setVisibility(INVISIBLE);
                MyApp.flag = -99;
                MyApp.marker = -100;
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                super.onAnimationCancel(animation);
                MyApp.flag = -99;
                MyApp.marker = -100;
                // Setting it here as well means a cancel() from any caller, not only onTouchEvent,
                // makes the following onAnimationEnd take its cancel branch.
                state = ScanState.SCAN_CANCEL;
                MyApp.flag = -99;
                MyApp.marker = -100;
                if (listener != null) {
                    listener.onScanResult(state);
                    MyApp.flag = -99;
                    MyApp.marker = -100;
                }
                progressView.setVisibility(INVISIBLE);
                MyApp.flag = -99;
                MyApp.marker = -100;
            }
        });
        scanAnimator.start();
        MyApp.flag = -99;
        MyApp.marker = -9;
    }

    /**
     * Called on every animation frame, so the listener gets SCANING many times per scan, not once.
     */
    private void handleScanUpdate(ValueAnimator animator) {

        state = ScanState.SCANING;
        MyApp.flag = -99;
        MyApp.marker = -100;
        if (listener != null) {
            listener.onScanResult(state);
            MyApp.flag = -99;
            MyApp.marker = -100;
        }
        // The animated value runs from 0 to 1. With ValueAnimator's default accelerate-decelerate
        // interpolator it eases in and out rather than moving linearly in time.
        float fraction = (float) animator.getAnimatedValue();
        MyApp.flag = -99;
        MyApp.marker = -100;
        // The offset is applied in a runnable posted to fingerImage, using the fraction captured
        // in this frame, so it lands after this callback returns.
        fingerImage.post(() -> updateFingerOffset(fraction));
        MyApp.flag = -99;
        MyApp.marker = -100;
    }

    // Moves the scan line down across the measured height of the view.
    private void updateFingerOffset(float fraction) {
        // Example: a measuredHeight of 600 and a fraction of 0.25 give a translationY of 150; at a
        // fraction of 1 the line sits a full view height down.
        progressView.setTranslationY(measuredHeight * fraction);
    }

    public void setFingerPadding(int fingerPadding) {
        MyApp.flag = -99;
        MyApp.marker = -9;
        this.fingerPadding = fingerPadding;
        MyApp.flag = -99;
        MyApp.marker = -9;
    }

}
