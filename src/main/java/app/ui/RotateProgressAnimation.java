/*
 * Runs a normal rotation and also copies each frame's interpolated time into the owning wheel's
 * angle field.
 */
package app.ui;

import android.view.animation.RotateAnimation;
import android.view.animation.Transformation;

/**
 * 转盘旋转动画，同时记录当前的插值进度
 */
public final class RotateProgressAnimation extends RotateAnimation {
    public final LotteryWheelView owner;

    @Override
    public void applyTransformation(float interpolatedTime, Transformation t) {
        super.applyTransformation(interpolatedTime, t);
        // The value stored is the interpolated fraction, from 0 to 1. With the wheel's linear
        // interpolator, halfway through a 0 to 360 turn stores 0.5, which is 180°.
        owner.angle = interpolatedTime;
    }

    public RotateProgressAnimation(LotteryWheelView container, float fromDegrees, float toDegrees, int pivotXType, float pivotXValue, int pivotYType, float pivotYValue) {
        super(fromDegrees, toDegrees, pivotXType, pivotXValue, pivotYType, pivotYValue);
        this.owner = container;
    }
}
