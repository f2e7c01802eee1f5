/*
 * Holds a game's id, title and icon and moves them through an Android Parcel. writeToParcel writes
 * id, title and icon in that order, and the Parcel constructor reads them back in the same order,
 * so both sides must change together.
 */
package com.normevo.kwhttp.data.task;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The game a wallet belongs to.
 */
public class App implements Parcelable {

    public int id;
    public String title;
    public String icon;

    public App() {
    }

    public App(Parcel in) {
        this.id = in.readInt();
        this.title = in.readString();
        this.icon = in.readString();
    }

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getIcon() {
        return icon;
    }

    /**
     * Android looks up this static CREATOR field to rebuild App objects, including when App is
     * nested inside a Wallet.
     */
    public static final Creator<App> CREATOR = new Creator<App>() {
        @Override
        public App createFromParcel(Parcel in) {
            return new App(in);
        }

        @Override
        public App[] newArray(int size) {
            return new App[size];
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
        dest.writeString(this.icon);
    }
}
