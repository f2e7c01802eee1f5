/*
 * AppBarLayout behavior that lets the stock nested-scroll handling run first. It then passes the
 * same vertical step, along with itself, the app bar and the scrolling target, to
 * ApkChannelReader.handleNestedScroll. Both the pre-scroll and the post-scroll hooks feed that
 * helper, so it is called on each of both kinds of callback.
 */
package com.normevo.box.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;

import lib.ui.appbar.behavior.ApkChannelReader;

/**
 * AppBarLayout的Behavior，默认处理嵌套滚动后再交给辅助类处理
 */
public class FixedListWithHeaderDelayBehavior extends AppBarLayout.Behavior {

    public FixedListWithHeaderDelayBehavior() {
        super();
    }

    public FixedListWithHeaderDelayBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onNestedPreScroll(CoordinatorLayout coordinatorLayout,
                                  AppBarLayout abl, View target, int dx, int dy,
                                  int[] consumed, int type) {
        super.onNestedPreScroll(coordinatorLayout, abl, target, dx, dy, consumed, type);
        // Pre-scroll hands over the requested dy, before the target child has scrolled.
        ApkChannelReader.handleNestedScroll(this, dy, abl, target, type);
    }

    @Override
    public void onNestedScroll(CoordinatorLayout coordinatorLayout, AppBarLayout abl,
                               View target, int dxConsumed, int dyConsumed, int dxUnconsumed,
                               int dyUnconsumed, int type) {
        super.onNestedScroll(coordinatorLayout, abl, target, dxConsumed, dyConsumed, dxUnconsumed,
                dyUnconsumed, type);
        // Here the helper gets dyConsumed, the distance the target itself scrolled, not the
        // unconsumed remainder.
        ApkChannelReader.handleNestedScroll(this, dyConsumed, abl, target, type);
    }

}
