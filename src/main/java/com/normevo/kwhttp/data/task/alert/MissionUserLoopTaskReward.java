/*
 * Parcelable record of one loop-task reward: an id and counts as ints, a Wallet, a received flag
 * and a multiple. The parcel constructor and writeToParcel walk the six fields in the same order
 * (id, wallet, taskAmount, loopAmount, isReceived, multiple). A reader using another order would
 * mix up the int fields without raising any error.
 */
package com.normevo.kwhttp.data.task.alert;

import android.os.Parcel;
import android.os.Parcelable;

import com.normevo.kwhttp.data.task.Wallet;

public class MissionUserLoopTaskReward implements Parcelable {

    public int id;
    public Wallet wallet;
    public int taskAmount;
    public int loopAmount;
    public boolean isReceived;
    public int multiple;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public Wallet getWallet() {
        return wallet;
    }

    public void setWallet(Wallet wallet) {
        this.wallet = wallet;
    }

    public int getTaskAmount() {
        return taskAmount;
    }

    public void setTaskAmount(int taskAmount) {
        this.taskAmount = taskAmount;
    }

    public int getLoopAmount() {
        return loopAmount;
    }

    public void setLoopAmount(int loopAmount) {
        this.loopAmount = loopAmount;
    }

    public boolean isReceived() {
        return isReceived;
    }

    public void setReceived(boolean received) {
        isReceived = received;
    }

    public int getMultiple() {
        return multiple;
    }

    public void setMultiple(int multiple) {
        this.multiple = multiple;
    }

    public MissionUserLoopTaskReward(Parcel in) {
        this.id = in.readInt();
        // The Wallet must be Parcelable, since writeToParcel passes it to writeParcelable, and it
        // is rebuilt here with Wallet's class loader.
        this.wallet = in.readParcelable(Wallet.class.getClassLoader());
        this.taskAmount = in.readInt();
        this.loopAmount = in.readInt();
        // The flag travels as one byte: writeToParcel stores 1 for true and 0 for false, and any
        // nonzero byte reads back as true.
        this.isReceived = in.readByte() != 0;
        this.multiple = in.readInt();
    }

    public MissionUserLoopTaskReward() {
    }

    public static final Creator<MissionUserLoopTaskReward> CREATOR = new Creator<MissionUserLoopTaskReward>() {
        @Override
        public MissionUserLoopTaskReward createFromParcel(Parcel in) {
            return new MissionUserLoopTaskReward(in);
        }

        @Override
        public MissionUserLoopTaskReward[] newArray(int size) {
            return new MissionUserLoopTaskReward[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeParcelable(this.wallet, flags);
        dest.writeInt(this.taskAmount);
        dest.writeInt(this.loopAmount);
        dest.writeByte(this.isReceived ? (byte) 1 : (byte) 0);
        dest.writeInt(this.multiple);
    }
}
