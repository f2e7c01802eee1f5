// Stand-in for pager2banner (com.to.aboomy.pager2banner, not served by any registry): a ViewPager2
// inside a RelativeLayout that pages the adapter's items in an endless loop and turns the page on
// its own while it is on screen and not touched.
package com.to.aboomy.pager2banner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.CompositePageTransformer;
import androidx.viewpager2.widget.ViewPager2;

import java.util.List;

public class Banner extends RelativeLayout {
    private static final long TURN_INTERVAL_MS = 3000;

    private final ViewPager2 viewPager2;
    private final CompositePageTransformer transformers = new CompositePageTransformer();
    private final LoopAdapter loopAdapter = new LoopAdapter();
    private final RecyclerView.AdapterDataObserver dataObserver = new RecyclerView.AdapterDataObserver() {
        @Override public void onChanged() { dataChanged(); }

        @Override public void onItemRangeChanged(int start, int count) { dataChanged(); }

        @Override public void onItemRangeChanged(int start, int count, Object payload) { dataChanged(); }

        @Override public void onItemRangeInserted(int start, int count) { dataChanged(); }

        @Override public void onItemRangeRemoved(int start, int count) { dataChanged(); }

        @Override public void onItemRangeMoved(int from, int to, int count) { dataChanged(); }
    };
    private final Runnable turnTask = new Runnable() {
        @Override
        public void run() {
            if (!turning || getRealCount() < 2) return;
            viewPager2.setCurrentItem(viewPager2.getCurrentItem() + 1, true);
            postDelayed(this, TURN_INTERVAL_MS);
        }
    };

    private RecyclerView.Adapter adapter;
    private Indicator indicator;
    private boolean autoPlay = true;
    private boolean turning;
    private int loopPages = 2;

    public Banner(Context context) {
        this(context, null);
    }

    public Banner(Context context, AttributeSet attrs) {
        super(context, attrs);
        viewPager2 = new ViewPager2(context);
        viewPager2.setPageTransformer(transformers);
        viewPager2.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                if (indicator != null) indicator.onPageSelected(toRealPosition(position));
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                if (state == ViewPager2.SCROLL_STATE_IDLE) jumpOffCopy();
            }
        });
        addView(viewPager2, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public ViewPager2 getViewPager2() {
        return viewPager2;
    }

    public void setAdapter(RecyclerView.Adapter adapter) {
        if (this.adapter != null) this.adapter.unregisterAdapterDataObserver(dataObserver);
        this.adapter = adapter;
        if (adapter != null) adapter.registerAdapterDataObserver(dataObserver);
        if (viewPager2.getAdapter() == null) viewPager2.setAdapter(loopAdapter);
        dataChanged();
    }

    /** The adapter given to setAdapter. */
    public RecyclerView.Adapter getAdapter() {
        return adapter;
    }

    /** Number of items the adapter holds (the loop's copies not counted). */
    public int getRealCount() {
        return adapter == null ? 0 : adapter.getItemCount();
    }

    public Banner addPageTransformer(ViewPager2.PageTransformer transformer) {
        transformers.addTransformer(transformer);
        return this;
    }

    public boolean isAutoPlay() {
        return autoPlay;
    }

    /** Whether the banner turns its pages on its own (when it holds more than one item). */
    public void setAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
        if (autoPlay) startTurning(); else stopTurning();
    }

    public int getLoopPages() {
        return loopPages;
    }

    /**
     * How many copies of the edge items the endless loop adds, half before the first item and half
     * after the last: 2 (the default) when one page shows at a time, 4 when parts of the
     * neighbouring pages show beside the current one.
     */
    public void setLoopPages(int loopPages) {
        this.loopPages = Math.max(2, loopPages - loopPages % 2);
        dataChanged();
    }

    public Indicator getIndicator() {
        return indicator;
    }

    /** The indicator follows the pages; the caller adds its view to the banner. */
    public void setIndicator(Indicator indicator) {
        // This stub only stores the indicator and doesn't add its view. pager2banner's
        // setIndicator adds the indicator's view to the banner with getParams() by default.
        this.indicator = indicator;
        if (indicator != null) {
            indicator.setPageCount(getRealCount());
            indicator.onPageSelected(toRealPosition(viewPager2.getCurrentItem()));
        }
    }

    public void startTurning() {
        stopTurning();
        if (!autoPlay || getRealCount() < 2 || !isAttachedToWindow()) return;
        turning = true;
        postDelayed(turnTask, TURN_INTERVAL_MS);
    }

    public void stopTurning() {
        turning = false;
        removeCallbacks(turnTask);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        int action = ev.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            stopTurning();
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            startTurning();
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        startTurning();
    }

    @Override
    protected void onDetachedFromWindow() {
        stopTurning();
        super.onDetachedFromWindow();
    }

    private int sidePages() {
        return getRealCount() > 1 ? loopPages / 2 : 0;
    }

    private int toRealPosition(int position) {
        int real = getRealCount();
        if (real < 2) return Math.max(0, position);
        return ((position - sidePages()) % real + real) % real;
    }

    private void dataChanged() {
        loopAdapter.notifyDataSetChanged();
        int real = getRealCount();
        int side = sidePages();
        int current = viewPager2.getCurrentItem();
        if (current < side || current >= side + real) viewPager2.setCurrentItem(side, false);
        if (indicator != null) {
            indicator.setPageCount(real);
            indicator.onPageSelected(toRealPosition(viewPager2.getCurrentItem()));
        }
        startTurning();
    }

    /** From a copy at either end of the loop, to the same item in the middle without animation. */
    private void jumpOffCopy() {
        int real = getRealCount();
        if (real < 2) return;
        int side = sidePages();
        int current = viewPager2.getCurrentItem();
        if (current < side) {
            viewPager2.setCurrentItem(current + real, false);
        } else if (current >= side + real) {
            viewPager2.setCurrentItem(current - real, false);
        }
    }

    /** Pages the adapter's items with the loop's copies at both ends. */
    private final class LoopAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @Override
        public int getItemCount() {
            int real = getRealCount();
            return real > 1 ? real + loopPages : real;
        }

        @Override
        public int getItemViewType(int position) {
            return adapter.getItemViewType(toRealPosition(position));
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            RecyclerView.ViewHolder holder = adapter.onCreateViewHolder(parent, viewType);
            // ViewPager2 pages must fill it
            holder.itemView.setLayoutParams(new RecyclerView.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            return holder;
        }

        @SuppressWarnings("unchecked")
        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            adapter.onBindViewHolder(holder, toRealPosition(position));
        }

        @SuppressWarnings("unchecked")
        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position, @NonNull List<Object> payloads) {
            adapter.onBindViewHolder(holder, toRealPosition(position), payloads);
        }

        @SuppressWarnings("unchecked")
        @Override
        public void onViewRecycled(@NonNull RecyclerView.ViewHolder holder) {
            adapter.onViewRecycled(holder);
        }

        @SuppressWarnings("unchecked")
        @Override
        public void onViewAttachedToWindow(@NonNull RecyclerView.ViewHolder holder) {
            adapter.onViewAttachedToWindow(holder);
        }

        @SuppressWarnings("unchecked")
        @Override
        public void onViewDetachedFromWindow(@NonNull RecyclerView.ViewHolder holder) {
            adapter.onViewDetachedFromWindow(holder);
        }
    }
}
