/*
 * Pay parameters with no body: the raw base type is used, and the constructor fixes the method
 * name tag. Only order number, method name and paid flag pass through the Parcel, in that order in
 * both directions, so a paymentBody set on it does not survive a round trip.
 */
package com.normevo.sdk.view.pay2.bean.params;

import android.os.Parcel;
import android.os.Parcelable;

public class PaidPayParams extends BasePayParams implements Parcelable {

    public PaidPayParams() {
        super("zero");
    }

    public PaidPayParams(Parcel in) {
        this();
        orderNo = in.readString();
        paymentGatewayMethodName = in.readString();
        isPaid = in.readInt();
    }

    public static final Creator<PaidPayParams> CREATOR = new Creator<PaidPayParams>() {
        @Override
        public PaidPayParams createFromParcel(Parcel in) {
            return new PaidPayParams(in);
        }

        @Override
        public PaidPayParams[] newArray(int size) {
            return new PaidPayParams[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(orderNo);
        dest.writeString(paymentGatewayMethodName);
        dest.writeInt(isPaid);
    }
}
