/*
 * Holds the SDK's process-wide static state (current activity, listeners, flags, common request
 * headers, app label and icon) and runs SDK initialisation. init registers one activity lifecycle
 * callback that tracks foreground state with a 500 ms debounce and shows or hides the float window
 * for each activity. While the common header map is still empty, init also builds the headers,
 * configures the HTTP clients, registers broadcast receivers and installs a Gson that parses pay
 * parameters by subtype. Every init call then cancels any pending start request and issues a new
 * one, retried up to three more times one second apart.
 */
package com.normevo.sdk.data;

import android.app.Activity;
import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.normevo.happyhttp.HappyHttp;
import com.normevo.kwhttp.AwHttpClient;
import com.normevo.kwhttp.AwHttpClientConfig;
import com.normevo.kwhttp.AwHttpLog;
import com.normevo.kwhttp.GsonProvide;
import com.normevo.kwhttp.TrustAllSSlCertificateUtils;
import com.normevo.kwhttp.error.AwRequestException;
import com.normevo.sdk.AiWanLoginListener;
import com.normevo.sdk.AiWanPayListener;
import com.normevo.sdk.AiWanSDK;
import com.normevo.sdk.extend.AiWanAdProvider;
import com.normevo.sdk.extend.AwSDKExtend;
import com.normevo.sdk.extend.GlobalErrorCodeListener;
import com.normevo.sdk.extend.RequestCallback;
import com.normevo.sdk.floatview.AVCallFloatView;
import com.normevo.sdk.floatview.FloatWindowManager;
import com.normevo.sdk.floatview.RoundProgress;
import com.normevo.sdk.mission.MissionTaskManager;
import com.normevo.sdk.net.BaseCallback;
import com.normevo.sdk.net.CommonHeaderHandleRequest;
import com.normevo.sdk.net.EncryptHandleResponse;
import com.normevo.sdk.net.MainApi;
import com.normevo.sdk.popdotask.PopDoTaskManager;
import com.normevo.sdk.statistics.AwEvent;
import com.normevo.sdk.tools.AWLog;
import com.normevo.sdk.tools.AppContext;
import com.normevo.sdk.tools.DevicesId;
import com.normevo.sdk.tools.MainHandlerInstance;
import com.normevo.sdk.tools.SdkUtils;
import com.normevo.sdk.tools.ToastUtils;
import com.normevo.sdk.tools.channel.ChannelUtils;
import com.normevo.sdk.tools.gson.RuntimeTypeAdapterFactory;
import com.normevo.sdk.tools.url.UrlUtils;
import com.normevo.sdk.view.AppUpdateActivity;
import com.normevo.sdk.view.AppUpdateService;
import com.normevo.sdk.view.LoginDialogActivity;
import com.normevo.sdk.view.Mi8LoginDialogActivity;
import com.normevo.sdk.view.ProfileActivity;
import com.normevo.sdk.view.SideAccountActivity;
import com.normevo.sdk.view.StartBoxActivity;
import com.normevo.sdk.view.dialog.CustomerServiceActivity;
import com.normevo.sdk.view.pay2.PayMethod;
import com.normevo.sdk.view.pay2.PreOrderActivity;
import com.normevo.sdk.view.pay2.bean.params.AlipayAppPayParams;
import com.normevo.sdk.view.pay2.bean.params.AlipayH5PayParams;
import com.normevo.sdk.view.pay2.bean.params.BasePayParams;
import com.normevo.sdk.view.pay2.bean.params.HuifuBaoWeyaH5PayParams;
import com.normevo.sdk.view.pay2.bean.params.PaidPayParams;
import com.normevo.sdk.view.pay2.bean.params.WepayH5PayParams;
import com.normevo.sdk.view.pay2.payment.WebPayActivity;
import com.normevo.sdk.view.protocol.ProtocolActivity;
import com.alipay.sdk.app.H5PayActivity;
import com.google.gson.GsonBuilder;

import com.google.gson.Gson;
import com.google.gson.TypeAdapterFactory;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SDKData {
    public static final String TAG = "SDKData";
    /**
     * Set on every resume. It is cleared on destroy only when the destroyed activity is the stored
     * one, so a newer activity that resumed first is not lost.
     */
    public static Activity mCurrentActivity;
    public static AiWanLoginListener aiWanLoginListener;
    public static AiWanPayListener payListener;
    public static int gameOrientationPortrait = 3;
    /**
     * Written by the lifecycle callback. It becomes true on the first resume after background, and
     * false once the 500 ms pause check finds that no activity resumed.
     */
    public static boolean mForeground = false;

    /**
     * The same map instance is handed to CommonHeaderHandleRequest, and isInit treats a non-empty
     * map as initialised. Clearing it without refilling makes the next init repeat the whole
     * one-time setup block.
     */
    public final static Map<String, Object> mCommonHeaders = new HashMap<>();

    public static Drawable icon;
    public static String label;
    /**
     * Set to the inverse of inBox on each init call, so it is false inside the box and true
     * otherwise.
     */
    public static boolean exitFlag = true;
    /**
     * When true, showFloatView returns before any login check, so no resume shows the float
     * window.
     */
    public static boolean forceCloseFloatView = false;
    /**
     * Recorded by init. It changes float-window showing when logged out, the account-click branch,
     * the version header, and whether the update service starts.
     */
    public static boolean inBox = false;

    public static long loginOutBroadcastSendTime = 0L;

    public static AiWanAdProvider aiWanAdProvider;

    public static AiWanAdProvider getAiWanAdProvider() {
        return aiWanAdProvider;
    }

    public static void setAiWanAdProvider(AiWanAdProvider aiWanAdProvider) {
        SDKData.aiWanAdProvider = aiWanAdProvider;
    }

    public static long getLoginOutBroadcastSendTime() {
        return loginOutBroadcastSendTime;
    }

    public static void setLoginOutBroadcastSendTime(long loginOutBroadcastSendTime) {
        SDKData.loginOutBroadcastSendTime = loginOutBroadcastSendTime;
    }

    public static boolean isForceCloseFloatView() {
        return forceCloseFloatView;
    }

    public static void setForceCloseFloatView(boolean forceCloseFloatView) {
        SDKData.forceCloseFloatView = forceCloseFloatView;
    }

    public static String payOrderNumber;

    public static void setPayOrderNumber(String payNumber) {
        SDKData.payOrderNumber = payNumber;
    }

    public static String getPayOrderNumber() {
        return payOrderNumber;
    }

    public static RequestCallback<AwUserInfo> extendLoginCallBack;

    public static boolean isExitFlag() {
        return exitFlag;
    }

    public static void setExitFlag(boolean exitFlag) {
        SDKData.exitFlag = exitFlag;
    }


    public static boolean isForeground() {
        return mForeground;
    }

    /**
     * Shorthand for init with no start callback and inBox false, which also sets exitFlag to true.
     */
    public static void init(Context context) {
        init(context, null, false);

    }

    /**
     * Only the first init call creates and registers this, because init checks it for null.
     * Repeated init calls therefore add no duplicate lifecycle callbacks or click handlers.
     */
    public static Application.ActivityLifecycleCallbacks callback;

    public static GlobalErrorCodeListener getGlobalErrorCodeListener() {
        return globalErrorCodeListener;
    }

    public static void setGlobalErrorCodeListener(GlobalErrorCodeListener globalErrorListener) {
        SDKData.globalErrorCodeListener = globalErrorListener;
    }

    public static AiWanLoginListener getAiWanLoginListener() {
        return aiWanLoginListener;
    }

    public static GlobalErrorCodeListener globalErrorCodeListener;


    public static void setAiWanLoginListener(AiWanLoginListener aiWanLoginListener) {
        SDKData.aiWanLoginListener = aiWanLoginListener;
    }

    public static AiWanPayListener getPayListener() {
        return payListener;
    }

    public static void setPayListener(AiWanPayListener payListener) {
        SDKData.payListener = payListener;
    }

    /**
     * Simple class names, starting with ten SDK activities. In this class the list is only
     * appended to and returned.
     */
    public static ArrayList<String> mMissionTaskBlackList = new ArrayList<String>() {
        {
            add(LoginDialogActivity.class.getSimpleName());
            add(Mi8LoginDialogActivity.class.getSimpleName());
            add(SideAccountActivity.class.getSimpleName());
            add(StartBoxActivity.class.getSimpleName());
            add(ProtocolActivity.class.getSimpleName());
            add(AppUpdateActivity.class.getSimpleName());
            add(PreOrderActivity.class.getSimpleName());
            add(ProfileActivity.class.getSimpleName());
            add(WebPayActivity.class.getSimpleName());
            add(CustomerServiceActivity.class.getSimpleName());
        }
    };
    /**
     * Activities on which the float window must not appear. On resume a listed activity hides the
     * window instead of showing it, and on pause it skips the hide. Matching uses getSimpleName,
     * so any activity sharing a simple name with an entry is treated the same.
     */
    public static ArrayList<String> mFloatViewBlackList = new ArrayList<String>() {
        {
            add(SideAccountActivity.class.getSimpleName());
            add(LoginDialogActivity.class.getSimpleName());
            add(StartBoxActivity.class.getSimpleName());
            add(H5PayActivity.class.getSimpleName());
            add(Mi8LoginDialogActivity.class.getSimpleName());
            add(PreOrderActivity.class.getSimpleName());
            add(WebPayActivity.class.getSimpleName());
            add(ProfileActivity.class.getSimpleName());
            add(CustomerServiceActivity.class.getSimpleName());
        }
    };

    /**
     * Appends without a duplicate check, so one name can appear more than once.
     */
    public static void addToMissionTaskBlackList(String className) {
        mMissionTaskBlackList.add(className);
    }

    /**
     * Appends without a duplicate check. The list is read here only through contains, so a
     * repeated name has no extra effect.
     */
    public static void addToFloatViewBlackList(String className) {
        mFloatViewBlackList.add(className);
    }

    /**
     * Returns the live list, not a copy, so a caller's changes alter the blacklist itself.
     */
    public static ArrayList<String> getMissionTaskBlackList() {
        return mMissionTaskBlackList;
    }

    /**
     * Runs fully on every call. It sets logging from the debug flag, records inBox and derives
     * exitFlag, registers the lifecycle callback if absent, and does one-time setup while the
     * header map is empty. It then restarts the start request. requestCallback may be null;
     * otherwise it gets the final success, or the failure after up to four attempts.
     */
    public static void init(Context context, RequestCallback<AwStartInfo> requestCallback, boolean inBox) {
        AWLog.setEnable(isBuildDebug());
        AwHttpLog.setEnable(isBuildDebug());
        SDKData.inBox = inBox;
        setExitFlag(!inBox);
        // Uses the application context, so the cast to Application holds even when an Activity is
        // passed in.
        Application application = (Application) context.getApplicationContext();

        // isMain is only logged; every step below runs in any process that calls init.
        boolean isMain = SdkUtils.isMainProcess(application);
        AWLog.d(TAG, "is main application " + isMain);
        if (callback == null) {
            callback = new Application.ActivityLifecycleCallbacks() {
                // Written in onForeground from the wall clock and elapsed realtime, but not read
                // inside this callback.
                private long mStartTime;
                private long mStartTimeReal;
                // foreground says whether the app counts as visible. paused is set on each pause
                // and cleared only when a resume brings the app back from background.
                private boolean foreground = false, paused = true;
                // new Handler() binds to the calling thread's Looper, so init must run on a thread
                // that has one. The background checks posted below run on that thread.
                private Handler handler = new Handler();
                // The pending background check, kept so that a later resume or pause can cancel
                // it.
                private Runnable check;
                // Debounce window. If a resume lands within 500 ms of a pause, it cancels the
                // check, so an activity switch is not reported as going to background.
                private static final long CHECK_DELAY = 500;


                @Override
                public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

                }

                @Override
                public void onActivityStarted(Activity activity) {
                }

                @Override
                public void onActivityResumed(final Activity activity) {

                    // Stored before the foreground test, so mCurrentActivity is correct even on
                    // the first resume.
                    SDKData.mCurrentActivity = activity;
                    // Only a resume while foreground is false calls onForeground. For example,
                    // switching from A to B resumes B with foreground still true, so nothing is
                    // reset.
                    if (!foreground) {
                        paused = false;
                        foreground = true;
                        onForeground(activity);

                    }


                    // Cancels the check posted by the previous activity's pause. This is what
                    // stops an in-app switch from setting foreground to false.
                    if (check != null) {
                        handler.removeCallbacks(check);
                    }

                    // The resumed activity's simple name decides the outcome: listed activities
                    // dismiss any shown window, and the others try to show it.
                    if (mFloatViewBlackList.contains(activity.getClass().getSimpleName())) {
                        hideFloatView();
                    } else {
                        showFloatView(activity);
                    }

                    // Called for every resumed activity, including float-view-blacklisted ones.
                    MissionTaskManager.INSTANCE.onComponentsResume(activity);

                }

                private void hideFloatView() {
                    AWLog.d(TAG, "hideFloatView");
                    // isShow is tested first, so dismissWindow is called only while a window is
                    // up.
                    if (FloatWindowManager.getInstance().isShow()) {
                        FloatWindowManager.getInstance().dismissWindow();
                    }
                }

                private void showFloatView(final Activity activity) {

                    AWLog.d(TAG, "showFloatView(1) called with: activity = [" + FloatWindowManager.getInstance().isShow() + "]");
                    if (isForceCloseFloatView()) {
                        AWLog.d(TAG, "showFloatView() cancel called when force close float view");
                        return;
                    }

                    // The window is shown only when the user is logged in or inBox, and it is not
                    // already shown. In the rejected cases a logged-out user hides the window and
                    // a logged-in user leaves it. Example: inBox and logged out with no window
                    // reaches the else branch and shows it; inBox and logged out with a window
                    // already up hides it instead.
                    if (!(AiWanSDK.isLogin() || inBox) || FloatWindowManager.getInstance().isShow()) {
                        if (!AiWanSDK.isLogin()) {
                            AWLog.d(TAG, "showFloatView(2)");
                            hideFloatView();
                        } else {
                            AWLog.d(TAG, "showFloatView(3)");
                        }
                    } else {
                        // runOnUiThread makes showWindow run on the activity's UI thread, and runs
                        // it at once if already there.
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                FloatWindowManager.getInstance().showWindow(activity);
                            }
                        });
                    }
                }

                @Override
                public void onActivityPaused(final Activity activity) {
                    // Set before posting, so the check sees it unless a resume cancels the check
                    // first.
                    paused = true;
                    if (check != null) {
                        handler.removeCallbacks(check);
                    }

                    // Replaces any earlier check and schedules a new one 500 ms later. When it
                    // runs, foreground and paused both true means no resume came in between, so
                    // the app goes to background. Otherwise onForeground runs again and refreshes
                    // the start timestamps.
                    handler.postDelayed(check = new Runnable() {
                        @Override
                        public void run() {
                            if (foreground && paused) {
                                foreground = false;
                                AWLog.d(TAG, "11went background");

                                onBackground(activity);

                            } else {
                                onForeground(activity);
                                AWLog.d(TAG, "11still foreground");
                            }
                        }
                    }, CHECK_DELAY);

                    // Activities not on the list hide the window at once on pause; listed ones
                    // already hid it on resume.
                    if (!mFloatViewBlackList.contains(activity.getClass().getSimpleName())) {
                        hideFloatView();
                    }

                }

                // Records the start times and sets the shared mForeground flag. It can run more
                // than once per visible period through the check's else branch.
                private void onForeground(Activity activity) {
                    AWLog.d(TAG, "app foreground");
                    mStartTime = System.currentTimeMillis();
                    mStartTimeReal = SystemClock.elapsedRealtime();
                    mForeground = true;
                }

                // Reached only from the delayed check, once no resume arrived within 500 ms of the
                // pause.
                private void onBackground(Activity activity) {
                    AWLog.d(TAG, "app background");
                    hideFloatView();
                    mForeground = false;
                }

                @Override
                public void onActivityStopped(Activity activity) {
                }

                @Override
                public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {

                }

                @Override
                public void onActivityDestroyed(Activity activity) {
                    // Runs on every activity destroy, not only the current activity's.
                    PopDoTaskManager.getInstance().dismissWindow();
                    // Clears the field only for the stored instance. A newer resumed activity is
                    // therefore not dropped, and the destroyed one is no longer referenced.
                    if (SDKData.mCurrentActivity != null && activity == SDKData.mCurrentActivity) {
                        SDKData.mCurrentActivity = null;
                    }
                }
            };
            application.registerActivityLifecycleCallbacks(callback);
            // Set inside the same null check as the lifecycle callback, so it is installed only
            // once.
            FloatWindowManager.getInstance().setOnFloatViewClickCallback(new AVCallFloatView.OnFloatViewCallback() {

                @Override
                public void onServiceClick(final TextView click) {
                    CustomerServiceActivity.start(click.getContext());
                }

                @Override
                public void onAccountClick(TextView click) {
                    // When logged in, the profile opens. When logged out inBox, the extended login
                    // runs first and the profile opens only on success. When logged out outside
                    // the box, the local logout broadcast is sent and the user is then logged out
                    // locally.
                    if (AwUserManager.isLogin()) {
                        ProfileActivity.start(click.getContext());
                    } else {
                        if (SDKData.inBox) {
                            AwSDKExtend.login(click.getContext(), new RequestCallback<AwUserInfo>() {
                                @Override
                                public void onFail(Throwable t) {

                                    // Only shows a fixed toast; the profile is not opened.
                                    ToastUtils.toast("登录失败");
                                }

                                @Override
                                public void onSuccess(AwUserInfo info) {
                                    // Uses the context of the clicked view captured from the outer
                                    // method.
                                    ProfileActivity.start(click.getContext());
                                }
                            });
                        } else {
                            LocalBroadcastManager.getInstance(AppContext.INSTANCE).sendBroadcast(new Intent("com.awsdk.broadcast.logout.user"));
                            AwUserManager.loginOut();
                        }
                    }
                }

                @Override
                public boolean onRedPackClick(RoundProgress click) {
                    // Always returns false and does nothing else.
                    return false;
                }

                @Override
                public void onRedPackProgress(float percent) {
                    // Stores the latest progress in a static field on AVCallFloatView, so every
                    // float view instance shares it.
                    AVCallFloatView.redPackCurrentTime = percent;
                }

                @Override
                public void onRedPackComplete() {
                    // Submits a task keyed by the app id, with task name "default" and count 1,
                    // and ignores the response. context is the one passed to the first init call,
                    // captured by this listener.
                    HappyHttp.getInstance().create(MainApi.class)
                            .submitTask("app:active:" + SdkUtils.getAppId(context), "default", 1)
                            .observe("init", new BaseCallback<Object>() {
                                @Override
                                public void onSuccess(Object s) {

                                }
                            });

                }
            });
        }

        // initCommonHeaders always adds app, device, os, channel and version. After the first pass
        // isInit is therefore true and this block is skipped.
        if (!isInit()) {
            initCommonHeaders(context);
            // The request handler applies mCommonHeaders, so the headers are filled before the
            // client is built.
            AwHttpClient.newInstance().init(context, new AwHttpClientConfig.Builder()
                    .addHandleRequest(new CommonHeaderHandleRequest(mCommonHeaders)).addHandleResponse(new EncryptHandleResponse()).build());
            HappyHttp.getInstance().setUrl(UrlUtils.getBaseUrl());
            if (isBuildDebug()) {
                TrustAllSSlCertificateUtils.trust();
            }
            setAppLabel(SdkUtils.getAppLabel(context));
            setAppIcon(SdkUtils.getAppIcon(context));
            AccountStore.getInstance().init();
            // Deletes leftover entries in the download root whose names start with awupdate-.
            // listFiles can return null, hence the check.
            File downloadRoot = SdkUtils.getDownloadRoot(context);
            if (downloadRoot.exists()) {
                File[] files = downloadRoot.listFiles();
                if (files != null) {
                    for (File file : files) {
                        if (file.getName().startsWith("awupdate-") && file.exists()) {
                            file.delete();
                        }
                    }
                }
            }

            // Local receiver for the user-update broadcast. It refetches the user info and saves
            // it on success.
            LocalBroadcastManager.getInstance(context).registerReceiver(new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    HappyHttp.getInstance().create(MainApi.class)
                            .getAwUserInfo()
                            .observe("init", new BaseCallback<AwUserInfo>() {
                                @Override
                                public void onSuccess(AwUserInfo s) {
                                    AwUserManager.saveAwUserInfo(s);
                                }
                            });
                }
            }, new IntentFilter("com.awsdk.broadcast.update.user"));
            // Global receiver for box callbacks. Only action values 9 and 14 continue; any other
            // value, including a missing extra that reads as 0, returns without submitting. Value
            // 9 also sends the local video_ad broadcast before the submission.
            BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    switch (intent.getIntExtra("sdk_key_action", 0)) {
                        // play video
                        case 9:
                            LocalBroadcastManager.getInstance(context).sendBroadcast(new Intent("video_ad"));
                            break;
                        // custom task
                        case 14:
                            break;
                        default:
                            return;
                    }
                    // A missing count defaults to 1, and a missing event is passed on as null.
                    String event = intent.getStringExtra("broadcast_task_event");
                    int count = intent.getIntExtra("broadcast_task_event_count", 1);

                    String taskName = intent.getStringExtra("sdk_key_task_name");
                    // An empty or missing task name falls back to "default".
                    if (TextUtils.isEmpty(taskName)) {
                        taskName = "default";
                    }
                    HappyHttp.getInstance().create(MainApi.class)
                            .submitTask(event, taskName, count)
                            .observe("init", new BaseCallback<Object>() {
                                @Override
                                public void onSuccess(Object s) {

                                }
                            });
                }
            };

            // The action name ends with the app id, so each host app receives only callbacks
            // addressed to its own id.
            String broadcastFilter = "com.awsdk.broadcast.box.callback" + SdkUtils.getAppId(context);

            // Registered on the given context rather than on LocalBroadcastManager, so it receives
            // broadcasts sent system-wide with this action.
            context.registerReceiver(broadcastReceiver, new IntentFilter(broadcastFilter));
            List<TypeAdapterFactory> factories = new ArrayList<>();
            List<TypeAdapterFactory> hierarchyFactories = new ArrayList<>();
            // BasePayParams is parsed by subtype. The JSON field paymentGatewayMethodName is
            // matched against each PayMethod constant's name(), and five subtypes are registered.
            // Example: an object whose field equals PayMethod.alipayH5.name() becomes
            // AlipayH5PayParams.
            factories.add(RuntimeTypeAdapterFactory.of(BasePayParams.class, "paymentGatewayMethodName")
                    .registerSubtype(AlipayAppPayParams.class, PayMethod.alipayApp.name())
                    .registerSubtype(AlipayH5PayParams.class, PayMethod.alipayH5.name())
                    .registerSubtype(PaidPayParams.class, PayMethod.zero.name())
                    .registerSubtype(WepayH5PayParams.class, PayMethod.wechatH5.name())
                    .registerSubtype(HuifuBaoWeyaH5PayParams.class, PayMethod.huifubaoWechatH5.name()));
            // GsonBuilder defaults (identity names, html-safe, default long and date formats)
            // plus the registered factories
            GsonBuilder gsonBuilder = new GsonBuilder();
            for (TypeAdapterFactory factory : factories) {
                gsonBuilder.registerTypeAdapterFactory(factory);
            }
            Gson gson = gsonBuilder.create();
            // Makes this Gson, with the pay-params factory, available through
            // GsonProvide.Instance.
            GsonProvide.Instance.setGson(gson);
            AwEvent.init(context);
        }

        // Runs on every init call. It drops retries posted with the "start" token and cancels
        // requests under the "start" tag, so a new start sequence replaces any earlier one.
        MainHandlerInstance.INSTANCE.mHandler.removeCallbacksAndMessages("start");
        AwHttpClient.newInstance().cancelAll("start");
        // A retry budget of 3 allows at most four attempts: the first one plus three retries, one
        // second apart.
        requestStartWithRetry(MainHandlerInstance.INSTANCE.mHandler, new RequestCallback<AwStartInfo>() {
            @Override
            public void onFail(Throwable t) {
                if (requestCallback != null) {
                    requestCallback.onFail(t);
                }
            }

            @Override
            public void onSuccess(AwStartInfo info) {
                // Saves the start info, then logs in when the returned user has a non-empty
                // session. info.getUser() must not be null here.
                AwUserManager.saveAwStart(info);
                if (!TextUtils.isEmpty(info.getUser().getSession())) {
                    AwUserManager.login(info.getUser().getSession(), info.getUser().getId());
                }
                if (requestCallback != null) {
                    requestCallback.onSuccess(info);
                }
                // Any update is set to non-forced, and the update service starts only outside the
                // box.
                if (info.getUpdate() != null) {
                    info.getUpdate().setForce(false);
                    if (!inBox) {
                        AppUpdateService.start(context, info.getUpdate());
                    }
                }
            }


        }, 3);

    }

    /**
     * Issues one start request tagged "start". On failure it logs the error and, while retryRemain
     * is positive, reposts itself after one second with the token "start", so init can drop the
     * pending retry. At zero it reports the exception to baseCallback. Example: called with 2,
     * failures retry with 1 and then 0, and a third failure calls onFail.
     */
    public static void requestStartWithRetry(Handler handler, RequestCallback<AwStartInfo> baseCallback, int retryRemain) {
        HappyHttp.getInstance().create(MainApi.class)
                .start()
                .observe("start", new BaseCallback<AwStartInfo>() {
                    @Override
                    public void onSuccess(AwStartInfo info) {
                        baseCallback.onSuccess(info);
                    }

                    @Override
                    public void onFailure(AwRequestException exception) {
                        AWLog.log(exception);
                        if (retryRemain <= 0) {
                            baseCallback.onFail(exception);
                        } else {
                            // The token lets removeCallbacksAndMessages("start") remove this
                            // retry. Both places use the literal "start", which Java interns, so
                            // the identity match holds. uptimeMillis is the clock that postAtTime
                            // expects.
                            handler.postAtTime(new Runnable() {
                                @Override
                                public void run() {
                                    requestStartWithRetry(handler, baseCallback, retryRemain - 1);
                                }
                            }, "start", SystemClock.uptimeMillis() + 1000L);
                        }


                    }
                });
    }

    /**
     * 初始化请求必备的公共 header
     */
    public static void initCommonHeaders(Context context) {

        // Clearing first removes session headers left from an earlier login. session and user are
        // added only when logged in with a non-null session. The other five headers are always
        // added, so the map is never empty afterwards, which isInit relies on. version is the host
        // app's version code inBox and the SDK's otherwise.
        mCommonHeaders.clear();
        AwUserSession awUserSession = AwUserManager.getAwUserSession();
        if (AwUserManager.isLogin() && awUserSession != null) {
            getCommonHeaders().put("session", awUserSession.getSession());
            getCommonHeaders().put("user", awUserSession.getId());
        }
        mCommonHeaders.put("app", SdkUtils.getAppId(context));
        mCommonHeaders.put("device", DevicesId.getDevicesIdReplaceLine(context));
        mCommonHeaders.put("os", "android");
        mCommonHeaders.put("channel", ChannelUtils.getChannelByVasDollyInt(context));
        mCommonHeaders.put("version", inBox ? SdkUtils.getAppVersionCode(context) : SdkUtils.getSdkVersionCode(context));
    }


    /**
     * Returns the live map that the request handler was built with.
     */
    public static Map<String, Object> getCommonHeaders() {
        return mCommonHeaders;
    }


    /**
     * True once initCommonHeaders has run, because it always adds at least five entries.
     */
    public static boolean isInit() {

        return getCommonHeaders().size() != 0;
    }

    /**
     * init reads this flag for logging and certificate handling, so setBuildDebug must be called
     * before init to affect them.
     */
    public static boolean isBuildDebug() {
        return SdkUtils.IS_DEBUG;
    }

    public static void setBuildDebug(boolean debug) {
        SdkUtils.IS_DEBUG = debug;
    }

    public static void setExtendLoginCallBack(RequestCallback<AwUserInfo> callBack) {
        extendLoginCallBack = callBack;
    }

    public static int getGameOrientationPortrait() {
        return gameOrientationPortrait;
    }

    public static void setGameOrientationPortrait(int gameOrientationPortrait) {
        SDKData.gameOrientationPortrait = gameOrientationPortrait;
    }

    public static Drawable getIcon() {
        return icon;
    }

    public static void setAppIcon(Drawable appIcon) {
        SDKData.icon = appIcon;
    }

    public static String getLabel() {
        return label;
    }

    public static void setAppLabel(String appLabel) {
        SDKData.label = appLabel;
    }

}
