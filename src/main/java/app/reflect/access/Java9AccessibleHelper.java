package app.reflect.access;

import com.google.gson.internal.reflect.ReflectionAccessor;

import java.lang.reflect.AccessibleObject;

/**
 * Variant chosen by AccessibleHelper from Java 9 on, where a plain setAccessible may be refused:
 * it goes through Gson's reflection accessor, which first tries to open the member without the
 * module check and falls back to setAccessible(true).
 */
public final class Java9AccessibleHelper extends AccessibleHelper {

    @Override
    public void makeAccessible(AccessibleObject accessible) {
        ReflectionAccessor.getInstance().makeAccessible(accessible);
    }

}
