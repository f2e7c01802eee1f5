/*
 * Keeps the current account state in static fields: the user profile, the login session, the app
 * start data and the side account. Each record is backed by a JSON string in the private "sp_kw"
 * SharedPreferences. Each getter returns the static copy if it is set, otherwise it parses the
 * stored JSON with Gson, otherwise it returns an empty default (null for the session). Save
 * methods set the static field and write JSON with apply, and remove methods clear both the field
 * and the stored key. login puts the session into the common request headers and into storage;
 * loginOut clears the headers, the mission task state, the user inside the start info and every
 * stored record.
 */
package com.normevo.sdk.data;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.text.TextUtils;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.normevo.sdk.AiWanAccountInfo;
import com.normevo.sdk.mission.MissionTaskManager;
import com.normevo.sdk.tools.AWLog;
import com.normevo.sdk.tools.AppContext;

import com.google.gson.Gson;

public class AwUserManager {
    //内存缓存 app信息 用户用信息 session信息 小号信息
    public static AiWanAccountInfo SIDE_ACCOUNT_INFO;
    /**
     * These in-process copies stay null until a save runs, so until then the getters fall back to
     * SharedPreferences.
     */
    public static AwUserInfo AW_USER_INFO;
    public static AwUserSession AW_USER_SESSION;
    public static AwStartInfo AW_START_INFO;

    /**
     * Each record is stored as a JSON string under one of these keys; changing a key orphans any
     * value already saved under the old one.
     */
    public static final String SIDE_ACCOUNT_INFO_KEY ="SF_SIDE_ACCOUNT";
    public static final String AW_USER_KEY ="SF_AW_USER";
    public static final String AW_SESSION_KEY ="SF_AW_SESSION";
    public static final String AW_START_KEY ="SF_AW_START";


    public static AiWanAccountInfo getSDKUser() {
        //sdk用户数据返回小号数据
        return getSideAccount();
    }

    //获取SP
    public static SharedPreferences getShareP(){
        return getShareP("sp_kw");
    }

    //获取Gson
    public static Gson getGson(){
        // Builds a new, unconfigured Gson on each call, so Date fields are written and read in
        // Gson's default format.
        return new Gson();
    }


    //获取SP
    public static SharedPreferences getShareP(String name){
        // Requires AppContext.INSTANCE to already hold a Context; MODE_PRIVATE keeps the file
        // private to this app.
        return AppContext.INSTANCE.getSharedPreferences(name, Context.MODE_PRIVATE);
    }


    //用户小号信息 如果本地有 从本地拿
    public static AiWanAccountInfo getSideAccount(){
        if(SIDE_ACCOUNT_INFO!=null){
            return SIDE_ACCOUNT_INFO;
        }
        // The parsed object is returned without being cached in SIDE_ACCOUNT_INFO, so this read
        // and parse repeat on every call until a save fills the field; getUser and the other
        // getters work the same way.
        String object = getShareP().getString(SIDE_ACCOUNT_INFO_KEY,null);
        if(!TextUtils.isEmpty(object)){
            try {
                return getGson().fromJson(object,AiWanAccountInfo.class);
            }catch (Exception e){
                e.printStackTrace();
            }
        }
        return new AiWanAccountInfo() ;
    }

    //获取app start信息
    public static AwStartInfo getAwStartInfo(){
        if(AW_START_INFO!=null){
            return AW_START_INFO;
        }
        String object = getShareP().getString(AW_START_KEY,null);
        if(!TextUtils.isEmpty(object)){
            try {
                return getGson().fromJson(object,AwStartInfo.class);
            }catch (Exception e){
                e.printStackTrace();
            }
        }
        return new AwStartInfo() ;
    }

    //获取用户session信息
    public static AwUserSession getAwUserSession(){
        if(AW_USER_SESSION!=null){
            return AW_USER_SESSION;
        }
        String object = getShareP().getString(AW_SESSION_KEY,null);
        if(!TextUtils.isEmpty(object)){
            try {
                return getGson().fromJson(object,AwUserSession.class);
            }catch (Exception e){
                e.printStackTrace();
            }
        }
        // Unlike the other getters, this returns null when nothing usable is stored, so callers
        // must check for null.
        return null;
    }



    //用户信息 如果本地有 从本地拿
    public static AwUserInfo getUser(){
        //用户登录信息
        if(AW_USER_INFO!=null){
            return AW_USER_INFO;
        }
        String object = getShareP().getString(AW_USER_KEY,null);
        if(!TextUtils.isEmpty(object)){
            try {
                return getGson().fromJson(object,AwUserInfo.class);
            }catch (Exception e){
                e.printStackTrace();
            }
        }
        //没有就新建
        return new AwUserInfo() ;
    }


    //是否登录了
    public static boolean isLogin(){
        // The null check covers stored JSON that Gson parses to null; with nothing stored, getUser
        // returns a new visitor object, so isLogin is false.
        AwUserInfo awUserInfo = getUser();
        if(awUserInfo==null){
            return false;
        }
        return !awUserInfo.isVisitor();
    }

    /*
    用户登录成功后保存session和用户id
     */
    public static void login(String session,long awUid){
        AWLog.d("awaccount","login save session and user id, id= "+awUid);
        //保存session
        SDKData.getCommonHeaders().put("session",session);
        //保存id
        SDKData.getCommonHeaders().put("user",awUid);
        //并存储起来
        saveAwUserSession(new AwUserSession(awUid,session));
    }
    /*
    退出登录
     */
    public static void loginOut(){
        AWLog.d("awaccount","loginOut remove all account info, include AwSession|UserInfo|SideAccount|MissionTaskManager");
        //清除后台任务状态
        MissionTaskManager.INSTANCE.clear();
        //清除请求头数据
        SDKData.getCommonHeaders().remove("session");
        SDKData.getCommonHeaders().remove("user");
        //清除start信息中的用户信息
        AwStartInfo startInfo = getAwStartInfo();
        // The user nested in the start info is cleared and the start info is re-saved first, so a
        // later getAwStartInfo cannot bring the old user back; because the user is now null,
        // saveAwStart skips saveAwUserInfo.
        if(startInfo.getUser()!=null){
            startInfo.setUser(null);
            saveAwStart(startInfo);
        }

        // After these removals the getters return defaults: a null session, a new visitor user and
        // an empty side account.
        removeAwSession();
        removeAwUserInfo();
        removeSideAccount();
    }

    /**
     * 清除session信息
     */
    public static void removeAwSession() {
        AW_USER_SESSION = null;
        getShareP().edit().remove(AW_SESSION_KEY).apply();
    }

    /**
     * 清除用户信息
     */
    public static void removeAwUserInfo() {
        AW_USER_INFO = null;
        getShareP().edit().remove(AW_USER_KEY).apply();
    }

    /**
     * 清除小号信息
     */
    public static void removeSideAccount() {
        SIDE_ACCOUNT_INFO = null;
        getShareP().edit().remove(SIDE_ACCOUNT_INFO_KEY).apply();
    }



    /**
     * 存某个应用的开始数据
     */
    public static void saveAwStart(AwStartInfo info) {
        AWLog.d("awaccount","save new start info "+info);
        AW_START_INFO = info;
        //存取AppInfo
        if(info!=null){
            // apply writes asynchronously, but the static field already holds the new value, so
            // reads in this process see it at once.
            getShareP().edit().putString(AW_START_KEY,getGson().toJson(info)).apply();
            //存取UserInfo
            if(info.getUser()!=null){
                // The user embedded in the start info also becomes the current user, which can
                // send the user-change broadcast.
                saveAwUserInfo(info.getUser());
            }
        }
    }

    /*
      存取用户session
    */
    public static void saveAwUserSession(AwUserSession session) {
        AWLog.d("awaccount","save new user info "+session);
        AW_USER_SESSION = session;
        //存取session
        if(session!=null){
            getShareP().edit().putString(AW_SESSION_KEY,getGson().toJson(session)).apply();
        }
    }

    //存取用户信息
    public static void saveAwUserInfo(AwUserInfo userInfo) {
        AWLog.d("awaccount","save new user info "+userInfo);
        // The comparison is by reference, so the broadcast goes out for any different object, even
        // one with equal content, and also when the current and new values are both null. Only
        // passing the same instance again skips it. The extra can carry the user because
        // AwUserInfo is Parcelable.
        if(AW_USER_INFO==null||AW_USER_INFO!=userInfo){
            //存变化了发广播
            LocalBroadcastManager.getInstance(AppContext.INSTANCE)
                    .sendBroadcast(new Intent("com.awsdk.broadcast.userinfo.change").putExtra("intent_userinfo",userInfo));
        }
        AW_USER_INFO = userInfo;
        //存取UserInfo
        if(userInfo!=null){
            // A null user clears only the in-memory copy; the JSON under AW_USER_KEY stays, so
            // getUser reads it back. The other save methods behave the same way when given null.
            getShareP().edit().putString(AW_USER_KEY,getGson().toJson(userInfo)).apply();
        }
    }

    //存取小号信息
    public static void saveSideAccount(AiWanAccountInfo sideAccount) {
        AWLog.d("awaccount","saveSideAccount "+sideAccount);
        SIDE_ACCOUNT_INFO = sideAccount;
        if(sideAccount!=null){
            getShareP().edit().putString(SIDE_ACCOUNT_INFO_KEY,getGson().toJson(sideAccount)).apply();
        }
    }


}
