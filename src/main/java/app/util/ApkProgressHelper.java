package app.util;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.databinding.ObservableInt;
import androidx.viewbinding.ViewBinding;

import app.download.DownloadProgress;
import com.normevo.box.data.adapter.MainBindingAdapterKt;
import com.normevo.box.data.bean.AndroidInfo;
import com.normevo.box.data.bean.MarketInfo;
import com.normevo.box.data.bean.content.BaseContent;
import com.normevo.sdk.tools.channel.ChannelUtils;
import com.peldevia.apk.ApkEngine;
import com.peldevia.apk.ApkExtendInfo;

import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Collections;
import java.util.List;

import timber.log.Timber;

/**
 * Helpers the pages share: a short toast, an apk's download progress, a counter step, and
 * inflating the ViewBinding a page names as its type argument (e.g.
 * BaseFragment&lt;FragmentHomeBinding&gt;) through that binding's own static inflate method; also the
 * APK channel, a one-item list, a debug log line, and the apk state of the apps a thread shows.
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

    public static void showTip(Context context, CharSequence message) {
        toast(context, message);
    }

    public static void showMessage(Context context, CharSequence message) {
        toast(context, message);
    }

    /** The channel the APK was packaged for (its signing-block channel), else the given default. */
    public static int getChannel(Context context, int defaultChannel) {
        try {
            return Integer.parseInt(ChannelUtils.getChannelByVasDolly(context));
        } catch (RuntimeException e) {
            return defaultChannel;
        }
    }

    public static <T> List<T> listOf(T item) {
        return Collections.singletonList(item);
    }

    public static void log(String message) {
        Timber.d(message);
    }

    /** Gives the apps in a thread's content their apk state. */
    public static void bindApkInfo(ApkEngine engine, List<? extends BaseContent<?>> contents) {
        ApkChannelReader.attachContentApkInfo(engine, contents);
    }

    /** Takes an apk event into the app it is about (the same download url on the union host). */
    public static void updateApkInfo(MarketInfo app, ApkExtendInfo apk) {
        AndroidInfo android = app == null ? null : app.getAndroid();
        if (android == null || android.getUrl() == null) {
            return;
        }
        if (MainBindingAdapterKt.toUnionUrl(android.getUrl()).equals(apk.getId().getUrl())) {
            android.getExtendInfo().set(apk);
        }
    }
}
