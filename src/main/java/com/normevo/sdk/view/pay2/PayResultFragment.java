/*
 * Dialog fragment that shows the outcome of a payment and hands it back to the host. newInstance
 * stores a PayResult in the arguments under "payresult", and initView binds the views and reads it
 * back. onActivityCreated then fills the icon, message and amount for the success or failure case.
 * Closing, by button or by back, reports the outcome to the SDK-wide pay listener, sets the
 * activity result, finishes the host activity and clears the listener. PayResult is a Parcelable
 * whose read order and write order must stay identical.
 */
package com.normevo.sdk.view.pay2;

import android.app.Activity;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.normevo.sdk.arch.BaseDialogFragment;
import com.normevo.sdk.data.SDKData;
import com.normevo.sdk.tools.AmountUtils;
import com.normevo.sdk.tools.ResourceUtils;

import java.math.BigDecimal;

public class PayResultFragment extends BaseDialogFragment {

    public TextView mTvDes;
    public TextView mTvAmount, mBtConfirm;
    public ImageView mIvLogo;
    public PayResult mPayResult;

    public static PayResultFragment newInstance(PayResult payResult) {

        // Passing the result through the arguments, rather than a field, lets the fragment
        // framework restore it when the fragment is recreated.
        PayResultFragment fragment = new PayResultFragment();
        Bundle args = new Bundle();
        args.putParcelable("payresult", payResult);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public String getRealPageName() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return ResourceUtils.getLayoutId(getContext(), "aw_fragment_pay_result");
    }

    @Override
    public void initView(View contentView) {
        mTvDes = (TextView) findViewByStr(contentView, "tv_des");
        mTvAmount = (TextView) findViewByStr(contentView, "tv_amount");
        mBtConfirm = (TextView) findViewByStr(contentView, "bt_close");
        mIvLogo = (ImageView) findViewByStr(contentView, "iv_icon");
        // onActivityCreated and onClickClose both dereference mPayResult, so they rely on initView
        // having run first.
        mPayResult = (PayResult) getArguments().getParcelable("payresult");
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        if (mPayResult.success) {
            mIvLogo.setImageDrawable(ResourceUtils.getDrawable(getContext(), "aw_pay_success"));
            mTvDes.setText("");
            mTvAmount.setVisibility(View.VISIBLE);
            mTvAmount.setText(AmountUtils.formatMinuteMaybeInteger(mPayResult.paidAmount, true));
        } else {
            mIvLogo.setImageDrawable(ResourceUtils.getDrawable(getContext(), "aw_pay_fail"));
            // A null or empty errorMsg appends an empty string, so the text never reads "null".
            mTvDes.setText(new StringBuilder("")
                    .append(TextUtils.isEmpty(mPayResult.errorMsg) ? "" : mPayResult.errorMsg).toString());
            mTvAmount.setVisibility(View.GONE);
        }

        mBtConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClickClose();
            }
        });
    }

    /**
     * Success passes orderNo to onPaySuccess and sets RESULT_OK; failure passes errorCode and
     * errorMsg to onPayFail and sets RESULT_CANCELED. The listener is cleared only after it has
     * been notified, so a later payment must register its own.
     */
    private void onClickClose() {
        if (mPayResult.success) {
            if (SDKData.getPayListener() != null) {
                SDKData.getPayListener().onPaySuccess(mPayResult.orderNo);
            }
            getActivity().setResult(Activity.RESULT_OK);
        } else {
            if (SDKData.getPayListener() != null) {
                SDKData.getPayListener().onPayFail(mPayResult.errorCode, mPayResult.errorMsg);
            }
            getActivity().setResult(Activity.RESULT_CANCELED);
        }
        getActivity().finish();
        SDKData.setPayListener(null);
    }

    @Override
    public boolean onBackPressed() {
        onClickClose();
        return true;
    }


    /**
     * The failure constructor leaves paidAmount and orderNo null; the success constructor leaves
     * errorCode at 0 and errorMsg null.
     */
    public static class PayResult implements Parcelable {
        public boolean success;
        public int errorCode;
        public String errorMsg;
        public BigDecimal paidAmount;
        public String orderNo;

        public static final Creator<PayResult> CREATOR = new Creator<PayResult>() {
            @Override
            public PayResult createFromParcel(Parcel in) {
                return new PayResult(in);
            }

            @Override
            public PayResult[] newArray(int size) {
                return new PayResult[size];
            }
        };

        /**
         * Fields are read in the order writeToParcel writes them: byte, int, string, serializable,
         * string. Swapping any pair shifts every later read.
         */
        public PayResult(Parcel in) {
            // Any non-zero byte reads as true, matching the 1/0 written below.
            success = in.readByte() != 0;
            errorCode = in.readInt();
            errorMsg = in.readString();
            // BigDecimal travels as a Serializable, and a null amount from the failure constructor
            // round-trips as null.
            paidAmount = (BigDecimal) in.readSerializable();
            orderNo = in.readString();
        }

        public PayResult(boolean success, int errorCode, String errorMsg) {
            this.success = success;
            this.errorCode = errorCode;
            this.errorMsg = errorMsg;
        }

        public PayResult(boolean success, String orderNo, BigDecimal paidAmount) {
            this.success = success;
            this.paidAmount = paidAmount;
            this.orderNo = orderNo;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeByte((byte) (success ? 1 : 0));
            dest.writeInt(errorCode);
            dest.writeString(errorMsg);
            dest.writeSerializable(paidAmount);
            dest.writeString(orderNo);
        }
    }
}
