/*
 * Handles clicks inside a task row. Only a click on the view with id qrb_task_state counts: it
 * logs a task_goto_click event labelled with the task title, then asks TaskUtils to attempt that
 * task from the host fragment's activity. Clicks on any other view in the row do nothing.
 */
package app.home.profile;

import android.content.Context;
import android.view.View;

import androidx.annotation.Nullable;

import app.base.list.holder.ItemClickCallback;

import com.normevo.box.R;
import com.normevo.box.module.home.profile.ProfileFragment;
import com.normevo.kwhttp.data.task.MissionTask;
import com.normevo.sdk.view.task.utils.TaskUtils;
import com.baidu.mobstat.StatService;

import kotlin.jvm.internal.Intrinsics;

public final class TaskClickListener implements ItemClickCallback {
    public final ProfileFragment.TaskHost parentHolder;

    public TaskClickListener(ProfileFragment.TaskHost parentHolder) {
        this.parentHolder = parentHolder;
    }

    @Override
    public void onItemClick2(View view, @Nullable Object o, int position) {
        // The cast runs before the id check, so an item that is not a MissionTask fails even on
        // clicks that would be ignored. A null item casts without error but fails later at
        // getTitle.
        MissionTask missionTask = (MissionTask) o;
        if (view.getId() == R.id.qrb_task_state) {
            Context context = parentHolder.fragment.getContext();
            // A detached fragment throws a NullPointerException here, before the event is logged
            // or the task is attempted.
            if (context == null) {
                Intrinsics.throwNpe();
                throw null;
            }
            StatService.onEvent(context, "task_goto_click", missionTask.getTitle(), 1, null);
            TaskUtils.attemptDoTask(missionTask, parentHolder.fragment.getActivity());
        }
    }
}
