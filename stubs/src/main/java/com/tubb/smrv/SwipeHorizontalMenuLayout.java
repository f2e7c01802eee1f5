// Stand-in for SwipeMenuRecyclerView's item layout (com.tubb.smrv, not served by any registry): its
// first child is the content, its second (if any) a menu at the end side that a leftward swipe on
// the content reveals.
package com.tubb.smrv;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;
import android.widget.OverScroller;

public class SwipeHorizontalMenuLayout extends FrameLayout {
    private static final int SETTLE_DURATION_MS = 250;

    private final OverScroller scroller;
    private final int touchSlop;
    private float downX;
    private float downY;
    private float lastX;
    private boolean dragging;

    public SwipeHorizontalMenuLayout(Context context) {
        this(context, null);
    }

    public SwipeHorizontalMenuLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        scroller = new OverScroller(context);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    /** The menu at the end side, null when there is none. */
    public View getEndMenuView() {
        return getChildCount() > 1 ? getChildAt(1) : null;
    }

    private boolean isEndMenuOpen() {
        return getScrollX() > 0;
    }

    /** Closes the end menu within duration ms (at once when 0). */
    public void smoothCloseEndMenu(int duration) {
        scrollToMenu(0, duration);
    }

    private int menuWidth() {
        View menu = getEndMenuView();
        return menu == null ? 0 : menu.getMeasuredWidth();
    }

    private void scrollToMenu(int x, int duration) {
        scroller.abortAnimation();
        if (duration <= 0) {
            scrollTo(x, 0);
        } else {
            scroller.startScroll(getScrollX(), 0, x - getScrollX(), 0, duration);
            postInvalidateOnAnimation();
        }
    }

    @Override
    public void computeScroll() {
        if (scroller.computeScrollOffset()) {
            scrollTo(scroller.getCurrX(), 0);
            postInvalidateOnAnimation();
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        int width = right - left;
        View content = getChildCount() > 0 ? getChildAt(0) : null;
        if (content != null) {
            content.layout(getPaddingLeft(), getPaddingTop(), getPaddingLeft() + content.getMeasuredWidth(),
                    getPaddingTop() + content.getMeasuredHeight());
        }
        View menu = getEndMenuView();
        if (menu != null) {
            // beyond the end edge; scrolling the layout by its width brings it in
            menu.layout(width, getPaddingTop(), width + menu.getMeasuredWidth(), getPaddingTop() + menu.getMeasuredHeight());
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = lastX = ev.getX();
                downY = ev.getY();
                dragging = false;
                if (!scroller.isFinished()) scroller.abortAnimation();
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = ev.getX() - downX;
                if (getEndMenuView() != null && Math.abs(dx) > touchSlop && Math.abs(dx) > Math.abs(ev.getY() - downY)) {
                    dragging = true;
                    lastX = ev.getX();
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                break;
            default:
                break;
        }
        // a tap on the content while the menu is open closes the menu
        if (ev.getActionMasked() == MotionEvent.ACTION_UP && !dragging && isEndMenuOpen()
                && ev.getX() < getWidth() - getScrollX()) {
            smoothCloseEndMenu(SETTLE_DURATION_MS);
            return true;
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                return getEndMenuView() != null;
            case MotionEvent.ACTION_MOVE:
                if (!dragging) return onInterceptTouchEvent(ev);
                int x = getScrollX() + (int) (lastX - ev.getX());
                scrollTo(Math.max(0, Math.min(menuWidth(), x)), 0);
                lastX = ev.getX();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    dragging = false;
                    // settles open when more than half of the menu shows
                    scrollToMenu(getScrollX() > menuWidth() / 2 ? menuWidth() : 0, SETTLE_DURATION_MS);
                    return true;
                }
                return false;
            default:
                return true;
        }
    }
}
