/*
 * Every lookup goes through getIdentifier with the context's package name, which returns 0 for an
 * unknown name. The overloads without a Context use AppContext.INSTANCE. The dp, px and screen
 * helpers read the same resources' display metrics, so they follow the current configuration.
 */
package com.normevo.sdk.tools;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;

/**
 * The SDK finds its resources by name in the host app's package (Resources.getIdentifier), so it
 * needs no R class of its own.
 */
public class ResourceUtils {

    public static int getIdentifier(Context context, String name, String type) {
        // Returns 0 when no resource has that name and type. The id getters return that 0 as it
        // is; the getters below turn it into an empty string or null.
        return context.getResources().getIdentifier(name, type, context.getPackageName());
    }

    public static int getLayoutId(Context context, String name) {
        return getIdentifier(context, name, "layout");
    }

    /**
     * Id of the view named name.
     */
    public static int getResourceId(Context context, String name) {
        return getIdentifier(context, name, "id");
    }

    public static int getStringId(Context context, String name) {
        return getIdentifier(context, name, "string");
    }

    public static int getStringId(String name) {
        return getStringId(AppContext.INSTANCE, name);
    }

    public static String getString(Context context, String name) {
        int id = getStringId(context, name);
        // A missing string gives an empty string instead of the exception getString(0) would
        // throw.
        return id == 0 ? "" : context.getString(id);
    }

    /**
     * The string named name, formatted with args.
     */
    public static String getString(String name, Object... args) {
        int id = getStringId(AppContext.INSTANCE, name);
        // The arguments are applied as String.format does; a missing string gives an empty string
        // and the arguments are ignored.
        return id == 0 ? "" : AppContext.INSTANCE.getString(id, args);
    }

    public static int getDrawableId(Context context, String name) {
        return getIdentifier(context, name, "drawable");
    }

    public static Drawable getDrawable(Context context, String name) {
        int id = getDrawableId(context, name);
        // A missing drawable gives null.
        return id == 0 ? null : context.getResources().getDrawable(id);
    }

    public static int getColorId(Context context, String name) {
        return getIdentifier(context, name, "color");
    }

    public static ColorStateList getColorStateList(int id) {
        // Expects an id that is already resolved, for example from getColorId; 0 is not checked,
        // so an unknown color throws Resources.NotFoundException.
        return AppContext.INSTANCE.getResources().getColorStateList(id);
    }

    public static int getThemeId(Context context, String name) {
        return getIdentifier(context, name, "style");
    }

    @SuppressWarnings("unchecked")
    public static <T extends View> T findViewByName(Context context, View parent, String name) {
        // The cast is unchecked, so a wrong T fails with ClassCastException where the caller
        // assigns the result.
        return (T) parent.findViewById(getResourceId(context, name));
    }

    /**
     * value in the given TypedValue unit (e.g. COMPLEX_UNIT_SP) converted to pixels.
     */
    public static float getDimension(Context context, int unit, float value) {
        return TypedValue.applyDimension(unit, value, context.getResources().getDisplayMetrics());
    }

    public static int dip2px(Context context, float dp) {
        float density = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 rounds positive values to the nearest pixel; for example, 10 dp at density
        // 2.75 is 27.5 + 0.5, which gives 28 px.
        return (int) (dp * density + 0.5f);
    }

    public static int px2dip(Context context, float px) {
        float density = context.getResources().getDisplayMetrics().density;
        // For example, 28 px at density 2.75 is 10.18 + 0.5, which truncates to 10 dp.
        return (int) (px / density + 0.5f);
    }

    /**
     * Screen width in pixels.
     */
    public static int getWidth(Context context) {
        // These metrics swap width and height when the orientation changes.
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    /**
     * Screen height in pixels.
     */
    public static int getHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public static Point getScreenSize(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return new Point(metrics.widthPixels, metrics.heightPixels);
    }

    public static boolean isScreenPORTRAIT(Context context) {
        // Landscape and undefined orientations both give false.
        return context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;
    }
}
