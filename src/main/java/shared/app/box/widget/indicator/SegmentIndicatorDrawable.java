/*
 * A Drawable that fills its current bounds with one rounded rectangle whose corner radius is half
 * the bound height, giving round ends. The constructor loads the colours and writes the shared
 * static height that the strip reads, and paint starts in lightColor. Alpha and colour filter go
 * straight to the paint, and the result is always reported as translucent.
 */
package shared.app.box.widget.indicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

import com.normevo.box.R;

import core.util.DensityUtils;

/**
 * The tab strip's selected-tab mark: a short pill, indicatorHeight tall (the strip lays the mark
 * out with this height), in lightColor, or darkColor on a dark strip.
 */
public class SegmentIndicatorDrawable extends Drawable {

    public static int indicatorHeight;

    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final int lightColor;
    public final int darkColor;

    private final RectF rect = new RectF();

    public SegmentIndicatorDrawable(Context context) {
        // This static field is rewritten by each construction. On xhdpi, for example, 4 dp comes
        // to 8 px.
        indicatorHeight = DensityUtils.dp2px(context, 4);
        lightColor = context.getResources().getColor(R.color.colorPrimary);
        darkColor = context.getResources().getColor(R.color.white);
        paint.setColor(lightColor);
    }

    @Override
    public void draw(Canvas canvas) {
        rect.set(getBounds());
        // For a mark 8 px tall the radius is 4 px, so both ends are semicircles.
        float radius = rect.height() / 2f;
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
