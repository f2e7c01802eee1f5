/*
 * First step of password recovery: the user enters an account name and phone number, asks for an
 * SMS code, and then moves on to a second dialog to set the new password. Sending a code starts a
 * 60-second countdown that disables the send button, and stores the id the server returns for that
 * code in smsId. The OK button needs that id, checks all three inputs again, and opens
 * ForgetPasswordSecondDialog with the phone, id and code. When the second dialog reports it has
 * finished submitting, this dialog closes itself, and closing it also cancels the countdown.
 */
package com.normevo.sdk.view.dialog;

import android.content.Context;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.normevo.sdk.arch.BaseDialog;
import com.normevo.sdk.data.ModifyPasswordParams;
import com.normevo.box.data.bean.profile.PhoneNumberChecked;
import com.normevo.sdk.net.LoadingCallback;
import com.normevo.sdk.tools.AWLog;
import com.normevo.sdk.tools.AppContext;
import com.normevo.sdk.tools.DeviceUtils;
import com.normevo.sdk.tools.ResourceUtils;
import com.normevo.sdk.tools.ToastUtils;
import com.normevo.sdk.tools.VerificationUtils;
import com.normevo.sdk.view.task.utils.HtmlUtils;
import com.normevo.sdk.widget.ClearAbleEditText;

public class ForgetPasswordFirstDialog extends BaseDialog {

    public ClearAbleEditText et_username;
    public ClearAbleEditText et_phone_number;
    public ClearAbleEditText et_code;
    public TextView tv_send_code;
    public ImageView iv_back;
    public TextView tv_ok;
    public CountDownTimer countDownTimer;
    /**
     * -1 means no code has been requested yet; each successful send overwrites it, so the most
     * recent code's id is the one used.
     */
    public int smsId = -1;


    public ForgetPasswordFirstDialog(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return ResourceUtils.getLayoutId(getContext(), "aw_forget_password_first_dialog");
    }

    @Override
    public void initView() {
        findView();
        handleClickEvent();
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Cancelling stops further onTick and onFinish calls after the dialog is closed.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    /**
     * 倒计时
     */
    private void codeCountDown() {
        tv_send_code.setEnabled(false);
        // Runs for 60 seconds with a tick every second; the button stays disabled until onFinish.
        countDownTimer = new CountDownTimer(60 * 1000, 1000L) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Ticks that arrive after the dialog is hidden are skipped so the view is not
                // updated.
                if (!isShowing()) return;
                // Rounding instead of truncating keeps the shown number steady when ticks arrive a
                // few ms early, for example 59,987 ms shows 60, not 59.
                int seconds = Math.round(((float) millisUntilFinished) / 1000);
                String format = getContext().getString(ResourceUtils.getStringId("aw_sms_countdown"), seconds);
                CharSequence charSequence = HtmlUtils.fromHtml(getContext(), format);
                tv_send_code.setText(charSequence);
            }

            @Override
            public void onFinish() {
                if (!isShowing()) return;
                tv_send_code.setText("获取验证码");
                tv_send_code.setEnabled(true);
            }
        };
        countDownTimer.start();

    }

    private void findView() {
        iv_back = (ImageView) findViewByStr("iv_back");
        et_username = (ClearAbleEditText) findViewByStr("et_username");
        et_phone_number = (ClearAbleEditText) findViewByStr("et_phone_number");
        et_code = (ClearAbleEditText) findViewByStr("et_code");
        tv_send_code = (TextView) findViewByStr("tv_send_code");
        tv_ok = (TextView) findViewByStr("tv_ok");
    }

    private void handleClickEvent() {

        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        tv_send_code.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String phone = et_phone_number.getText().toString().trim();
                String username = et_username.getText().toString();
                if (!VerificationUtils.checkUserNameValid(username)) {
                    ToastUtils.toast(ResourceUtils.getString(getContext(), "aw_username_format_error"));
                    return;
                }
                if (!VerificationUtils.checkPhoneNumValid(phone)) {
                    ToastUtils.toast(ResourceUtils.getString(getContext(), "aw_phone_format_error"));
                    return;
                }
                // The countdown starts before the request is sent and runs whether or not the
                // request succeeds.
                codeCountDown();
                // 观察标识为发送验证码点击监听器的类名
                getMainApi().sendCodeIfForgotPassword(phone, username).observe(ForgetPasswordFirstDialog.class.getName() + "$2",
                        new LoadingCallback<PhoneNumberChecked>(getLoadingStatus()) {
                            @Override
                            public void onSuccess(PhoneNumberChecked data) {
                                super.onSuccess(data);
                                // If the server returns the code, it is filled into the field and
                                // the cursor is placed at its end.
                                if (data.getCode() != null) {
                                    et_code.setText(data.getCode());
                                    et_code.setSelection(data.getCode().length());
                                }
                                smsId = data.getId();
                            }

                        });


            }
        });

        tv_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getCurrentFocus() != null) {
                    DeviceUtils.hideKeyBoard(getCurrentFocus().getWindowToken(), getActivityContext());
                }
                // This check comes first because the code is tied to smsId, which exists only
                // after a successful send.
                if (smsId == -1) {
                    ToastUtils.toast("需要先获取验证码");
                    return;
                }
                String username = et_username.getText().toString();
                String phone = et_phone_number.getText().toString().trim();
                String code = et_code.getText().toString();
                // The fields are checked again because the user may have edited them after the
                // code was sent.
                if (!VerificationUtils.checkUserNameValid(username)) {
                    ToastUtils.toast(ResourceUtils.getString(getContext(), "aw_username_format_error"));
                    return;
                }
                if (!VerificationUtils.checkPhoneNumValid(phone)) {
                    ToastUtils.toast(ResourceUtils.getString(getContext(), "aw_phone_format_error"));
                    return;
                }
                if (!VerificationUtils.checkCode(code)) {
                    ToastUtils.toast(ResourceUtils.getString(getContext(), "aw_code_format_error"));
                    return;
                }

                ModifyPasswordParams.MobileCode mobileCode = new ModifyPasswordParams.MobileCode();
                mobileCode.setMobile(phone);
                mobileCode.setId(smsId);
                mobileCode.setCode(code);

                // This dialog stays open under the second one and closes only when onSubmitFinish
                // is called.
                new ForgetPasswordSecondDialog(getActivityContext(), username, mobileCode, new ForgetPasswordSecondDialog.Callback() {
                    @Override
                    public void onSubmitFinish() {
                        dismiss();
                    }
                }).show();


            }
        });
    }

    @Override
    public void onKeyboardChange(boolean isPopup, int keyboardHeight) {
        super.onKeyboardChange(isPopup, keyboardHeight);
        // As in the other dialogs: in landscape, the input area scrolls 48dp when the keyboard
        // opens and back to 0 when it closes, after a 100 ms delay.
        if (!ResourceUtils.isScreenPORTRAIT(getContext())) {
            // 横屏时键盘弹出后滚动输入区域
            final ScrollView scrollView = (ScrollView) findViewById(ResourceUtils.getResourceId(AppContext.INSTANCE, "scrollViewRoot"));
            final int scrollToFirstEditText = isPopup ? ResourceUtils.dip2px(AppContext.INSTANCE, 48) : 0;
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
