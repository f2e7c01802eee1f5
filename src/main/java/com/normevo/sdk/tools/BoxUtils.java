/*
 * Opens the companion app with package name BOX_PACKAGE_NAME, carrying an action code and a map of
 * string parameters. It goes either through the in-SDK StartBoxActivity or straight to the app.
 * wrapParams fills that map from the logged-in account found in AccountStore, the app id and the
 * SDKData.inBox flag. startGameBox always wraps the map before launching; goGameBox sends it as
 * given.
 */
package com.normevo.sdk.tools;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import com.normevo.sdk.data.AccountStore;
import com.normevo.sdk.data.AwUserManager;
import com.normevo.sdk.data.SDKData;
import com.normevo.sdk.view.StartBoxActivity;

import java.util.HashMap;
import java.util.List;

public class BoxUtils {

    public static final String KEY_UPHONE = "sdk_key_uphone";
    public static final String KEY_UID = "sdk_key_uid";//用户编号（数字）
    public static final String KEY_USESSION = "sdk_key_usession";//会话标识
    public static final String KEY_GAME_ID = "sdk_key_game_id";//游戏ID
    public static final String KEY_UNAME = "sdk_key_uname";//用户名称
    public static final String KEY_TASK_EVENT = "sdk_key_task_event";//任务事件
    public static final String KEY_TASK_NAME = "sdk_key_task_name";//任务名称
    public static final String KEY_PARAMS = "sdk_key_params";
    public static final String KEY_ACTION = "sdk_key_action";
    public static final String KEY_IN_BOX = "sdk_key_in_box";//是否在盒子
    public static final String KEY_USECRET_CODE = "key_usecret_code";//用户秘钥

    public static final String KEY_BROADCAST_ACTION = "sdk_key_broadcast_action";
    public static final String BROADCAST_TASK_EVENT_COUNT = "broadcast_task_event_count";
    public static final String BROADCAST_TASK_EVENT = "broadcast_task_event";

    public static final int ACTION_TASK_CENTER = 10;
    public static final int ACTION_TASK_EVENT = 14;
    public static final int ACTION_AWAKE_BOX = 13;
    public static final int ACTION_VIDEO_AD = 9;


    public static final String BOX_PACKAGE_NAME = "com.normevo.box";

    public static final String BOX_INTENT_FILTER_ACTIVITY = "com.normevo.box.module.home.IntentFilterActivity";


    public static String getBoxPackageName() {
        return BOX_PACKAGE_NAME;
    }

    public static boolean isInstallBox(Context context) {
        String packageName = getBoxPackageName();
        return SdkUtils.isInstall(context, packageName);
    }

    public static void startGameBox(Context act, int action) {
        startGameBox(act, action, null);
    }

    public static void startGameBox(Context act, int action, HashMap<String, String> parms) {

        AWLog.d("BoxUtils", "startGameBox() called with: context = [" + act + "], action = [" + action + "], params = [" + parms + "]");

        parms = wrapParams(act, parms);

        // The action and params travel as extras under KEY_ACTION and KEY_PARAMS; the HashMap is
        // stored as a Serializable extra.
        Intent intent = new Intent(act, StartBoxActivity.class);
        intent.putExtra(BoxUtils.KEY_ACTION, action);
        intent.putExtra(BoxUtils.KEY_PARAMS, parms);

        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        act.startActivity(intent);
    }


    /**
     * Fills and returns the same map it is given, creating one only when it is null, so a caller's
     * map is changed in place.
     */
    public static HashMap<String, String> wrapParams(Context act, HashMap<String, String> parms) {

        if (parms == null) {
            parms = new HashMap<>();
        }

        List<AccountStore.KwAccount> account = AccountStore.getInstance().getAccount();
        AWLog.d("BoxUtils", "AccountStore: " + account);

        // Account fields are added only when a user is logged in and AccountStore holds an account
        // whose user id matches the current user. Otherwise only the game id and, if set, the
        // in-box flag go in.
        if (AwUserManager.isLogin() && account != null && account.size() > 0) {

            AccountStore.KwAccount findAccount = null;
            //查找当前登陆的账号
            for (AccountStore.KwAccount accountCredentials : account) {
                if (accountCredentials.getUserId() == AwUserManager.getUser().getId()) {
                    findAccount = accountCredentials;
                    break;
                }
            }
            if (findAccount != null) {
                parms.put(KEY_UID, String.valueOf(findAccount.getUserId()));
                parms.put(KEY_USESSION, findAccount.getUserSession());
                // Account type "2" sends the user name and secret code; any other type sends the
                // user name under the phone key instead.
                if ("2".equals(findAccount.getAccountType())) {
                    parms.put(KEY_UNAME, findAccount.getUserName());
                    parms.put(KEY_USECRET_CODE, findAccount.getSecretCode());
                } else {
                    parms.put(KEY_UPHONE, findAccount.getUserName());
                }
            }
        }
        parms.put(KEY_GAME_ID, String.valueOf(SdkUtils.getAppId(act)));

        // The in-box key is present only when inBox is set, and then always with the value 1.
        if (SDKData.inBox) {
            parms.put(KEY_IN_BOX, "1");
        }
        return parms;
    }


    /**
     * Returns true when startActivity did not throw, and false on any exception, for example when
     * no matching activity of the box package can be found.
     */
    public static boolean goGameBox(Activity activity, int action, HashMap<String, String> parms, boolean mode) {

        AWLog.d("BoxUtils", "goGameBox() called with: activity = [" + activity + "], action = [" + action + "], params = [" + parms + "], compatible = [" + mode + "]");

        boolean inInstall;
        Intent intent;
        try {

            intent = new Intent(Intent.ACTION_VIEW);
            if (mode) {
                // Compatible mode opens the box app's launcher entry and attaches neither the
                // action nor the params.
                intent = activity.getPackageManager().getLaunchIntentForPackage(getBoxPackageName());
            } else {
                intent.setComponent(new ComponentName(getBoxPackageName(), BOX_INTENT_FILTER_ACTIVITY));
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                // Outside the box, the target starts in a new task, with any existing task for it
                // cleared first.
                if (!SDKData.inBox) {
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                }
                intent.putExtra(KEY_ACTION, action);
                intent.putExtra(KEY_PARAMS, parms);
            }

            activity.overridePendingTransition(0, 0);
            activity.startActivity(intent);


            inInstall = true;
        } catch (Exception e) {
            e.printStackTrace();
            inInstall = false;
        }

        return inInstall;
    }

}
