/*
 * Keeps an in-memory list of login accounts that mirrors storage reached through ApkChannelReader.
 * That storage lives under this app's package and, when running outside the box app while the box
 * app is installed, under the box app's package too. init first copies the box app's accounts into
 * this app's store, then reads this app's store into the list, so the cache holds both. List reads
 * and changes lock on one shared monitor, while storage writes happen after the lock is released.
 * Two accounts count as the same when user name and type match, and filtered lists come back
 * newest first.
 */
package com.normevo.sdk.data;

import android.app.Application;
import android.content.Context;

import com.normevo.sdk.tools.AppContext;
import com.normevo.sdk.tools.BoxUtils;
import com.normevo.sdk.tools.StrUtils;

import shared.account.bean.AccountCredentials;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import local.account.content.provider.ApkChannelReader;

/**
 * @desc: 账号缓存与存储
 */

public class AccountStore {
    public static AccountStore mInstance;
    public List<KwAccount> mKwAccounts = new ArrayList<>();
    /**
     * Monitor for every read and change of mKwAccounts; filter does not lock, so its callers must
     * hold this.
     */
    public final Object mObject = new Object();

    public static AccountStore getInstance() {
        if (mInstance == null)
            mInstance = new AccountStore();
        return mInstance;
    }

    public void init() {
        Application context = AppContext.INSTANCE;
        String myPackageName = context.getPackageName();

        //不在盒子内且已安装盒子APP时，把盒子APP的账号合并到本应用
        String boxPackageName = BoxUtils.getBoxPackageName();
        if (!SDKData.inBox && BoxUtils.isInstallBox(context))
        {
            // Copying happens before queryAndCache, so the accounts saved here are part of the
            // read that fills the cache.
            List<AccountCredentials> accountCredentials = ApkChannelReader.queryAccounts(context, boxPackageName);

            for (AccountCredentials ah : accountCredentials)
            {
                ApkChannelReader.saveAccount(context, ah, myPackageName);
            }
        }

        queryAndCache(context, myPackageName);
    }

    /**
     * 根据包名查询账号信息
     *
     * @param context     上下文
     * @param packageName packageName
     */
    private void queryAndCache(Context context, String packageName) {
        //先读取
        List<AccountCredentials> accountCredentials = ApkChannelReader.queryAccounts(context, packageName);

        cache(accountCredentials);
    }

    /**
     * 缓存账号信息
     *
     * @param list list
     */
    private void cache(List<AccountCredentials> list) {
        // Clearing first makes each call replace the cache instead of appending to it, so a second
        // init does not duplicate entries.
        synchronized (mObject) {
            mKwAccounts.clear();
            // Converting to KwAccount gives each entry the name-and-type equality and newest-first
            // ordering that the store, remove and filter paths rely on.
            for (AccountCredentials ah : list)
                mKwAccounts.add(KwAccount.convert(ah));
        }
    }

    /**
     * This returns a copy taken under the lock, so later stores and removals do not show through it.
     */
    public List<KwAccount> getAccount() {
        synchronized (mObject) {
            return mKwAccounts == null ? null : new ArrayList<>(mKwAccounts);
        }
    }

    /**
     * Builds a new list of the accounts whose type equals accountType and sorts it with compareTo,
     * so the most recently updated comes first. Entries with a null type never match.
     */
    private List<KwAccount> filter(String accountType) {
        if (mKwAccounts != null) {
            List<KwAccount> accountCache = new ArrayList<>();
            for (KwAccount ah : mKwAccounts)
                if (accountType.equals(ah.accountType)) {
                    accountCache.add(ah);
                }

            Collections.sort(accountCache);
            return accountCache;
        } else {
            return null;
        }
    }

    public List<KwAccount> getNameAccount() {
        synchronized (mObject) {
            return filter(KwAccount.TYPE_NAME);
        }
    }

    public List<KwAccount> getPhoneAccount() {
        synchronized (mObject) {
            return filter(KwAccount.TYPE_PHONE);
        }
    }

    /**
     * 新增帐号
     *
     * @param newKwAccount newKwAccount
     */
    public void storeKwAccount(KwAccount newKwAccount) {
        // Removing by equals drops any cached account with the same user name and type, so saving
        // a login again moves it to index 0 instead of adding a copy. For example, [A, B] plus a
        // fresh B gives [B', A].
        synchronized (mObject) {
            if (mKwAccounts == null) {
                mKwAccounts = new ArrayList<>();
            } else {
                mKwAccounts.remove(newKwAccount);
            }
            mKwAccounts.add(0, newKwAccount);
        }

        //1.存内置
        Application context = AppContext.INSTANCE;
        // The storage writes run outside the lock, so the cache is already updated when they start
        // and other threads are not held up by them.
        ApkChannelReader.saveAccount(context, newKwAccount, context.getPackageName());

        //2.盒子APP，买量的用户切换默认帐号，也更新到盒子APP中
        if (!SDKData.inBox) {
            if (BoxUtils.isInstallBox(context)) {
                String boxPackageName = BoxUtils.getBoxPackageName();
                ApkChannelReader.saveAccount(context, newKwAccount, boxPackageName);
            }
        }
    }

    /**
     * 移除帐号
     *
     * @param user kwAccount
     */
    public void removeAccount(KwAccount user) {
        synchronized (mObject) {
            if (mKwAccounts != null) {
                mKwAccounts.remove(user);
            }
        }

        // Storage deletion is keyed by user name alone, while the in-memory removal above matches
        // both user name and type.
        Application context = AppContext.INSTANCE;

        //1.删除内置
        ApkChannelReader.deleteAccount(context, user.getUserName(), context.getPackageName());

        //2.盒子APP
        if (!SDKData.inBox) {
            if (BoxUtils.isInstallBox(context)) {
                String boxPackageName = BoxUtils.getBoxPackageName();
                ApkChannelReader.deleteAccount(context, user.getUserName(), boxPackageName);
            }
        }
    }

    /**
     * Account entry identified by user name plus account type, ordered by lastUpdate with the
     * newest first.
     */
    public static class KwAccount extends AccountCredentials implements Comparable<KwAccount> {

        /**
         * 手机登录
         */
        public static final String TYPE_PHONE = "1";
        /**
         * 用户名登录
         */
        public static final String TYPE_NAME = "2";

        /**
         * Copies every credential field into a new KwAccount and does not keep the source object.
         */
        public static KwAccount convert(AccountCredentials ah) {
            KwAccount account = new KwAccount();
            account.userName = ah.userName;
            account.secretCode = ah.secretCode;
            account.accountType = ah.accountType;
            account.lastUpdate = ah.lastUpdate;
            account.appLabel = ah.appLabel;
            account.userSession = ah.userSession;
            account.userId = ah.userId;

            return account;
        }

        /**
         * Phone logins store no secret code. lastUpdate is set to the current time, so the new
         * entry sorts ahead of older ones.
         */
        public static KwAccount createPhoneLogin(String phone, String appLabel, Long userId, String userSession) {
            KwAccount KwAccount = new KwAccount();
            KwAccount.accountType = TYPE_PHONE;
            KwAccount.userName = phone;
            KwAccount.lastUpdate = System.currentTimeMillis();
            KwAccount.appLabel = appLabel;
            KwAccount.userId = userId;
            KwAccount.userSession = userSession;
            return KwAccount;
        }

        public static KwAccount createNameLogin(String nickname, String secretCode,
                                                String appLabel, Long userId, String userSession) {
            KwAccount KwAccount = new KwAccount();
            KwAccount.accountType = TYPE_NAME;
            KwAccount.userName = nickname;
            KwAccount.secretCode = secretCode;
            KwAccount.lastUpdate = System.currentTimeMillis();
            KwAccount.appLabel = appLabel;
            KwAccount.userId = userId;
            KwAccount.userSession = userSession;
            return KwAccount;
        }

        @Override
        public int compareTo(KwAccount other) {
            // A null other returns -1, so it sorts after this account.
            if (other == null) {
                return -1;
            }
            // Orders by lastUpdate from newest to oldest. With this at 100 and other at 200 the
            // result is 1, which places this after other.
            if (other.getLastUpdate() > getLastUpdate()) {
                return 1;
            }
            return other.getLastUpdate() == getLastUpdate() ? 0 : -1;
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) return true;
            // The exact class check means a plain AccountCredentials never equals a KwAccount,
            // even with the same name and type.
            if (object == null || KwAccount.class != object.getClass()) return false;

            KwAccount kwAccount = (KwAccount) object;
            return StrUtils.equals(userName, kwAccount.userName)
                    && StrUtils.equals(accountType, kwAccount.accountType);
        }

        @Override
        public int hashCode() {
            // Follows equals by adding the hashes of the two strings. If either string is null, it
            // uses the superclass hash instead.
            if (null == userName || accountType == null)
                return super.hashCode();
            int result = userName.hashCode();
            result = result + accountType.hashCode();
            return result;
        }

        @Override
        public String toString() {
            return "KwAccount{" +
                    "userName='" + userName + '\'' +
                    ", secretCode='" + secretCode + '\'' +
                    ", accountType='" + accountType + '\'' +
                    ", lastUpdate=" + lastUpdate +
                    ", appLabel='" + appLabel + '\'' +
                    ", userId=" + userId +
                    ", userSession='" + userSession + '\'' +
                    '}';
        }
    }
}
