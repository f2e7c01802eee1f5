package app.util;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.databinding.ObservableInt;
import androidx.viewbinding.ViewBinding;

import app.download.DownloadProgress;
import com.peldevia.apk.ApkExtendInfo;

import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * Helpers the pages share: a short toast, an apk's download progress, a counter step, and
 * inflating the ViewBinding a page names as its type argument (e.g.
 * BaseFragment&lt;FragmentHomeBinding&gt;) through that binding's own static inflate method.
 */
public final class ApkProgressHelper {

    private ApkProgressHelper() {
    }

    public static void toast(Context context, CharSequence message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    public static void showToast(Context context, CharSequence message) {
        toast(context, message);
    }

    /** How much of the apk is downloaded, in percent; 0 while nothing is known. */
    public static int getProgressPercent(ApkExtendInfo apk) {
        DownloadProgress progress = apk == null ? null : apk.getDownloadProgress();
        if (progress == null || progress.total <= 0) {
            return 0;
        }
        return (int) (progress.downloaded * 100 / progress.total);
    }

    /** The download progress bar's value (0..100). */
    public static int getProgress(ApkExtendInfo apk) {
        return getProgressPercent(apk);
    }

    public static void increment(ObservableInt count) {
        count.set(count.get() + 1);
    }

    /** Inflates the owner's binding with inflate(LayoutInflater), for an activity's content. */
    @SuppressWarnings("unchecked")
    public static <VB extends ViewBinding> VB inflateBinding(Object owner, LayoutInflater inflater) {
        try {
            Method inflate = bindingClass(owner).getMethod("inflate", LayoutInflater.class);
            return (VB) inflate.invoke(null, inflater);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("cannot inflate the binding of " + owner.getClass().getName(), e);
        }
    }

    /** Inflates the owner's binding with inflate(LayoutInflater, ViewGroup, false), for a fragment's view. */
    @SuppressWarnings("unchecked")
    public static <VB extends ViewBinding> VB inflateBinding(Object owner, LayoutInflater inflater, ViewGroup parent) {
        try {
            Method inflate = bindingClass(owner).getMethod("inflate", LayoutInflater.class, ViewGroup.class, boolean.class);
            return (VB) inflate.invoke(null, inflater, parent, false);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("cannot inflate the binding of " + owner.getClass().getName(), e);
        }
    }

    /** The first ViewBinding type argument found walking up from the owner's class. */
    private static Class<?> bindingClass(Object owner) {
        for (Class<?> c = owner.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
            Type type = c.getGenericSuperclass();
            if (type instanceof ParameterizedType) {
                for (Type argument : ((ParameterizedType) type).getActualTypeArguments()) {
                    if (argument instanceof Class && ViewBinding.class.isAssignableFrom((Class<?>) argument)) {
                        return (Class<?>) argument;
                    }
                }
            }
        }
        throw new IllegalArgumentException(owner.getClass().getName() + " names no ViewBinding type");
    }

    /** A short toast (the test screen's and the settings page's messages). */
    public static void showMessage(Context context, CharSequence message) {
        toast(context, message);
    }

    /** A debug log line. */
    public static void log(String message) {
        timber.log.Timber.d(message);
    }
}
