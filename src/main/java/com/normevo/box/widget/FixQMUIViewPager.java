/*
 * A ViewPager that can block user swiping, advance pages on a timer, and, for QMUIPagerAdapter
 * content, loop endlessly by wrapping the adapter in LoopPagerAdapter. setAdapter installs a page
 * change listener that keeps the InkPageIndicator in step and records whether the user is
 * dragging. The timer task posts to a main-thread Handler, which skips the advance while a drag is
 * in progress. The loopEnabled flag is shared with the inner wrapper class, which maps its virtual
 * positions back to real ones by modulo. setIndicator should be called before setAdapter, because
 * setAdapter reads the indicator to size it and set its visibility.
 */
package com.normevo.box.widget;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.view.ViewCompat;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.qmuiteam.qmui.util.QMUIWindowInsetHelper;
import com.qmuiteam.qmui.widget.QMUIPagerAdapter;

import java.util.Timer;
import java.util.TimerTask;

public class FixQMUIViewPager extends ViewPager {
    public boolean swipeable = true;
    public boolean loopEnabled = false;
    /**
     * Written only by the page change listener; the auto-swipe handler reads it so it never
     * advances a page the user is holding.
     */
    public boolean dragging = false;
    /**
     * Real page count, captured from the unwrapped adapter in setAdapter; later data changes do
     * not update it.
     */
    public int pageCount;
    public InkPageIndicator indicator;
    public ViewPager.OnPageChangeListener pageChangeListener;
    /**
     * Read only when setIsAutoSwipe schedules the task, so changing it takes effect on the next
     * setIsAutoSwipe call.
     */
    public int autoSwipeIntervalSecond = 3;
    /**
     * A cancelled Timer cannot schedule again, which is why setIsAutoSwipe replaces it after
     * cancelling.
     */
    public Timer swipeTimer = new Timer();
    public TimerTask swipeTask;

    public Handler swipeHandler;

    public FixQMUIViewPager(@NonNull Context context) {
        this(context, null);
    }

    public FixQMUIViewPager(@NonNull Context context, AttributeSet attrs) {
        super(context, attrs);
        // TimerTask runs on the timer's background thread, so page changes are routed through a
        // main-looper Handler to reach the UI thread.
        swipeHandler = new Handler(Looper.getMainLooper()){
            @Override
            public void handleMessage(Message msg) {
                if(!dragging && getAdapter() != null){
                    // With the loop wrapper the count is Integer.MAX_VALUE, so this branch nearly
                    // always applies. Without it, 3 pages go 0→1→2 and then jump back to 0 without
                    // animation.
                    if(getCurrentItem() < getAdapter().getCount()-1){
                        setCurrentItem(getCurrentItem()+1, true);
                    }
                    else{
                        setCurrentItem(0);
                    }
                }
            }
        };
        // Window insets reach the pages as they are (the pager itself takes none).
        QMUIWindowInsetHelper.overrideWithDoNotHandleWindowInsets(this);
    }

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        super.addView(child, index, params);
        // Asks for insets to be dispatched again so a newly added page receives them.
        ViewCompat.requestApplyInsets(this);
    }

    @Override
    public boolean fitSystemWindows(Rect insets) {
        return super.fitSystemWindows(insets);
    }


    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if(swipeTimer != null){
            swipeTimer.cancel();
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // When swipeable is false, both touch methods return false, so the pager neither steals
        // nor handles drags.
        return swipeable && super.onInterceptTouchEvent(ev);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return swipeable && super.onTouchEvent(ev);
    }

    @Override
    public void setAdapter(PagerAdapter adapter) {
        // Clearing the adapter leaves the listener and the indicator untouched.
        if (adapter == null) {
            super.setAdapter(null);
            return;
        }
        // Drops the listener from any earlier setAdapter call so that repeated calls do not stack
        // listeners.
        removeOnPageChangeListener(pageChangeListener);
        pageCount = adapter.getCount();
        pageChangeListener = new OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                if (indicator != null) {
                    // Maps virtual positions onto real pages; with 4 pages, 4000 gives 0 and 4005
                    // gives 1.
                    if (pageCount > 1 && loopEnabled)
                        indicator.setSelectedPage(position % pageCount);
                    else if (pageCount > 1)
                        indicator.setSelectedPage(position);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                // The idle and settling states both clear the flag, so auto-swipe resumes once the
                // finger lifts.
                dragging = (state ==  ViewPager.SCROLL_STATE_DRAGGING);
            }
        };
        if (indicator != null) {
            // A single page hides the indicator and leaves its page count as it was.
            if (pageCount > 1) {
                indicator.setPageCount(pageCount);
                indicator.setVisibility(VISIBLE);
            } else {
                indicator.setVisibility(GONE);
            }
        }
        addOnPageChangeListener(pageChangeListener);
        if(adapter instanceof QMUIPagerAdapter){
            // Only QMUIPagerAdapters get the loop wrapper, so loopEnabled has no effect on any
            // other adapter.
            super.setAdapter(new LoopPagerAdapter((QMUIPagerAdapter)adapter));
            // start far into the virtual range so the user can also swipe backwards
            if (loopEnabled && pageCount > 1)
                setCurrentItem(pageCount * 1000);
        }
        else {
            super.setAdapter (adapter);
        }
    }

    public void setAutoSwipeIntervalSecond(int second){
        autoSwipeIntervalSecond = second;
    }

    public void setEnableLoop(boolean isEnable) {
        // When turning looping off, the virtual index is converted while the wrapper still reports
        // Integer.MAX_VALUE; with 4 pages, 4001 becomes 1.
        if (loopEnabled != isEnable) {
            if (!isEnable && getAdapter() instanceof LoopPagerAdapter) {
                int realCount = ((LoopPagerAdapter) getAdapter()).innerAdapter.getCount();
                if (realCount > 0)
                    setCurrentItem(getCurrentItem() % realCount, false);
            }
            loopEnabled = isEnable;
            if (getAdapter() != null) {
                // Makes the pager re-read getCount, which switches between Integer.MAX_VALUE and
                // the real count according to the new flag.
                getAdapter().notifyDataSetChanged();
                // pageCount * 1000 is a multiple of pageCount, so the pager restarts on real page
                // 0 with about 1000 cycles of room to swipe backwards.
                if (loopEnabled && getAdapter().getCount() > 1)
                    setCurrentItem(pageCount * 1000);
            }
        }
    }

    public void setIndicator(InkPageIndicator indicator) {
        this.indicator = indicator;
    }



    public void setIsAutoSwipe(boolean isAutoSwipe){
        // Each call cancels the old timer and task, so calling it with false simply stops
        // auto-swiping.
        if(swipeTimer != null){
            swipeTimer.cancel();
        }
        swipeTimer = new Timer();
        if(swipeTask!= null){
            swipeTask.cancel();
            swipeTask = null;
        }
        if(isAutoSwipe){
            if(swipeTask == null){
                swipeTask = new TimerTask() {
                    @Override
                    public void run() {
                        swipeHandler.sendEmptyMessage(1);
                    }
                };
            }
            // The first tick fires at once, then every interval; 3 seconds gives a period of 3000
            // ms. Timer requires a positive period, so an interval of 0 or less throws.
            swipeTimer.scheduleAtFixedRate(swipeTask,0, autoSwipeIntervalSecond*1000);
        }
    }

    public void setSwipeable(boolean isEnable) {
        swipeable = isEnable;
    }

    /**
     * Presents a QMUIPagerAdapter to the pager, reporting an endless count when looping and
     * folding positions back with modulo; every other call is passed straight through.
     */
    public class LoopPagerAdapter extends PagerAdapter{

        public QMUIPagerAdapter innerAdapter;

        public LoopPagerAdapter(QMUIPagerAdapter pagerAdapter){
            innerAdapter = pagerAdapter;
            // Changes in the inner adapter go to the base notifyDataSetChanged, so the pager
            // refreshes when the real data changes.
            innerAdapter.registerDataSetObserver(new DataSetObserver() {
                @Override
                public void onChanged() {
                    LoopPagerAdapter.super.notifyDataSetChanged();
                }
            });
        }

        @Override
        public void finishUpdate(@NonNull ViewGroup container) {
            innerAdapter.finishUpdate(container);
        }

        @Override
        public int getItemPosition(@NonNull Object object) {
            return innerAdapter.getItemPosition(object);
        }

        @Override
        public float getPageWidth(int position) {
            return innerAdapter.getPageWidth(position);
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return innerAdapter.isViewFromObject(view, object);
        }

        @Override
        public void notifyDataSetChanged() {
            // The pager is informed first, then the inner adapter, whose observer above notifies
            // through the wrapper again.
            super.notifyDataSetChanged();
            innerAdapter.notifyDataSetChanged();
        }

        @Override
        public void registerDataSetObserver(@NonNull DataSetObserver observer) {
            // Outside observers attach to the inner adapter, not to the wrapper.
            innerAdapter.registerDataSetObserver(observer);
        }

        @Override
        public void restoreState(@Nullable Parcelable state, @Nullable ClassLoader loader) {
            innerAdapter.restoreState(state, loader);
        }

        @Nullable
        @Override
        public Parcelable saveState() {
            return innerAdapter.saveState();
        }

        @Override
        public void setPrimaryItem(@NonNull ViewGroup container, int position,
                                   @NonNull Object object) {
            innerAdapter.setPrimaryItem(container, position, object);
        }

        @Override
        public void startUpdate(@NonNull ViewGroup container) {
            innerAdapter.startUpdate(container);
        }

        @Override
        public void unregisterDataSetObserver(@NonNull DataSetObserver observer) {
            innerAdapter.unregisterDataSetObserver(observer);
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            // The pager destroys pages by virtual position, so the same modulo used in
            // instantiateItem is applied here; with 4 pages, 4003 becomes 3.
            if (loopEnabled && innerAdapter.getCount() > 1)
                position = position % innerAdapter.getCount();
            innerAdapter.destroyItem(container, position, object);
        }

        // in loop mode the pager sees an effectively endless page range
        @Override
        public int getCount() {
            // Looping needs at least 2 real pages; a single page reports its real count and cannot
            // scroll.
            return loopEnabled && innerAdapter.getCount() >= 2 ? Integer.MAX_VALUE : innerAdapter.getCount();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Titles follow the same virtual-to-real mapping as instantiateItem and destroyItem.
            if (loopEnabled && innerAdapter.getCount() > 1)
                position = position % innerAdapter.getCount();
            return innerAdapter.getPageTitle(position);
        }

        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            if (loopEnabled && innerAdapter.getCount() > 1)
                position = position % innerAdapter.getCount();
            return innerAdapter.instantiateItem(container, position);
        }
    }
}
