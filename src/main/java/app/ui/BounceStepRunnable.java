/*
 * Animates the loading view's dots by treating each pair as a position (first) and a velocity
 * (second). Each dot moves one step, and at either bound it is clamped and given a fresh random
 * speed pointing back inward. The view then redraws, and a new instance is posted 17 ms later, so
 * the loop continues frame after frame.
 */
package app.ui;

import com.normevo.box.widget.ContentLoadingView;

import java.util.Iterator;

/**
 * 移动每个圆点，碰到左右边界时反弹，然后在17ms后再执行一次
 */
public final class BounceStepRunnable implements Runnable {
    public final ContentLoadingView view;

    @Override
    public final void run() {
        Iterator iterator = this.view.getBars().iterator();

        while(iterator.hasNext()) {
            ContentLoadingView.MutablePair<Integer, Integer> dot = (ContentLoadingView.MutablePair<Integer, Integer>) iterator.next();
            int calculate = dot.getFirst() + dot.getSecond();
            ContentLoadingView loadingView = this.view;
            int measuredWidth = loadingView.getMeasuredWidth();
            int bound = this.view.getRightMargin();
            int velocity;
            // Example with width 500 and right margin 20: position 470 plus velocity 15 gives 485,
            // which is at least 480. The dot is pinned at 480 and its speed is made negative.
            if (calculate >= measuredWidth - bound) {
                dot.setFirst(this.view.getMeasuredWidth() - this.view.getRightMargin());
                velocity = -ContentLoadingView.randomSpeedOf(this.view);
            } else {
                bound = loadingView.getLeftBound();
                // The test is strict, so a dot that lands exactly on the left bound also bounces,
                // getting a positive speed.
                if (calculate > bound) {
                    dot.setFirst(calculate);
                    continue;
                }

                dot.setFirst(bound);
                velocity = ContentLoadingView.randomSpeedOf(this.view);
            }

            dot.setSecond(velocity);
        }

        this.view.invalidate();
        ContentLoadingView recurse = this.view;
        if (recurse == null) {
            throw null;
        } else {
            recurse.postDelayed((Runnable)(new BounceStepRunnable(recurse)), 17L);
        }
    }

    public BounceStepRunnable(ContentLoadingView view) {
        this.view = view;
    }
}
