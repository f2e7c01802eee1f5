/*
 * Click handler that calls the board fragment's finishActivity on every click, ignoring the
 * clicked view.
 */
package app.home.community.board;

import android.view.View;

import com.normevo.box.module.home.community.board.ForumBoardFragment;

public final class BoardRefreshClickListener implements View.OnClickListener {
	public final ForumBoardFragment fragment;

	public BoardRefreshClickListener(final ForumBoardFragment fragment) {
		this.fragment = fragment;
	}


	@Override
	public final void onClick(final View view) {
		fragment.finishActivity();
	}
}
