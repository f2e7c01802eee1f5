/*
 * Builds one search result list fragment per facet of the current search result, reading the
 * result from the search view model each time rather than keeping a copy. The page count is the
 * facet count, or 0 when there is no result or no facet list. Each page's arguments tell the child
 * fragment its facet, the query keyword and the view model's user-query flag.
 */
package app.search;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.normevo.box.data.bean.search.Facet;
import com.normevo.box.data.bean.search.SearchQuery;
import com.normevo.box.data.bean.search.SearchResult;
import com.normevo.box.module.search.SearchFragment;
import com.normevo.box.module.search.result.SearchResultListFragment;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class SearchResultPagerAdapter extends FragmentStatePagerAdapter {
    public final SearchFragment searchFragment;

    @Override
    public int getCount() {
        List<Facet> facet;
        SearchResult searchResult = this.searchFragment.getViewModel().getSearchResult().getValue();
        if (searchResult == null || (facet = searchResult.getFacet()) == null) {
            return 0;
        }
        return facet.size();
    }

    @Override
    public Fragment getItem(int i) {
        List<Facet> facetList;
        FragmentManager childFragmentManager = this.searchFragment.getChildFragmentManager();
        Intrinsics.checkExpressionValueIsNotNull(childFragmentManager, "childFragmentManager");
        // The fragment is created before the result is checked, so a missing result or a null
        // facet at i still yields a fragment, with empty arguments.
        Fragment instantiate = childFragmentManager.getFragmentFactory().instantiate(SearchResultListFragment.class.getClassLoader(), SearchResultListFragment.class.getName());
        Bundle bundle2 = new Bundle();
        SearchResult searchResult = this.searchFragment.getViewModel().getSearchResult().getValue();
        if (!(searchResult == null || (facetList = searchResult.getFacet()) == null)) {
            Facet facet = facetList.get(i);
            if (facet != null) {
                // The "all" facet always gets the whole result. Other facets get it only when
                // there are exactly two facets: with "all" and "video" the video page receives it
                // too, but with three facets it does not.
                if (Intrinsics.areEqual(facet.getName(), "all")) {
                    bundle2.putParcelable("search_all_result", this.searchFragment.getViewModel().getSearchResult().getValue());
                } else {
                    SearchResult searchResult2 = this.searchFragment.getViewModel().getSearchResult().getValue();
                    List<Facet> facet2 = searchResult2 != null ? searchResult2.getFacet() : null;
                    if (facet2 != null) {
                        if (facet2.size() == 2) {
                            bundle2.putParcelable("search_all_result", this.searchFragment.getViewModel().getSearchResult().getValue());
                        }
                    } else {
                        // Reached only when the re-read result has no facet list; it throws
                        // NullPointerException.
                        Intrinsics.throwNpe();
                        throw null;
                    }
                }
                bundle2.putString("facet", facet.getName());
                // Read each time a page is created, so pages built later reflect the flag at that
                // moment.
                bundle2.putBoolean("open_correct", this.searchFragment.getViewModel().isUserQuery());
                SearchResult searchResult3 = this.searchFragment.getViewModel().getSearchResult().getValue();
                SearchQuery query = searchResult3 != null ? searchResult3.getQuery() : null;
                // A result with no query leaves search_text null.
                bundle2.putString("search_text", query != null ? query.getKeyword() : null);
            }
        }
        instantiate.setArguments(bundle2);
        Intrinsics.checkExpressionValueIsNotNull(instantiate, "childFragmentManager.fra…      }\n                }");
        return instantiate;
    }

    public SearchResultPagerAdapter(SearchFragment searchFragment, FragmentManager fragmentManager, int i) {
        super(fragmentManager, i);
        this.searchFragment = searchFragment;
    }
}
