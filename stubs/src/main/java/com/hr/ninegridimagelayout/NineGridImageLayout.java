// Stand-in for NineGridImageLayout (com.hr.ninegridimagelayout, not served by any registry): shows
// up to nine images in a grid (one image alone at its own proportions, four in two columns, others
// in three), one ImageView child per image.
package com.hr.ninegridimagelayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.List;

public class NineGridImageLayout extends ViewGroup {
    private static final int MAX_COUNT = 9;

    private final int gap;
    private NineGridImageAdapter adapter;
    private int columns = 3;
    private int cellWidth;
    private int cellHeight;

    public NineGridImageLayout(Context context) {
        this(context, null);
    }

    public NineGridImageLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        gap = (int) (4 * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public NineGridImageAdapter getAdapter() {
        return adapter;
    }

    /** Shows the adapter's images, one ImageView child each (child i shows image i). */
    public void setAdapter(NineGridImageAdapter adapter) {
        this.adapter = adapter;
        removeAllViews();
        List<? extends NineGridImageInfo> infos = adapter == null ? null : adapter.getImageInfo();
        int count = infos == null ? 0 : Math.min(MAX_COUNT, infos.size());
        for (int i = 0; i < count; i++) {
            ImageView imageView = new ImageView(getContext());
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            addView(imageView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
            adapter.onDisplayImage(imageView, i, infos.get(i));
        }
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        int count = getChildCount();
        if (count == 0 || width <= 0) {
            setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), getPaddingTop() + getPaddingBottom());
            return;
        }
        int rows;
        if (count == 1) {
            columns = 1;
            rows = 1;
            NineGridImageInfo info = adapter.getImageInfo().get(0);
            // a single image: two thirds of the width, at its own proportions (square when unknown),
            // no taller than the width
            cellWidth = width * 2 / 3;
            cellHeight = info.getWidth() > 0 && info.getHeight() > 0
                    ? Math.min(width, (int) ((long) cellWidth * info.getHeight() / info.getWidth()))
                    : cellWidth;
        } else {
            columns = count == 4 ? 2 : 3;
            rows = (count + columns - 1) / columns;
            cellWidth = (width - gap * 2) / 3;
            cellHeight = cellWidth;
        }
        int cellSpec = MeasureSpec.makeMeasureSpec(cellWidth, MeasureSpec.EXACTLY);
        int heightSpec = MeasureSpec.makeMeasureSpec(cellHeight, MeasureSpec.EXACTLY);
        for (int i = 0; i < count; i++) getChildAt(i).measure(cellSpec, heightSpec);
        int height = rows * cellHeight + (rows - 1) * gap + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int left = getPaddingLeft() + (i % columns) * (cellWidth + gap);
            int top = getPaddingTop() + (i / columns) * (cellHeight + gap);
            child.layout(left, top, left + cellWidth, top + cellHeight);
        }
    }
}
