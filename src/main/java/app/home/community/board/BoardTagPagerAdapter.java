/*
 * Supplies one ForumThreadListFragment page per tag of the board held in boardLiveData. getCount
 * needs the board to be loaded and returns zero when the board has no tag list. getItem passes
 * board_id and board_tag_id so each page lists one tag's threads. Tag order sets page order, which
 * BoardPageChangeListener and BoardTagClickListener rely on.
 */
package app.home.community.board;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.normevo.box.data.bean.forum.ForumBoard;
import com.normevo.box.data.bean.forum.ForumBoardTag;
import com.normevo.box.module.home.community.board.ForumBoardFragment;
import com.normevo.box.module.thread.list.ForumThreadListFragment;

import java.util.List;

public final class BoardTagPagerAdapter extends FragmentStatePagerAdapter {
	public final ForumBoardFragment fragment;

	public BoardTagPagerAdapter(final ForumBoardFragment fragment, final FragmentManager fm, final int behavior) {
		super(fm, behavior);
		this.fragment = fragment;
	}

	@Override
	public int getCount() {
		final ForumBoard value = fragment.getViewModel().boardLiveData.getValue();
		// Unlike getItem, a missing board here throws instead of giving an empty pager.
		if (value == null) throw new NullPointerException();
		final List<ForumBoardTag> tags = value.getForumBoardTag();
		return (tags != null ? tags.size() : 0);
	}

	@NonNull
	@Override
	public Fragment getItem(int position) {
		final Fragment f = fragment.getChildFragmentManager().getFragmentFactory().instantiate(ForumThreadListFragment.class.getClassLoader(), ForumThreadListFragment.class.getName());
		final Bundle argument = new Bundle();
		ForumBoard board = fragment.getViewModel().boardLiveData.getValue();
		// Without a board the page gets an empty bundle, with neither board_id nor board_tag_id.
		if (board != null) {
			argument.putInt("board_id", board.getId());
			final List<ForumBoardTag> tags = board.getForumBoardTag();
			final ForumBoardTag tag = tags == null ? null : tags.get(position);
			final Integer id = tag == null ? null : tag.getId();
			// A null tag or a null tag id falls back to 0, e.g. a tag whose id is null gives
			// board_tag_id 0.
			final int tagId = id == null ? 0 : id;
			argument.putInt("board_tag_id", tagId);
		}
		f.setArguments(argument);
		return f;
	}
}
