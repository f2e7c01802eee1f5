/*
 * Lays out its children in one horizontal row, each measured to the width at which
 * mScreenMaxChildCount items and their gaps fill the available width. onMeasure sizes every child
 * and reports the row's total width, which grows past the given width once there are more children
 * than mScreenMaxChildCount. onLayout then places the children left to right from the left padding
 * using those measured sizes.
 */
package com.normevo.sdk.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

public class HorizontalSimpleListView extends ViewGroup {
    public static final String TAG = "SimpleListView";
    //定义保存当前屏幕最多显示子view个数
    public int mScreenMaxChildCount = 3;
    /**
     * Gap in pixels between neighboring children, used by both measure and layout.
     */
    public int mChildHorizontalSpacing = 20;

    public HorizontalSimpleListView(Context context) {
        super(context);
    }

    public HorizontalSimpleListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HorizontalSimpleListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private void layoutChild(View childAt, int l, int t, int r, int b) {
        childAt.layout(l, t, r, b);
    }

    public int getChildHorizontalSpacing() {
        return mChildHorizontalSpacing;
    }

    public int getScreenMaxChildCount() {
        return mScreenMaxChildCount;
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        // Children are top-aligned at the top padding; the l, t, r and b bounds are not used.
        int left = getPaddingLeft();

        int childCount = getChildCount();
        for (int i = 0; i < childCount; i++) {
            View childAt = getChildAt(i);


            int top = getPaddingTop();

            int right = left + childAt.getMeasuredWidth();
            int bottom = getPaddingTop() + childAt.getMeasuredHeight();
            layoutChild(childAt, left, top, right, bottom);
            left += childAt.getMeasuredWidth() + mChildHorizontalSpacing;
        }

    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int childCount = getChildCount();

        int screenWidth = MeasureSpec.getSize(widthMeasureSpec);

        int widthInner = screenWidth - getPaddingLeft() - getPaddingRight();
        // Example: width 1000, no padding, spacing 20 and count 3 give (1000 - 40) / 3 = 320 per
        // item.
        int itemWidth = (widthInner - mChildHorizontalSpacing * (mScreenMaxChildCount - 1)) / mScreenMaxChildCount;
        int heightAll = 0;

        int heightChild = getPaddingTop() + getPaddingBottom();
        // The total width starts with the padding plus one gap between each pair of children; with
        // 5 children of 320 and spacing 20 it ends at 80 + 1600 = 1680.
        int widthChild = getPaddingLeft() + getPaddingRight() + mChildHorizontalSpacing * (childCount - 1);

        for (int i = 0; i < childCount; i++) {
            View childAt = getChildAt(i);
            LayoutParams layoutParams = childAt.getLayoutParams();

            //itemView也必须使用MeasureSpec进行封装
            //itemView的宽度
            int desiredWidth = itemWidth;

            // A non-negative size gives the child an EXACTLY spec of that width; the height
            // follows the child's own layout params.
            int childWidthSpec = getChildMeasureSpec(widthMeasureSpec, getPaddingLeft() + getPaddingRight(), desiredWidth);

            int childHeightSpec = getChildMeasureSpec(heightMeasureSpec, getPaddingTop() + getPaddingBottom(), layoutParams.height);

            //启动测量
            childAt.measure(childWidthSpec, childHeightSpec);


            heightAll = Math.max(childAt.getMeasuredHeight(), heightAll);
            widthChild += childAt.getMeasuredWidth();

        }


        // Height is the tallest child plus the vertical padding.
        setMeasuredDimension(widthChild, heightChild + heightAll);

    }

    /**
     * Stored values take effect at the next measure and layout pass.
     */
    public void setChildHorizontalSpacing(int childHorizontalSpacing) {
        mChildHorizontalSpacing = childHorizontalSpacing;
        this.invalidate();
    }

    public void setScreenMaxChildCount(int screenMaxChildCount) {
        mScreenMaxChildCount = screenMaxChildCount;
        this.invalidate();
    }
}
