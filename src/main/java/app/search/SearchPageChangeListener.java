/*
 * Keeps the search screen's tab strip and current facet in step with the view pager. Only page
 * selection is handled; the scroll callbacks do nothing.
 */
package app.search;

import androidx.viewpager.widget.ViewPager;

import com.normevo.box.data.bean.search.Facet;
import com.normevo.box.data.bean.search.SearchResult;
import com.normevo.box.databinding.FragmentSearchBinding;
import com.normevo.box.module.search.SearchFragment;
import com.google.android.material.tabs.TabLayout;

import app.databinding.ViewIds;

import java.util.List;

public final class SearchPageChangeListener implements ViewPager.OnPageChangeListener {
    public final SearchFragment searchFragment;

    public SearchPageChangeListener(SearchFragment searchFragment) {
        this.searchFragment = searchFragment;
    }

    @Override
    public void onPageScrolled(int i, float f, int i2) {

    }

    @Override
    public void onPageScrollStateChanged(int i) {

    }

    @Override
    public void onPageSelected(int i) {
        TabLayout tabLayout = this.searchFragment.getMViewBinding().tabLayout;
        // Selecting the tab here keeps the strip in step when the pager is swiped rather than a
        // tab tapped.
        tabLayout.selectTab(tabLayout.getTabAt(i), true);
        SearchResult searchResult = this.searchFragment.getViewModel().getSearchResult().getValue();
        if (searchResult != null) {
            List<Facet> facet = searchResult.getFacet();
            if (facet != null) {
                // The page index doubles as the facet index, as in the pager adapter's count, so
                // selecting page 2 publishes facet 2 to the view model. With no result or no facet
                // list, only the tab changes.
                Facet facet2 = facet.get(i);
                if (facet2 != null) {
                    Facet facet3 = facet2;
                    SearchViewModel viewModel = this.searchFragment.getViewModel();
                    viewModel.getFacet().setValue(facet3);
                }
            }
        }
    }
}
