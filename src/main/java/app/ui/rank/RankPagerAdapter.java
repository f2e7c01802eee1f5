/*
 * Builds one ranking page per block in the rank fragment's blocks LiveData; each page is a game
 * list fragment that receives its block and the block's title as arguments. Count, titles and
 * pages all read the LiveData value at call time, so the adapter may be used only once that value
 * is set, and a null value throws a NullPointerException. The page the pager makes primary is
 * handed back to the rank fragment.
 */
package app.ui.rank;

import android.os.Bundle;
import android.os.Parcelable;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentFactory;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.normevo.box.data.bean.block.BaseBlock;
import com.normevo.box.module.home.game.RankFragment;
import com.normevo.box.module.home.game.list.GameListFragment;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class RankPagerAdapter extends FragmentStatePagerAdapter {
    public final RankFragment rankFragment;

    public RankPagerAdapter(RankFragment rankFragment, FragmentManager fragmentManager, int i) {
        super(fragmentManager, i);
        this.rankFragment = rankFragment;
    }

    @Override
    public Fragment getItem(int i) {
        FragmentManager fragmentManager = rankFragment.getChildFragmentManager();
        Intrinsics.checkExpressionValueIsNotNull(fragmentManager, "childFragmentManager");
        FragmentFactory fragmentFactory = fragmentManager.getFragmentFactory();
        Fragment instantiate = fragmentFactory.instantiate(GameListFragment.class.getClassLoader(), GameListFragment.class.getName());
        Intrinsics.checkExpressionValueIsNotNull(instantiate, "childFragmentManager.fra\u2026      }\n                }");
        Bundle bundle = new Bundle();
        List<BaseBlock<?>> list = rankFragment.getViewModel().getBlocksLiveData().getValue();
        if (list == null) {
            Intrinsics.throwNpe();
        }
        // Each block must be Parcelable to go into the bundle; a block that is not fails here with
        // a ClassCastException.
        bundle.putParcelable("rank_block", (Parcelable) list.get(i));
        List<BaseBlock<?>> list2 = rankFragment.getViewModel().getBlocksLiveData().getValue();
        if (list2 == null) {
            Intrinsics.throwNpe();
        }
        // The block's title is passed separately under "parent" for the list page.
        bundle.putString("parent", list2.get(i).getTitle());
        instantiate.setArguments(bundle);
        return instantiate;
    }

    @Override
    public int getCount() {
        List<BaseBlock<?>> list = rankFragment.getViewModel().getBlocksLiveData().getValue();
        if (list == null) {
            Intrinsics.throwNpe();
        }
        // An empty block list gives zero pages.
        return list.size();
    }

    @Override
    public CharSequence getPageTitle(int i) {
        List<BaseBlock<?>> list = rankFragment.getViewModel().getBlocksLiveData().getValue();
        if (list == null) {
            Intrinsics.throwNpe();
        }
        return list.get(i).getTitle();
    }

    @Override
    public void setPrimaryItem(ViewGroup viewGroup, int i, Object obj) {
        // Reported before the superclass call so the rank fragment tracks the visible page.
        rankFragment.setCurrentFragment((Fragment) obj);
        super.setPrimaryItem(viewGroup, i, obj);
    }
}
