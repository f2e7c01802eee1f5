/*
 * Tells the forum thread list fragment whether the user is dragging its view pager. Selection and
 * scroll offsets are ignored.
 */
package app.thread.list;

import androidx.viewpager.widget.ViewPager;

import com.normevo.box.module.thread.list.ForumThreadListFragment;

public final class ForumPageChangeListener implements ViewPager.OnPageChangeListener {
    public final ForumThreadListFragment fragment;

    public ForumPageChangeListener(ForumThreadListFragment forumThreadListFragment) {
        this.fragment = forumThreadListFragment;
    }

    @Override
    public void onPageScrolled(int i, float f, int i2) {

    }

    @Override
    public void onPageScrollStateChanged(int i) {
        // 1 is ViewPager.SCROLL_STATE_DRAGGING
        this.fragment.isLoaded = i == 1;
    }

    @Override
    public void onPageSelected(int i) {

    }
}
