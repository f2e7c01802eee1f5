/*
 * Holds one payment order and lets Android pass it between components as a Parcelable.
 * writeToParcel and the Parcel constructor must handle the same seven fields in the same order:
 * one long followed by six strings. The platform rebuilds objects through CREATOR. The
 * three-argument constructor sets amount, subject and orderId and leaves the other fields null
 * until their setters are called.
 */
package com.normevo.sdk;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Description : 支付信息
 */
public class AiWanPayInfo implements Parcelable {
    /**
     * 订单金额
     */
    public long amount;

    /**
     * 商品名
     */
    public String subject;

    /**
     * 订单ID
     */
    public String orderId;

    /**
     * 回调URL 用于通知服务器
     */
    public String callbackUrl;

    /**
     * 回调参数
     */
    public String callbackInfo;

    /**
     * 支付时角色所在服务器id
     */
    public String serverId;

    /**
     * 支付时角色id
     */
    public String roleId;

    public AiWanPayInfo(long amount, String subject, String orderId) {
        this.amount = amount;
        this.subject = subject;
        this.orderId = orderId;
    }

    /**
     * Reads in exactly the order writeToParcel writes. Adding a field means changing both methods
     * at the same position; otherwise every later field reads the wrong value.
     */
    public AiWanPayInfo(Parcel in) {
        amount = in.readLong();
        subject = in.readString();
        orderId = in.readString();
        callbackUrl = in.readString();
        callbackInfo = in.readString();
        serverId = in.readString();
        roleId = in.readString();
    }

    /**
     * The platform uses this to rebuild single objects and arrays from a Parcel; both methods only
     * delegate.
     */
    public static final Creator<AiWanPayInfo> CREATOR = new Creator<AiWanPayInfo>() {
        @Override
        public AiWanPayInfo createFromParcel(Parcel in) {
            return new AiWanPayInfo(in);
        }

        @Override
        public AiWanPayInfo[] newArray(int size) {
            return new AiWanPayInfo[size];
        }
    };

    public long getAmount() {
        return amount;
    }

    public void setAmount(long amount) {
        this.amount = amount;
    }

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getCallbackUrl() {
        return callbackUrl;
    }

    public void setCallbackUrl(String callbackUrl) {
        this.callbackUrl = callbackUrl;
    }

    public String getCallbackInfo() {
        return callbackInfo;
    }

    public void setCallbackInfo(String callbackInfo) {
        this.callbackInfo = callbackInfo;
    }

    public String getServerId() {
        return serverId;
    }

    public void setServerId(String serverId) {
        this.serverId = serverId;
    }

    public String getRoleId() {
        return roleId;
    }

    public void setRoleId(String roleId) {
        this.roleId = roleId;
    }

    @Override
    public String toString() {
        // The summary leaves out serverId and roleId and prints amount under the name price.
        final StringBuilder sb = new StringBuilder("KwPayInfo{");
        sb.append("price=").append(amount);
        sb.append(", subject='").append(subject).append('\'');
        sb.append(", orderId='").append(orderId).append('\'');
        sb.append(", callbackUrl='").append(callbackUrl).append('\'');
        sb.append(", callbackInfo='").append(callbackInfo).append('\'');
        sb.append('}');
        return sb.toString();
    }

    @Override
    public int describeContents() {
        // Zero because the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // amount goes first as a long. Null strings are allowed and come back as null on the
        // reading side.
        dest.writeLong(amount);
        dest.writeString(subject);
        dest.writeString(orderId);
        dest.writeString(callbackUrl);
        dest.writeString(callbackInfo);
        dest.writeString(serverId);
        dest.writeString(roleId);
    }
}
