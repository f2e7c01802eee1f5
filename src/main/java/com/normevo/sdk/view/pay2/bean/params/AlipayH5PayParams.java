/*
 * Pay parameters for a web flow whose body carries one URL. The base fields and a nested Url body
 * are written to and read from a Parcel in a fixed order: order number, method name, body, paid
 * flag. getUrl from UrlPayParams unwraps the body, so callers can open the page without knowing
 * the body type.
 */
package com.normevo.sdk.view.pay2.bean.params;

import android.os.Parcel;
import android.os.Parcelable;

import com.normevo.sdk.view.pay2.bean.platform.UrlPayParams;

public class AlipayH5PayParams extends BasePayParams<AlipayH5PayParams.Url> implements Parcelable, UrlPayParams {

    public AlipayH5PayParams() {
        super("alipayH5");
    }

    /**
     * The constructor defaults the method name, then the parceled value overwrites it. Reads must
     * mirror writeToParcel step for step, or later fields get shifted values.
     */
    public AlipayH5PayParams(Parcel in) {
        this();
        orderNo = in.readString();
        paymentGatewayMethodName = in.readString();
        paymentBody = in.readParcelable(Url.class.getClassLoader());
        isPaid = in.readInt();
    }

    public static final Creator<AlipayH5PayParams> CREATOR = new Creator<AlipayH5PayParams>() {
        @Override
        public AlipayH5PayParams createFromParcel(Parcel in) {
            return new AlipayH5PayParams(in);
        }

        @Override
        public AlipayH5PayParams[] newArray(int size) {
            return new AlipayH5PayParams[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public String getUrl() {
        // Throws NullPointerException if paymentBody was never set or was parceled as null.
        return getPaymentBody().getUrl();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(orderNo);
        dest.writeString(paymentGatewayMethodName);
        dest.writeParcelable(paymentBody, flags);
        dest.writeInt(isPaid);
    }

    /**
     * Body holding the payment page address; its single string is its whole parcel form.
     */
    public static final class Url implements Parcelable {
        public String url;

        public Url() {
        }

        public Url(Parcel in) {
            url = in.readString();
        }

        public static final Creator<Url> CREATOR = new Creator<Url>() {
            @Override
            public Url createFromParcel(Parcel in) {
                return new Url(in);
            }

            @Override
            public Url[] newArray(int size) {
                return new Url[size];
            }
        };

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(url);
        }
    }
}
