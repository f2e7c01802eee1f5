/*
 * Holds a list of ServiceList entries together with an online-time string; both stay null until
 * set.
 */
package com.normevo.sdk.data;

import java.util.List;

public class CustomerService {

    public List<ServiceList> list ;
    public String onlineTime;

    public List<ServiceList> getList() {
        return list;
    }

    public String getOnlineTime() {
        return onlineTime;
    }

    public void setList(List<ServiceList> list) {
        this.list = list;
    }

    public void setOnlineTime(String onlineTime) {
        this.onlineTime = onlineTime;
    }
}
