package com.normevo.kwhttp.data.task;

import com.normevo.kwhttp.data.task.alert.MissionUserLoopTaskReward;

/**
 * One row of a multi-reward popup: the reward to claim, the task it came from, the claim
 * multiple offered and where its claim stands.
 */
public class Reward {

    public MissionUserLoopTaskReward mission;
    public String taskName;
    public int rewardRate;
    public int receivedStatus;

    public MissionUserLoopTaskReward getMission() {
        return mission;
    }

    public void setMission(MissionUserLoopTaskReward mission) {
        this.mission = mission;
    }

    public String getTaskName() {
        return taskName;
    }

    public void setTaskName(String taskName) {
        this.taskName = taskName;
    }

    public int getRewardRate() {
        return rewardRate;
    }

    public void setRewardRate(int rewardRate) {
        this.rewardRate = rewardRate;
    }

    public int getReceivedStatus() {
        return receivedStatus;
    }

    public void setReceivedStatus(int receivedStatus) {
        this.receivedStatus = receivedStatus;
    }
}
