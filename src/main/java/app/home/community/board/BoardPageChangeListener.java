/*
 * Keeps the board screen's TabLayout and current tag in step with the ViewPager. On each page
 * selection it selects the tab at the same index, then publishes the matching ForumBoardTag to
 * tagLiveData. Scroll callbacks do nothing.
 */
package app.home.community.board;

import androidx.viewpager.widget.ViewPager;

import com.normevo.box.data.bean.forum.ForumBoard;
import com.normevo.box.data.bean.forum.ForumBoardTag;
import com.normevo.box.module.home.community.board.ForumBoardFragment;
import com.google.android.material.tabs.TabLayout;

import app.databinding.ViewIds;

import java.util.List;

public final class BoardPageChangeListener implements ViewPager.OnPageChangeListener {
	public final ForumBoardFragment fragment;

	public BoardPageChangeListener(final ForumBoardFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onPageScrolled(final int position, final float positionOffset, final int positionOffsetPixels) {

	}

	@Override
	public void onPageSelected(final int position) {

		((TabLayout) fragment.requireView().findViewById(ViewIds.tabLayout)).selectTab(((TabLayout) fragment.requireView().findViewById(ViewIds.tabLayout)).getTabAt(position), true);

		final ForumBoard value = fragment.getViewModel().boardLiveData.getValue();
		// A missing board, a missing tag list or a null entry leaves tagLiveData unchanged, but
		// the tab has already been selected.
		if (value==null) return;
		final List<ForumBoardTag> tags = value.getForumBoardTag();
		if (tags==null) return;
		// Page index is taken as tag index, since BoardTagPagerAdapter builds one page per tag in
		// list order; an index past the list end throws.
		final ForumBoardTag tag = tags.get(position);
		if (tag==null) return;
		fragment.getViewModel().tagLiveData.setValue(tag);

	}

	@Override
	public void onPageScrollStateChanged(final int state) {

	}
}
