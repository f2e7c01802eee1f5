package shared.account.bean;

/**
 * One stored login: name (or phone), password for name logins, type, when it was last used, the
 * app it was used in, and the session and user id it got.
 */
public class AccountCredentials {

    public String userName;
    public String secretCode;
    public String accountType;
    public long lastUpdate;
    public String appLabel;
    public String userSession;
    public Long userId;

    public String getUserName() {
        return userName;
    }

    public String getSecretCode() {
        return secretCode;
    }

    public String getAccountType() {
        return accountType;
    }

    public long getLastUpdate() {
        return lastUpdate;
    }

    public String getAppLabel() {
        return appLabel;
    }

    public String getUserSession() {
        return userSession;
    }

    public Long getUserId() {
        return userId;
    }
}
