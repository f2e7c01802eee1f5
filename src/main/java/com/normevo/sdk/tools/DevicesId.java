package com.normevo.sdk.tools;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.provider.Settings;
import android.text.TextUtils;

import java.util.UUID;

/**
 * A stable id of this device for the "device" request header.
 */
public class DevicesId {

    public static final String SP_DEVICE_ID = "SF_DEVICE_ID";

    /**
     * ANDROID_ID, or a random UUID kept in the SDK's preferences, with the dashes removed.
     */
    @SuppressLint("HardwareIds")
    public static String getDevicesIdReplaceLine(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        if (TextUtils.isEmpty(id)) {
            SharedPreferences sp = context.getSharedPreferences(Constants.SP_KW, Context.MODE_PRIVATE);
            id = sp.getString(SP_DEVICE_ID, null);
            if (TextUtils.isEmpty(id)) {
                id = UUID.randomUUID().toString();
                sp.edit().putString(SP_DEVICE_ID, id).apply();
            }
        }
        return id.replace("-", "");
    }
}
