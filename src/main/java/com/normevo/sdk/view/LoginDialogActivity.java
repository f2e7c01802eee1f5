/*
 * Opens the login flow. It makes sure storage permission has been asked for, then shows a login or
 * register dialog chosen from the saved accounts, and may also start the box app named by
 * BoxUtils. onCreate initialises AccountStore, then either requests WRITE_EXTERNAL_STORAGE or
 * calls registerOrLogin directly. The permission callback calls registerOrLogin whatever the
 * result, so a dialog appears on both paths.
 */
package com.normevo.sdk.view;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.normevo.sdk.arch.BaseActivity;
import com.normevo.sdk.data.AccountStore;
import com.normevo.sdk.data.SDKData;
import com.normevo.sdk.tools.AWLog;
import com.normevo.sdk.tools.BoxUtils;
import com.normevo.sdk.tools.SdkUtils;
import com.normevo.sdk.view.dialog.FastRegisterDialog;
import com.normevo.sdk.view.dialog.NameLoginDialog;
import com.normevo.sdk.view.dialog.PhoneLoginDialog;

import java.util.List;

public class LoginDialogActivity extends BaseActivity {

    public FastRegisterDialog fastRegisterDialog;

    /**
     * 快速注册弹窗
     * 账号登录弹窗
     * 手机登录弹窗
     */
    private void registerOrLogin() {
        // With no saved accounts the quick-register dialog opens. Otherwise the first saved
        // account picks the dialog: type "2" gives the name login dialog, and any other type gives
        // the phone login dialog.
        List<AccountStore.KwAccount> account = AccountStore.getInstance().getAccount();
        Dialog dialog;
        if (account == null || account.size() <= 0) {
            dialog = new FastRegisterDialog(this);
        } else {
            if (account.get(0).getAccountType().equals("2")) {
                dialog = new NameLoginDialog(this);
            } else {
                dialog = new PhoneLoginDialog(this);
            }
        }
        dialog.show();
        Context context = getApplicationContext();
        // The box is woken only when it is installed and SDKData.inBox is false.
        boolean installBox = BoxUtils.isInstallBox(context);
        boolean inBox = SDKData.inBox;
        if (installBox && !inBox) {
            Thread thread = new Thread(new Runnable() {
                @Override
                public void run() {
                    // The liveness check runs on a background thread, and only the start call is
                    // posted back to the UI thread, so the dialog is shown without waiting for the
                    // check.
                    boolean appAlive = SdkUtils.isAppAlive(BoxUtils.getBoxPackageName());
                    if (!appAlive) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                Log.d("ACTION_AWAKE_BOX", "run: ");
                                BoxUtils.startGameBox(LoginDialogActivity.this, 13);
                            }
                        });
                    }
                }
            });
            thread.start();
        }
    }

    public static void start(Context context) {
        Class cls = LoginDialogActivity.class;
        // When this device check in SdkUtils matches, Mi8LoginDialogActivity is launched instead.
        if (SdkUtils.isBadXiaomi8()) {
            cls = Mi8LoginDialogActivity.class;
        }
        Intent intent = new Intent(context, cls);
        // The flags suppress the launch animation and include CLEAR_TOP and CLEAR_TASK.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NO_ANIMATION | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return 0;
    }

    /**
     * Request code for the storage permission prompt made in onCreate.
     */
    public static final int WRITE_EXTERNAL_STORAGE_REQUEST = 1;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // AccountStore is initialised here, before registerOrLogin reads its accounts on either
        // path.
        AccountStore.getInstance().init();
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_DENIED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, WRITE_EXTERNAL_STORAGE_REQUEST);
        } else {
            registerOrLogin();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            AWLog.d("LoginDialogActivity", "storage|permissions|success|init|username");
        }
        // Runs whether or not permission was granted, so a denial still reaches the login flow; a
        // grant is only logged.
        registerOrLogin();
    }

    @Override
    public void onPause() {
        super.onPause();
        // The exit animation is suppressed only when the activity is really closing, which matches
        // the no-animation launch.
        if (isFinishing()) {
            overridePendingTransition(0, 0);
        }
    }

    @Override
    public void finish() {
        super.finish();
        // Closes the register dialog if this field holds one that is still showing, so it is not
        // left open after the activity finishes.
        if (fastRegisterDialog != null && fastRegisterDialog.isShowing()) {
            fastRegisterDialog.dismiss();
        }
    }

    @Override
    public void initView() {

    }

}
