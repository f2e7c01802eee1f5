/*
 * Turns AppBarLayout offset callbacks into three coarse states. It calls the abstract
 * onStateChanged only when the new state differs from the one kept in mCurrentState, so subclasses
 * see transitions rather than every scroll pixel.
 */
package com.normevo.box.utils;

import com.google.android.material.appbar.AppBarLayout;

/**
 * 监听AppBarLayout的展开/折叠状态，状态变化时回调
 */
public abstract class AppBarStateChangeListener implements AppBarLayout.OnOffsetChangedListener {


    public enum State {
        EXPANDED,//展开
        COLLAPSED,//折叠
        IDLE//中间状态
    }

    /**
     * Starts as IDLE, so a first offset in the middle range gives no callback, while a first
     * offset of 0 reports EXPANDED.
     */
    public State mCurrentState = State.IDLE;


    @Override
    public final void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        State newState;
        if (verticalOffset == 0) {
            newState = State.EXPANDED;
            if (mCurrentState != State.EXPANDED) {
                onStateChanged(appBarLayout, State.EXPANDED);
            }
        } else if (Math.abs(verticalOffset) >= appBarLayout.getTotalScrollRange()) {
            newState = State.COLLAPSED;
            if (mCurrentState != State.COLLAPSED) {
                onStateChanged(appBarLayout, State.COLLAPSED);
            }
        } else {
            newState = State.IDLE;
            if (mCurrentState != State.IDLE) {
                onStateChanged(appBarLayout, State.IDLE);
            }
        }
        mCurrentState = newState;
    }

    public abstract void onStateChanged(AppBarLayout appBarLayout, State state);
}
