/*
 * Draws a filled disc with an arc stroke on top whose sweep follows mPercent. setProgress clamps
 * the value and asks for a redraw, and onDraw rebuilds the oval from the current size on every
 * draw.
 */
package com.normevo.sdk.floatview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * The red-pack ring of the float view: a circle filled clockwise as the countdown runs.
 */
public class RoundProgress extends View {

    public float mPercent;
    public final Paint mBackgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint mProgressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final RectF mOval = new RectF();

    public RoundProgress(Context context) {
        this(context, null);
    }

    public RoundProgress(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The stroke is 3 dp converted with the screen density, for example 9 px at density 3.
        float stroke = 3 * context.getResources().getDisplayMetrics().density;
        mBackgroundPaint.setStyle(Paint.Style.FILL);
        mBackgroundPaint.setColor(Color.parseColor("#E53935"));
        mProgressPaint.setStyle(Paint.Style.STROKE);
        mProgressPaint.setStrokeWidth(stroke);
        mProgressPaint.setColor(Color.parseColor("#FFD54F"));
    }

    /**
     * 0 (empty) to 1 (full).
     */
    public void setProgress(float percent) {
        // For example, 1.2 becomes 1 and -0.5 becomes 0, so the sweep never exceeds a full circle.
        mPercent = Math.max(0f, Math.min(1f, percent));
        invalidate();
    }

    public float getProgress() {
        return mPercent;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Insetting the oval by half the stroke keeps the stroke's outer edge inside the view.
        float half = mProgressPaint.getStrokeWidth() / 2;
        mOval.set(half, half, getWidth() - half, getHeight() - half);
        canvas.drawOval(mOval, mBackgroundPaint);
        // An angle of -90 is the top, and the sweep runs clockwise; 0.25 draws a quarter arc from
        // twelve to three o'clock.
        canvas.drawArc(mOval, -90, 360 * mPercent, false, mProgressPaint);
    }
}
