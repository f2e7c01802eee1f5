/*
 * Bottom list popup of mission tasks that shows item_app_task rows. A tap first sends a
 * task_goto_click event with the task title to StatService. Tasks whose taskEvent starts with an
 * app start, open or install prefix go to the caller's callback. Every other task goes through
 * TaskUtils.attemptDoTask, and the popup then dismisses.
 */
package app.mission.popup

import android.app.Activity
import android.view.View
import app.ui.popup.list.BottomListPopup
import com.normevo.box.R
import com.normevo.kwhttp.data.task.MissionTask
import com.normevo.sdk.view.task.utils.TaskUtils
import com.baidu.mobstat.StatService

class TaskPopup(val activity: Activity, dataList: List<MissionTask>, val callback: ((MissionTask) -> Unit)? = null) : BottomListPopup<MissionTask>(activity, dataList) {
    override fun getItemLayout(viewType: Int): Int {
        return R.layout.item_app_task
    }

    override fun onItemClick(view: View, data: MissionTask, position: Int) {
        context!!.run {
            StatService.onEvent(this, "task_goto_click", data.title, 1, null)
        }
        // 启动、打开、安装类任务交给回调处理
        if (data.taskEvent.startsWith("app:start:") || data.taskEvent.startsWith("app:open:") || data.taskEvent.startsWith("app:install:")) {
            // With no callback, these three task kinds are not acted on at all.
            callback?.invoke(data)
        } else {
            TaskUtils.attemptDoTask(data, activity)
        }
        // dismiss() runs after either branch, whether or not a callback is set.
        dismiss()
    }
}
