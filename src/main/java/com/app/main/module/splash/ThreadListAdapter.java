/*
 * Binds ForumBoardThread items into one row layout whatever the view type. The diff callback,
 * binding variable ids, extra variables and click callback all go to the DataBindingAdapter base,
 * and the fragment is kept in the public owner field.
 */
package com.app.main.module.splash;

import com.normevo.box.R;
import com.normevo.box.data.bean.content.ForumBoardThread;
import com.normevo.box.module.splash.SplashFragment;

import java.util.Map;

import app.base.list.ListDiffCallback;
import app.base.list.holder.DataBindingAdapter;
import app.base.list.holder.ItemClickCallback;

/**
 * The splash page's thread list (one thread row layout).
 */
public final class ThreadListAdapter extends DataBindingAdapter<ForumBoardThread> {
    public final SplashFragment owner;

    public ThreadListAdapter(SplashFragment owner, ListDiffCallback<ForumBoardThread> diffCallback,
                             ItemClickCallback<ForumBoardThread> clickCallback, int itemVariableId,
                             int listenerVariableId, Map<Integer, ?> bindingVariables) {
        super(diffCallback, itemVariableId, listenerVariableId, bindingVariables, clickCallback, null);
        this.owner = owner;
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_forum_thread;
    }
}
