/*
 * Click handler for the splash fragment's thread list: a tapped ForumBoardThread opens its detail
 * page, started from this fragment with false as the last argument.
 */
package com.app.main.module.splash;

import android.view.View;

import com.normevo.box.data.bean.content.ForumBoardThread;
import com.normevo.box.module.splash.SplashFragment;
import com.normevo.box.module.thread.detail.ForumThreadDetailFragment;

import app.base.list.holder.ItemClickCallback;

/**
 * A thread in the splash list opens its detail page.
 */
public final class ThreadItemClickCallback implements ItemClickCallback<ForumBoardThread> {
    private final SplashFragment fragment;

    public ThreadItemClickCallback(SplashFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick2(View view, ForumBoardThread item, int position) {
        ForumThreadDetailFragment.Companion.start(fragment, item, false);
    }
}
