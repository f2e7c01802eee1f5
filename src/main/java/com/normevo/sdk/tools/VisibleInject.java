/*
 * Reflection-based view binding for Activities, Dialogs and androidx Fragments. injectVisible
 * picks the page's root view, then walks the page's class chain and assigns each eligible null
 * field the view found under that root through the resource id named like the field. It has to run
 * once the page's content exists: a missing root ends the call, and a view that can't be found
 * leaves its field null.
 */
package com.normevo.sdk.tools;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import androidx.fragment.app.Fragment;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

/**
 * Fills a page's public View fields that are still null with the view of the same name in the
 * page's content, so a page need not look up every view it keeps.
 */
public class VisibleInject {

    public static void injectVisible(Object page) {
        View root = null;
        if (page instanceof Activity) {
            root = ((Activity) page).getWindow().getDecorView();
        } else if (page instanceof Dialog) {
            // A Dialog may have no window, and a Fragment's getView is null before its view is
            // created or after it is destroyed; either case ends the call with nothing set.
            root = ((Dialog) page).getWindow() == null ? null : ((Dialog) page).getWindow().getDecorView();
        } else if (page instanceof Fragment) {
            root = ((Fragment) page).getView();
        }
        if (root == null) {
            return;
        }
        // The walk stops at the first class whose name falls outside "com.normevo.", so fields of
        // framework base classes such as Activity are never touched.
        for (Class<?> cls = page.getClass(); cls != null && cls.getName().startsWith("com.normevo."); cls = cls.getSuperclass()) {
            for (Field field : cls.getDeclaredFields()) {
                // Only public, non-static fields of a View type qualify, e.g. a public TextView
                // title; fields already set are left as they are.
                if (!View.class.isAssignableFrom(field.getType())
                        || !Modifier.isPublic(field.getModifiers()) || Modifier.isStatic(field.getModifiers())) {
                    continue;
                }
                try {
                    if (field.get(page) != null) {
                        continue;
                    }
                    // The field name is used as the resource name, so a field mTitle needs a view
                    // id named mTitle; an id of 0 is skipped.
                    int id = ResourceUtils.getResourceId(root.getContext(), field.getName());
                    if (id == 0) {
                        continue;
                    }
                    View view = root.findViewById(id);
                    // The type check keeps field.set from failing when the id belongs to another
                    // kind of view; such a field stays null.
                    if (view != null && field.getType().isInstance(view)) {
                        field.set(page, view);
                    }
                } catch (IllegalAccessException e) {
                    AWLog.log(e);
                }
            }
        }
    }
}
