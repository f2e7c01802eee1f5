package com.normevo.sdk.data;

/**
 * One notice: its title, text and creation time in milliseconds.
 */
public class Notice {

    public String name;
    public String des;
    public long createTime;

    public String getName() {
        return name;
    }

    public String getDes() {
        return des;
    }

    public long getCreateTime() {
        return createTime;
    }
}
