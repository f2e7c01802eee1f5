/*
 * Shows the task centre: a header sign-in card above one list that mixes task-category rows and
 * mission rows, backed by TaskCenterViewModel. initViews styles the top bar under a translucent
 * status bar, loads the user info and first page, wires up data binding and the sign button, and
 * watches the load-more state. A tap on a mission's state button or on the sign button logs a
 * "task_goto_click" event with StatService and hands the task to TaskUtils.attemptDoTask. A local
 * broadcast receiver, registered in initViews and unregistered in onDestroy, reloads the first
 * page whenever a task-complete broadcast arrives.
 */
package com.normevo.box.module.home.profile.task.center

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.base.list.holder.DataBindingAdapter
import app.base.util.FragmentLauncher
import com.normevo.box.R
import com.normevo.box.data.bean.task.TaskType
import com.normevo.box.databinding.FragmentTaskCenterBinding
import com.normevo.kwhttp.data.task.MissionTask
import com.normevo.sdk.view.task.utils.TaskUtils
import com.baidu.mobstat.StatService
import com.google.android.material.appbar.AppBarLayout
import com.qmuiteam.qmui.util.QMUIDisplayHelper
import com.qmuiteam.qmui.util.QMUIStatusBarHelper
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton
import com.peldevia.base.arch.list.BaseListFragment
import com.peldevia.base.arch.list.loadmore.LoadMoreType
import org.koin.androidx.viewmodel.ext.android.viewModel

class TaskCenterFragment : BaseListFragment<FragmentTaskCenterBinding, TaskCenterViewModel, Any>() {

    override fun getLoadMoreType(): LoadMoreType = LoadMoreType.NONE

    override fun getViewModel(): TaskCenterViewModel = mViewModel

    private val mViewModel: TaskCenterViewModel by viewModel()

    /**
     * The list holds Any, so each row's view type comes from its item class and getLayoutId turns
     * that type into a layout. mViewModel is read only when rows are laid out, not while the
     * adapter is being built.
     */
    private val adapter = object : DataBindingAdapter<Any>(diffCallback, 19, 2, null, this, getRetryClickListener()) {
        override fun getItemViewType(position: Int): Int {
            val loadMore = mViewModel.lLoadMoreState.value
            // While any load-more state is set, every position is left to the base adapter.
            // Otherwise a TaskType gives type 1 and a MissionTask gives type 2; for example, items
            // [TaskType, MissionTask, MissionTask] give 1, 2, 2.
            return if (loadMore != null) super.getItemViewType(position) else {
                when (mViewModel.items[position]) {
                    is TaskType -> 1
                    is MissionTask -> 2
                    else -> super.getItemViewType(position)
                }
            }
        }

        // This must stay in step with getItemViewType: type 1 is a task-category row and type 2 is
        // a mission row.
        override fun getLayoutId(viewType: Int) = when (viewType) {
            1 -> R.layout.item_task_type
            2 -> R.layout.item_task
            else -> -1
        }
    }

    override fun getAdapter(): DataBindingAdapter<Any> = adapter

    override fun initViews(view: View, savedInstanceState: Bundle?) {
        super.initViews(view, savedInstanceState)
        // The status bar is made translucent, so the top bar's parent is padded by the status bar
        // height to keep the title from sitting under it. The parent and the top bar both take the
        // header colour.
        QMUIStatusBarHelper.translucent(activity)
        topBar?.run {
            val layout = parent as LinearLayout
            layout.setPadding(0, QMUIDisplayHelper.getStatusBarHeight(requireContext()), 0, 0)
            layout.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.task_center_header_color))
            setTitle("任务中心")
            setTitleGravity(Gravity.CENTER)
            background = ColorDrawable(ContextCompat.getColor(requireContext(), R.color.task_center_header_color))
            setBottomDividerAlpha(0)
        }
        // Loading starts before binding is set up; the bound LiveData still delivers its latest
        // value once lifecycleOwner is assigned.
        mViewModel.initUserInfo()
        mViewModel.loadFirstPage()
        mViewBinding.viewModel = mViewModel
        mViewBinding.lifecycleOwner = this
        mViewBinding.component = this
        val icSign = mViewBinding.icSign
        // The sign button lives inside the included icSign layout and acts on whatever
        // headerMissionTask holds at tap time. With no task, the event is logged with an empty
        // label and attemptDoTask receives null.
        icSign.root.findViewById<QMUIRoundButton>(R.id.qrb_sign)!!.setOnClickListener {
            StatService.onEvent(context!!, "task_goto_click", mViewModel.headerMissionTask.value?.title
                    ?: "", 1, null)
            TaskUtils.attemptDoTask(mViewModel.headerMissionTask.value, activity)
        }
        // Each change of load-more state goes to the adapter, and the top container's scroll flags
        // are cleared to 0 so the AppBarLayout no longer scrolls it away with the list.
        mViewModel.lLoadMoreState.observe(this, Observer {
            adapter.setLoadMoreState(it)
            val params = mViewBinding.topContainer.layoutParams as AppBarLayout.LayoutParams
            params.scrollFlags = 0
            mViewBinding.topContainer.layoutParams = params
        })

        //广播
        val intentFilter = IntentFilter()
        // CompleteTaskReceiver checks this same action string, so the two must change together.
        intentFilter.addAction("com.awsdk.broadcast.complete.task")
        LocalBroadcastManager.getInstance(requireContext()).registerReceiver(completeReceiver, intentFilter)
    }

    /**
     * Only MissionTask items react, and only when the tapped view is qrb_task_state; TaskType rows
     * and other views inside a mission row do nothing.
     */
    override fun onItemClick2(view: View, item: Any, position: Int) {
        if (item !is TaskType) {
            if (item is MissionTask) {
                when (view.id) {
                    R.id.qrb_task_state -> {
                        StatService.onEvent(context!!, "task_goto_click", item.title, 1, null)
                        TaskUtils.attemptDoTask(item, activity)
                    }
                }
            }
        }
    }

    fun onLoadData() {
    }

    override fun onViewDestroyed() {
    }

    override fun onDestroy() {
        super.onDestroy()
        if (null != completeReceiver) {
            // This undoes the registration made in initViews.
            LocalBroadcastManager.getInstance(requireContext()).unregisterReceiver(completeReceiver)
        }
    }

    /**
     * The receiver is created with the fragment, before initViews registers it.
     */
    private val completeReceiver = CompleteTaskReceiver()

    private inner class CompleteTaskReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            if ("com.awsdk.broadcast.complete.task" == intent?.action) {
                // Any local broadcast in the app process with this action starts a fresh
                // first-page load; other actions are ignored.
                mViewModel.loadFirstPage()
            }
        }
    }

    companion object {
        /**
         * finishWithoutAnim travels to the launched fragment as the "finish_without_anim" extra
         * and defaults to false.
         */
        fun start(from: Any, finishWithoutAnim: Boolean = false) {
            FragmentLauncher(from)
                    .putExtra("finish_without_anim", finishWithoutAnim)
                    .launch(TaskCenterFragment::class.java)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
