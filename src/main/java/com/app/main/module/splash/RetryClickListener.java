package com.app.main.module.splash;

import android.content.DialogInterface;

import com.normevo.box.module.splash.SplashFragment;

/**
 * "Retry" after the start failed: the SDK start runs again.
 */
public final class RetryClickListener implements DialogInterface.OnClickListener {
    private final SplashFragment fragment;

    public RetryClickListener(SplashFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        fragment.getViewModel().initSdk();
    }
}
