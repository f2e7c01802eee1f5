/*
 * Draws twelve strokes around the centre, with alpha rising stroke by stroke, and turns the whole
 * set by one stroke step for each animation value so the brightest stroke seems to travel. start()
 * builds a looping ValueAnimator once, and stop() cancels and drops it. The attach, detach and
 * visibility callbacks call start() and stop(), so the animator runs only while the view is
 * attached and visible. Each update writes mAnimateValue and invalidates, and onDraw reads that
 * value to pick the starting angle.
 */
package com.normevo.sdk.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

/**
 * Spinning loading indicator: twelve rounded strokes in one colour, fading around the circle.
 */
public class QMUILoadingView extends View {

    public static final int LINE_COUNT = 12;
    /**
     * 30 degrees: the angle between neighbouring strokes and the turn for each animation step.
     */
    public static final int DEGREE_PER_LINE = 360 / LINE_COUNT;

    public int mSize;
    public int mPaintColor = Color.GRAY;
    public int mAnimateValue = 0;
    public ValueAnimator mAnimator;
    public final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public QMUILoadingView(Context context) {
        this(context, null);
    }

    public QMUILoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Default size of 32dp in pixels, used by onMeasure when the parent leaves the size open;
        // at density 3 this is 96.
        mSize = (int) (32 * context.getResources().getDisplayMetrics().density);
        mPaint.setStrokeCap(Paint.Cap.ROUND);
    }

    /**
     * The colour value of the strokes.
     */
    public void setColor(int color) {
        mPaintColor = color;
        invalidate();
    }

    public void start() {
        if (mAnimator == null) {
            // Int values 0 to 11 over 600 ms, stepping through the twelve rotation offsets once
            // per cycle.
            mAnimator = ValueAnimator.ofInt(0, LINE_COUNT - 1);
            mAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    mAnimateValue = (int) animation.getAnimatedValue();
                    invalidate();
                }
            });
            mAnimator.setDuration(600);
            mAnimator.setRepeatCount(ValueAnimator.INFINITE);
            mAnimator.setInterpolator(new LinearInterpolator());
            mAnimator.start();
        } else if (!mAnimator.isStarted()) {
            mAnimator.start();
        }
    }

    public void stop() {
        if (mAnimator != null) {
            mAnimator.cancel();
            // Dropped so that the next start() builds and starts a fresh animator.
            mAnimator = null;
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(resolveSize(mSize, widthMeasureSpec), resolveSize(mSize, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int size = Math.min(getWidth(), getHeight());
        // Stroke width is 1/12 of the smaller side and stroke length is 1/6; a 96 px view gives
        // strokes 8 px wide and 16 px long.
        int width = size / 12;
        int height = size / 6;
        mPaint.setStrokeWidth(width);
        canvas.save();
        canvas.translate(getWidth() / 2f, getHeight() / 2f);
        // Starting angle comes from the animation value; value 3 turns the set by 90 degrees.
        canvas.rotate(mAnimateValue * DEGREE_PER_LINE);
        for (int i = 0; i < LINE_COUNT; i++) {
            canvas.rotate(DEGREE_PER_LINE);
            mPaint.setColor(mPaintColor);
            // Alpha grows with i: the first stroke gets 21 (255 * 1 / 12) and the last gets 255.
            mPaint.setAlpha((int) (255f * (i + 1) / LINE_COUNT));
            // Moves out to the edge, inset by half the stroke width so the round cap stays inside;
            // the translate below undoes this, so the next rotation is again about the centre.
            canvas.translate(0, -size / 2f + width / 2f);
            canvas.drawLine(0, 0, 0, height, mPaint);
            canvas.translate(0, size / 2f - width / 2f);
        }
        canvas.restore();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        start();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        stop();
    }

    @Override
    protected void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        if (visibility == VISIBLE) {
            start();
        } else {
            stop();
        }
    }
}
