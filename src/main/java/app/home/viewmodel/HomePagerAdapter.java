/*
 * Supplies the home screen's pager pages. Page 0 is a thread list with no arguments, and each
 * later page is a thread list tagged with one category title, read live from the home fragment's
 * view model. Page count and titles come from the same category list, so they match getItem only
 * while that list is not changed without notifying the adapter. Fragments are built through the
 * home fragment's child FragmentFactory, and the page the pager makes primary is written back to
 * the home fragment.
 */
package app.home.viewmodel;

import android.os.Bundle;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentFactory;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.normevo.box.module.home.homepage.HomePageFragment;
import com.normevo.box.module.thread.list.ForumThreadListFragment;

import kotlin.jvm.internal.Intrinsics;

public final class HomePagerAdapter extends FragmentStatePagerAdapter {
    public final HomePageFragment homeFragment;

    public HomePagerAdapter(HomePageFragment homePageFragment, FragmentManager fragmentManager, int i) {
        super(fragmentManager, i);
        homeFragment = homePageFragment;
    }

    @Override
    public Fragment getItem(int position) {
        // Position 0 is the extra leading page, so it gets no tag argument; every other position
        // is shifted down by one into the category list.
        if (position == 0) {
            FragmentManager fragmentManager = homeFragment.getChildFragmentManager();
            Intrinsics.checkExpressionValueIsNotNull(fragmentManager, "childFragmentManager");
            FragmentFactory fragmentFactory = fragmentManager.getFragmentFactory();
            Fragment instantiate = fragmentFactory.instantiate(ForumThreadListFragment.class.getClassLoader(), ForumThreadListFragment.class.getName());
            Intrinsics.checkExpressionValueIsNotNull(instantiate, "childFragmentManager.fra\u2026ragment::class.java.name)");
            return instantiate;
        }
        FragmentManager fragmentManager2 = homeFragment.getChildFragmentManager();
        Intrinsics.checkExpressionValueIsNotNull(fragmentManager2, "childFragmentManager");
        FragmentFactory fragmentFactory2 = fragmentManager2.getFragmentFactory();
        Fragment instantiate2 = fragmentFactory2.instantiate(ForumThreadListFragment.class.getClassLoader(), ForumThreadListFragment.class.getName());
        Intrinsics.checkExpressionValueIsNotNull(instantiate2, "childFragmentManager.fra\u2026      }\n                }");
        Bundle bundle = new Bundle();
        // With three categories, position 2 reads category index 1 and passes its title as the
        // thread tag.
        bundle.putString("forum_thread_tag_title", homeFragment.getViewModel().getCategoryList().get(position - 1).getTitle());
        instantiate2.setArguments(bundle);
        return instantiate2;
    }

    @Override
    public int getCount() {
        // One more than the category count because of the leading page, so an empty category list
        // still yields one page.
        return homeFragment.getViewModel().getCategoryList().size() + 1;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        if (position == 0) {
            return "最新";
        }
        return homeFragment.getViewModel().getCategoryList().get(position - 1).getTitle();
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        // Stored before the superclass call so the home fragment knows which page fragment is
        // showing.
        homeFragment.currentFragment = (Fragment) object;
        super.setPrimaryItem(container, position, object);
    }
}
