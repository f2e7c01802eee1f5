/*
 * List adapter that shows MissionTask items with the item_task layout for every view type. Binding
 * and diffing come from DataBindingAdapter and the given ListDiffCallback, and the click callback
 * is handed to the base class to receive item clicks.
 */
package app.home.profile;

import androidx.annotation.NonNull;

import app.base.list.ListDiffCallback;
import app.base.list.holder.DataBindingAdapter;
import app.base.list.holder.ItemClickCallback;

import com.normevo.box.R;
import com.normevo.box.module.home.profile.ProfileFragment;
import com.normevo.kwhttp.data.task.MissionTask;

public final class TaskAdapter extends DataBindingAdapter<MissionTask> {

    public TaskAdapter(ProfileFragment.TaskHost taskHost, @NonNull ListDiffCallback diffCallback, int viewTypeMask, int loadMoreId, ItemClickCallback itemClickListener) {
        super(diffCallback, viewTypeMask, loadMoreId, null, itemClickListener, null);
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_task;
    }

}
