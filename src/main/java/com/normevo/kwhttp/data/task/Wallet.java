/*
 * Holds one currency's description, the game it belongs to and the user's holding of it, and moves
 * that tree through a Parcel. writeToParcel and the Parcel constructor walk the same order: id,
 * six strings, isRefundable as one byte, refundRate, then App and WalletUser as nested
 * Parcelables, each rebuilt through its own CREATOR. The order is the format, so a field moved on
 * one side only misreads every later field.
 */
package com.normevo.kwhttp.data.task;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A currency of the platform (coins, balance, money, coupons) and the user's holding of it.
 */
public class Wallet implements Parcelable {

    public int id;
    public String title;
    public String unit;
    public String icon;
    public String type;
    public String memo;
    public String couponTitle;
    public boolean isRefundable;
    public int refundRate;
    public App app;
    public WalletUser walletUser;

    public Wallet() {
    }

    public Wallet(Parcel in) {
        this.id = in.readInt();
        this.title = in.readString();
        this.unit = in.readString();
        this.icon = in.readString();
        this.type = in.readString();
        this.memo = in.readString();
        this.couponTitle = in.readString();
        this.isRefundable = in.readByte() != 0;
        this.refundRate = in.readInt();
        // Each nested read passes that class's own loader so its CREATOR can be found; an app or
        // walletUser written as null reads back as null.
        this.app = in.readParcelable(App.class.getClassLoader());
        this.walletUser = in.readParcelable(WalletUser.class.getClassLoader());
    }

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    /**
     * Title is the only field with a setter, so it can be replaced after the object is built.
     */
    public void setTitle(String title) {
        this.title = title;
    }

    public String getUnit() {
        return unit;
    }

    public String getIcon() {
        return icon;
    }

    public String getType() {
        return type;
    }

    public String getMemo() {
        return memo;
    }

    public String getCouponTitle() {
        return couponTitle;
    }

    public boolean isRefundable() {
        return isRefundable;
    }

    public int getRefundRate() {
        return refundRate;
    }

    public App getApp() {
        return app;
    }

    public WalletUser getWalletUser() {
        return walletUser;
    }

    public static final Creator<Wallet> CREATOR = new Creator<Wallet>() {
        @Override
        public Wallet createFromParcel(Parcel in) {
            return new Wallet(in);
        }

        @Override
        public Wallet[] newArray(int size) {
            return new Wallet[size];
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
        dest.writeString(this.unit);
        dest.writeString(this.icon);
        dest.writeString(this.type);
        dest.writeString(this.memo);
        dest.writeString(this.couponTitle);
        dest.writeByte(this.isRefundable ? (byte) 1 : (byte) 0);
        dest.writeInt(this.refundRate);
        // The flags given to this method pass on unchanged to both nested objects.
        dest.writeParcelable(this.app, flags);
        dest.writeParcelable(this.walletUser, flags);
    }
}
