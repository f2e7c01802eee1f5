/*
 * Holds the two ints of a reward pick-up call, a reward id and a multiple, both set by the only
 * constructor.
 */
package com.normevo.kwhttp.data.task.api;

public class PickUpRewardParams {

    public int missionUserLoopTaskRewardId;
    public int multiple; //多倍领取

    public PickUpRewardParams(int missionUserLoopTaskRewardId, int multiple) {
        this.missionUserLoopTaskRewardId = missionUserLoopTaskRewardId;
        this.multiple = multiple;
    }
}
