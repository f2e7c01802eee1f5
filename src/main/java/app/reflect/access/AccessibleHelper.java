/*
 * Chooses one accessibility strategy once, when the class loads, from the running Java major
 * version, and shares it through helper.
 */
package app.reflect.access;

import com.google.gson.internal.JavaVersion;

import java.lang.reflect.AccessibleObject;

public abstract class AccessibleHelper {

    public abstract void makeAccessible(AccessibleObject accessible);

    public static final AccessibleHelper helper;

    static {
        if (JavaVersion.getMajorJavaVersion() < 9) helper = new AccessibleEnabler();
        else      helper = new Java9AccessibleHelper();
    }

}
