package app.search;

import android.view.View;

import com.normevo.box.data.bean.block.BaseBlock;
import com.normevo.box.module.search.SearchFragment;

import app.base.list.holder.ItemClickCallback;
import app.util.ApkChannelReader;

public final class SearchItemClickListener implements ItemClickCallback {
    public final SearchFragment searchFragment;

    public SearchItemClickListener(SearchFragment searchFragment) {
        this.searchFragment = searchFragment;
    }

    /**
     * Every clicked item must be a BaseBlock, or the cast fails. The click is logged and then
     * handed to ApkChannelReader.
     */
    @Override
    public void onItemClick(View view, Object obj, int i) {
        BaseBlock baseBlock = (BaseBlock) obj;
        v.a.a.d.a("onItemClick, view: " + view + ", t: " + baseBlock + ", position: " + i, new Object[0]);
        ApkChannelReader.ApkActions(searchFragment, view, baseBlock);
    }
}
