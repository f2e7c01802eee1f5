/*
 * Draws a TextView whose left drawable and text are centered together as one block, by shifting
 * the canvas before the normal drawing.
 */
package com.normevo.sdk.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.TextView;

public class DrawableCenterTextView extends TextView {
    public DrawableCenterTextView(Context context) {
        super(context);
    }

    public DrawableCenterTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DrawableCenterTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onDraw(Canvas canvas) {
        // The shift is half the unused width. Example: width 200, text 80, icon 24, padding 8
        // gives a block of 112 and a shift of 44. Without a left drawable nothing moves.
        Drawable[] drawables = this.getCompoundDrawables();
        if (drawables != null) {
            Drawable drawableLeft = drawables[0];
            if (drawableLeft != null) {
                float textWidth = this.getPaint().measureText(getText().toString());
                int drawablePadding = this.getCompoundDrawablePadding();
                float bodyWidth = textWidth + drawableLeft.getIntrinsicWidth() + drawablePadding;
                canvas.translate((this.getWidth() - bodyWidth) / 2, 0);
            }
        }
        super.onDraw(canvas);

    }
}
