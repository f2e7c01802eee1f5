/*
 * Handles item clicks on blocks in the app detail screen: each click is logged with its view,
 * block and position, then handed together with the detail fragment to
 * ApkChannelReader.clickActions.
 */
package app.mission.popup;

import android.view.View;

import com.normevo.box.data.bean.block.BaseBlock;
import com.normevo.box.module.home.game.detail.AppDetailFragment;

import app.base.list.holder.ItemClickCallback;
import app.apk.helper.ApkChannelReader;
import timber.log.Timber;

public final class DetailClickListener implements ItemClickCallback<BaseBlock> {
    public final AppDetailFragment fragment;

    public DetailClickListener(AppDetailFragment appDetailFragment) {
        fragment = appDetailFragment;
    }


    @Override
    public void onItemClick2(View view, BaseBlock baseBlock, int position) {
        Timber.d("onItemClick, view: " + view + ", t: " + baseBlock + ", position: " + position, new Object[0]);
        ApkChannelReader.clickActions(fragment, view, baseBlock);
    }
}
