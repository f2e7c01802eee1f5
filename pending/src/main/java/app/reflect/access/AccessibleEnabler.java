package app.reflect.access;

import java.lang.reflect.AccessibleObject;

/**
 * Variant chosen by AccessibleHelper when o_2.a is below 9.
 */
public final class AccessibleEnabler extends AccessibleHelper {

    public AccessibleEnabler() { }

    @Override
    public void makeAccessible(AccessibleObject accessible) {
        accessible.setAccessible(true);
    }

}
