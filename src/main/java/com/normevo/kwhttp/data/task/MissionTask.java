/*
 * Holds one task of the reward system together with the user's progress on it and its reward
 * lists, and moves the whole tree through a Parcel. writeToParcel and the Parcel constructor
 * handle the fields in one fixed order: id and six strings, taskEventCount, two booleans as bytes,
 * loopTaskCount, status, nextLoopWait as a long, then MissionUser as a nested Parcelable and the
 * two lists as typed lists. The order is the format, so a field added, removed or moved on only
 * one side shifts every field after it and reads garbage.
 */
package com.normevo.kwhttp.data.task;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * A task of the reward system. status: 0 can be done, 1 expired, 2 done, 3 waiting nextLoopWait
 * seconds for the next loop. taskEvent is the event that counts towards it, taskEventCount how
 * many are needed.
 */
public class MissionTask implements Parcelable {

    public int id;
    public String title;
    public String name;
    public String icon;
    public String memo;
    public String btn;
    public String taskEvent;
    public int taskEventCount;
    public boolean isLoop;
    public boolean isOpenMultipleReward;
    public int loopTaskCount;
    public int status;
    /**
     * Kept as a long and parcelled with writeLong and readLong, so a wait does not get cut to int
     * size on the way through.
     */
    public long nextLoopWait;
    public MissionUser missionUser;
    public List<ListTaskReward> listTaskReward;
    public List<NextTaskReward> nextTaskReward;

    public MissionTask() {
    }

    public MissionTask(Parcel in) {
        this.id = in.readInt();
        this.title = in.readString();
        this.name = in.readString();
        this.icon = in.readString();
        this.memo = in.readString();
        this.btn = in.readString();
        this.taskEvent = in.readString();
        this.taskEventCount = in.readInt();
        // Booleans travel as single bytes; any nonzero byte reads back as true.
        this.isLoop = in.readByte() != 0;
        this.isOpenMultipleReward = in.readByte() != 0;
        this.loopTaskCount = in.readInt();
        this.status = in.readInt();
        this.nextLoopWait = in.readLong();
        // MissionUser's class loader lets readParcelable find MissionUser.CREATOR; a null
        // missionUser written by writeParcelable reads back as null.
        this.missionUser = in.readParcelable(MissionUser.class.getClassLoader());
        // Each ListTaskReward carries its own NextTaskReward list, so this reads a list of lists;
        // a null list reads back as null.
        this.listTaskReward = in.createTypedArrayList(ListTaskReward.CREATOR);
        this.nextTaskReward = in.createTypedArrayList(NextTaskReward.CREATOR);
    }

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getName() {
        return name;
    }

    public String getIcon() {
        return icon;
    }

    public String getMemo() {
        return memo;
    }

    public String getBtn() {
        return btn;
    }

    public String getTaskEvent() {
        return taskEvent;
    }

    public int getTaskEventCount() {
        return taskEventCount;
    }

    public boolean isLoop() {
        return isLoop;
    }

    public boolean isOpenMultipleReward() {
        return isOpenMultipleReward;
    }

    public int getLoopTaskCount() {
        return loopTaskCount;
    }

    public int getStatus() {
        return status;
    }

    public long getNextLoopWait() {
        return nextLoopWait;
    }

    public MissionUser getMissionUser() {
        return missionUser;
    }

    public List<ListTaskReward> getListTaskReward() {
        return listTaskReward;
    }

    public List<NextTaskReward> getNextTaskReward() {
        return nextTaskReward;
    }

    public static final Creator<MissionTask> CREATOR = new Creator<MissionTask>() {
        @Override
        public MissionTask createFromParcel(Parcel in) {
            return new MissionTask(in);
        }

        @Override
        public MissionTask[] newArray(int size) {
            return new MissionTask[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeString(this.title);
        dest.writeString(this.name);
        dest.writeString(this.icon);
        dest.writeString(this.memo);
        dest.writeString(this.btn);
        dest.writeString(this.taskEvent);
        dest.writeInt(this.taskEventCount);
        dest.writeByte(this.isLoop ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isOpenMultipleReward ? (byte) 1 : (byte) 0);
        dest.writeInt(this.loopTaskCount);
        dest.writeInt(this.status);
        dest.writeLong(this.nextLoopWait);
        // The flags given to this method are passed down so the nested object is written in the
        // same context.
        dest.writeParcelable(this.missionUser, flags);
        dest.writeTypedList(this.listTaskReward);
        dest.writeTypedList(this.nextTaskReward);
    }
}
