package app.thread.list;

import android.view.View;

import androidx.annotation.NonNull;

import com.normevo.box.module.thread.list.ForumThreadListFragment;

import java.util.List;

import e.n.a.r.h;

/**
 * The page count follows threads.size().
 */
public final class ForumPagerAdapter extends h {
    public final List threads;
    public final ForumThreadListFragment fragment;

    public ForumPagerAdapter(List list, ForumThreadListFragment forumThreadListFragment) {
        this.threads = list;
        this.fragment = forumThreadListFragment;
    }

    @Override
    public int getCount() {
        return this.threads.size();
    }

    /**
     * Pages are matched by identity, so the object kept for each page must be its View.
     */
    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object obj) {
        return view == obj;
    }
}
