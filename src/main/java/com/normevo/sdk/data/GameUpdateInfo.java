/*
 * Holds four strings, description, sign, url and version, with plain accessors; GameInfo nests one
 * of these.
 */
package com.normevo.sdk.data;

public class GameUpdateInfo {

    public String des;
    public String sign;
    public String url;
    public String version;

    public String getDes() {
        return des;
    }

    public String getSign() {
        return sign;
    }

    public String getUrl() {
        return url;
    }

    public String getVersion() {
        return version;
    }

    public void setDes(String des) {
        this.des = des;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    /**
     * Prints all four fields inside quotes; a null field appears as the text null inside the
     * quotes, so it cannot be told apart from that literal string.
     */
    @Override
    public String toString() {
        return "GameUpdateInfo{" +
                "des='" + des + '\'' +
                ", sign='" + sign + '\'' +
                ", url='" + url + '\'' +
                ", version='" + version + '\'' +
                '}';
    }
}
