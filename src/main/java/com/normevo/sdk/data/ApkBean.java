/*
 * Holds an update package description and its nested version details, and carries them between
 * Android components through Parcel. Each class writes its fields in one fixed order and reads
 * them back in that same order in its Parcel constructor. Adding, removing or reordering a field
 * therefore means changing both sides together. Boxed fields use writeValue and readValue so that
 * null survives the round trip, while int fields always come back as numbers.
 */
package com.normevo.sdk.data;

import android.os.Parcel;
import android.os.Parcelable;

public class ApkBean implements Parcelable {

    /**
     * appVersion : {"isRelease":true,"memo":"string","versionCode":0,"versionName":"string"}
     * md5 : string
     * size : 0
     * status : 0
     * packageName : string
     * uri : string
     * force : true
     */

    public ApkBean() {
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them. The nested AppVersion is
     * rebuilt with its own class loader.
     */
    public ApkBean(Parcel in) {
        appVersion = in.readParcelable(AppVersion.class.getClassLoader());
        md5 = in.readString();
        // readValue returns the stored boxed value or null, and the cast keeps it; readLong could
        // not represent a size that was never set.
        size = (Long) in.readValue(Long.class.getClassLoader());
        // status is a primitive, so it comes back as 0 when it was never set, not as null.
        status = in.readInt();
        packageName = in.readString();
        uri = in.readString();
        force = (Boolean) in.readValue(Boolean.class.getClassLoader());
    }

    /**
     * Used by Parcel to rebuild instances; newArray returns an array of the requested length with
     * every slot null.
     */
    public static final Creator<ApkBean> CREATOR = new Creator<ApkBean>() {
        @Override
        public ApkBean createFromParcel(Parcel in) {
            return new ApkBean(in);
        }

        @Override
        public ApkBean[] newArray(int size) {
            return new ApkBean[size];
        }
    };

    public AppVersion appVersion;
    public String md5;
    public Long size;
    public int status;
    public String packageName;
    public String uri;
    public Boolean force;

    public AppVersion getAppVersion() {
        return appVersion;
    }

    public void setAppVersion(AppVersion appVersion) {
        this.appVersion = appVersion;
    }

    public String getMd5() {
        return md5;
    }

    public void setMd5(String md5) {
        this.md5 = md5;
    }

    public Long getSize() {
        return size;
    }

    public void setSize(Long size) {
        this.size = size;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public String getUri() {
        return uri;
    }

    public void setUri(String uri) {
        this.uri = uri;
    }

    public Boolean getForce() {
        return force;
    }

    public void setForce(Boolean force) {
        this.force = force;
    }

    @Override
    public String toString() {
        return "ApkBean{" +
                "appVersion=" + appVersion +
                ", md5='" + md5 + '\'' +
                ", size=" + size +
                ", status=" + status +
                ", packageName='" + packageName + '\'' +
                ", uri='" + uri + '\'' +
                ", force=" + force +
                '}';
    }

    @Override
    public int describeContents() {
        // Zero means the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeParcelable records a null appVersion as null, so readParcelable on the other side
        // returns null.
        dest.writeParcelable(appVersion, flags);
        dest.writeString(md5);
        dest.writeValue(size);
        dest.writeInt(status);
        dest.writeString(packageName);
        dest.writeString(uri);
        dest.writeValue(force);
    }

    /**
     * Version details nested inside an update. They are parcelled under the same rule as the outer
     * class, with write order matching read order.
     */
    public static class AppVersion implements Parcelable {

        public AppVersion() {
        }

        /**
         * isRelease : true
         * memo : string
         * versionCode : 0
         * versionName : string
         */
        public AppVersion(Parcel in) {
            // Order must match writeToParcel below: isRelease, memo, versionCode, versionName.
            isRelease = (Boolean) in.readValue(Boolean.class.getClassLoader());
            memo = in.readString();
            versionCode = in.readInt();
            versionName = in.readString();
        }

        public static final Creator<AppVersion> CREATOR = new Creator<AppVersion>() {
            @Override
            public AppVersion createFromParcel(Parcel in) {
                return new AppVersion(in);
            }

            @Override
            public AppVersion[] newArray(int size) {
                return new AppVersion[size];
            }
        };

        public Boolean isRelease;
        public String memo;
        /**
         * Primitive field, so an unset version code comes back as 0 after a round trip.
         */
        public int versionCode;
        public String versionName;

        public Boolean getRelease() {
            return isRelease;
        }

        public void setRelease(Boolean release) {
            isRelease = release;
        }

        public String getMemo() {
            return memo;
        }

        public void setMemo(String memo) {
            this.memo = memo;
        }

        public int getVersionCode() {
            return versionCode;
        }

        public void setVersionCode(int versionCode) {
            this.versionCode = versionCode;
        }

        public String getVersionName() {
            return versionName;
        }

        public void setVersionName(String versionName) {
            this.versionName = versionName;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeValue(isRelease);
            dest.writeString(memo);
            dest.writeInt(versionCode);
            dest.writeString(versionName);
        }
    }
}
