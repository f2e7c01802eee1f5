/*
 * Item click callback for blocks in the search screen's lists. The position is only logged; the
 * fragment, view and block go to ApkChannelReader.clickActions, which decides what the click does.
 */
package app.search;

import android.view.View;

import com.normevo.box.data.bean.block.BaseBlock;
import com.normevo.box.module.search.SearchFragment;

import app.base.list.holder.ItemClickCallback;
import app.apk.helper.ApkChannelReader;
import timber.log.Timber;

public final class SearchItemClickListener implements ItemClickCallback<BaseBlock<?>> {
    public final SearchFragment searchFragment;

    public SearchItemClickListener(SearchFragment searchFragment) {
        this.searchFragment = searchFragment;
    }

    /**
     * The click is logged and then handed to ApkChannelReader.
     */
    @Override
    public void onItemClick2(View view, BaseBlock<?> baseBlock, int i) {
        Timber.d("onItemClick, view: " + view + ", t: " + baseBlock + ", position: " + i);
        ApkChannelReader.clickActions(searchFragment, view, baseBlock);
    }
}
