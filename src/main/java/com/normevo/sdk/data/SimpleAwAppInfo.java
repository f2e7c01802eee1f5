/*
 * Mutable holder that pairs an app id with a package name. The constructor sets both, and each
 * field is public and also reachable through its own getter and setter. toString puts both values
 * in quotes inside one brace-wrapped line for logging.
 */
package com.normevo.sdk.data;

public class SimpleAwAppInfo {
    public String appId;
    public String packageName;

    public SimpleAwAppInfo(String appId, String packageName) {
        this.appId = appId;
        this.packageName = packageName;
    }

    public String getAppId() {
        return appId;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    @Override
    public String toString() {
        // The output is built piece by piece, so a null field shows up as the text null instead of
        // throwing.
        StringBuilder sb = new StringBuilder();
        sb.append("SimpleKwAppInfo{");
        sb.append("appId='").append(appId).append('\'');
        sb.append(", packageName='").append(packageName).append('\'');
        sb.append('}');
        return sb.toString();
    }
}
