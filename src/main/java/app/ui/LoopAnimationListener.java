/*
 * When the animation it listens to ends, switches the wheel back to its endless spin and then
 * invokes the callback.
 */
package app.ui;

import android.view.animation.Animation;

import kotlin.jvm.functions.Function0;

public final class LoopAnimationListener implements Animation.AnimationListener {
    public final LotteryWheelView owner;
    public final Function0 callback;

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        LotteryWheelView wheel = owner;
        // The spin restarts before the callback runs, so the callback sees the wheel already
        // turning.
        wheel.startAnimation(wheel.spinAnimation);
        callback.invoke();
    }

    public LoopAnimationListener(LotteryWheelView hoster, Function0 callback) {
        this.owner = hoster;
        this.callback = callback;
    }
}
