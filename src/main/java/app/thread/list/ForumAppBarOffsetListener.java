/*
 * Allows pull-to-refresh on the forum thread list only while the app bar is fully expanded.
 */
package app.thread.list;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.normevo.box.module.thread.list.ForumThreadListFragment;
import com.google.android.material.appbar.AppBarLayout;

import app.databinding.ViewIds;

import kotlin.jvm.internal.Intrinsics;

public final class ForumAppBarOffsetListener implements AppBarLayout.OnOffsetChangedListener {
    public final ForumThreadListFragment fragment;

    public ForumAppBarOffsetListener(ForumThreadListFragment forumThreadListFragment) {
        this.fragment = forumThreadListFragment;
    }

    @Override
    public final void onOffsetChanged(AppBarLayout appBarLayout, int i) {
        SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) this.fragment.requireView().findViewById(ViewIds.refreshLayoutView);
        Intrinsics.checkExpressionValueIsNotNull(swipeRefreshLayout, "refreshLayoutView");
        // AppBarLayout reports offset 0 when fully expanded and negative values as it collapses,
        // so any collapse disables the swipe gesture.
        swipeRefreshLayout.setEnabled(i >= 0);
    }
}
