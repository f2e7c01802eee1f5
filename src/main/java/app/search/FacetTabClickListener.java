/*
 * Click handler for a facet tab that turns the search screen's view pager to that facet's page.
 * The page index is the facet's position in the list given at construction.
 */
package app.search;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.normevo.box.data.bean.search.Facet;
import com.normevo.box.module.search.SearchFragment;

import app.databinding.ViewIds;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class FacetTabClickListener implements View.OnClickListener {
    public final Facet facet;
    public final List facetList;
    public final SearchFragment searchFragment;

    public FacetTabClickListener(Facet facet, List list, SearchFragment searchFragment) {
        this.facet = facet;
        this.facetList = list;
        this.searchFragment = searchFragment;
    }

    @Override
    public final void onClick(View view) {
        ViewPager viewPager = this.searchFragment.getMViewBinding().viewPager;
        Intrinsics.checkExpressionValueIsNotNull(viewPager, "viewPager");
        // indexOf matches by equals and takes the first hit, so the list's order is assumed to
        // match the pager's pages.
        viewPager.setCurrentItem(this.facetList.indexOf(this.facet));
    }
}
