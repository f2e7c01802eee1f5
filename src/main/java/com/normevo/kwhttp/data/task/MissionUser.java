/*
 * Holds three progress counters of a mission and moves them through a Parcel as three ints in a
 * fixed order: lastLoopLastTaskEventCount, loopTaskHeapCount, lastLoopTaskHeapCount. The Parcel
 * constructor reads them back in that order, so reordering one side only would swap values without
 * any error.
 */
package com.normevo.kwhttp.data.task;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The user's progress on a mission: events counted in the current loop, loops done, and loops
 * done as of the last loop.
 */
public class MissionUser implements Parcelable {

    public int lastLoopLastTaskEventCount;
    public int loopTaskHeapCount;
    public int lastLoopTaskHeapCount;

    /**
     * Leaves all three counters at 0; they are filled by assigning the public fields directly.
     */
    public MissionUser() {
    }

    public MissionUser(Parcel in) {
        this.lastLoopLastTaskEventCount = in.readInt();
        this.loopTaskHeapCount = in.readInt();
        this.lastLoopTaskHeapCount = in.readInt();
    }

    public int getLastLoopLastTaskEventCount() {
        return lastLoopLastTaskEventCount;
    }

    public int getLoopTaskHeapCount() {
        return loopTaskHeapCount;
    }

    public int getLastLoopTaskHeapCount() {
        return lastLoopTaskHeapCount;
    }

    public static final Creator<MissionUser> CREATOR = new Creator<MissionUser>() {
        @Override
        public MissionUser createFromParcel(Parcel in) {
            return new MissionUser(in);
        }

        @Override
        public MissionUser[] newArray(int size) {
            return new MissionUser[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.lastLoopLastTaskEventCount);
        dest.writeInt(this.loopTaskHeapCount);
        dest.writeInt(this.lastLoopTaskHeapCount);
    }
}
