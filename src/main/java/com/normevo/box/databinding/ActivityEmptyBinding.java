/*
 * Holds the inflated activity_empty layout, whose root is a FrameLayout, together with its appRoot
 * child. Both inflate overloads end in bind, which looks up appRoot by id and fails at once if the
 * layout lacks it.
 */
package com.normevo.box.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.normevo.box.R;

/**
 * A view binding class for the activity_empty layout.
 */
public final class ActivityEmptyBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    /** The activity's root container. */
    @NonNull
    public final FrameLayout appRoot;

    public ActivityEmptyBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout appRoot) {
        this.rootView = rootView;
        this.appRoot = appRoot;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityEmptyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityEmptyBinding inflate(@NonNull LayoutInflater inflater,
                                               @Nullable ViewGroup container,
                                               boolean attachToRoot) {
        // Inflates with attachToRoot false and adds the view manually, so container must be
        // non-null whenever attachToRoot is true.
        View root = inflater.inflate(R.layout.activity_empty, container, false);
        if (attachToRoot) {
            container.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityEmptyBinding bind(@NonNull View rootView) {
        int id;
        // Leaving the labeled block via break skips the return and reaches the throw, which names
        // the missing view.
        missingId: {
            id = R.id.appRoot;
            FrameLayout appRoot = rootView.findViewById(id);
            if (appRoot == null) {
                break missingId;
            }

            // The cast needs the layout root itself to be a FrameLayout; any other root type
            // throws ClassCastException.
            return new ActivityEmptyBinding((FrameLayout) rootView, appRoot);
        }
        throw new NullPointerException("Missing required view with ID: ".concat("appRoot"));
    }
}
