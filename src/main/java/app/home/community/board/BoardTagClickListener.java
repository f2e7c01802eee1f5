/*
 * Click handler bound to one tag. It moves the board's view pager to the page at that tag's
 * position in the given list.
 */
package app.home.community.board;

import android.view.View;

import com.normevo.box.data.bean.forum.ForumBoardTag;
import com.normevo.box.module.home.community.board.ForumBoardFragment;
import com.qmuiteam.qmui.widget.QMUIViewPager;

import app.databinding.ViewIds;

import java.util.List;

public final class BoardTagClickListener implements View.OnClickListener {
	public final ForumBoardTag tag;
	public final List<ForumBoardTag> list;
	public final ForumBoardFragment fragment;

	public BoardTagClickListener(final ForumBoardTag tag, final List<ForumBoardTag> list, final ForumBoardFragment fragment) {
		this.tag = tag;
		this.list = list;
		this.fragment = fragment;
	}

	/**
	 * indexOf compares with equals, so duplicate tags resolve to the first match. A tag absent
	 * from the list passes -1 to setCurrentItem.
	 */
	@Override
	public final void onClick(final View view) {
		((QMUIViewPager) fragment.requireView().findViewById(ViewIds.viewPager)).setCurrentItem(list.indexOf(tag));
	}
}
