/*
 * Handles taps on the playing page's menu by position. Position 0 launches LutteryFragment, 1
 * toggles a ShaveDialog, 2 toggles a RedpackDialog and 3 starts VideoAdActivity. Each branch first
 * logs a money_page_click event through Baidu's StatService with a label for that entry, so a
 * detached fragment fails before anything is shown. Dialogs are kept in the fragment's child
 * fragment manager under their class simple name as tag. That is why a second tap removes an open
 * dialog instead of stacking another. Positions outside 0 to 3 do nothing.
 */
package app.home.playing;

import android.content.Context;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import app.base.list.holder.ItemClickCallback;
import app.base.util.FragmentLauncher;

import com.normevo.box.module.ad.luttery.LutteryFragment;
import com.normevo.box.module.ad.video.VideoAdActivity;
import com.normevo.box.module.home.playing.RedpackDialog;
import com.normevo.box.module.home.playing.ShaveDialog;
import com.normevo.box.module.home.playing.v2.PlayingFragmentV2;
import com.baidu.mobstat.StatService;

import kotlin.jvm.internal.Intrinsics;

public final class PlayingMenuClickListener implements ItemClickCallback {

    public final PlayingFragmentV2 playingFragment;

    public PlayingMenuClickListener(PlayingFragmentV2 playingFragment) {
        this.playingFragment = playingFragment;
    }

    @Override
    public void onItemClick2(View view, @Nullable Object o, int position) {
        ((Number) o).intValue();
        // The action is chosen by adapter position, not by the item value, so reordering the menu
        // list changes which action each entry triggers.
        switch (position) {
            case 0: {
                Context context = playingFragment.getContext();
                // A detached fragment has no context; this throws a NullPointerException, so no
                // event is logged and nothing is launched.
                if (context == null) {
                    Intrinsics.throwNpe();
                    throw null;
                }
                // The label names this entry within the shared money_page_click event, and the
                // count 1 records one occurrence per tap.
                StatService.onEvent(context, "money_page_click", "大转盘", 1, null);
                FragmentLauncher launcher = new FragmentLauncher(playingFragment);
                // Extras are matched by exact key string, so ruse_name and finish_without_anim
                // must stay spelled as the receiving side reads them.
                launcher.putExtra("ruse_name", "newUserLuckyWheel");
                launcher.putExtra("finish_without_anim", Boolean.valueOf(false));
                launcher.launch(LutteryFragment.class);
                break;
            }
            case 1: {
                Context context = playingFragment.getContext();
                if (context == null) {
                    Intrinsics.throwNpe();
                    throw null;
                }
                StatService.onEvent(context, "money_page_click", "刮刮卡", 1, null);
                Fragment f = playingFragment.getChildFragmentManager().findFragmentByTag(ShaveDialog.class.getSimpleName());
                // A transaction is begun in both branches. The remove branch commits it at once;
                // otherwise show adds the dialog under the tag and commits the transaction itself.
                FragmentTransaction ft = playingFragment.getChildFragmentManager().beginTransaction();
                if (f != null) {
                    ft.remove(f);
                    // The removal runs synchronously and does not throw if the fragment's state
                    // was already saved; the cost is that the change can be lost on restore.
                    ft.commitNowAllowingStateLoss();
                } else {
                    ShaveDialog shaveDialog = new ShaveDialog();
                    shaveDialog.show(ft, ShaveDialog.class.getSimpleName());
                }
                break;
            }
            case 2: {
                Context context = playingFragment.getContext();
                if (context == null) {
                    Intrinsics.throwNpe();
                    throw null;
                }
                StatService.onEvent(context, "money_page_click", "红包", 1, null);
                Fragment rf = playingFragment.getChildFragmentManager().findFragmentByTag(RedpackDialog.class.getSimpleName());
                FragmentTransaction ft = playingFragment.getChildFragmentManager().beginTransaction();
                // Same toggle as the ShaveDialog branch, keyed by RedpackDialog's simple name:
                // remove it if present, else show a new one.
                if (rf != null) {
                    ft.remove(rf);
                    ft.commitNowAllowingStateLoss();
                } else {
                    RedpackDialog redpackDialog = new RedpackDialog();
                    redpackDialog.show(ft, RedpackDialog.class.getSimpleName());
                }
                break;
            }
            case 3: {
                Context context = playingFragment.getContext();
                if (context == null) {
                    Intrinsics.throwNpe();
                    throw null;
                }
                StatService.onEvent(context, "money_page_click", "小视频", 1, null);
                // only the fragment is given, the rest are launch's defaults (request code 1)
                VideoAdActivity.Companion.launch(playingFragment, false, false, 1, null, null);
                break;
            }
        }
    }
}
