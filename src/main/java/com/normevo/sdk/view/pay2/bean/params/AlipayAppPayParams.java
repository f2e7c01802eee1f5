/*
 * Pay parameters for the app flow whose body is a single query string. The parent holds the order
 * number, method name and paid flag, and the nested AlipayApp holds the body. Both levels are
 * Parcelable, so the whole object can pass between Android components, and the outer writeToParcel
 * and Parcel constructor must keep the same field order. Callers read the string through getQuery
 * from AlipayParams.
 */
package com.normevo.sdk.view.pay2.bean.params;

import android.os.Parcel;
import android.os.Parcelable;

import com.normevo.sdk.view.pay2.bean.platform.AlipayParams;

public class AlipayAppPayParams extends BasePayParams<AlipayAppPayParams.AlipayApp> implements Parcelable, AlipayParams {

    public AlipayAppPayParams() {
        super("alipayApp");
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them. this() first sets the default
     * method name, which the parceled value then replaces.
     */
    public AlipayAppPayParams(Parcel in) {
        this();
        orderNo = in.readString();
        paymentGatewayMethodName = in.readString();
        // Uses the nested class's loader so the Parcel can find AlipayApp's CREATOR when
        // unparceling.
        paymentBody = in.readParcelable(AlipayApp.class.getClassLoader());
        isPaid = in.readInt();
    }

    public static final Creator<AlipayAppPayParams> CREATOR = new Creator<AlipayAppPayParams>() {
        @Override
        public AlipayAppPayParams createFromParcel(Parcel in) {
            return new AlipayAppPayParams(in);
        }

        @Override
        public AlipayAppPayParams[] newArray(int size) {
            return new AlipayAppPayParams[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public String getQuery() {
        // Delegates to the body, so paymentBody must be set before calling or this throws
        // NullPointerException.
        return getPaymentBody().getQuery();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(orderNo);
        dest.writeString(paymentGatewayMethodName);
        dest.writeParcelable(paymentBody, flags);
        dest.writeInt(isPaid);
    }

    public static final class AlipayApp implements Parcelable {

        public String query;

        public AlipayApp() {

        }

        public AlipayApp(Parcel in) {
            query = in.readString();
        }

        public static final Creator<AlipayApp> CREATOR = new Creator<AlipayApp>() {
            @Override
            public AlipayApp createFromParcel(Parcel in) {
                return new AlipayApp(in);
            }

            @Override
            public AlipayApp[] newArray(int size) {
                return new AlipayApp[size];
            }
        };

        public String getQuery() {
            return query;
        }

        public void setQuery(String query) {
            this.query = query;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(query);
        }
    }
}
