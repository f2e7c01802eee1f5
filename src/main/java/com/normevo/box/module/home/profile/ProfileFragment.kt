/*
 * Runs the profile page: it binds the layout to ProfileViewModel, loads user and task data, shows
 * at most three further tasks in a list, and wires the sign button to the header task. A local
 * broadcast receiver is registered in initViews and unregistered in onDestroy. On logout it
 * reloads everything, at once if the activity has window focus or otherwise through the
 * pendingRefresh flag that onResume consumes. On task completion it reloads only the tasks.
 */
package com.normevo.box.module.home.profile

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.normevo.box.R
import com.normevo.box.databinding.FragmentProfileBinding
import app.home.profile.TaskAdapter
import app.home.profile.TaskClickListener
import app.image.ListDiffUtil
import com.normevo.kwhttp.data.task.MissionTask
import com.normevo.sdk.view.task.utils.TaskUtils
import com.baidu.mobstat.StatService
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton
import e.q.lifecycle.page.ViewModelFragment
import com.peldevia.base.arch.list.adapter.CommonAdapter
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class ProfileFragment : ViewModelFragment<FragmentProfileBinding, ProfileViewModel>() {

    /**
     * Set by a logout broadcast that arrives while the activity lacks window focus. onResume
     * clears it after a single refreshData call, so several logouts while the page is away still
     * cause one reload.
     */
    private var pendingRefresh = false

    private val mViewModel: ProfileViewModel by viewModel { parametersOf() }

    private val broadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent?) {
            intent?.apply {
                if ("com.awsdk.broadcast.logout.user" == this.action) {
                    // Refresh right away only while the page is in front, otherwise on the next resume
                    if (activity?.hasWindowFocus() == true){
                        getViewModel().refreshData()
                        return
                    }
                    pendingRefresh = true
                } else if ("com.awsdk.broadcast.complete.task" == this.action) {
                    // A completed task changes only the task lists, so the user info is not
                    // fetched again.
                    getViewModel().requestTasks()
                }
            }
        }
    }

    override fun getViewModel(): ProfileViewModel = mViewModel

    fun initView() {
    }

    fun isUseStateView(): Boolean = false

    override fun initViews(view: View, savedInstanceState: Bundle?) {
        super.initViews(view, savedInstanceState)
        mViewBinding.apply {
            viewModel = this@ProfileFragment.getViewModel()
            lifecycleOwner = this@ProfileFragment
            component = this@ProfileFragment
        }
        // This starts the first load. The observer below fills the list each time
        // otherMissionTasks gets a value.
        getViewModel().refreshData()
        getViewModel().otherMissionTasks.observe(viewLifecycleOwner, Observer { tasks ->
            mViewBinding.rvTaskCenter.apply {
                // A new adapter is built on every emission and given the first three tasks. With
                // five tasks, only the first three become rows, and with none the list is empty.
                // Both TaskHost objects wrap this same fragment.
                adapter = TaskAdapter(
                    TaskHost(this@ProfileFragment),
                    ListDiffUtil.createItemCallback<MissionTask>(),
                    19,
                    2,
                    TaskClickListener(TaskHost(this@ProfileFragment))
                )
                (adapter as CommonAdapter<MissionTask>).submitList(tasks.take(3))
            }
        })

        mViewBinding.icSign.root.apply {
            // The click logs an event labelled with the header task's title, once one has been
            // loaded. It then hands that task, possibly null, to TaskUtils together with the host
            // activity.
            findViewById<QMUIRoundButton>(R.id.qrb_sign)!!.setOnClickListener {
                StatService.onEvent(
                    this@ProfileFragment.context!!,
                    "task_goto_click",
                    getViewModel().headerMissionTask.value?.title ?: "",
                    1,
                    null
                )
                TaskUtils.attemptDoTask(getViewModel().headerMissionTask.value, activity)
            }
        }

        // The receiver is registered only while the fragment has a context, and both actions go to
        // the same receiver.
        context?.apply {
            val filter = IntentFilter()
            filter.addAction("com.awsdk.broadcast.logout.user")
            filter.addAction("com.awsdk.broadcast.complete.task")
            LocalBroadcastManager.getInstance(this).registerReceiver(broadcastReceiver, filter)
        }
    }

    /**
     * The receiver is removed here rather than in onDestroyView. Broadcasts that arrive between
     * the two calls still reach the view model, which is not tied to the view.
     */
    override fun onDestroy() {
        super.onDestroy()
        context?.apply {
            LocalBroadcastManager.getInstance(this).unregisterReceiver(broadcastReceiver)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()

        if (pendingRefresh) {
            getViewModel().refreshData()
            pendingRefresh = false
        }
    }

    /**
     * The page a task row's click acts for (TaskAdapter, TaskClickListener).
     */
    class TaskHost(@JvmField val fragment: ProfileFragment)
}
