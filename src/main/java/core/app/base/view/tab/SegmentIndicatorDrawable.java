package core.app.base.view.tab;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

import core.util.DensityUtils;

/**
 * The tab segment's indicator: a short rounded bar, dark on a light bar and light on a dark one.
 */
public class SegmentIndicatorDrawable extends Drawable {

    /** The bar's height in pixels (2dp), which the tab segment lays the indicator out with. */
    public static int indicatorHeight;

    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public int darkColor = Color.WHITE;
    public int lightColor = Color.parseColor("#333333");
    private final RectF rect = new RectF();

    public SegmentIndicatorDrawable(Context context) {
        indicatorHeight = DensityUtils.dp2px(context, 2);
        paint.setColor(lightColor);
    }

    @Override
    public void draw(Canvas canvas) {
        rect.set(getBounds());
        float radius = rect.height() / 2;
        canvas.drawRoundRect(rect, radius, radius, paint);
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
