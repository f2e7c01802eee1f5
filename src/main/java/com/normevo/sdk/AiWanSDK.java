/*
 * Static entry points a host game calls for login, logout, payment, coin recharge, role upload,
 * real-name checks, gift codes and the floating window. Most methods follow one shape: an optional
 * debug trace, a guard on SDKData.isInit(), usually a guard on AwUserManager.isLogin(), then
 * either starting an SDK Activity or dialog or sending a MainApi request through HappyHttp and
 * turning its callback into a call on the caller's listener. Results arrive asynchronously, so
 * each method returns before its screen or request finishes. State is shared through SDKData (init
 * state, exit flag, stored login and pay listeners, float-view force-close flag), AwUserManager
 * (current user) and FloatWindowManager. init must run first: until then the guarded methods only
 * report the aw_sdk_uninit message, either as a toast or through the listener.
 */
package com.normevo.sdk;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.normevo.happyhttp.HappyHttp;
import com.normevo.kwhttp.CommonResponse;
import com.normevo.kwhttp.error.AwRequestException;
import com.normevo.sdk.data.AwUserInfo;
import com.normevo.sdk.data.AwUserManager;
import com.normevo.sdk.data.SDKData;
import com.normevo.sdk.data.States;
import com.normevo.sdk.data.SubAccount;
import com.normevo.sdk.floatview.FloatWindowManager;
import com.normevo.sdk.net.BaseCallback;
import com.normevo.sdk.net.MainApi;
import com.normevo.sdk.tools.AWLog;
import com.normevo.sdk.tools.AppContext;
import com.normevo.sdk.tools.ResourceUtils;
import com.normevo.sdk.tools.SdkUtils;
import com.normevo.sdk.tools.ToastUtils;
import com.normevo.sdk.tools.url.UrlUtils;
import com.normevo.sdk.view.LoginDialogActivity;
import com.normevo.sdk.view.ProfileActivity;
import com.normevo.sdk.view.SideAccountActivity;
import com.normevo.sdk.view.dialog.ConfirmDialog;
import com.normevo.sdk.view.dialog.VerificationDialog;
import com.normevo.sdk.view.pay2.PreOrderActivity;

/**
 * Every member is static and TAG is the only field, so all state these methods read or change
 * lives in SDKData, AwUserManager and FloatWindowManager.
 */
public class AiWanSDK {

    /**
     * Tag passed to log for each entry and exit trace written by this class.
     */
    public static final String TAG = "KWSDK_ENTER";

    /**
     * AppContext.INSTANCE is also the Context used for every string lookup and local broadcast in
     * this class.
     */
    public static Application getApplication() {
        return AppContext.INSTANCE;
    }

    /**
     * 获取用户帐号信息
     *
     * @return 返回账户用户实体
     */
    public static AiWanAccountInfo getUserInfo() {
        if (isLogEnable()) {
            log(TAG, "getUserInfo() start called");
        }
        // Before init this shows a toast and returns null, so callers must null-check the result.
        // After init it returns AwUserManager.getSDKUser() without a login check.
        if (!SDKData.isInit()) {
            ToastUtils.toast(ResourceUtils.getString(AppContext.INSTANCE, "aw_sdk_uninit"));
            return null;
        }
        if (isLogEnable()) {
            log(TAG, "getUserInfo() end called");
        }
        return AwUserManager.getSDKUser();
    }

    /**
     * 判断是否登录
     *
     * @return true(登录) false(未登录)
     */
    public static boolean isLogin() {
        if (isLogEnable()) {
            log(TAG, "isLogin() start called");
        }
        // Before init this returns false without a toast, unlike most other guards here.
        if (!SDKData.isInit()) {
            return false;
        }
        // Both parts are needed. After exit() sets the exit flag, this reports logged out even
        // while AwUserManager still holds a user. Other entry points call AwUserManager.isLogin()
        // directly, so only this method and goUserCenter take the exit flag into account.
        boolean isLogin = AwUserManager.isLogin() && !SDKData.isExitFlag();
        if (isLogEnable()) {
            log(TAG, "isLogin() end called " + isLogin);
        }
        return isLogin;
    }

    /**
     * 初始化
     *
     * @param context Application
     */
    public static void init(Context context) {
        if (isLogEnable()) {
            log(TAG, "init() start called with: context = [" + context + "]");
        }
        // All setup is delegated to SDKData.init. Every guarded method checks SDKData.isInit()
        // first, so none of them do real work before this call.
        SDKData.init(context);
        if (isLogEnable()) {
            if (isLogEnable()) {
                log(TAG, "init() end called with: context = [" + context + "]");
            }
        }
    }

    /**
     * 登录
     *
     * @param listener AiWanLoginListener
     */
    public static void login(Activity activity, AiWanLoginListener listener) {
        if (isLogEnable()) {
            log(TAG, "login() start called with: activity = [" + activity + "],  KWLog.inListener = [" + listener + "]");
        }
        if (!SDKData.isInit()) {
            listener.onFail(ResourceUtils.getString(AppContext.INSTANCE, "aw_sdk_uninit"));
            return;
        }
        // The listener is stored in SDKData before either screen is started, so it is already in
        // place when the screen opens. The method returns without waiting for the user.
        SDKData.setAiWanLoginListener(listener);
        //如果是登录状态 显示侧边帐号管理
        if (AwUserManager.isLogin()) {
            SideAccountActivity.start(activity, true);
        } else {
            LoginDialogActivity.start(activity);
        }
        if (isLogEnable()) {
            log(TAG, "login() end called with: activity = [" + activity + "],  KWLog.inListener = [" + listener + "]");
        }
    }

    /**
     * 退出
     */
    public static void loginOut(Activity activity, AiWanMessageListener aiWanMessageListener) {
        if (isLogEnable()) {
            log(TAG, "loginOut() start called with: activity = [" + activity + "], kwMessageListener = [" + aiWanMessageListener + "]");
        }
        if (!SDKData.isInit()) {
            if (aiWanMessageListener != null) {
                aiWanMessageListener.onFail(ResourceUtils.getString(AppContext.INSTANCE, "aw_sdk_uninit"));
            }
            return;
        }
        // A logged-out caller only gets a toast here and the listener receives no callback, unlike
        // the uninitialized case just above.
        if (!AwUserManager.isLogin()) {
            ToastUtils.toast(ResourceUtils.getString(AppContext.INSTANCE, "aw_unlogin"));
            return;
        }
        // Nothing is sent until the user confirms. On confirm, each request outcome reaches the
        // listener, and cancelling reports aw_user_cancel as a failure, so both dialog buttons end
        // in a listener call.
        ConfirmDialog dialog = new ConfirmDialog(activity, ResourceUtils.getString(AppContext.INSTANCE, "aw_logout_account"), new ConfirmDialog.ConfirmListener() {
            @Override
            public void onSure() {
                HappyHttp.getInstance().create(MainApi.class).signOut().observe("com.normevo.sdk.AiWanSDK$2",new BaseCallback<Object>(){
                    @Override
                    public void onSuccess(Object aBoolean) {
                        // The local session is cleared only after the server accepts signOut. On
                        // an error response or a network failure the user stays logged in locally.
                        AwUserManager.loginOut();
                        // The broadcast goes out after AwUserManager.loginOut(), so in-process
                        // receivers registered for this action already see the logged-out state.
                        LocalBroadcastManager.getInstance(AppContext.INSTANCE).sendBroadcast(new Intent("com.awsdk.broadcast.logout.user"));
                        if (aiWanMessageListener != null) {
                            aiWanMessageListener.onSuccess();
                        }
                    }

                    @Override
                    public void onError(CommonResponse<Object> response) {
                        // BaseCallback's default error handling runs before the listener is told,
                        // and the listener gets the server's own message.
                        super.onError(response);
                        if (aiWanMessageListener != null) {
                            aiWanMessageListener.onFail(response.getMsg());
                        }
                    }

                    @Override
                    public void onFailure(AwRequestException e) {
                        super.onFailure(e);
                        if (aiWanMessageListener != null) {
                            // Transport failures map to the fixed aw_net_error text rather than
                            // the exception's message.
                            aiWanMessageListener.onFail(ResourceUtils.getString(AppContext.INSTANCE, "aw_net_error"));
                        }
                    }
                });
            }

            @Override
            public void onCancel() {
                if (aiWanMessageListener != null) {
                    aiWanMessageListener.onFail(ResourceUtils.getString(AppContext.INSTANCE, "aw_user_cancel"));
                }
            }


        });
        // show() does not block, so the end trace below is written before the user has answered
        // the dialog.
        dialog.show();
        if (isLogEnable()) {
            log(TAG, "loginOut() end called with: activity = [" + activity + "], kwMessageListener = [" + aiWanMessageListener + "]");
        }
    }

    /**
     * loginOutNoDialog用户退出 不弹窗
     */
    public static void loginOutNoDialog(Activity activity, AiWanMessageListener aiWanMessageListener) {
        if (isLogEnable()) {
            log(TAG, "loginOutNoDialog() start called with: activity = [" + activity + "], kwMessageListener = [" + aiWanMessageListener + "]");
        }
        // This path differs from loginOut in several ways. It has no init check, no login check
        // and no confirmation, it calls logout() rather than signOut(), and on success it sends no
        // logout broadcast.
        HappyHttp.getInstance().create(MainApi.class)
                .logout()
                .observe(new BaseCallback<Object>() {
                    @Override
                    public void onSuccess(Object aVoid) {
                        // Local state is cleared only once the server accepts the logout, and only
                        // then is onSuccess called.
                        AwUserManager.loginOut();
                        aiWanMessageListener.onSuccess();
                    }

                    // Success, error responses and transport failures all reach the listener.
                    @Override
                    public void onError(CommonResponse<Object> errorResponse) {
                        super.onError(errorResponse);
                        aiWanMessageListener.onFail(errorResponse.getMsg());
                    }

                    @Override
                    public void onFailure(AwRequestException e) {
                        super.onFailure(e);
                        aiWanMessageListener.onFail(ResourceUtils.getString(AppContext.INSTANCE, "aw_net_error"));
                    }
                });

        if (isLogEnable()) {
            log(TAG, "loginOutNoDialog() end called with: activity = [" + activity + "], kwMessageListener = [" + aiWanMessageListener + "]");
        }
    }

    /**
     * 支付
     */
    public static void pay(Activity activity, AiWanPayInfo kwPayInfo, AiWanPayListener listener) {
        if (isLogEnable()) {
            log(TAG, "pay() start called with: activity = [" + activity + "], kwPayInfo = [" + kwPayInfo + "], listener = [" + listener + "]");
        }
        // Failure code 100 marks the uninitialized case here and in kwCoinRecharge.
        if (!SDKData.isInit()) {
            if (listener != null) {
                listener.onPayFail(100, ResourceUtils.getString(AppContext.INSTANCE, "aw_sdk_uninit"));
            }
            return;
        }
        // A logged-out caller gets only a toast. The pay listener is neither called nor stored.
        if (!AwUserManager.isLogin()) {
            ToastUtils.toast(ResourceUtils.getString(AppContext.INSTANCE, "aw_unlogin"));
            return;
        }
        // pay and kwCoinRecharge both store their listener through this same setter before the
        // pre-order screen starts.
        SDKData.setPayListener(listener);
        // The method returns as soon as the screen is started. The payment outcome is not produced
        // here.
        PreOrderActivity.start(activity, kwPayInfo);
        if (isLogEnable()) {
            log(TAG, "pay() end called with: activity = [" + activity + "], kwPayInfo = [" + kwPayInfo + "], listener = [" + listener + "]");
        }
    }

    /**
     * 爱玩币充值
     */
    public static void kwCoinRecharge(Activity activity, AiWanRechargeInfo rechargeInfo, AiWanPayListener listener) {
        if (isLogEnable()) {
            log(TAG, "kwCoinRecharge() start called with: activity = [" + activity + "], rechargeInfo = [" + rechargeInfo + "], listener = [" + listener + "]");
        }
        if (!SDKData.isInit()) {
            if (listener != null) {
                listener.onPayFail(100, ResourceUtils.getString(AppContext.INSTANCE, "aw_sdk_uninit"));
            }
            return;
        }
        if (!AwUserManager.isLogin()) {
            ToastUtils.toast(ResourceUtils.getString(AppContext.INSTANCE, "aw_unlogin"));
            return;
        }
        SDKData.setPayListener(listener);
        // The flow is identical to pay. The only difference is that an AiWanRechargeInfo is passed
        // to PreOrderActivity.start instead of an AiWanPayInfo.
        PreOrderActivity.start(activity, rechargeInfo);
        if (isLogEnable()) {
            log(TAG, "kwCoinRecharge() end called with: activity = [" + activity + "], rechargeInfo = [" + rechargeInfo + "], listener = [" + listener + "]");
        }
    }

    /**
     * 提交角色信息 需要登录状态
     */
    public static void submitRoleInfo(Activity activity, AiWanRoleInfo uploadRoleInfo, AiWanMessageListener aiWanMessageListener) {
        if (isLogEnable()) {
            log(TAG, "submitRoleInfo() start called with: activity = [" + activity + "], uploadRoleInfo = [" + uploadRoleInfo + "], kwMessageListener = [" + aiWanMessageListener + "]");
        }
        if (!SDKData.isInit()) {
            if (aiWanMessageListener != null) {
                aiWanMessageListener.onFail(ResourceUtils.getString(AppContext.INSTANCE, "aw_sdk_uninit"));
            }
            return;
        }
        // Unlike pay, a logged-out caller is told through the listener instead of by a toast.
        if (!AwUserManager.isLogin()) {
            if (aiWanMessageListener != null) {
                aiWanMessageListener.onFail(ResourceUtils.getString(AppContext.INSTANCE, "aw_unlogin"));
            }
            return;
        }
        // The role object is prepared with setCurrentRoleId before sending. A null role skips this
        // step, and null is still passed to submitRole.
        if (uploadRoleInfo != null) {
            uploadRoleInfo.setCurrentRoleId();
        }

        HappyHttp.getInstance().create(MainApi.class).submitRole(uploadRoleInfo).observe(new BaseCallback<SubAccount>(){

            @Override
            public void onSuccess(SubAccount account) {
                // The SubAccount returned by the server is not used. Success is reported to the
                // listener without data.
                if (aiWanMessageListener != null) {
                    aiWanMessageListener.onSuccess();
                }
            }

            @Override
            public void onError(CommonResponse<SubAccount> errorResponse) {
                super.onError(errorResponse);
                if (aiWanMessageListener != null) {
                    aiWanMessageListener.onFail(errorResponse.getMsg());
                }
            }

            @Override
            public void onFailure(AwRequestException e) {
                super.onFailure(e);
                if (aiWanMessageListener != null) {
                    // This failure path passes the exception's own message, whereas the other
                    // methods here report aw_net_error.
                    aiWanMessageListener.onFail(e.getMessage());
                }
            }
        });
        if (isLogEnable()) {
            log(TAG, "submitRoleInfo() end called with: activity = [" + activity + "], uploadRoleInfo = [" + uploadRoleInfo + "], kwMessageListener = [" + aiWanMessageListener + "]");
        }
    }

    public static boolean isDebug() {
        // The debug state is read through UrlUtils using the application context; the BuildConfig
        // flags are not consulted here.
        return UrlUtils.getUrlDebug(AppContext.INSTANCE);
    }

    /**
     * 获取SDK版本号
     */
    public static int getSDKVersionCode(Context context) {
        // This and the next three getters read through SdkUtils from the given context. They need
        // no init and no login.
        return SdkUtils.getSdkVersionCode(context);
    }

    /**
     * 获取SDK版本名称
     */
    public static String getSDKVersionName(Context context) {
        return SdkUtils.getSdkVersionName(context);
    }

    /**
     * AppId
     */
    public static long getAppId(Context context) {
        return SdkUtils.getAppId(context);

    }

    /**
     * AppKey
     */
    public static String getAppKey(Context context) {
        return SdkUtils.getAppKey(context);
    }

    /**
     * 是否开启Log
     */
    public static boolean isLogEnable() {
        // Every trace in this class is wrapped in this check, so the concatenated message strings
        // are built only when AWLog is enabled.
        return AWLog.isEnable();
    }

    /**
     * log
     *
     * @param tag     tag
     * @param message message
     */
    public static void log(String tag, String message) {
        AWLog.d(tag, message);
    }

    /**
     * 实名注册
     */
    public static void realNameRegister(Activity activity) {
        if (isLogEnable()) {
            log(TAG, "realNameRegister() called start with: activity = [" + activity + "]");
        }
        if (!SDKData.isInit()) {
            ToastUtils.toast(ResourceUtils.getString(AppContext.INSTANCE, "aw_sdk_uninit"));
            return;
        }
        // Only a logged-in user gets the VerificationDialog. No listener exists, so the caller
        // learns nothing of the result from this method.
        if (AwUserManager.isLogin()) {
            VerificationDialog dialog = new VerificationDialog(activity);
            dialog.show();
        } else {
            ToastUtils.toast(ResourceUtils.getString(AppContext.INSTANCE, "aw_unlogin"));
            return;
        }
        if (isLogEnable()) {
            log(TAG, "realNameRegister() called end with: activity = [" + activity + "]");
        }
    }

    /**
     * 防沉迷查询接口
     */

    public static void antiAddictionQuery(Activity activity, AiWanStatesListener listener) {
        if (isLogEnable()) {
            log(TAG, "antiAddictionQuery() start called with: activity = [" + activity + "], listener = [" + listener + "]");
        }
        // A null listener returns at once and no request is made, since every outcome, including
        // the guard failures below, is reported through it.
        if (listener == null) {
            return;
        }
        if (!SDKData.isInit()) {
            listener.onFail(ResourceUtils.getString(AppContext.INSTANCE, "aw_sdk_uninit"));
            return;
        }
        if (!AwUserManager.isLogin()) {
            listener.onFail(ResourceUtils.getString(AppContext.INSTANCE, "aw_unlogin"));
            return;
        }

        // The full user info is fetched, but onSuccess receives only its identity-verified value.
        // A server error is reported as aw_data_exception, so the server's message is not passed
        // on.
        HappyHttp.getInstance().create(MainApi.class).getAwUserInfo().observe(new BaseCallback<AwUserInfo>() {
            @Override
            public void onSuccess(AwUserInfo awUserInfo) {
                listener.onSuccess(awUserInfo.getIdentityVerified());
            }

            @Override
            public void onError(CommonResponse<AwUserInfo> errorResponse) {
                super.onError(errorResponse);
                listener.onFail(ResourceUtils.getString(AppContext.INSTANCE, "aw_data_exception"));
            }

            @Override
            public void onFailure(AwRequestException e) {
                super.onFailure(e);
                listener.onFail(ResourceUtils.getString(AppContext.INSTANCE, "aw_net_error"));
            }
        });
        if (isLogEnable()) {
            log(TAG, "antiAddictionQuery() end called with: activity = [" + activity + "], listener = [" + listener + "]");
        }

    }

    /**
     * 礼码兑换查询
     */
    public static void gifCodeVerify(Activity activity, String gifCode, AiWanStatesListener listener) {
        if (isLogEnable()) {
            log(TAG, "gifCodeVerify() called with: activity = [" + activity + "], gifCode = [" + gifCode + "], listener = [" + listener + "]");
        }
        if (listener == null) {
            return;
        }
        if (!SDKData.isInit()) {
            listener.onFail(ResourceUtils.getString(AppContext.INSTANCE, "aw_sdk_uninit"));
            return;
        }
        if (!AwUserManager.isLogin()) {
            listener.onFail(ResourceUtils.getString(AppContext.INSTANCE, "aw_unlogin"));
            return;
        }
        // The user id comes from AwUserManager.getUser() right after the login check. The gift
        // code is sent exactly as given, with no empty check, and onSuccess receives only the
        // returned status.
        HappyHttp.getInstance().create(MainApi.class).gitCodeVerify(gifCode, AwUserManager.getUser().getId()).observe(new BaseCallback<States>() {
            @Override
            public void onSuccess(States states) {
                listener.onSuccess(states.getStatus());
            }

            @Override
            public void onError(CommonResponse<States> errorResponse) {
                super.onError(errorResponse);
                listener.onFail(ResourceUtils.getString(AppContext.INSTANCE, "aw_data_exception"));
            }

            @Override
            public void onFailure(AwRequestException e) {
                listener.onFail(ResourceUtils.getString(AppContext.INSTANCE, "aw_net_error"));
            }
        });
        if (isLogEnable()) {
            log(TAG, "gifCodeVerify() end called with: activity = [" + activity + "], gifCode = [" + gifCode + "], listener = [" + listener + "]");
        }
    }

    /**
     * 显示玩家中心Activity
     */
    public static void goUserCenter(Activity activity) {
        if (isLogEnable()) {
            log(TAG, "goUserCenter() start called with: activity = [" + activity + "]");
        }
        if (!SDKData.isInit()) {
            ToastUtils.toast(ResourceUtils.getString(AppContext.INSTANCE, "aw_sdk_uninit"));
            return;
        }
        // This uses isLogin() rather than AwUserManager.isLogin(), so after exit() the user center
        // is refused with a toast even if a user is still stored.
        if (isLogin()) {
            ProfileActivity.start(activity);
        } else {
            ToastUtils.toast(ResourceUtils.getString(AppContext.INSTANCE, "aw_unlogin"));
        }
        if (isLogEnable()) {
            log(TAG, "goUserCenter() end called with: activity = [" + activity + "]");
        }
    }

    /**
     * 销毁SDK
     */
    public static void exit(Activity activity) {
        if (isLogEnable()) {
            log(TAG, "exit() start called with: activity = [" + activity + "]");
        }
        // Setting the exit flag makes isLogin() report false. This method does not clear the
        // stored user itself.
        SDKData.setExitFlag(true);
        // The force-close flag set by hideFloatView is cleared before the float window is
        // released.
        SDKData.setForceCloseFloatView(false);
        FloatWindowManager.getInstance().release();
        if (isLogEnable()) {
            log(TAG, "exit() end called with: activity = [" + activity + "]");
        }
    }

    /**
     * 隐藏悬浮窗
     */
    public static void hideFloatView(Activity activity) {
        if (isLogEnable()) {
            log(TAG, "hideFloatView() start called with: activity = [" + activity + "]");
        }
        // The force-close flag is set even if the window is not showing. dismissWindow is called
        // only when isShow() reports the window as visible.
        SDKData.setForceCloseFloatView(true);
        if (FloatWindowManager.getInstance().isShow()) {
            FloatWindowManager.getInstance().dismissWindow();
        }
        if (isLogEnable()) {
            log(TAG, "hideFloatView() end called with: activity = [" + activity + "]");
        }
    }

    /**
     * 显示悬浮窗
     */
    public static void showFloatView(Activity activity) {
        if (isLogEnable()) {
            log(TAG, "showFloatView() start called with: activity = [" + activity + "]");
        }
        // Clearing the flag first undoes hideFloatView. Of the three float-window methods, this is
        // the only one that uses the activity for anything other than logging, since showWindow
        // needs it.
        SDKData.setForceCloseFloatView(false);
        //悬浮窗没显示
        if (!FloatWindowManager.getInstance().isShow()) {
            // If the window is already showing, only the flag changes and no second window is
            // requested.
            FloatWindowManager.getInstance().showWindow(activity);
        }
        if (isLogEnable()) {
            log(TAG, "showFloatView() end called with: activity = [" + activity + "]");
        }
    }
}
