/*
 * Reacts to home tab selection by logging an analytics event with the tab text, then publishing
 * the selected category's sub categories to the view model's categories LiveData. The selected
 * position is read back from the tab layout in the fragment's view. Positions from 1 up map to
 * index position minus one in the view model's category list, matching the pager's leading page.
 * Position 0, or a category with no suitable child, publishes null.
 */
package app.home.viewmodel;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;

import com.normevo.box.data.bean.CategoryInfo;
import com.normevo.box.module.home.homepage.HomePageFragment;
import com.baidu.mobstat.StatService;
import com.google.android.material.tabs.TabLayout;

import app.databinding.ViewIds;

import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class HomeTabListener implements TabLayout.OnTabSelectedListener {
    public final HomePageFragment homeFragment;

    public HomeTabListener(HomePageFragment homePageFragment) {
        homeFragment = homePageFragment;
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // Stays null unless a matching child is found, so observers receive null for the leading
        // tab and for categories without sub categories.
        List<CategoryInfo> categoryList = null;
        Context context = homeFragment.getContext();
        // A detached fragment has no context, and the listener then throws a NullPointerException
        // instead of logging.
        if (context == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        Intrinsics.checkExpressionValueIsNotNull(context, "context!!");
        // A null tab gives the event label "null".
        String eventLabel = String.valueOf(tab != null ? tab.getText() : null);
        StatService.onEvent(context, "community_category_click", eventLabel, 1, null);
        TabLayout tabLayout = (TabLayout)this.homeFragment.requireView().findViewById(ViewIds.tabLayout);
        Intrinsics.checkExpressionValueIsNotNull(tabLayout, "tabLayout");
        if (tabLayout.getSelectedTabPosition() == 0) {
            MutableLiveData<List<CategoryInfo>> viewModelCategoryLiveData = homeFragment.getViewModel().getCategories();
            viewModelCategoryLiveData.setValue(categoryList);
        } else {
            MutableLiveData<List<CategoryInfo>> viewModelCategoryLiveData = homeFragment.getViewModel().getCategories();
            HomePageFragment homePageFragment = homeFragment;
            TabLayout tabLayout2 = (TabLayout)homePageFragment.requireView().findViewById(ViewIds.tabLayout);
            Intrinsics.checkExpressionValueIsNotNull(tabLayout2, "tabLayout");
            // Selecting the third tab reads category index 1, so the category list must hold at
            // least that many entries.
            List<CategoryInfo> categoryInfoList = homePageFragment.getViewModel().getCategoryList().get(tabLayout2.getSelectedTabPosition() - 1).getChildren();
            if (categoryInfoList != null) {
                Iterator it = categoryInfoList.iterator();
                while (it.hasNext()) {
                    CategoryInfo categoryInfo2 = (CategoryInfo) it.next();
                    // The first non-list navigation entry with children supplies the sub categories.
                    if (Intrinsics.areEqual(categoryInfo2.isList(), Boolean.valueOf(false)) && Intrinsics.areEqual(categoryInfo2.isNav(), Boolean.valueOf(true))) {
                        List<CategoryInfo> children = categoryInfo2.getChildren();
                        // Children that are null or empty are skipped and the search goes on to
                        // the next entry; null flags never match, because they are compared by
                        // equality with boxed values.
                        boolean empty = children == null || children.isEmpty();
                        if (!empty) {
                            categoryList = categoryInfo2.getChildren();
                            break;
                        }
                    }
                }
            }
            viewModelCategoryLiveData.setValue(categoryList);
        }
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
    }
}
