/*
 * Submits the search box text when the keyboard's search action fires, reading the query from the
 * search view model's observable text.
 */
package app.search;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.normevo.box.module.search.SearchFragment;

public final class SearchEditorActionListener implements TextView.OnEditorActionListener {
    public final SearchFragment searchFragment;

    public SearchEditorActionListener(SearchFragment searchFragment) {
        this.searchFragment = searchFragment;
    }

    @Override
    public final boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
        SearchFragment searchFragment = this.searchFragment;
        if (i == EditorInfo.IME_ACTION_SEARCH) {
            SearchViewModel viewModel = searchFragment.getViewModel();
            viewModel.submitQuery(searchFragment.getViewModel().getQueryText().get(), true);
        }
        // False leaves every action, the search action included, unhandled for the TextView, so
        // its default handling still runs.
        return false;
    }
}
