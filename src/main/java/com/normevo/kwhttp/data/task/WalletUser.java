/*
 * Holds a user's amount of one wallet and its validity period, and moves both through a Parcel:
 * the amount as a float, then the ExpireTime as a nested Parcelable. ExpireTime writes each Date
 * as epoch milliseconds and uses -1 for a missing date, so null ends survive the round trip.
 */
package com.normevo.kwhttp.data.task;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Date;

/**
 * The user's holding of one wallet: the amount and, for coupons, when it can be used.
 */
public class WalletUser implements Parcelable {

    /**
     * Parcelled with writeFloat and readFloat, so the value read back is the same float that was
     * written.
     */
    public float amount;
    public ExpireTime expireTime;

    public WalletUser() {
    }

    public WalletUser(Parcel in) {
        this.amount = in.readFloat();
        this.expireTime = in.readParcelable(ExpireTime.class.getClassLoader());
    }

    public float getAmount() {
        return amount;
    }

    public ExpireTime getExpireTime() {
        return expireTime;
    }

    public static final Creator<WalletUser> CREATOR = new Creator<WalletUser>() {
        @Override
        public WalletUser createFromParcel(Parcel in) {
            return new WalletUser(in);
        }

        @Override
        public WalletUser[] newArray(int size) {
            return new WalletUser[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeFloat(this.amount);
        dest.writeParcelable(this.expireTime, flags);
    }

    /**
     * Validity period; either end may be missing.
     */
    public static class ExpireTime implements Parcelable {
        public Date start;
        public Date end;

        public ExpireTime() {
        }

        public ExpireTime(Parcel in) {
            // Read in the order written, start first, then end.
            long s = in.readLong();
            long e = in.readLong();
            // Example: start null and end at 1000 ms are written as -1 and 1000, and come back as
            // null and new Date(1000).
            this.start = s == -1 ? null : new Date(s);
            this.end = e == -1 ? null : new Date(e);
        }

        public Date getStart() {
            return start;
        }

        public Date getEnd() {
            return end;
        }

        public static final Creator<ExpireTime> CREATOR = new Creator<ExpireTime>() {
            @Override
            public ExpireTime createFromParcel(Parcel in) {
                return new ExpireTime(in);
            }

            @Override
            public ExpireTime[] newArray(int size) {
                return new ExpireTime[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // getTime gives milliseconds since the epoch; a missing date is written as -1 so the
            // constructor can turn it back into null.
            dest.writeLong(start == null ? -1 : start.getTime());
            dest.writeLong(end == null ? -1 : end.getTime());
        }
    }
}
