/*
 * Adapter for the sign-in reward cells of one mission task. Each item is bound not to its own data
 * but to the task's whole reward list together with its position, so a cell receives both the full
 * list and its index.
 */
package app.binding;

import androidx.databinding.ViewDataBinding;

import com.normevo.box.R;
import com.normevo.kwhttp.data.task.ListTaskReward;
import com.normevo.kwhttp.data.task.MissionTask;

import java.util.List;

import app.base.list.ListDiffCallback;
import app.base.list.holder.DataBindingAdapter;

public final class SignInAdapter extends DataBindingAdapter {
    public final MissionTask task;

    public SignInAdapter(MissionTask missionTask, ListDiffCallback listDiffCallback, int i) {
        super(listDiffCallback, i, 0, null, null, null);
        this.task = missionTask;
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_sign;
    }

    @Override
    public void bindItem(ViewDataBinding viewDataBinding, int i, Object obj) {
        List<ListTaskReward> taskReward = this.task.getListTaskReward();
        if (taskReward != null) {
            viewDataBinding.setVariable(10, taskReward);
            viewDataBinding.setVariable(15, Integer.valueOf(i));
        }
    }
}
