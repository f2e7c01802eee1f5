/*
 * On every animator frame, copies the animated value into the indicator's progress, passes it to
 * the ink, and asks for a redraw on the next frame.
 */
package app.ui;

import android.animation.ValueAnimator;

import androidx.core.view.ViewCompat;

import com.normevo.box.widget.InkPageIndicator;

public class InkUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final InkPageIndicator indicator;

    public InkUpdateListener(InkPageIndicator indicator) {
        this.indicator = indicator;
    }

    @Override public void onAnimationUpdate(ValueAnimator animation) {
        // The cast expects a float animator. Any other value type throws ClassCastException.
        indicator.progress = (Float) animation.getAnimatedValue();
        indicator.ink.setProgress(indicator.progress);
        ViewCompat.postInvalidateOnAnimation(indicator);
    }
}
