/*
 * Spaces grid items so every gap between columns and rows equals spacing pixels, with optional
 * equal margins on the outer edges. The column comes from the adapter position, so each item is
 * taken to fill one span, row by row.
 */
package app.grid;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class GridSpacingDecoration extends RecyclerView.ItemDecoration {
        public int spanCount;
        public int spacing;
        public boolean includeEdge;

        public GridSpacingDecoration(int spanCount, int spacing, boolean includeEdge) {
            this.spanCount = spanCount;
            this.spacing = spacing;
            this.includeEdge = includeEdge;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            int position = parent.getChildAdapterPosition(view);
            int column = position % spanCount;

            if (includeEdge) {
                // Example: spanCount 3 and spacing 30 give left/right 30/10, 20/20 and 10/30, so
                // neighbours sum to 30 and both edges get 30.
                outRect.left = spacing - column * spacing / spanCount;
                outRect.right = (column + 1) * spacing / spanCount;

                // Only the first row gets a top margin; every row gets a bottom one.
                if (position < spanCount) {
                    outRect.top = spacing;
                }
                outRect.bottom = spacing;
            } else {
                // The same example without edges gives 0/20, 10/10 and 20/0, so inner gaps still
                // total 30.
                outRect.left = column * spacing / spanCount;
                outRect.right = spacing - (column + 1) * spacing /
                        spanCount;
                if (position >= spanCount) {
                    outRect.top = spacing;
                }
            }
        }
    }
