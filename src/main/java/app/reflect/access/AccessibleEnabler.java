/*
 * Makes a reflective member usable by calling setAccessible(true) directly on it.
 */
package app.reflect.access;

import java.lang.reflect.AccessibleObject;

/**
 * Variant chosen by AccessibleHelper before Java 9.
 */
public final class AccessibleEnabler extends AccessibleHelper {

    public AccessibleEnabler() { }

    @Override
    public void makeAccessible(AccessibleObject accessible) {
        accessible.setAccessible(true);
    }

}
