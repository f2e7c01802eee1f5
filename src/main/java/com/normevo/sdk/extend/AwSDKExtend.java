/*
 * Static facade through which a host app drives the SDK. It sends setup calls (init, ad provider,
 * debug flag, blacklists, error listener) to SDKData, user queries and logout to AwUserManager,
 * mission alerts to MissionTaskManager and touch events to FloatWindowManager. login answers
 * through its callback with a failure until SDKData reports that init is done, so init comes
 * first. The class keeps no state of its own; all state lives in those static holders and
 * singletons.
 */
package com.normevo.sdk.extend;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.MotionEvent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.normevo.kwhttp.data.task.alert.Alert;
import com.normevo.sdk.data.AwStartInfo;
import com.normevo.sdk.data.AwUserInfo;
import com.normevo.sdk.data.AwUserManager;
import com.normevo.sdk.data.AwUserSession;
import com.normevo.sdk.data.SDKData;
import com.normevo.sdk.floatview.FloatWindowManager;
import com.normevo.sdk.mission.MissionTaskManager;
import com.normevo.sdk.tools.AppContext;
import com.normevo.sdk.tools.ResourceUtils;
import com.normevo.sdk.view.LoginDialogActivity;
import com.normevo.sdk.view.dialog.AccountIncreaseDialog;
import com.normevo.sdk.view.dialog.BindNumberDialog;
import com.normevo.sdk.view.dialog.RemindBindNumberDialog;

public class AwSDKExtend {

    /**
     * Action of the in-process LocalBroadcastManager broadcast sent by onNewMissionTaskData. A
     * receiver only gets it if it is registered with LocalBroadcastManager.
     */
    public static final String COMPLETE_TASK_BROADCAST = "com.awsdk.broadcast.complete.task";

    public static void init(Context context, RequestCallback<AwStartInfo> initCallback, boolean isDebug) {
        SDKData.init(context, initCallback, isDebug);
    }

    /**
     * 初始化完成后调用；已登录时直接回调用户信息，否则打开登录界面
     */
    public static void login(Context context, RequestCallback<AwUserInfo> loginCallback) {
        // Reports the problem through the callback instead of throwing, using the localized
        // aw_sdk_uninit string as the message.
        if (!SDKData.isInit()) {
            loginCallback.onFail(new Throwable(ResourceUtils.getString(AppContext.INSTANCE, "aw_sdk_uninit")));
            return;
        }
        if (AwUserManager.isLogin()) {
            loginCallback.onSuccess(AwUserManager.getUser());
        } else {
            // The callback is stored before the login screen starts, so it is already in place
            // when that screen runs.
            SDKData.setExtendLoginCallBack(loginCallback);
            LoginDialogActivity.start(context);
        }
    }

    public static void setAdProvider(AiWanAdProvider provider) {
        SDKData.setAiWanAdProvider(provider);
    }

    public static void setBuildDebug(boolean isDebug) {
        SDKData.setBuildDebug(isDebug);
    }

    /**
     * 添加至浮窗黑名单
     */
    public static void addToFloatViewBlackList(String name) {
        SDKData.addToFloatViewBlackList(name);
    }

    /**
     * 添加至任务黑名单
     */
    public static void addToMissionTaskBlackList(String name) {
        SDKData.addToMissionTaskBlackList(name);
    }

    /**
     * 传入Alert变化数据
     */
    public static void onNewMissionTaskData(Alert alert) {
        // The broadcast goes out only when the alert carries at least one loop task. A null or
        // empty list skips it, but the alert is still passed on below. A null alert throws here.
        if (alert.getMissionUserLoopTask() != null && alert.getMissionUserLoopTask().size() > 0) {
            LocalBroadcastManager.getInstance(AppContext.INSTANCE).sendBroadcast(new Intent(COMPLETE_TASK_BROADCAST));
        }
        MissionTaskManager.INSTANCE.onNewAlertData(alert);
    }

    /**
     * 浮窗红包逻辑的触摸事件传递：抬起时暂停，按下或取消时开始
     */
    public static void onNewTouchEvent(MotionEvent event) {
        // Events are ignored while the float window is hidden. Actions other than up, down and
        // cancel, such as move, change nothing.
        if (FloatWindowManager.getInstance().isShow()) {
            if (event.getAction() == MotionEvent.ACTION_UP) {
                FloatWindowManager.getInstance().pauseRedPack();

            } else if (event.getAction() == MotionEvent.ACTION_DOWN || event.getAction() == MotionEvent.ACTION_CANCEL) {
                // Before the window is configured, the start call passes the fixed arguments 60L
                // and true; once it is configured, the no-argument form is used.
                if (!FloatWindowManager.getInstance().isConfiged()) {
                    FloatWindowManager.getInstance().startRedPack(60L, true);
                } else {
                    FloatWindowManager.getInstance().startRedPack();
                }
            }
        }
    }

    /**
     * 保存至本地
     */
    public static void saveUserInfo(AwUserInfo user) {
        AwUserManager.saveAwUserInfo(user);
    }

    /**
     * 已绑定手机时弹出账号增加界面，否则提示绑定手机
     */
    public static void editNickname(Activity activity) {
        // Reads the bind flag from the current user, so a user object must already exist.
        if (AwUserManager.getUser().getBindMobile()) {
            new AccountIncreaseDialog(activity).show();
        } else {
            // The reminder dialog is given a ready-made BindNumberDialog built for the same
            // activity.
            new RemindBindNumberDialog(activity, new BindNumberDialog(activity)).show();
        }
    }

    public static void setGlobalErrorCodeListener(GlobalErrorCodeListener listener){
        SDKData.setGlobalErrorCodeListener(listener);
    }

    public static void enableMissionTaskAlert() {
        // Sets the alert flag on the shared MissionTaskManager instance; disableMissionTaskAlert
        // passes false to the same call.
        MissionTaskManager.INSTANCE.enable(true);
    }

    public static void disableMissionTaskAlert() {
        MissionTaskManager.INSTANCE.enable(false);
    }

    public static void clearAllLocalUserData() {
        // Clearing local user data is done by AwUserManager.loginOut.
        AwUserManager.loginOut();
    }

    public static AwUserInfo getUserInfo() {
        return AwUserManager.getUser();
    }

    public static AwStartInfo getStartInfo() {
        return AwUserManager.getAwStartInfo();
    }

    public static AwUserSession getUserSession(){
        return AwUserManager.getAwUserSession();
    }


    /**
     * Listener contract that receives an updated AwUserInfo.
     */
    public interface AWUserInfoChangeListener {
        void onUserInfoChangeListener(AwUserInfo info);
    }
}
