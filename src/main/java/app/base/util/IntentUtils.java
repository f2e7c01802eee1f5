/*
 * Helpers for passing data between screens. buildArgs turns alternating key and value arguments
 * into a Bundle. The finish methods set an activity result, optionally with extras, and close the
 * activity taken from an Activity or a Fragment.
 */
package app.base.util;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.Log;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 描述 ：在创建Intent时使用的一些工具类
 */


public final class IntentUtils {
    /**
     * arguments is made by this method::
     * <xmp>
     * Bundle bundle = new Bundle();
     * bundle.putString("s","Java");
     * bundle.putBoolean("bool",true);
     * bundle.putInt("int",10);
     * bundle.putParcelable("parcelable",parcelable);
     * bundle.putSerializable("serializable",serializable);
     * bundle.putParcelableArrayList("listOfParcelable",listOfParcelable);
     * bundle.putStringArrayList("listOfStrings",listOfStrings);
     * </xmp>
     *
     * @param objects key and value. for example:
     *                ["a_boolean", true, "a_string", s_whose_toString() transform]
     */
    public static Bundle buildArgs(Object... objects) {
        Bundle bundle = new Bundle();
        int length = objects.length;

        // Entries are read as pairs, with the key at the even index and the value after it. An odd
        // count makes the last value lookup throw, and a null key throws on toString.
        for (int i = 0; i < length; i += 2) {
            int i2 = i + 1;
            String key = objects[i].toString();
            Object value = objects[i2];
            // Checks run in order, so a value matching several types takes the first branch; a
            // Parcelable that is also Serializable is stored as Parcelable.
            if (value instanceof CharSequence) {
                bundle.putString(key, value.toString());
            } else if (value instanceof Boolean) {
                bundle.putBoolean(key, (Boolean) value);
            } else if (value instanceof Integer) {
                bundle.putInt(key, (Integer) value);
            } else if (value instanceof Parcelable) {
                bundle.putParcelable(key, (Parcelable) value);
            } else if (value instanceof Serializable
                || (value != null && value.getClass().isEnum())) {
                // Enums are Serializable. Because this branch comes before the List branch, any
                // Serializable list, such as an ArrayList, is stored here whole.
                bundle.putSerializable(key, (Serializable) value);
            } else if (value instanceof List) {
                List list = (List) value;
                // Empty lists are dropped. Otherwise the first element decides between a string
                // list and a parcelable list, and other element types are dropped without a log.
                if (list.size() > 0) {
                    if (list.get(0) instanceof String) {
                        //noinspection unchecked
                        bundle.putStringArrayList(key, (ArrayList<String>) value);
                    } else if (list.get(0) instanceof Parcelable) {
                        //noinspection unchecked
                        bundle.putParcelableArrayList(key, (ArrayList<Parcelable>) value);
                    }
                }
            } else {
                // Null values and unsupported types are only logged at debug level and never
                // stored.
                Log.d("obtainArg", value + " is not role");
            }
        }


        return bundle;
    }


    public static void finishOk(@Nullable Object activityOrFragment) {
        setResultAndFinish(true, activityOrFragment, (Bundle) null);
    }

    public static void finishCanceled(@Nullable Object activityOrFragment) {
        setResultAndFinish(false, activityOrFragment, (Bundle) null);
    }

    /**
     * A Fragment is resolved to its host activity; any other object is cast to Activity, so a
     * non-Activity throws ClassCastException. Null input returns quietly.
     */
    public static void setResultAndFinish(boolean result, @Nullable Object activityOrFragment, @Nullable Bundle bundle) {
        Activity activity = null;
        if (activityOrFragment == null) {
            return;
        }

        if (activityOrFragment instanceof Fragment) {
            activity = ((Fragment) activityOrFragment).getActivity();
        } else {
            activity = (Activity) activityOrFragment;
        }
        // A detached fragment or an activity that is already finishing gets no result and is not
        // finished again.
        if (activity == null || (activity).isFinishing()) {
            timber.log.Timber.d("IntentUtils activity is null or is finishing", new Object[]{});
            return;
        }
        int resultCode = result ? Activity.RESULT_OK : Activity.RESULT_CANCELED;
        // Extras travel in a fresh Intent only when a bundle is given; finishOk and finishCanceled
        // send none.
        if (bundle != null) {
            Intent intent = new Intent();
            intent.putExtras(bundle);
            activity.setResult(resultCode, intent);
        } else {
            activity.setResult(resultCode);
        }
        activity.finish();
    }

}
