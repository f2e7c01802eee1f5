/*
 * Each call cancels any running animation first, so at most one animator writes the bar's
 * progress. Higher progress is animated over 300 ms from the bar's current value. Equal or lower
 * progress is set at once.
 */
package com.normevo.sdk.widget;

import android.animation.ValueAnimator;
import android.view.View;
import android.widget.ProgressBar;

/**
 * Drives a web page's ProgressBar: shown at start, eased towards each reported progress, hidden
 * once the page reaches 100.
 */
public class SlowlyProgressBar {

    public static final int MAX = 100;

    public final ProgressBar mProgressBar;
    public ValueAnimator mAnimator;

    public SlowlyProgressBar(ProgressBar progressBar) {
        this.mProgressBar = progressBar;
        mProgressBar.setMax(MAX);
    }

    public void onProgressStart() {
        cancel();
        mProgressBar.setProgress(0);
        mProgressBar.setVisibility(View.VISIBLE);
    }

    public void onProgressChange(int newProgress) {
        cancel();
        int from = mProgressBar.getProgress();
        // Lower or unchanged progress jumps directly, with no animation.
        if (newProgress <= from) {
            mProgressBar.setProgress(newProgress);
        } else {
            mAnimator = ValueAnimator.ofInt(from, newProgress);
            mAnimator.setDuration(300);
            mAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    mProgressBar.setProgress((Integer) animation.getAnimatedValue());
                }
            });
            mAnimator.start();
        }
        // At 100 or more the bar is hidden at once, even though the animation towards that value
        // has only just started.
        if (newProgress >= MAX) {
            mProgressBar.setVisibility(View.GONE);
        }
    }

    private void cancel() {
        if (mAnimator != null) {
            mAnimator.cancel();
            mAnimator = null;
        }
    }

    public void destroy() {
        cancel();
    }
}
