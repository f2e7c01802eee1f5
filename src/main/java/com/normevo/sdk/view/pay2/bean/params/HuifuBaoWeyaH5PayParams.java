/*
 * Pay parameters for an H5 flow whose body is one URL, with the same shape as the other URL-based
 * params. The base fields and a nested Url are flattened to a Parcel in this order: order number,
 * method name, body, paid flag. getUrl lets code that only knows UrlPayParams reach the address.
 */
package com.normevo.sdk.view.pay2.bean.params;

import android.os.Parcel;
import android.os.Parcelable;

import com.normevo.sdk.view.pay2.bean.platform.UrlPayParams;

public class HuifuBaoWeyaH5PayParams extends BasePayParams<HuifuBaoWeyaH5PayParams.Url> implements Parcelable, UrlPayParams {

    public HuifuBaoWeyaH5PayParams() {
        // Fixed method name for newly built objects; a value read from a Parcel replaces it.
        super("huifubaoWechatH5");
    }

    public HuifuBaoWeyaH5PayParams(Parcel in) {
        this();
        orderNo = in.readString();
        paymentGatewayMethodName = in.readString();
        // The body's class loader lets Parcel resolve the nested Url CREATOR. A null body written
        // by writeParcelable reads back as null.
        paymentBody = in.readParcelable(Url.class.getClassLoader());
        isPaid = in.readInt();
    }

    public static final Creator<HuifuBaoWeyaH5PayParams> CREATOR = new Creator<HuifuBaoWeyaH5PayParams>() {
        @Override
        public HuifuBaoWeyaH5PayParams createFromParcel(Parcel in) {
            return new HuifuBaoWeyaH5PayParams(in);
        }

        @Override
        public HuifuBaoWeyaH5PayParams[] newArray(int size) {
            return new HuifuBaoWeyaH5PayParams[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public String getUrl() {
        // Requires a non-null body, or this throws NullPointerException.
        return getPaymentBody().getUrl();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(orderNo);
        dest.writeString(paymentGatewayMethodName);
        // Must stay in the same slot as the read in the Parcel constructor; moving it would
        // misalign isPaid.
        dest.writeParcelable(paymentBody, flags);
        dest.writeInt(isPaid);
    }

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
