/*
 * Groups a platform id, a user account id and a session string into one mutable parameter object.
 */
package com.normevo.sdk.data;

public class CheckSideAccountParams {

    public int app ;//平台id

    public int appUserAccountId ;//用户id

    public String session ;


    /**
     * Stores the three values as given, with no null or range checks on the ids or the session.
     */
    public CheckSideAccountParams(int app, int appUserAccountId, String session) {
        this.app = app;
        this.appUserAccountId = appUserAccountId;
        this.session = session;
    }

    public int getApp() {
        return app;
    }

    public int getAppUserAccountId() {
        return appUserAccountId;
    }

    public String getSession() {
        return session;
    }

    public void setApp(int app) {
        this.app = app;
    }

    public void setAppUserAccountId(int appUserAccountId) {
        this.appUserAccountId = appUserAccountId;
    }

    public void setSession(String session) {
        this.session = session;
    }
}
