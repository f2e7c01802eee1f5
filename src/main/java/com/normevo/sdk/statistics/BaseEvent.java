/*
 * Plain data holder for the fields that CountEvent and ErrorEvent share: a row id, the account and
 * sub-account ids, and the phone model, brand and Android version strings. Every field is public
 * and also has a getter and setter, so both ways of access read and write the same value.
 */
package com.normevo.sdk.statistics;

public class BaseEvent {
    public int _id;
    public long accountId;
    public long subAccountId;
    public String phoneModel;
    public String phoneBrand;
    public String androidVersion;

    public long getAccountId() {
        return accountId;
    }

    public String getAndroidVersion() {
        return androidVersion;
    }

    public String getPhoneBrand() {
        return phoneBrand;
    }

    public String getPhoneModel() {
        return phoneModel;
    }

    public long getSubAccountId() {
        return subAccountId;
    }

    public int get_id() {
        return _id;
    }

    public void setAccountId(long accountId) {
        this.accountId = accountId;
    }

    public void setAndroidVersion(String androidVersion) {
        this.androidVersion = androidVersion;
    }

    public void setPhoneBrand(String phoneBrand) {
        this.phoneBrand = phoneBrand;
    }

    public void setPhoneModel(String phoneModel) {
        this.phoneModel = phoneModel;
    }

    public void setSubAccountId(long subAccountId) {
        this.subAccountId = subAccountId;
    }

    public void set_id(int _id) {
        this._id = _id;
    }
}
