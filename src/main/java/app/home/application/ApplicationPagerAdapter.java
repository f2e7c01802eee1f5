/*
 * Pages for a tabbed category screen. Position 0 is a BlockListFragment, and each later position p
 * is a GameListFragment for the category at index p-1 of the owning ApplicationFragment's
 * view-model list. The count, titles and page arguments all read that list live, so any change to
 * the list needs the adapter to be notified. setPrimaryItem reports the visible page back to the
 * owning fragment.
 */
package app.home.application;

import android.os.Bundle;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.normevo.box.module.home.application.ApplicationFragment;
import com.normevo.box.module.home.block.BlockListFragment;
import com.normevo.box.module.home.game.list.GameListFragment;

public final class ApplicationPagerAdapter extends FragmentStatePagerAdapter {
	public final ApplicationFragment fragment;

	public ApplicationPagerAdapter(ApplicationFragment fragment, FragmentManager fm, int behavior) {
		super(fm, behavior);
		this.fragment = fragment;
	}

	/**
	 * The owning fragment learns the current page before the base class does its own primary-item
	 * handling.
	 */
	@Override
	public void setPrimaryItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
		this.fragment.setCurrentFragment((Fragment) object);
		super.setPrimaryItem(container, position, object);
	}

	@Override
	public int getCount() {
		// +1是因为要加上主页那一项
		return fragment.getViewModel().getCategoryList().size()+1;
	}

	/**
	 * Title index is shifted by one like getCount, e.g. position 2 shows the title of category 1.
	 */
	@Override
	public CharSequence getPageTitle(int position) {
		return position == 0 ? "推荐" : fragment.getViewModel().getCategoryList().get(position-1).getTitle();
	}

	@NonNull
	@Override
	public Fragment getItem(int position) {
		Fragment f ;
		if (position == 0) {
			f = fragment.getChildFragmentManager().getFragmentFactory().instantiate(BlockListFragment.class.getClassLoader(), BlockListFragment.class.getName());
		}
		else
		{
			// Created through the child fragment manager's factory, so the same factory can
			// recreate it after state restore.
			f = fragment.getChildFragmentManager().getFragmentFactory().instantiate(GameListFragment.class.getClassLoader(), GameListFragment.class.getName());
			Bundle argument = new Bundle();
			// tag and parent both get the same category title, read from index position-1.
			argument.putString("tag", fragment.getViewModel().getCategoryList().get(position-1).getTitle());
			argument.putString("parent", fragment.getViewModel().getCategoryList().get(position-1).getTitle());
			f.setArguments(argument);
		}
		return f;
	}
}
