package app.util;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.viewbinding.ViewBinding;

import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * Helpers the base pages share: a short toast, and inflating the ViewBinding a page names as
 * its type argument (e.g. BaseFragment&lt;FragmentHomeBinding&gt;) through that binding's own
 * static inflate method.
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
}
