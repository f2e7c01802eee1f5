/*
 * Holds an exchange request, made up of a title, a currency id and amount, order, callback and
 * role data, and passes it between Android components as a Parcelable. Its parcel layout is a
 * string, a long, an int, then five strings. writeToParcel writes this layout and the Parcel
 * constructor reads it back in the same order, so any change must be made to both. The no-argument
 * constructor leaves the strings null and the numbers zero until setters run.
 */
package com.normevo.sdk;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Description : 兑换
 */
public class AiWanRechargeInfo implements Parcelable {

    /**
     * 兑换名称
     */
    public String title;

    /**
     * 货币ID
     */
    public long walletId;

    /**
     * 货币数量
     */
    public int walletNum;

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

    public AiWanRechargeInfo() {
    }

    /**
     * The order must match writeToParcel: title, walletId as a long, walletNum as an int, then the
     * five strings. A mismatch shifts every later read.
     */
    public AiWanRechargeInfo(Parcel in) {
        title = in.readString();
        walletId = in.readLong();
        walletNum = in.readInt();
        orderId = in.readString();
        callbackUrl = in.readString();
        callbackInfo = in.readString();
        serverId = in.readString();
        roleId = in.readString();
    }

    /**
     * The platform rebuilds objects and arrays through this; both methods only delegate.
     */
    public static final Creator<AiWanRechargeInfo> CREATOR = new Creator<AiWanRechargeInfo>() {
        @Override
        public AiWanRechargeInfo createFromParcel(Parcel in) {
            return new AiWanRechargeInfo(in);
        }

        @Override
        public AiWanRechargeInfo[] newArray(int size) {
            return new AiWanRechargeInfo[size];
        }
    };

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public long getWalletId() {
        return walletId;
    }

    public void setWalletId(long walletId) {
        this.walletId = walletId;
    }

    public int getWalletNum() {
        return walletNum;
    }

    public void setWalletNum(int walletNum) {
        this.walletNum = walletNum;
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
        // Prints under the label AwExChangeInfo and omits orderId, serverId and roleId. The
        // numeric walletId and walletNum are wrapped in quotes like the strings.
        final StringBuilder sb = new StringBuilder("AwExChangeInfo{");
        sb.append("title='").append(title).append('\'');
        sb.append(", walletId='").append(walletId).append('\'');
        sb.append(", walletNum='").append(walletNum).append('\'');
        sb.append(", callbackUrl='").append(callbackUrl).append('\'');
        sb.append(", callbackInfo='").append(callbackInfo).append('\'');
        sb.append('}');
        return sb.toString();
    }

    @Override
    public int describeContents() {
        // Zero because no file descriptors are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Null strings round-trip as null. The two numbers keep their declared widths: a long,
        // then an int.
        dest.writeString(title);
        dest.writeLong(walletId);
        dest.writeInt(walletNum);
        dest.writeString(orderId);
        dest.writeString(callbackUrl);
        dest.writeString(callbackInfo);
        dest.writeString(serverId);
        dest.writeString(roleId);
    }
}
