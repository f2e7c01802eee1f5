/*
 * Holds one day of a sign-in loop and moves it through a Parcel. Fields go out as index, then
 * isActive as one byte, 1 for true and 0 for false, then the reward list as a typed list; the
 * Parcel constructor reads them in the same order and rebuilds the list through
 * NextTaskReward.CREATOR.
 */
package com.normevo.kwhttp.data.task;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * One day of a sign-in loop: its rewards and whether it is already reached. index is the 1-based
 * day number the client assigns.
 */
public class ListTaskReward implements Parcelable {

    public int index;
    public boolean isActive;
    public List<NextTaskReward> taskReward;

    public ListTaskReward() {
    }

    public ListTaskReward(Parcel in) {
        this.index = in.readInt();
        // Any nonzero byte reads back as true.
        this.isActive = in.readByte() != 0;
        // A null list written by writeTypedList reads back as null here, not as an empty list.
        this.taskReward = in.createTypedArrayList(NextTaskReward.CREATOR);
    }

    public int getIndex() {
        return index;
    }

    /**
     * The only setter, which lets the client number the days after the list arrives.
     */
    public void setIndex(int index) {
        this.index = index;
    }

    public boolean isActive() {
        return isActive;
    }

    public List<NextTaskReward> getTaskReward() {
        return taskReward;
    }

    public static final Creator<ListTaskReward> CREATOR = new Creator<ListTaskReward>() {
        @Override
        public ListTaskReward createFromParcel(Parcel in) {
            return new ListTaskReward(in);
        }

        @Override
        public ListTaskReward[] newArray(int size) {
            return new ListTaskReward[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.index);
        dest.writeByte(this.isActive ? (byte) 1 : (byte) 0);
        dest.writeTypedList(this.taskReward);
    }
}
