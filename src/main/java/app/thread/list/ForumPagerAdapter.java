/*
 * Drives a banner pager over forum threads through the QMUI pager adapter's hydrate, populate and
 * destroy steps. hydrate builds a bare image view. populate loads the thread's first image into
 * it, sets the tap handler and adds it to the container, and destroy removes it.
 */
package app.thread.list;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.normevo.box.data.adapter.MainBindingAdapterKt;
import com.normevo.box.data.bean.ImageInfo;
import com.normevo.box.data.bean.content.ForumBoardThread;
import com.normevo.box.module.thread.detail.ForumThreadDetailFragment;
import com.normevo.box.module.thread.list.ForumThreadListFragment;
import com.qmuiteam.qmui.widget.QMUIPagerAdapter;

import java.util.List;

/**
 * The banner threads, one page each (the thread's first image; a tap opens the thread). The page
 * count follows threads.size().
 */
public final class ForumPagerAdapter extends QMUIPagerAdapter {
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

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object obj) {
        // The page object is the view itself, so the check is identity.
        return view == obj;
    }

    @Override
    protected Object hydrate(ViewGroup container, int position) {
        ImageView view = new ImageView(container.getContext());
        view.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return view;
    }

    @Override
    protected void populate(ViewGroup container, Object item, int position) {
        ImageView view = (ImageView) item;
        ForumBoardThread thread = (ForumBoardThread) this.threads.get(position);
        // A thread without images still gets a page, blank but tappable.
        if (!thread.getImageList().isEmpty()) {
            ImageInfo image = thread.getImageList().get(0);
            // The URI is turned into a URL first, and Glide.with(view) ties the load to the view's
            // lifecycle.
            Glide.with(view).load(MainBindingAdapterKt.toImageUrl(image.getUri())).into(view);
        }
        // The lambda captures this position's thread, so a tap opens the thread shown on that
        // page.
        view.setOnClickListener(v -> ForumThreadDetailFragment.Companion.start(this.fragment, thread, false));
        container.addView(view);
    }

    @Override
    protected void destroy(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
