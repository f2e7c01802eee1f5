/*
 * Arranges children as a grid whose first row holds three cells centered horizontally and whose
 * later rows hold four cells starting at the left padding plus mHorizontalPaddingExcludeFloatView.
 * A FloatTextView child takes no cell; it is an overlay placed by its own index over the matching
 * cell, two-thirds across the cell and ending at the cell's vertical middle. onMeasure fills
 * mItemWidth and mMaxHeight and moves overlays to the end of the child list, and onLayout reads
 * those values, so layout depends on the measure pass before it.
 */
package com.normevo.sdk.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.Random;

public class SignGridView extends ViewGroup {
    public static final String TAG = "SimpleListView";
    /**
     * Cell width and tallest child height from the last onMeasure, shared with onLayout.
     */
    public int mItemWidth;
    public int mMaxHeight;

    public int mChildHorizontalSpacing = 20;
    /**
     * Extra inset on both sides of the four-cell rows, added to the padding.
     */
    public int mHorizontalPaddingExcludeFloatView = 20;

    public SignGridView(Context context) {
        super(context);
    }

    public SignGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SignGridView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    // first line holds 3 items, every following line holds 4
    public static int getIndexInHor(int index) {
        int lineIndex = getLineIndex(index);
        int indexHor = 0;
        if (index < 3) {
            indexHor = index;
        } else {
            int excludeThreeLine = index - 3;
            indexHor = excludeThreeLine + 4 - lineIndex * 4;
        }

        return indexHor;
    }

    /**
     * Row of a cell index: 0 for indices 0 to 2, then one row per four, so 3 to 6 are row 1 and 7
     * to 10 row 2. Example: index 8 gives (5 - 1) / 4 + 1 = 2. Negative indices also return 0.
     */
    public static int getLineIndex(int index) {
        int lineIndex = 0;
        if (index < 3) {
            lineIndex = 0;
        } else {
            int excludeThreeLine = index - 3;
            int linePerNum = 4;
            int remainNum = excludeThreeLine % linePerNum;
            lineIndex = (excludeThreeLine - remainNum) / linePerNum + 1;
        }

        return lineIndex;
    }

    private void layoutChild(View childAt, int l, int t, int r, int b) {
        Log.d(TAG, "layoutChild() called with: childAt = [" + childAt + "], left = [" + l + "], top = [" + t + "], right = [" + r + "], bottom = [" + b + "]");
        childAt.layout(l, t, r, b);
    }

    public int getChildHorizontalSpacing() {
        return mChildHorizontalSpacing;
    }

    @SuppressLint("DrawAllocation")
    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        // Rows after the first start at the padding plus the extra inset.
        int startLeft = getPaddingLeft();
        startLeft += mHorizontalPaddingExcludeFloatView;

        int childCount = getChildCount();
        // Left edge of the first row, computed from the first grid child; overlays on row 0 read
        // it, and they are normally laid out after the cells because onMeasure moved them to the
        // end.
        int lineOneStartLeft = 0;
        int normalViewCountIndex = 0;
        for (int i = 0; i < childCount; i++) {
            View childAt = getChildAt(i);
            if (childAt instanceof FloatTextView) {


                int left = 0;
                int top = 0;
                int right = 0;
                int bottom = 0;
                int indexFloat = ((FloatTextView) childAt).getIndex();
                // The overlay's left is the cell's left plus two-thirds of the cell width (225 / 3
                // * 2 = 150 for a 225-wide cell); its top puts its bottom at the cell's vertical
                // middle.
                if (indexFloat < 3) {
                    left = lineOneStartLeft + indexFloat * (mItemWidth + mChildHorizontalSpacing) + mItemWidth / 3 * 2;
                    top = getPaddingTop() + mMaxHeight / 2 - childAt.getMeasuredHeight();
                    right = left + childAt.getMeasuredWidth();
                    bottom = top + childAt.getMeasuredHeight();

                } else {
                    int lineIndex = getLineIndex(indexFloat);
                    int indexHorizontal = getIndexInHor(indexFloat);
                    left = startLeft + indexHorizontal * (mItemWidth + mChildHorizontalSpacing) + mItemWidth / 3 * 2;
                    top = getPaddingTop() + lineIndex * (mMaxHeight + mChildHorizontalSpacing) + mMaxHeight / 2 - childAt.getMeasuredHeight();
                    right = left + childAt.getMeasuredWidth();
                    bottom = top + childAt.getMeasuredHeight();
                }

                layoutChild(childAt, left, top, right, bottom);
                continue;
            }


            int left = 0;
            int top = 0;

            if (normalViewCountIndex < 3) {
                if (lineOneStartLeft == 0) {
                    // Centers three cells in the width left after padding and both insets, then
                    // adds one spacing. Example: width 1000, no padding, inset 20, spacing 20 and
                    // cells of 225 give 20 + (1000 - 40 - 675 - 40) / 2 = 142.
                    lineOneStartLeft = getPaddingLeft() + mChildHorizontalSpacing +
                            (getMeasuredWidth() - getPaddingLeft() - getPaddingRight()
                                    - mHorizontalPaddingExcludeFloatView * 2 - childAt.getMeasuredWidth() * 3 - mChildHorizontalSpacing * 2) / 2;
                }

                left = lineOneStartLeft + normalViewCountIndex * (childAt.getMeasuredWidth() + mChildHorizontalSpacing);
                top = getPaddingTop();
            } else {
                int lineIndex = getLineIndex(normalViewCountIndex);
                int indexHorizontal = getIndexInHor(normalViewCountIndex);

                left = startLeft + indexHorizontal * (childAt.getMeasuredWidth() + mChildHorizontalSpacing);
                // Rows sit mMaxHeight plus spacing apart, so shorter children rest at the top of
                // their row.
                top = getPaddingTop() + lineIndex * (mMaxHeight + mChildHorizontalSpacing);
            }

            int right = left + childAt.getMeasuredWidth();
            int bottom = top + childAt.getMeasuredHeight();


            layoutChild(childAt, left, top, right, bottom);
            // Only grid children advance the cell index; overlays take no cell.
            normalViewCountIndex++;
        }

    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int childCount = getChildCount();

        int screenWidth = MeasureSpec.getSize(widthMeasureSpec);

        // Room for four cells per row: the width minus padding, both insets and three gaps.
        // Example: 1000 wide, no padding, inset 20, spacing 20 gives (1000 - 40 - 60) / 4 = 225.
        int widthInner = screenWidth - getPaddingLeft() - getPaddingRight() - mHorizontalPaddingExcludeFloatView * 2 - mChildHorizontalSpacing * 3;
        mItemWidth = widthInner / 4;
        mMaxHeight = 0;//单个item高，用于后面布局摆放

        int heightVerPaddingSum = getPaddingTop() + getPaddingBottom();

        int normalViewCount = 0;

        for (int i = 0; i < childCount; i++) {
            View childAt = getChildAt(i);
            LayoutParams layoutParams = childAt.getLayoutParams();

            int childViewWidth = 0;
            if (childAt instanceof FloatTextView) {
                // Moves the overlay to the end of the child list, so it draws above the cells and
                // is laid out after them.
                childAt.bringToFront();

                // The fallback params serve this measurement only and are not attached to the
                // child.
                if (layoutParams == null) {
                    layoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
                }

                // Overlays keep their own width, such as WRAP_CONTENT, while cells are forced to
                // mItemWidth.
                childViewWidth = layoutParams.width;
            } else {
                normalViewCount++;

                //itemView也必须使用MeasureSpec进行封装
                //itemView的宽度
                childViewWidth = mItemWidth;
            }

            int childWidthSpec = getChildMeasureSpec(widthMeasureSpec, getPaddingLeft() + getPaddingRight(), childViewWidth);

            int childHeightSpec = getChildMeasureSpec(heightMeasureSpec, getPaddingTop() + getPaddingBottom(), layoutParams.height);

            //启动子view测量
            childAt.measure(childWidthSpec, childHeightSpec);
            // Overlay heights count toward mMaxHeight as well.
            mMaxHeight = Math.max(childAt.getMeasuredHeight(), mMaxHeight);

        }

        // Rows are counted from the last grid index; with no grid children getLineIndex(-1) is 0,
        // so one row is still reserved.
        int lineCount = getLineIndex(normalViewCount - 1) + 1;

        // Each row gets the tallest-child height plus one spacing, including the last row; the
        // width takes the full spec size.
        setMeasuredDimension(screenWidth, heightVerPaddingSum + (mMaxHeight) * lineCount + mChildHorizontalSpacing * lineCount);

    }

    /**
     * Stored values take effect at the next measure and layout pass.
     */
    public void setChildHorizontalSpacing(int childHorizontalSpacing) {
        mChildHorizontalSpacing = childHorizontalSpacing;
        this.invalidate();
    }

    public void setHorizontalPaddingExcludeFloatView(int horizontalPaddingExcludeFloatView) {
        mHorizontalPaddingExcludeFloatView = horizontalPaddingExcludeFloatView;
        this.invalidate();
    }

    /**
     * TextView drawn over the cell given by mIndex instead of taking a cell of its own.
     */
    public final static class FloatTextView extends TextView {
        public int mIndex;

        public FloatTextView(Context context) {
            // Without an index, a random one from 0 to 5 is chosen, placing it over one of the
            // first six cells.
            this(context, new Random().nextInt(6));

        }

        public FloatTextView(Context context, int index) {
            super(context);
            mIndex = index;
        }

        public FloatTextView(Context context, AttributeSet attrs) {
            super(context, attrs);
            // Inflated instances get the same random index from 0 to 5.
            mIndex = new Random().nextInt(6);
        }

        public int getIndex() {
            return mIndex;
        }
    }
}
