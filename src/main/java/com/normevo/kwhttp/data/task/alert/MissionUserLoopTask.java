/*
 * Parcelable holding one loop task: an int id, its MissionTask and a list of
 * MissionUserLoopTaskReward entries. writeToParcel and the parcel constructor handle the fields in
 * one fixed order (id, mission, rewards), and CREATOR hands each parcel to that constructor, so
 * the two sides must change together.
 */
package com.normevo.kwhttp.data.task.alert;

import android.os.Parcel;
import android.os.Parcelable;

import com.normevo.kwhttp.data.task.MissionTask;

import java.util.List;

public class MissionUserLoopTask implements Parcelable {

    public int id;
    public MissionTask mission;
    public List<MissionUserLoopTaskReward> missionUserLoopTaskReward;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public MissionTask getMission() {
        return mission;
    }

    public void setMission(MissionTask mission) {
        this.mission = mission;
    }

    public List<MissionUserLoopTaskReward> getMissionUserLoopTaskReward() {
        return missionUserLoopTaskReward;
    }

    public void setMissionUserLoopTaskReward(List<MissionUserLoopTaskReward> missionUserLoopTaskReward) {
        this.missionUserLoopTaskReward = missionUserLoopTaskReward;
    }

    public MissionUserLoopTask() {
    }

    /**
     * Reads fields in the order writeToParcel writes them. The reward list comes back through the
     * reward type's CREATOR, which pairs with writeTypedList, so the list holds only
     * MissionUserLoopTaskReward items.
     */
    public MissionUserLoopTask(Parcel in) {
        this.id = in.readInt();
        this.mission = in.readParcelable(MissionTask.class.getClassLoader());
        this.missionUserLoopTaskReward = in.createTypedArrayList(MissionUserLoopTaskReward.CREATOR);
    }


    public static final Creator<MissionUserLoopTask> CREATOR = new Creator<MissionUserLoopTask>() {
        @Override
        public MissionUserLoopTask createFromParcel(Parcel in) {
            return new MissionUserLoopTask(in);
        }

        @Override
        public MissionUserLoopTask[] newArray(int size) {
            return new MissionUserLoopTask[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        // The mission must be Parcelable to pass to writeParcelable, and it is read back with
        // MissionTask's class loader.
        dest.writeParcelable(this.mission, flags);
        dest.writeTypedList(this.missionUserLoopTaskReward);
    }
}
