package com.app.main.module.splash;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.baidu.mobstat.StatService;
import com.normevo.box.module.splash.SplashFragment;

import app.dialog.promo.ContextHolder;

/**
 * The user agreed to the protocol: the agreement is stored (the version it was given for, so the
 * dialog does not show again), statistics are authorised and the start continues.
 */
public final class AgreeClickListener implements View.OnClickListener {
    private final SplashFragment fragment;
    private final AlertDialog dialog;
    private final ContextHolder contextHolder;

    public AgreeClickListener(SplashFragment fragment, AlertDialog dialog, ContextHolder contextHolder) {
        this.fragment = fragment;
        this.dialog = dialog;
        this.contextHolder = contextHolder;
    }

    @Override
    public void onClick(View v) {
        contextHolder.getContext().getSharedPreferences("SYS", 0).edit().putInt("sf_version_code", 901).apply();
        StatService.setAuthorizedState(contextHolder.getContext(), true);
        dialog.dismiss();
        fragment.getViewModel().initSdk();
    }
}
