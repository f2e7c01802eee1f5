/*
 * Bundles user data, update details and a free-form configuration map so they can pass between
 * components through Parcel. The user and update objects are nested Parcelables, and the map is
 * written as a Java Serializable. The Parcel constructor reads the three back in the same order
 * writeToParcel writes them.
 */
package com.normevo.sdk.data;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.HashMap;

public class AwStartInfo implements Parcelable {

    /**
     * 用户信息
     */
    public AwUserInfo user;
    /**
     * 升级信息
     */
    public ApkBean update;
    /**
     * 配置信息
     */
    public HashMap<String, Object> configuration;

    public AwStartInfo() {
    }

    public AwStartInfo(Parcel in) {
        user = in.readParcelable(AwUserInfo.class.getClassLoader());
        update = in.readParcelable(ApkBean.class.getClassLoader());
        // Unchecked cast of the deserialized object. Map values come back as whatever types were
        // serialized, so callers must check value types themselves.
        configuration = (HashMap) in.readSerializable();
    }

    public static final Creator<AwStartInfo> CREATOR = new Creator<AwStartInfo>() {
        @Override
        public AwStartInfo createFromParcel(Parcel in) {
            return new AwStartInfo(in);
        }

        @Override
        public AwStartInfo[] newArray(int size) {
            return new AwStartInfo[size];
        }
    };

    public AwUserInfo getUser() {
        return user;
    }

    public void setUser(AwUserInfo user) {
        this.user = user;
    }

    public ApkBean getUpdate() {
        return update;
    }

    public void setUpdate(ApkBean update) {
        this.update = update;
    }

    public HashMap<String, Object> getConfiguration() {
        return configuration;
    }

    public void setConfiguration(HashMap<String, Object> configuration) {
        this.configuration = configuration;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public String toString() {
        return "AwStartInfo{" +
                "user=" + user +
                ", update=" + update +
                ", configuration=" + configuration +
                '}';
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeParcelable accepts null, so a missing user or update comes back as null.
        dest.writeParcelable(user, flags);
        dest.writeParcelable(update, flags);
        // Every value in the map must itself be Serializable, or Parcel.writeSerializable fails
        // with a RuntimeException.
        dest.writeSerializable(configuration);
    }
}
