// Stand-in for pager2banner (com.to.aboomy.pager2banner, not served by any registry): a row of
// marks at the bottom of a Banner, the current page's mark in the selected colour.
package com.to.aboomy.pager2banner;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

public class IndicatorView extends View implements Indicator {
    /** Round dots. */
    public static final int INDICATOR_CIRCLE = 0;
    /** Round dots, the current one drawn as a wider bar. */
    public static final int INDICATOR_CIRCLE_RECT = 1;
    /** Square dots. */
    public static final int INDICATOR_RECT = 2;
    /** Short bars, the current one longer. */
    public static final int INDICATOR_DASH = 3;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private final float dp;
    private int style = INDICATOR_CIRCLE;
    private int normalColor = 0x88FFFFFF;
    private int selectedColor = 0xFFFFFFFF;
    private int count;
    private int selected;
    private RelativeLayout.LayoutParams params;

    public IndicatorView(Context context) {
        super(context);
        dp = context.getResources().getDisplayMetrics().density;
    }

    public IndicatorView setIndicatorStyle(int style) {
        this.style = style;
        requestLayout();
        return this;
    }

    public IndicatorView setIndicatorColor(int color) {
        normalColor = color;
        invalidate();
        return this;
    }

    public IndicatorView setIndicatorSelectorColor(int color) {
        selectedColor = color;
        invalidate();
        return this;
    }

    @Override
    public View getView() {
        return this;
    }

    /** Centred at the bottom of the Banner. */
    @Override
    public RelativeLayout.LayoutParams getParams() {
        if (params == null) {
            params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            params.addRule(RelativeLayout.CENTER_HORIZONTAL);
            params.bottomMargin = (int) (10 * dp);
        }
        return params;
    }

    @Override
    public void setPageCount(int count) {
        this.count = count;
        selected = 0;
        setVisibility(count > 1 ? VISIBLE : GONE);
        requestLayout();
    }

    @Override
    public void onPageSelected(int position) {
        // The selected mark jumps straight to the new page. pager2banner's IndicatorView also
        // slides the mark between pages while they scroll.
        selected = position;
        invalidate();
    }

    private float markWidth(boolean isSelected) {
        switch (style) {
            case INDICATOR_CIRCLE_RECT: return isSelected ? 14 * dp : 6 * dp;
            case INDICATOR_DASH: return isSelected ? 16 * dp : 8 * dp;
            default: return 6 * dp;
        }
    }

    private float markHeight() {
        return style == INDICATOR_DASH ? 3 * dp : 6 * dp;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float width = 0;
        for (int i = 0; i < count; i++) width += markWidth(i == selected) + (i > 0 ? 6 * dp : 0);
        setMeasuredDimension((int) Math.ceil(width), (int) Math.ceil(markHeight()));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float x = 0;
        float h = markHeight();
        float radius = style == INDICATOR_RECT ? 0 : h / 2;
        for (int i = 0; i < count; i++) {
            float w = markWidth(i == selected);
            paint.setColor(i == selected ? selectedColor : normalColor);
            rect.set(x, 0, x + w, h);
            canvas.drawRoundRect(rect, radius, radius, paint);
            x += w + 6 * dp;
        }
    }
}
