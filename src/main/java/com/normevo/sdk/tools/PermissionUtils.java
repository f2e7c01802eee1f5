/*
 * Filters the permissions down to those not yet granted. If none are missing, the callback runs at
 * once on the calling thread. Otherwise the system dialog is requested and this class never runs
 * the callback; the activity's result handler has to act.
 */
package com.normevo.sdk.tools;

import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * Runs an action once the permissions are granted; asks for the missing ones with request code
 * {@link #REQUEST_CODE}, whose result the activity handles.
 */
public class PermissionUtils {

    public static final int REQUEST_CODE = 1;

    public interface Callback {
        void execute();
    }

    public final Activity mActivity;
    public final String[] mPermissions;

    public PermissionUtils(Activity activity, String... permissions) {
        this.mActivity = activity;
        this.mPermissions = permissions;
    }

    public void requestPermissions(Callback callback) {
        List<String> missing = new ArrayList<>();
        for (String permission : mPermissions) {
            // Each permission is checked separately, so only the missing ones are requested; for
            // example, if camera is granted and storage is not, only storage is asked for.
            if (ContextCompat.checkSelfPermission(mActivity, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        // An empty permission list also runs the callback immediately.
        if (missing.isEmpty()) {
            callback.execute();
        } else {
            ActivityCompat.requestPermissions(mActivity, missing.toArray(new String[0]), REQUEST_CODE);
        }
    }
}
