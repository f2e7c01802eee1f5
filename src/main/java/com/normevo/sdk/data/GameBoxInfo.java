/*
 * Holds three strings, sign, url and version, with getters, setters and a toString that prints all
 * three.
 */
package com.normevo.sdk.data;

public class GameBoxInfo {

    public String sign;
    public String url;
    public String version;

    public String getSign() {
        return sign;
    }

    public String getUrl() {
        return url;
    }

    public String getVersion() {
        return version;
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
     * Every field is printed, so logging this object also logs the url and sign values.
     */
    @Override
    public String toString() {
        return "GameBoxInfo{" +
                "sign='" + sign + '\'' +
                ", url='" + url + '\'' +
                ", version='" + version + '\'' +
                '}';
    }
}
