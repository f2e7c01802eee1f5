/*
 * Wraps a mission reward with a task name that defaults to empty; receiver starts false and
 * notifies data-binding observers when set.
 */
package com.normevo.box.data.bean.task

import androidx.databinding.ObservableBoolean
import com.normevo.kwhttp.data.task.alert.MissionUserLoopTaskReward

class Reward(
    val mission: MissionUserLoopTaskReward,
    val taskName: String? = "",
    val receiver: ObservableBoolean = ObservableBoolean(false)
)
