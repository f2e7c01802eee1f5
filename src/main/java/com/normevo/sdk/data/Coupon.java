/*
 * Describes one coupon, with its text, end time, two double amounts, id, name and two int flags,
 * and flattens it into an Android Parcel. The Parcel constructor reads the eight fields in the
 * same order and with the same types that writeToParcel writes them, so both methods must change
 * together.
 */
package com.normevo.sdk.data;

import android.os.Parcel;
import android.os.Parcelable;

public class Coupon implements Parcelable{

    public String des ;
    public long endTime ;
    public double exceed ;
    public long id;
    public double money ;
    public String name ;
    public int status ;
    public int enable ;

    public Coupon() {
    }

    /**
     * Must mirror writeToParcel exactly: string, long, double, long, double, string, int, int. Any
     * mismatch shifts every later field.
     */
    public Coupon(Parcel in) {
        des = in.readString();
        endTime = in.readLong();
        exceed = in.readDouble();
        id = in.readLong();
        money = in.readDouble();
        name = in.readString();
        status = in.readInt();
        enable = in.readInt();
    }

    /**
     * Android uses this static factory to rebuild Coupon objects, one at a time or in arrays, from
     * a Parcel.
     */
    public static final Creator<Coupon> CREATOR = new Creator<Coupon>() {
        @Override
        public Coupon createFromParcel(Parcel in) {
            return new Coupon(in);
        }

        @Override
        public Coupon[] newArray(int size) {
            return new Coupon[size];
        }
    };

    public String getDes() {
        return des;
    }

    public int getEnable() {
        return enable;
    }

    public long getEndTime() {
        return endTime;
    }

    public double getExceed() {
        return exceed;
    }

    public long getId() {
        return id;
    }

    public double getMoney() {
        return money;
    }

    public String getName() {
        return name;
    }

    public int getStatus() {
        return status;
    }

    public void setDes(String des) {
        this.des = des;
    }

    public void setEnable(int enable) {
        this.enable = enable;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public void setExceed(double exceed) {
        this.exceed = exceed;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setMoney(double money) {
        this.money = money;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    @Override
    public int describeContents() {
        // Returns 0 because none of the fields is a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Every field is either a primitive or a String, so no null markers are needed;
        // writeString accepts null and readString returns it.
        dest.writeString(des);
        dest.writeLong(endTime);
        dest.writeDouble(exceed);
        dest.writeLong(id);
        dest.writeDouble(money);
        dest.writeString(name);
        dest.writeInt(status);
        dest.writeInt(enable);
    }
}
