/*
 * Pay parameters for an H5 flow whose body is a seven-string object, of which only mweb_url is
 * used here, as the page address through UrlPayParams. The outer object parcels the order number,
 * method name, nested body and paid flag, and the body parcels its seven strings in declaration
 * order. Each reader and writer pair must list fields in the same order, since Parcel stores
 * values by position with no names.
 */
package com.normevo.sdk.view.pay2.bean.params;

import android.os.Parcel;
import android.os.Parcelable;

import com.normevo.sdk.view.pay2.bean.platform.UrlPayParams;

public class WepayH5PayParams extends BasePayParams<WepayH5PayParams.WepayH5> implements Parcelable, UrlPayParams {

    public WepayH5PayParams() {
        super("wechatH5");
    }

    /**
     * Mirrors writeToParcel; the default method name set by this() is replaced by the parceled
     * one.
     */
    public WepayH5PayParams(Parcel in) {
        this();
        orderNo = in.readString();
        paymentGatewayMethodName = in.readString();
        // The class loader of WepayH5 lets Parcel find its CREATOR.
        paymentBody = in.readParcelable(WepayH5.class.getClassLoader());
        isPaid = in.readInt();
    }

    public static final Creator<WepayH5PayParams> CREATOR = new Creator<WepayH5PayParams>() {
        @Override
        public WepayH5PayParams createFromParcel(Parcel in) {
            return new WepayH5PayParams(in);
        }

        @Override
        public WepayH5PayParams[] newArray(int size) {
            return new WepayH5PayParams[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public String getUrl() {
        // Unwraps mweb_url from the body; throws NullPointerException when paymentBody is null.
        return getPaymentBody().getMweb_url();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(orderNo);
        dest.writeString(paymentGatewayMethodName);
        dest.writeParcelable(paymentBody, flags);
        dest.writeInt(isPaid);
    }

    /**
     * Public fields plus getters and setters. Any of the seven strings may be null, and Parcel
     * carries a null string as null.
     */
    public static class WepayH5 implements Parcelable {
        public String appid;
        public String mch_id;
        public String nonce_str;
        public String sign;
        public String prepay_id;
        public String trade_type;
        public String mweb_url;

        public WepayH5() {
        }

        /**
         * Reads the seven strings in the same order writeToParcel writes them: appid, mch_id,
         * nonce_str, sign, prepay_id, trade_type, mweb_url. A new field must go at the same
         * position in both places.
         */
        public WepayH5(Parcel in) {
            appid = in.readString();
            mch_id = in.readString();
            nonce_str = in.readString();
            sign = in.readString();
            prepay_id = in.readString();
            trade_type = in.readString();
            mweb_url = in.readString();
        }

        public static final Creator<WepayH5> CREATOR = new Creator<WepayH5>() {
            @Override
            public WepayH5 createFromParcel(Parcel in) {
                return new WepayH5(in);
            }

            @Override
            public WepayH5[] newArray(int size) {
                return new WepayH5[size];
            }
        };

        public String getAppid() {
            return appid;
        }

        public String getMch_id() {
            return mch_id;
        }

        public String getMweb_url() {
            return mweb_url;
        }

        public String getNonce_str() {
            return nonce_str;
        }

        public String getPrepay_id() {
            return prepay_id;
        }

        public String getSign() {
            return sign;
        }

        public String getTrade_type() {
            return trade_type;
        }

        public void setAppid(String appid) {
            this.appid = appid;
        }

        public void setMch_id(String mch_id) {
            this.mch_id = mch_id;
        }

        public void setMweb_url(String mweb_url) {
            this.mweb_url = mweb_url;
        }

        public void setNonce_str(String nonce_str) {
            this.nonce_str = nonce_str;
        }

        public void setPrepay_id(String prepay_id) {
            this.prepay_id = prepay_id;
        }

        public void setSign(String sign) {
            this.sign = sign;
        }

        public void setTrade_type(String trade_type) {
            this.trade_type = trade_type;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * The order here defines the layout read by the Parcel constructor. No nested Parcelable
         * is written, so flags goes unused.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(appid);
            dest.writeString(mch_id);
            dest.writeString(nonce_str);
            dest.writeString(sign);
            dest.writeString(prepay_id);
            dest.writeString(trade_type);
            dest.writeString(mweb_url);
        }
    }
}
