/*
 * Runs the indicator's end-of-ink handling when the animator finishes, and then clears its
 * animating flag.
 */
package app.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.normevo.box.widget.InkPageIndicator;

public class InkAnimatorEndListener extends AnimatorListenerAdapter {
    public final InkPageIndicator indicator;

    public InkAnimatorEndListener(InkPageIndicator indicator) {
        this.indicator = indicator;
    }

    @Override public void onAnimationEnd(Animator animation) {
        InkPageIndicator.onInkAnimationEnd(indicator);
        // The flag is cleared only after onInkAnimationEnd has run, so that hook still sees the
        // animation as in progress.
        indicator.animating = false;
    }
}
