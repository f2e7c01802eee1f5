/*
 * Binds a phone number to the account with an SMS code. The get-code button validates the number,
 * starts a 60-second countdown and calls checkPhoneNumber. Its response may pre-fill the code
 * field and supplies the id that submit later sends. Submit validates the phone and code and calls
 * bindPhoneNumber. On success it saves the returned user, stores a phone-login account, notifies
 * the callback and closes. dismiss cancels any running countdown.
 */
package com.normevo.sdk.view.dialog;

import android.content.Context;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import com.normevo.kwhttp.error.AwRequestException;
import com.normevo.sdk.arch.BaseDialog;
import com.normevo.sdk.data.AccountStore;
import com.normevo.sdk.data.AwUserInfo;
import com.normevo.sdk.data.AwUserManager;
import com.normevo.box.data.bean.profile.PhoneNumberChecked;
import com.normevo.sdk.data.SDKData;
import com.normevo.sdk.net.LoadingCallback;
import com.normevo.sdk.tools.AWLog;
import com.normevo.sdk.tools.AppContext;
import com.normevo.sdk.tools.DeviceUtils;
import com.normevo.sdk.tools.ResourceUtils;
import com.normevo.sdk.tools.ToastUtils;
import com.normevo.sdk.tools.VerificationUtils;
import com.normevo.sdk.view.task.utils.HtmlUtils;
import com.normevo.sdk.widget.ClearAbleEditText;

public class BindNumberDialog extends BaseDialog {
    public ClearAbleEditText edPhone;
    public ClearAbleEditText edCode;

    public TextView tvGetCode, btnSubmit;
    public Callback callback;
    /**
     * Set from the checkPhoneNumber response. It stays at the int default 0 if submit is pressed
     * before any such response has arrived.
     */
    public int id;

    public BindNumberDialog(Context context) {
        super(context);
    }


    public interface Callback {
        void onUpdateNumber(AwUserInfo awUserInfo);
    }

    /**
     * Optional. Without it, a successful bind only saves data and closes.
     */
    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    @Override
    public int getLayoutId() {
        return ResourceUtils.getLayoutId(getActivityContext(), "aw_bind_number_dialog");
    }

    @Override
    public void initView() {
        edPhone = (ClearAbleEditText) findViewByStr("edPhone");
        edCode = (ClearAbleEditText) findViewByStr("edCode");
        tvGetCode = (TextView) findViewByStr("tvGetCode");


        btnSubmit = (TextView) findViewByStr("btnSubmit");
        tvGetCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String phoneNum = edPhone.getText().toString().trim();

                // An invalid number stops here, before the countdown starts, so the button stays
                // usable.
                if (!VerificationUtils.checkPhoneNumValid(phoneNum)) {
                    ToastUtils.toast(ResourceUtils.getString(getContext(), "aw_phone_format_error"));
                    return;
                }

                // The countdown starts before the request, so the button stays disabled for the
                // full minute even if the request fails.
                codeCountDown();
                // 以当前点击监听器的类名作为观察标识
                getMainApi().checkPhoneNumber(phoneNum).observe(getClass().getName(), new LoadingCallback<PhoneNumberChecked>(getLoadingStatus()) {
                    @Override
                    public void onFailure(AwRequestException exception) {
                        super.onFailure(exception);
                        ToastUtils.toast("获取验证码失败");


                    }

                    @Override
                    public void onSuccess(PhoneNumberChecked data) {
                        super.onSuccess(data);
                        // The server may return the code itself; when it does, the code is filled
                        // in with the cursor at its end.
                        if (data.getCode() != null) {
                            edCode.setText(data.getCode());
                            edCode.setSelection(data.getCode().length());
                        }
                        // Kept for bindPhoneNumber, which sends this id with the phone and code.
                        id = data.getId();
                    }
                });
            }
        });

        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getCurrentFocus() != null) {
                    DeviceUtils.hideKeyBoard(getCurrentFocus().getWindowToken(), getActivityContext());
                }
                // The phone is validated again here, because the user can edit it after requesting
                // a code.
                String phone = edPhone.getText().toString().trim();
                final String code = edCode.getText().toString().trim();

                if (!VerificationUtils.checkPhoneNumValid(phone)) {
                    ToastUtils.toast(ResourceUtils.getString(getContext(), "aw_phone_format_error"));
                    return;
                }
                if (!VerificationUtils.checkCode(code)) {
                    ToastUtils.toast(ResourceUtils.getString(getContext(), "aw_code_format_error"));
                    return;
                }
                getMainApi().bindPhoneNumber(id, phone, code).observe(getClass().getName(), new LoadingCallback<AwUserInfo>(getLoadingStatus()) {
                    @Override
                    public void onFailure(AwRequestException exception) {
                        super.onFailure(exception);
                        ToastUtils.toast("绑定失败");
                        BindNumberDialog.this.dismiss();
                    }

                    @Override
                    public void onSuccess(AwUserInfo data) {
                        super.onSuccess(data);
                        ToastUtils.toast("绑定成功");
                        AwUserManager.saveAwUserInfo(data);
                        // Records the account as a phone login, built from the returned mobile
                        // number, id and session plus SDKData's label.
                        AccountStore.getInstance().storeKwAccount(AccountStore.KwAccount.createPhoneLogin(data.getMobile(), SDKData.getLabel(), data.getId(), data.getSession()));
                        if (callback != null) {
                            callback.onUpdateNumber(data);
                        }
                        BindNumberDialog.this.dismiss();
                    }
                });
            }
        });

        findViewByStr("ivBack").setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    /**
     * Held in a field so that dismiss can cancel it.
     */
    public CountDownTimer countDownTimer;

    private void codeCountDown() {
        tvGetCode.setEnabled(false);
        // Runs for 60,000 ms with one tick per 1,000 ms. Both callbacks skip UI work once the
        // dialog is no longer showing.
        countDownTimer = new CountDownTimer(60000L, 1000L) {
            @Override
            public void onTick(long millisUntilFinished) {
                if (!isShowing()) {
                    return;
                }
                // Rounds rather than truncates, so a first tick at 59,980 ms left gives 59.98 and
                // shows 60 instead of 59.
                int time_second = Math.round(millisUntilFinished / 1000f);
                // The countdown string resource is formatted with the seconds and then rendered as
                // HTML.
                String format = getContext().getString(ResourceUtils.getStringId("aw_sms_countdown"), time_second);
                CharSequence fromHtml = HtmlUtils.fromHtml(getContext(), format);
                tvGetCode.setText(fromHtml);
            }

            @Override
            public void onFinish() {
                if (!isShowing()) {
                    return;
                }
                // Resets the label and re-enables the button so that another code can be
                // requested.
                tvGetCode.setText("获取验证码");
                tvGetCode.setEnabled(true);
            }
        };
        countDownTimer.start();
    }

    @Override
    public void dismiss() {
        super.dismiss();
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        dismiss();
    }


    @Override
    public void onKeyboardChange(boolean isShow, int keyboardHeight) {
        super.onKeyboardChange(isShow, keyboardHeight);
        // Same landscape scrolling as the other dialogs, but with a 48 dp offset while the
        // keyboard is visible.
        if (!ResourceUtils.isScreenPORTRAIT(getContext())) {
            final ScrollView scrollView = findViewById(ResourceUtils.getResourceId(AppContext.INSTANCE, "scrollViewRoot"));
            final int scrollToFirstEditText = (isShow ? ResourceUtils.dip2px(AppContext.INSTANCE, 48) : 0);
            AWLog.d("BaseDialog", "onKeyboardChange: scrollToFirstEditText " + scrollToFirstEditText);
            scrollView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    scrollView.scrollTo(0, scrollToFirstEditText);
                }
            }, 100);
        }
    }
}
