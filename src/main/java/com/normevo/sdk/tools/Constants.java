/*
 * Collects shared keys and values for the SDK: the preference store name, a relative agreement
 * path, and intent actions and extra keys for broadcasts and screens. It also holds numeric result
 * codes, task event names, avatar file settings and the SMS countdown length.
 */
package com.normevo.sdk.tools;

public class Constants {

    /**
     * 缓存数据类型定义
     */
    public static final String SP_KW = "sp_kw";


    /*URL path*/
    public static final String USER_PROCOCOL = "start/agreement";//用户注册协议


    public static final String CONFIGURATION_ISOPENREDPACKMISSION = "isOpenRedPackMission";
    /*下载进度与完成EBroadcastReceiver intent name*/
    public static final String INTENT_ACTION_UPDATE = "com.awsdk.broadcast.update";
    public static final String INTENT_UPDATE = "intent_update";
    public static final String INTENT_UPDATE_PROGRESS = "intent_update_progress";
    public static final String INTENT_UPDATE_DOWNLOADED_FILE = "intent_update_downloaded_file";
    public static final String INTENT_UPDATE_ACTIVITY_ACTION = "intent_update_activity_action";
    public static final String INTENT_WEBVIEWER_URL = "intent_webviewer_url";
    public static final String INTENT_WEBVIEWER_TITLE = "intent_webviewer_title";
    /*更新用户信息广播*/
    public static final String UPDATE_USER_BROADCAST = "com.awsdk.broadcast.update.user";
    /*重新登陆用户广播*/
    public static final String LOGOUT_USER_BROADCAST = "com.awsdk.broadcast.logout.user";
    /*完成任务广播*/
    public static final String COMPLETE_TASK_BROADCAST = "com.awsdk.broadcast.complete.task";
    /*盒子回调广播*/
    public static final String BOX_CALLBACK_BROADCAST = "com.awsdk.broadcast.box.callback";


    public static final String INTENT_USERINFO = "intent_userinfo";
    public static final String USERINFO_CHANGE_BROADCAST = "com.awsdk.broadcast.userinfo.change";

    public static final int COMMON_CODE_UPDATE = 410;
    public static final int COMMON_CODE_NOT_START = 400;
    public static final int COMMON_CODE_NEED_LOGIN = 403;
    public static final int COMMON_CODE_NOT_PERMISSION = 401;


    public static final String TASK_NAME_DEFAULT = "default";


    public static final String TASK_EVENT_START_NEW = "user:new";
    public static final String TASK_EVENT_APP_INSTALL = "app:install:";
    public static final String TASK_EVENT_APP_START = "app:start:";
    public static final String TASK_EVENT_APP_ACTIVE = "app:active:";
    public static final String TASK_EVENT_APP_OPEN = "app:open:";
    public static final String TASK_EVENT_THRAD_ADD = "thread:add";
    public static final String TASK_EVENT_WATCH_VIDEO = "ad:show:video";
    public static final String TASK_EVENT_THRAD_COMMENT_ADD = "thread:comment:add";
    public static final String TASK_EVENT_USER_EDIT_AVATAR = "user:edit:avatar";
    public static final String TASK_EVENT_USER_EDIT_NICKNAME = "user:edit:nickname";
    public static final String TASK_EVENT_USER_MOBILE_BIND = "user:mobile:bind";
    public static final String TASK_EVENT_USER_IDENTITY_VALID = "user:identity:valid";

    /**
     * Extension used for avatar files, dot included.
     */
    public static final String AVATAR_FORMAT = ".jpeg";
    /**
     * Built when Constants is first initialised, so AppContext.INSTANCE must already be set by
     * then, or class initialisation fails. Reading the literal String and int constants does not
     * trigger this, since compile-time constants are inlined into the code that uses them; reading
     * AVATAR_PATH does.
     */
    public static final String AVATAR_PATH = AppContext.INSTANCE.getFilesDir() + "/kwsdk/avatar";

    /**
     * 60 * 1000 = 60000, one minute if counted in milliseconds.
     */
    public static final int SMS_SEND_COUNT_DOWN_TOTAL_TIME = 60 * 1000;
}
