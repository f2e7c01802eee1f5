/*
 * RecyclerView decoration that leaves gaps between items and fills them with one color.
 * getItemOffsets reserves the gaps: left and right for horizontal lists, top and bottom for
 * vertical ones, and all four sides for grids. onDraw then paints rectangles into those gaps for
 * the same three layouts.
 */
package app.ui;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class SpacingItemDecoration extends RecyclerView.ItemDecoration {
    public int spacing;
    public Paint paint;

    public SpacingItemDecoration(int spacing, int color) {
        this.spacing = spacing;
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(color);
        paint.setStyle(Paint.Style.FILL);
        paint.setStrokeWidth(spacing * 2);
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.onDraw(c, parent, state);

        if (parent.getLayoutManager() == null) {
            return;
        }
        // GridLayoutManager extends LinearLayoutManager, so the second test is needed to send
        // grids to the grid branch.
        if (parent.getLayoutManager() instanceof LinearLayoutManager && !(parent.getLayoutManager() instanceof GridLayoutManager)) {
            // Vertical list: a band spacing tall is drawn under each child, across the padded
            // width.
            if (((LinearLayoutManager) parent.getLayoutManager()).getOrientation() == LinearLayoutManager.VERTICAL) {
                int left = parent.getPaddingLeft();
                int right = parent.getMeasuredWidth() - parent.getPaddingRight();
                int childCount = parent.getChildCount();
                for (int i = 0; i < childCount; i++) {
                    View child = parent.getChildAt(i);
                    RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
                    int top = child.getBottom() + params.bottomMargin;
                    int bottom = top + spacing;
                    if (paint != null) {
                        c.drawRect(left, top, right, bottom, paint);
                    }
                }
            } else {
                // Horizontal list: a band spacing wide is drawn right of each child, down the padded
                // height.
                int top = parent.getPaddingTop();
                int bottom = parent.getMeasuredHeight() - parent.getPaddingBottom();
                int childCount = parent.getChildCount();
                for (int i = 0; i < childCount; i++) {
                    View child = parent.getChildAt(i);
                    RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
                    int left = child.getRight() + params.rightMargin;
                    int right = left + spacing;
                    if (paint != null) {
                        c.drawRect(left, top, right, bottom, paint);
                    }
                }
            }
        } else {
            // This branch expects a GridLayoutManager. The cast throws ClassCastException for any
            // other manager.
            GridLayoutManager localGridLayoutManager = (GridLayoutManager) parent.getLayoutManager();
            // Children are the views currently attached, so i counts from the first on-screen
            // item, not the adapter position.
            int size = parent.getChildCount();
            // max is the number of rows minus one, with a floor of 1. With span 3 and 9 children,
            // max is 3 - 1 = 2.
            int max = (parent.getChildCount() / localGridLayoutManager.getSpanCount()) - 1;
            if (max < 1) {
                max = 1;
            }
            // Only the first length children get a horizontal band. With span 3 and 9 children
            // that is 6, the first two rows. With 8 children it is 3, because 8 / 3 - 1 gives 1.
            int length = (localGridLayoutManager.getSpanCount() * max);
            if (parent.getChildCount() < localGridLayoutManager.getSpanCount()) {
                // When there are fewer children than one row, for example 2 with span 3, every
                // child gets a band.
                length = parent.getChildCount();
            }
            int skipPosition = localGridLayoutManager.getSpanCount() - 1;
            for (int i = 0; i < size; i++) {
                View child = parent.getChildAt(i);
                RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
                if (i < length) {
                    int top = child.getBottom() + params.bottomMargin;
                    int bottom = child.getBottom() + params.bottomMargin + spacing;
                    // The band under child i runs from the child's left edge to its right edge.
                    int left = child.getLeft();
                    int right = child.getRight();
                    if (paint != null) {
                        c.drawRect(left, top, right, bottom, paint);
                    }
                }
                // The vertical band is skipped at skipPosition. That starts at span − 1 and steps
                // by span, so it matches each row's last column.
                if (i != skipPosition) {
                    // The vertical band's extent grows with the row number i / span. Example with
                    // spacing 10, topMargin 0 and child height 100: row 0 runs from top 10 to
                    // bottom (100 + 10) * 1 + 10 = 120.
                    int top = (params.topMargin + spacing) * ((i / localGridLayoutManager.getSpanCount()) + 1);
                    int bottom = (child.getMeasuredHeight() + spacing) * ((i / localGridLayoutManager.getSpanCount()) + 1) + spacing;
                    int left = child.getRight() + params.rightMargin;
                    int right = left + spacing;
                    if (paint != null) {
                        c.drawRect(left, top, right, bottom, paint);
                    }
                } else {
                    // The skip moves on by one span, so the next row's last column is also left
                    // without a band.
                    skipPosition += localGridLayoutManager.getSpanCount();
                }
            }
        }
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        if (parent.getLayoutManager() == null) {
            return;
        }
        if (parent.getLayoutManager() instanceof LinearLayoutManager && !(parent.getLayoutManager() instanceof GridLayoutManager)) {
            if (((LinearLayoutManager) parent.getLayoutManager()).getOrientation() == LinearLayoutManager.HORIZONTAL) {
                // Horizontal lists reserve spacing on the left and right of each item. Vertical
                // lists reserve it above and below.
                outRect.set(spacing, 0, spacing, 0);
            } else {
                outRect.set(0, spacing, 0, spacing);
            }
        } else {
            // In a grid, each item gets spacing on all four sides, so two neighbours are 2 ×
            // spacing apart.
            outRect.set(spacing, spacing, spacing, spacing);
        }
    }
}
