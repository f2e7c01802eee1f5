/*
 * Maps AppBarLayout state changes onto the board view model's followedLiveData. It sets false for
 * the state with ordinal 0, and true for every other state and for null.
 */
package app.home.community.board;

import com.normevo.box.module.home.community.board.ForumBoardFragment;
import com.normevo.box.utils.AppBarStateChangeListener;
import com.google.android.material.appbar.AppBarLayout;

public final class BoardAppBarListener extends AppBarStateChangeListener {
	public final ForumBoardFragment fragment;

	public BoardAppBarListener(final ForumBoardFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onStateChanged(final AppBarLayout appBarLayout, final State state) {
		if (state==null) {
			fragment.getViewModel().followedLiveData.setValue(true);
			return;
		}
		// Branches on ordinal, so reordering the State enum changes which state yields false.
		switch (state.ordinal()) {
			case 0:  fragment.getViewModel().followedLiveData.setValue(false); break;
			case 1:  fragment.getViewModel().followedLiveData.setValue(true); break;
			default: fragment.getViewModel().followedLiveData.setValue(true); break;
		}
	}
}
