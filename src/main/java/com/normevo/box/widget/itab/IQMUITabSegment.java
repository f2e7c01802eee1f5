/*
 * Draws a horizontally scrolling row of text tabs with a sliding indicator, driven by a ViewPager.
 * setupWithViewPager fills the TabContainer's adapter with one TabItem per page title and selects
 * the current page. selectTab builds or reuses TabItemViews on first use, then restyles the old
 * and new tabs and scrolls them into view. During page swipes, ScrollListener forwards progress to
 * applyScrollProgress, which blends width, color, size and indicator position between two tabs.
 * TabContainer's measure and layout pass records each tab's left and width in its TabItem, and the
 * indicator positioning reads those values.
 */
package com.normevo.box.widget.itab;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.util.SparseArray;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.util.Pools;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.normevo.box.R;

import core.app.base.view.tab.PageChangeAdapter;
import shared.app.box.widget.indicator.SegmentIndicatorDrawable;
import core.app.base.view.tab.TabClickListener;
import core.graphics.color.blend.Colors.ColorUtils;
import core.util.DensityUtils;
import core.ui.kit.util.ViewUtils2;
import core.ui.kit.widget.SectionAdapter;

import java.lang.ref.WeakReference;
import java.util.List;

/**
 * Hosts a single TabContainer child, so scrollX moves the whole tab row. selectedIndex and the
 * TabItem geometry are the state shared between selection, swipe progress and layout.
 */
public class IQMUITabSegment extends HorizontalScrollView {
    private static final String TAG = "IQMUITabSegment";

    /**
     * Returns a constant false, so ScrollListener.onScroll goes on to applyScrollProgress on every
     * call.
     */
    public static boolean isLegacyMode() {
        return false;
    }

    /**
     * Sentinel that means "nothing selected" for selectedIndex and "not set" for the TabItem color
     * and size fields.
     */
    static final int NONE_POSITION = Integer.MIN_VALUE;

    public ViewPager viewPager;

    public ScrollMode scrollMode;

    public boolean darkMode;
    /**
     * Starts at NONE_POSITION, which makes the next selectTab take its first-select path that
     * syncs views with items.
     */
    public int selectedIndex = NONE_POSITION;

    /**
     * Stays null until setIndicatorDrawable runs; every indicator step is skipped while
     * indicatorView is null.
     */
    public Drawable indicatorDrawable;
    public int indicatorHeight;
    public View indicatorView;
    /**
     * Pixel gap added after each visible tab in measure and layout; Fixed scroll mode sets it to
     * 0.
     */
    public int tabSpacing;
    public TabContainer tabContainer;

    /**
     * Created lazily and reused across setupWithViewPager calls.
     */
    public ScrollListener pageListener;

    public IQMUITabSegment(Context context) {
        this(context, null);
    }

    public IQMUITabSegment(Context context, AttributeSet attrs) {
        this(context, attrs, R.attr.QMUITabSegmentStyle);
    }

    /**
     * Sets indicatorHeight to 2dp and tabSpacing to 16dp before building the container, which
     * creates its own TabAdapter.
     */
    public IQMUITabSegment(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        indicatorHeight = DensityUtils.dp2px(context, 2);
        tabSpacing = DensityUtils.dp2px(context, 16);
        tabContainer = new TabContainer(context, attrs);

        // MATCH_PARENT width together with fillViewport makes the container at least as wide as
        // the scroll view, even when the tabs are narrower.
        addView(tabContainer, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // Turns off view-state saving for this view and its children, so the selection is not
        // restored by the framework; setupWithViewPager re-derives it from the pager.
        setSaveEnabled(false);
        setSaveFromParentEnabled(false);
        setHorizontalScrollBarEnabled(false);
        setClipToPadding(false);
        setFillViewport(true);
    }

    public static TabAdapter adapterOf(IQMUITabSegment segment) {
        return segment.getAdapter();
    }

    @Override
    public void dispatchRestoreInstanceState(SparseArray<Parcelable> container) {
        super.dispatchRestoreInstanceState(container);
    }

    @Override
    public void dispatchSaveInstanceState(SparseArray<Parcelable> container) {
        super.dispatchSaveInstanceState(container);
    }

    /**
     * Interpolates between the tab leaving selection (startIndex) and the one entering it
     * (endIndex) as a page swipe goes from 0 to 1. It reads the text widths measured in TabItem
     * and the left/width values recorded by TabContainer.onLayout.
     */
    public void applyScrollProgress(int startIndex, int endIndex, float scrollProgress) {

        // A progress of exactly 0 changes nothing, so that frame is skipped; selectTab sets the
        // settled state.
        if (scrollProgress == 0f
                || startIndex == NONE_POSITION
                || endIndex == NONE_POSITION) {
            return;
        }
        final TabAdapter adapter = getAdapter();
        final List<TabItemView> views = adapter.views;
        // Views and items share indices, so an index past the view list means the views have not
        // been built yet by selectTab's first-select path.
        if (views.size() <= startIndex || views.size() <= endIndex) {
            return;
        }
        final TabItem startItem = adapter.getItem(startIndex);
        final TabItem endItem = adapter.getItem(endIndex);

        final TextView startTv = views.get(startIndex).getTextView();
        final TextView endTv = views.get(endIndex).getTextView();

        final TabItemView startTiv = views.get(startIndex);
        final TabItemView endTiv = views.get(endIndex);


        // Shrinks the leaving tab and grows the entering one. Example: normal width 100, selected
        // width 120, delta 20, progress 0.25 gives the start tab 115 and the end tab 105.
        startTiv.getLayoutParams().width = (int) (startItem.selectedTextWidth - startItem.textWidthDelta * scrollProgress);
        endTiv.getLayoutParams().width = (int) (endItem.normalTextWidth + endItem.textWidthDelta * scrollProgress);


        // blendColors runs from the first color toward the second by progress, so the start tab
        // fades from selected to normal and the end tab fades the other way.
        int startColor = ColorUtils.blendColors(getSelectedColor(startItem), getNormalColor(startItem), scrollProgress);
        int endColor = ColorUtils.blendColors(getNormalColor(endItem), getSelectedColor(endItem), scrollProgress);
        startTv.setTextColor(startColor);
        endTv.setTextColor(endColor);
        // Text sizes meet halfway. At progress 0.25 the entering tab gets 14.5 and the leaving tab
        // 15.5, with the same default unit as selectTab's setTextSize(16).
        float secTextSize = 14 + (16f - 14) * scrollProgress;
        float firTextSize = 16f - (16f - 14) * scrollProgress;
        startTv.setTextSize(firTextSize);
        endTv.setTextSize(secTextSize);
        applyTextStyle(startTv, firTextSize);
        applyTextStyle(endTv, secTextSize);
        //indicator
        if (indicatorView != null && views.size() > 1) {
            final int startLeft = startItem.left;
            final int endLeft = endItem.left;
            final int toSize = endItem.width;
            final int fromSize = startItem.width;
            final View target = indicatorView;
            final int leftX = endLeft - startLeft;
            int indicatorX = (int) (startLeft + leftX * scrollProgress);
            int indicatorW = (int) (fromSize + (toSize - fromSize) * scrollProgress);
            target.setX(indicatorX + indicatorW / 2 - target.getWidth() / 2);
        }
        // The width changes above only write LayoutParams, so the container must lay out again for
        // them to show.
        final ViewParent viewParent = startTiv.getParent();
        viewParent.requestLayout();
    }

    /**
     * Picks bold only above 18. It calls setTypeface only when the current typeface is not the
     * matching default one, which avoids needless re-setting.
     */
    public final void applyTextStyle(TextView textView, float textSize) {
        boolean isTextBold = textSize > 18f;
        if (isTextBold) {
            if (textView.getTypeface() == null || textView.getTypeface() != Typeface.DEFAULT_BOLD) {
                textView.setTypeface(null, Typeface.BOLD);
            }
        } else {
            if (textView.getTypeface() == null || textView.getTypeface() != Typeface.DEFAULT) {
                textView.setTypeface(null, Typeface.NORMAL);
            }
        }
    }

    /**
     * Only recolors the indicator paint when the drawable is a SegmentIndicatorDrawable. Tab text
     * colors use darkMode through getSelectedColor and getNormalColor, so they change at the next
     * selectTab or swipe frame.
     */
    public void setDarkModel(boolean darkModel) {
        this.darkMode = darkModel;

        if (indicatorDrawable != null && indicatorDrawable instanceof SegmentIndicatorDrawable) {
            SegmentIndicatorDrawable drawable = (SegmentIndicatorDrawable) indicatorDrawable;
            drawable.paint.setColor(darkModel ? drawable.darkColor : drawable.lightColor);
        }
        requestLayout();
    }

    /**
     * Makes index the selected tab. It returns early for an empty adapter, an out-of-range index,
     * the current index or the sentinel. Tab views are rebuilt only the first time after
     * selectedIndex was reset.
     */
    public final void selectTab(int index, boolean animation) {
        if (tabContainer.adapter.getCount() == 0) return;
        if (tabContainer.adapter.getCount() <= index) return;
        if (selectedIndex == index) return;
        if (index == NONE_POSITION) return;
        final TabAdapter adapter = getAdapter();
        final List<TabItemView> views = adapter.views;
        // On first selection the view list may not match the items. Surplus views are removed, and
        // missing ones are taken from the adapter pool when there is one or else created.
        final boolean firstSelect = selectedIndex == NONE_POSITION;
        if (firstSelect) {
            // 首次选中：让视图数量与数据一致，并刷新每个 tab 的文字和颜色
            int itemCount = adapter.items.size();
            int viewCount = adapter.views.size();
            if (viewCount > itemCount) {
                adapter.removeViews(viewCount - itemCount);
            } else if (viewCount < itemCount) {
                for (int i = 0; i < itemCount - viewCount; i++) {
                    Pools.Pool<TabItemView> pool = adapter.pool;
                    TabItemView view = pool != null ? pool.acquire() : null;
                    if (view == null) {
                        view = new TabItemView(getContext());
                    }
                    adapter.parentView.addView(view);
                    adapter.views.add(view);
                }
            }
            for (int i = 0; i < itemCount; i++) {
                TabItemView tiv = adapter.views.get(i);
                TabItem child = adapter.items.get(i);
                TextView textView = tiv.getTextView();
                textView.setText(child.title);
                // An unset TabItem size falls back to getDefaultTextSize, applied in SP.
                int textSize = child.textSize == NONE_POSITION ? getDefaultTextSize() : child.textSize;
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);

                if (i == selectedIndex) {
                    if (indicatorView != null && adapter.views.size() > 1) {
                        if (indicatorDrawable != null) {
                            ViewUtils2.setBackgroundCompat(indicatorView, indicatorDrawable);
                        } else {
                            indicatorView.setBackgroundColor(child.selectedColor);
                        }
                    }
                    tiv.getTextView().setTextColor(getSelectedColor(child));
                } else {
                    tiv.getTextView().setTextColor(getNormalColor(child));
                }
                // Each view is tagged with its index.
                tiv.setTag(i);
            }
            adapter.parentView.invalidate();
            adapter.parentView.requestLayout();
            // Places the indicator under the target tab using the left and width from the last
            // layout pass, which may still be zero before the first layout.
            final TabItem firstItem = adapter.getItem(index);
            if (indicatorView != null) {
                indicatorView.setX(firstItem.left + firstItem.width / 2 - indicatorView.getWidth() / 2);
            }
            // Setting selectedIndex here makes oldItem and newItem below the same tab, so only the
            // selected styling is applied on first selection.
            selectedIndex = index;
        }
        final TabItem oldItem = adapter.getItem(selectedIndex);
        final TabItemView oldTiv = views.get(selectedIndex);
        final TabItem newItem = adapter.getItem(index);
        final TabItemView newTiv = views.get(index);
        final TextView newTv = newTiv.getTextView();
        final TextView oldTv = oldTiv.getTextView();
        newTv.setTextColor(getSelectedColor(newItem));
        newTv.setTextSize(16);
        newTv.setTypeface(null, Typeface.BOLD);
        // Resets the fixed width that applyScrollProgress may have written, so the tab sizes to
        // its new text.
        newTiv.getLayoutParams().width = ViewGroup.LayoutParams.WRAP_CONTENT;
        // When the viewport has scrolled past the previous tab's left edge (or the tab's own, for
        // index 0), it scrolls back so the previous tab shows too. Otherwise, if the new tab
        // sticks out on the right, it scrolls so the next tab's right edge lines up with the
        // viewport's right edge.
        if (!firstSelect) {
            final boolean scrollToCore
                    = index == 0 && getScrollX() > newTiv.getLeft()
                    || index != 0 && getScrollX() > views.get(index - 1).getLeft();
            if (scrollToCore) {
                smoothScrollTo(index != 0 ? views.get(index - 1).getLeft() : newTiv.getLeft(), 0);
            } else {
                int scrollViewW = getWidth() - getPaddingRight() - getPaddingLeft();
                int tabViewRight = newTiv.getRight();
                if (getScrollX() + scrollViewW < tabViewRight) {
                    // Example: scrollX 0, usable width 300, new tab right 320, next tab right 400
                    // scrolls by 400 - 300 - 0 = 100. The last tab uses its own right edge
                    // instead.
                    smoothScrollBy(
                            (index < getTabCount() - 1 ? views.get(index + 1).getRight() : tabViewRight)
                                    - scrollViewW
                                    - getScrollX(),
                            0);
                }
            }
            // The previously selected tab goes back to normal color, size 14, regular weight and
            // wrap width.
            oldTv.setTextColor(getNormalColor(oldItem));
            oldTv.setTextSize(14);
            oldTv.setTypeface(null, Typeface.NORMAL);
            oldTiv.getLayoutParams().width = ViewGroup.LayoutParams.WRAP_CONTENT;
        }

        if (indicatorView != null) {
            indicatorView.setX(newItem.left + newItem.width / 2 - indicatorView.getWidth() / 2);
        }
        selectedIndex = index;
        // Both text views must re-measure after their size and typeface changed.
        oldTiv.getTextView().requestLayout();
        newTiv.getTextView().requestLayout();
    }

    /**
     * The indicator view is created only on the first call. Later calls only replace the field,
     * and the existing view keeps the background it got then.
     */
    public void setIndicatorDrawable(Drawable indicatorDrawable) {
        this.indicatorDrawable = indicatorDrawable;
        if (indicatorView == null) {
            indicatorView = new View(getContext());
            // Height comes from indicatorHeight (2dp by default). onMeasure gives it an exact spec
            // of that height.
            indicatorView.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, indicatorHeight));
            if (indicatorDrawable != null) {
                ViewUtils2.setBackgroundCompat(indicatorView, indicatorDrawable);
            } else {
                indicatorView.setBackgroundColor(Color.parseColor("#333333"));
            }
            // The indicator is a child of the container but not in adapter.views, so measure and
            // layout handle it separately from the tabs.
            tabContainer.addView(indicatorView);
        }
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    @Override
    public void onRestoreInstanceState(Parcelable state) {

        super.onRestoreInstanceState(state);
    }

    @Override
    public Parcelable onSaveInstanceState() {
        return super.onSaveInstanceState();
    }

    /**
     * Binds to a pager: it registers the swipe listener, rebuilds the tab items from the pager
     * adapter's titles and selects the pager's current page. Items are rebuilt only if the pager
     * already has an adapter.
     */
    public void setupWithViewPager(@NonNull ViewPager viewPager) {
        this.viewPager = viewPager;
        if (pageListener == null) {
            pageListener = new ScrollListener(this);
        }
        // PageChangeAdapter turns page-change callbacks into onScroll calls on the shared
        // listener.
        viewPager.addOnPageChangeListener(new PageChangeAdapter(pageListener));
        PagerAdapter adapter = viewPager.getAdapter();
        if (adapter != null) {
            int freshSize = adapter.getCount();
            SectionAdapter pagerAdapter = tabContainer.adapter;
            // Clearing items, removing every view and resetting selectedIndex forces the following
            // selectTab to rebuild views from the fresh items.
            pagerAdapter.items.clear();
            pagerAdapter.removeViews(pagerAdapter.views.size());
            selectedIndex = NONE_POSITION;
            for (int i = 0; i < freshSize; i++) {
                TabItem item = new TabItem(getContext(), adapter.getPageTitle(i));
                tabContainer.adapter.items.add(item);
            }
            int currentItem;
            // After the reset selectedIndex is the sentinel, so the inequality holds and any
            // in-range current page is selected.
            if (this.viewPager != null && freshSize > 0
                    && (currentItem = this.viewPager.getCurrentItem())
                    != selectedIndex && currentItem < freshSize) {
                selectTab(currentItem, false);
            }
        }
    }

    /**
     * Fixed mode zeroes tabSpacing. Switching back to Scroll leaves it at 0 until
     * setItemSpaceInScrollMode sets it again.
     */
    public void setScrollMode(ScrollMode mode) {
        if (scrollMode != mode) {
            if (mode == ScrollMode.Fixed) {
                tabSpacing = 0;
            }
            scrollMode = mode;
            postInvalidate();
            tabContainer.requestLayout();
        }
    }

    /**
     * Insert some blank space between tabs.
     *
     * @param space The blank space in pixels.
     */
    public void setItemSpaceInScrollMode(int space) {
        // Requests no layout itself; the new gap applies at the next measure and layout.
        tabSpacing = space;
    }


    /**
     * Uses the item's own selectedColor unless it is the sentinel. Then it falls back to white in
     * dark mode or a fixed light-mode color.
     */
    public final int getSelectedColor(TabItem item) {
        int color;
        if (item.selectedColor == NONE_POSITION) {
            if (darkMode) {
                color = Color.WHITE;
            } else {
                color = Color.parseColor("#333333");
            }

        } else {
            color = item.selectedColor;
        }
        return color;
    }


    /**
     * Same fallback rule as getSelectedColor, using normalColor and a different light-mode color.
     */
    public final int getNormalColor(TabItem item) {
        int color;
        if (item.normalColor == NONE_POSITION) {
            if (darkMode) {
                color = Color.WHITE;
            } else {
                color = Color.parseColor("#999999");
            }

        } else {
            color = item.normalColor;
        }
        return color;
    }

    public static int getDefaultTextSize() {
        return 14;
    }

    public static int getDefaultSpacing() {
        return 0;
    }

    /**
     * Counts adapter items, not views, so it can exceed the view count before the first selectTab.
     */
    public int getTabCount() {
        return getAdapter().getCount();
    }

    private TabAdapter getAdapter() {
        return tabContainer.adapter;
    }


    /**
     * Holds per-tab data: its title, optional color and size overrides, text widths measured at
     * creation, and geometry written by layout.
     */
    public static class TabItem {
        public CharSequence title;
        public int textSize = NONE_POSITION;
        public int normalColor = NONE_POSITION;
        public int selectedColor = NONE_POSITION;
        /**
         * left and width are written by TabContainer.onLayout in container coordinates and read
         * for indicator placement.
         */
        public int width = 0;
        public int left = 0;
        public Paint paint;
        public float normalTextWidth;
        public float selectedTextWidth;
        public float textWidthDelta;

        /**
         * Measures the title at 14dp and 16dp with one Paint, treating a null title as empty. The
         * difference is the delta that applyScrollProgress scales by progress.
         */
        public TabItem(Context context, CharSequence title) {
            this.title = title;
            this.paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setTextSize(
                    DensityUtils.dp2px(context, getDefaultTextSize()));
            normalTextWidth = paint.measureText(title == null ? "" : title.toString());
            paint.setTextSize(
                    DensityUtils.dp2px(context, 16));
            selectedTextWidth = paint.measureText(title == null ? "" : title.toString());
            textWidthDelta = selectedTextWidth - normalTextWidth;
        }
    }

    public enum ScrollMode {
        Scroll, Fixed
    }

    /**
     * Holds the segment through a WeakReference so the pager's listener list does not keep the
     * view alive. Once it is collected, onScroll does nothing.
     */
    public static class ScrollListener implements PageChangeAdapter.OnSegmentScrollListener {
        public final WeakReference<IQMUITabSegment> segmentRef;

        public ScrollListener(IQMUITabSegment segment) {
            this.segmentRef = new WeakReference<>(segment);
        }

        @Override
        public void onScroll(int startIndex, int endIndex, float scrollProgress) {
            if(isLegacyMode()){
                return;
            }
            IQMUITabSegment segment = segmentRef.get();
            if (segment != null) {
                segment.applyScrollProgress(startIndex, endIndex, scrollProgress);
            }
        }
    }

    /**
     * Lays tabs out in one row from the adapter's view list and positions the indicator along the
     * bottom edge.
     */
    public final class TabContainer extends ViewGroup {

        public TabAdapter adapter;

        public TabContainer(Context context, AttributeSet attrs) {
            super(context, attrs);
            adapter = new TabAdapter(this);
        }


        /**
         * Measures visible tabs at full height minus padding. The width is their summed widths
         * plus gaps plus padding, and the height is the incoming size.
         */
        @Override
        public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

            int widthSize = MeasureSpec.getSize(widthMeasureSpec);
            Log.d(TAG, "onMeasure() called with: widthMeasureSpec = [" + MeasureSpec.getSize(widthMeasureSpec) + "], heightMeasureSpec = [" + MeasureSpec.getMode(widthMeasureSpec) + "]");
            int heightSize = MeasureSpec.getSize(heightMeasureSpec);
            final List<TabItemView> views = adapter.views;
            //统计可见的 tab 数量
            int childCount = views.size();
            int vc = 0;
            for (int i = 0; i < childCount; i++) {
                if (views.get(i).getVisibility() == VISIBLE) {
                    vc++;
                }
            }
            // With no tabs, or none visible, it takes the full incoming size and measures nothing.
            if (childCount == 0 || vc == 0) {
                setMeasuredDimension(widthSize, heightSize);
                Log.d(TAG, "visibleChild 0 size 0 onMeasure: " + getMeasuredWidth());
                return;
            }
            Log.d(TAG, "visibleChild not 0 size not 0 onMeasure: " + getMeasuredWidth());
            int heightSpec = heightSize - getPaddingTop() - getPaddingBottom();

            int contentW = 0;
            int widthSpec = 0;
            for (int i = 0; i < childCount; i++) {
                View view = views.get(i);
                if (view.getVisibility() == View.VISIBLE) {
                    int childHeightMeasureSpec = MeasureSpec.makeMeasureSpec(heightSpec, MeasureSpec.EXACTLY);

                    // Scroll lets each tab be at most the container width. Fixed splits it evenly:
                    // 360 px with 3 visible tabs gives each exactly 120. If scrollMode is null,
                    // widthSpec stays 0, which is an UNSPECIFIED spec.
                    if (scrollMode == ScrollMode.Scroll) {
                        widthSpec = MeasureSpec.makeMeasureSpec(widthSize, MeasureSpec.AT_MOST);
                    } else if (scrollMode == ScrollMode.Fixed) {
                        widthSpec = MeasureSpec.makeMeasureSpec(widthSize / vc, MeasureSpec.EXACTLY);
                    }

                    view.measure(widthSpec, childHeightMeasureSpec);
                    contentW += view.getMeasuredWidth() + tabSpacing;
                }
            }
            // Drops the trailing gap. Widths 60, 80 and 70 with 16 spacing give 258 - 16 = 242.
            contentW = contentW - tabSpacing;

            int width = contentW + getPaddingStart() + getPaddingEnd();

            // The indicator width may be at most the content width, and its height is exactly its
            // LayoutParams height.
            if (indicatorView != null) {
                LayoutParams containerLp = indicatorView.getLayoutParams();
                int indicatorWidthSpec = MeasureSpec.makeMeasureSpec(width, MeasureSpec.AT_MOST);
                int indicatorHeightSpec = MeasureSpec.makeMeasureSpec(containerLp.height, MeasureSpec.EXACTLY);
                indicatorView.measure(indicatorWidthSpec, indicatorHeightSpec);
            }
            setMeasuredDimension(width, heightSize);
        }

        /**
         * Places visible tabs left to right and records their position in the TabItem at the same
         * index.
         */
        @Override
        public void onLayout(boolean changed, int l, int t, int r, int b) {
            final List<TabItemView> views = adapter.views;
            int childCount = views.size();

            //统计可见的 tab 数量
            int vc = 0;
            for (int i = 0; i < childCount; i++) {
                if (views.get(i).getVisibility() == VISIBLE) {
                    vc++;
                }
            }
            if (childCount == 0 || vc == 0) {
                return;
            }

            // Starts at the left padding; each visible tab advances dx by its width plus
            // tabSpacing, so hidden tabs take no room.
            int dx = getPaddingLeft();
            for (int i = 0; i < childCount; i++) {
                final View child = views.get(i);

                if (child.getVisibility() == View.VISIBLE) {
                    int childWidth = child.getMeasuredWidth();
                    int childMTop = getPaddingTop();
                    int childMLeft = dx;
                    int childMRight = childMLeft + childWidth;
                    int childMBottom = b - t - getPaddingBottom();
                    child.layout(childMLeft, childMTop, childMRight, childMBottom);

                    final TabItem item = adapter.getItem(i);
                    // Hidden tabs keep their old left and width, since only visible ones reach
                    // this step.
                    if (item.left != childMLeft || item.width != childWidth) {
                        item.left = childMLeft;
                        item.width = childWidth;
                    }
                    dx += childWidth + tabSpacing;
                }
            }

            // Before any selection the indicator centers under tab 0.
            final int currentIndex = selectedIndex == NONE_POSITION ? 0 : selectedIndex;
            final TabItem currentItem = adapter.getItem(currentIndex);

            //indicator
            if (indicatorView != null && vc > 1 && indicatorView.getTop() == 0) {
                indicatorView.setVisibility(VISIBLE);
                int l1 = -10;
                // A strip of SegmentIndicatorDrawable.indicatorHeight above the container's bottom
                // edge; its laid-out width is that height plus 20.
                int t1 = b - t - SegmentIndicatorDrawable.indicatorHeight + 0;
                int r1 = SegmentIndicatorDrawable.indicatorHeight + 10;
                int b1 = b - t - 0;
                indicatorView.layout(l1, t1, r1, b1);
                // Centers the indicator under the current tab; later selectTab and swipe frames
                // move it by the same rule.
                indicatorView.setX(currentItem.left + currentItem.width / 2 - indicatorView.getWidth() / 2);
            }
        }
    }

    /**
     * A RelativeLayout holding one centered TabTextView. Clicks are handled by TabClickListener.
     */
    public class TabItemView extends RelativeLayout {

        public TabTextView textView;

        public TabItemView(Context context) {
            super(context);
            this.textView = new TabTextView(getContext());
            textView.setSingleLine(true);
            textView.setGravity(Gravity.CENTER);
            textView.setEllipsize(TextUtils.TruncateAt.MIDDLE);
            textView.setId(R.id.qmui_tab_segment_item_id);
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                    LayoutParams.WRAP_CONTENT,
                    LayoutParams.WRAP_CONTENT);
            // Centers the text horizontally and within the parent.
            layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL, -1);
            layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT, -1);
            // The bottom margin comes from getDefaultSpacing, which is 0, so the text sits at the
            // true center.
            layoutParams.setMargins(0, 0, 0, DensityUtils.dp2px(getContext(), getDefaultSpacing()));
            addView(textView, layoutParams);
            // 设置item点击事件
            setOnClickListener(new TabClickListener(this));
        }

        public TextView getTextView() {
            return textView;
        }

        @Override
        public void onLayout(boolean changed, int l, int t, int r, int b) {
            super.onLayout(changed, l, t, r, b);
        }
    }

    /**
     * Typed SectionAdapter holding TabItem data and TabItemView views for the container passed in.
     */
    public class TabAdapter extends SectionAdapter<TabItem, TabItemView> {

        public TabAdapter(ViewGroup container) {
            super(container);
        }
    }

    /**
     * Its overrides only forward to super. Size, color and typeface are set from outside by
     * selectTab and applyScrollProgress.
     */
    public class TabTextView extends AppCompatTextView {

        public TabTextView(Context context) {
            super(context);
        }

        @Override
        public void onLayout(boolean changed, int left, int top, int right, int bottom) {
            super.onLayout(changed, left, top, right, bottom);

        }

        @Override
        public void requestLayout() {
            super.requestLayout();

        }
    }
}
