/*
 * Click handler for the decline button: it dismisses the agreement dialog, then finishes the
 * fragment's host activity.
 */
package com.app.main.module.splash;

import android.app.Activity;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.normevo.box.module.splash.SplashFragment;

/**
 * The user declined the protocol: the dialog closes and the app leaves.
 */
public final class NotAgreeClickListener implements View.OnClickListener {
    private final SplashFragment fragment;
    private final AlertDialog dialog;

    public NotAgreeClickListener(SplashFragment fragment, AlertDialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        Activity activity = fragment.getActivity();
        // getActivity is null once the fragment is detached, and an activity that is already
        // finishing is left alone.
        if (activity != null && !activity.isFinishing()) {
            activity.finish();
        }
    }
}
