/*
 * Keeps the indicator's idle flag false for as long as the attached animator runs.
 */
package app.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.normevo.box.widget.InkPageIndicator;

public class InkAnimationStateListener extends AnimatorListenerAdapter {
    public final InkPageIndicator indicator;

    public InkAnimationStateListener(InkPageIndicator indicator) {
        this.indicator = indicator;
    }

    @Override public void onAnimationStart(Animator animation) {
        indicator.idle = false;
    }

    @Override public void onAnimationEnd(Animator animation) {
        // Android also calls onAnimationEnd after a cancel, so a cancelled animation restores idle
        // as well.
        indicator.idle = true;
    }
}
