/*
 * Holds what one task pays, a wallet and two amounts, and moves it through a Parcel: the wallet as
 * a nested Parcelable, then taskAmount, then loopAmount. firstItem is a client-side marker and is
 * never parcelled.
 */
package com.normevo.kwhttp.data.task;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * What completing a task (one step of a loop) pays: taskAmount plus loopAmount of the wallet.
 * firstItem is set on the client for the first row of a reward list.
 */
public class NextTaskReward implements Parcelable {

    public Wallet wallet;
    public int taskAmount;
    public int loopAmount;
    /**
     * Transient and left out of writeToParcel, so a copy rebuilt from a Parcel always has false
     * here; the client has to set it again after such a round trip.
     */
    public transient boolean firstItem;

    public NextTaskReward() {
    }

    public NextTaskReward(Parcel in) {
        // Wallet's class loader lets readParcelable find Wallet.CREATOR; a null wallet comes back
        // as null.
        this.wallet = in.readParcelable(Wallet.class.getClassLoader());
        this.taskAmount = in.readInt();
        this.loopAmount = in.readInt();
    }

    public Wallet getWallet() {
        return wallet;
    }

    public int getTaskAmount() {
        return taskAmount;
    }

    public int getLoopAmount() {
        return loopAmount;
    }

    public boolean isFirstItem() {
        return firstItem;
    }

    public void setFirstItem(boolean firstItem) {
        this.firstItem = firstItem;
    }

    public static final Creator<NextTaskReward> CREATOR = new Creator<NextTaskReward>() {
        @Override
        public NextTaskReward createFromParcel(Parcel in) {
            return new NextTaskReward(in);
        }

        @Override
        public NextTaskReward[] newArray(int size) {
            return new NextTaskReward[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.wallet, flags);
        dest.writeInt(this.taskAmount);
        dest.writeInt(this.loopAmount);
    }
}
