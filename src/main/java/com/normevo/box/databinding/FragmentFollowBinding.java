/*
 * Holds direct references to the follow screen's root LinearLayout, its tab strip and its view
 * pager. inflate builds the view tree from fragment_follow, can add it to a parent, and then
 * passes it to bind. bind looks up each child by id and builds the holder, failing with the first
 * missing id. No binding state, variables or listeners are kept.
 */
package com.normevo.box.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.normevo.box.R;
import com.google.android.material.tabs.TabLayout;
import com.qmuiteam.qmui.widget.QMUIViewPager;

public final class FragmentFollowBinding implements ViewBinding {

    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final QMUIViewPager viewPager;

    public FragmentFollowBinding(@NonNull LinearLayout rootView, @NonNull TabLayout tabLayout,
            @NonNull QMUIViewPager viewPager) {
        this.rootView = rootView;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentFollowBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentFollowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is inflated with attach set to false and then added by hand, so that root is
        // always the layout's own root view. When attachToParent is true, parent must not be null.
        View root = inflater.inflate(R.layout.fragment_follow, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentFollowBinding bind(@NonNull View rootView) {
        String missingId;
        // The labeled block checks the ids in order, and the first one missing breaks out with its
        // name. For example, if tabLayout is found but viewPager is not, the exception message
        // ends in "viewPager".
        missingId: {
            TabLayout tabLayout = (TabLayout) rootView.findViewById(R.id.tabLayout);
            if (tabLayout == null) {
                missingId = "tabLayout";
                break missingId;
            }

            QMUIViewPager viewPager = (QMUIViewPager) rootView.findViewById(R.id.viewPager);
            if (viewPager == null) {
                missingId = "viewPager";
                break missingId;
            }

            // The cast assumes the root is a LinearLayout; any other root type throws
            // ClassCastException.
            return new FragmentFollowBinding((LinearLayout) rootView, tabLayout, viewPager);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
