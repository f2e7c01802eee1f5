package com.normevo.box.data.bean;

import android.os.Parcel;

import androidx.databinding.ObservableField;

import com.normevo.sdk.data.ApkBean;
import com.peldevia.apk.ApkExtendInfo;

/**
 * The box's update info: the SDK's ApkBean (uri, packageName, size, md5, force, appVersion) plus
 * the download state of that apk, which views bind to. The state is not parsed nor parcelled.
 */
public class UpdateBean extends ApkBean {

    public final transient ObservableField<ApkExtendInfo> apkExtendInfo = new ObservableField<>();

    public UpdateBean() {
    }

    public UpdateBean(Parcel in) {
        super(in);
    }

    public static final Creator<UpdateBean> CREATOR = new Creator<UpdateBean>() {
        @Override
        public UpdateBean createFromParcel(Parcel in) {
            return new UpdateBean(in);
        }

        @Override
        public UpdateBean[] newArray(int size) {
            return new UpdateBean[size];
        }
    };
}
