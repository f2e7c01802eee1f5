/*
 * Carries two feature switches between components through Parcel. The constructor reads them in
 * the same fixed order that writeToParcel writes them.
 */
package com.normevo.sdk.data;

import android.os.Parcel;
import android.os.Parcelable;

public class AwConfiguration implements Parcelable {
    /**
     * 是否显示服务中心
     */
    public Boolean isOpenAppCenter;
    /**
     * 应用内是否显示红包任务
     */
    public Boolean isOpenRedPackMission;

    public AwConfiguration() {
    }

    /**
     * Reads the app center switch first and the red pack mission switch second, matching
     * writeToParcel. Swapping either side would exchange the two flags.
     */
    public AwConfiguration(Parcel in) {
        isOpenAppCenter = (Boolean) in.readValue(Boolean.class.getClassLoader());
        isOpenRedPackMission = (Boolean) in.readValue(Boolean.class.getClassLoader());
    }

    public static final Creator<AwConfiguration> CREATOR = new Creator<AwConfiguration>() {
        @Override
        public AwConfiguration createFromParcel(Parcel in) {
            return new AwConfiguration(in);
        }

        @Override
        public AwConfiguration[] newArray(int size) {
            return new AwConfiguration[size];
        }
    };

    public Boolean getIsOpenAppCenter() {
        return isOpenAppCenter;
    }

    public void setIsOpenAppCenter(Boolean isOpenAppCenter) {
        this.isOpenAppCenter = isOpenAppCenter;
    }

    public Boolean getOpenRedPackMission() {
        return isOpenRedPackMission;
    }

    public void setOpenRedPackMission(Boolean openRedPackMission) {
        isOpenRedPackMission = openRedPackMission;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public String toString() {
        return "AwConfiguration{" +
                "isOpenAppCenter=" + isOpenAppCenter +
                ", isOpenRedPackMission=" + isOpenRedPackMission +
                '}';
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue keeps null separate from false, so a switch that was never set is still null
        // after unparcelling.
        dest.writeValue(isOpenAppCenter);
        dest.writeValue(isOpenRedPackMission);
    }
}
