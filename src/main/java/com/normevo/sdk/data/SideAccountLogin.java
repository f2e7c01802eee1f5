package com.normevo.sdk.data;

/**
 * Answer of app/account/login: the session of the chosen role account.
 */
public class SideAccountLogin {

    public String session;

    public String getSession() {
        return session;
    }
}
