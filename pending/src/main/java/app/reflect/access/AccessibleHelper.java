package app.reflect.access;

import e.h.b.w.o_2;

import java.lang.reflect.AccessibleObject;

public abstract class AccessibleHelper {

    public abstract void makeAccessible(AccessibleObject accessible);

    public static final AccessibleHelper helper;

    static {
        // Chosen once at class initialisation, so every caller shares this single instance.
        if (o_2.a < 9) helper = new AccessibleEnabler();
        else      helper = new Java9AccessibleHelper();
    }

}
