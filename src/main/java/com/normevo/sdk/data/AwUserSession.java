package com.normevo.sdk.data;

/**
 * The logged-in user's id and session, as sent in the common request headers.
 */
public class AwUserSession {

    public long id;
    public String session;

    public AwUserSession(long id, String session) {
        this.id = id;
        this.session = session;
    }

    public long getId() {
        return id;
    }

    public String getSession() {
        return session;
    }

    @Override
    public String toString() {
        return "AwUserSession{id=" + id + ", session='" + session + "'}";
    }
}
