/*
 * Runs a phone-number login dialog: the user enters a number, requests a verification code, then
 * submits the number and code to log in. The get-code handler validates the number, starts a
 * 60-second countdown that disables the get-code button, and asks the server to check the number.
 * The id from that check is kept in a field and sent with the later login request. A successful
 * login saves the session and account, opens the account activity and closes both the dialog and
 * its host activity, while back or close reports a cancellation to the registered login listener.
 */
package com.normevo.sdk.view.dialog;

import android.app.Activity;
import android.content.Context;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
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
import com.normevo.sdk.tools.ViewUtils;
import com.normevo.sdk.view.HistoryPopupWindow;
import com.normevo.sdk.view.SideAccountActivity;
import com.normevo.sdk.view.task.utils.HtmlUtils;

import java.util.List;

public class PhoneLoginDialog extends BaseDialog {
    public static final int MSG_COUNTDOWN = 1;
    /**
     * Countdown length in seconds; codeCountDown multiplies it by 1000L, so the timer runs for
     * 60000 ms with a tick every 1000 ms.
     */
    public static final int MAX_RETRY_SEND_MSG = 60;
    /**
     * Id returned by the number check and passed to loginByPhoneNumber; it stays at the int
     * default 0 if the user submits before any check has succeeded.
     */
    public int id;
    public EditText mEdCode;
    public EditText mEdPhone;
    public CheckBox cbAgreePolicy;
    public TextView btnSubmit;
    public TextView mTvGetCode;

    public PhoneLoginDialog(Context context) {
        super(context);
    }

    /**
     * A new timer is created on each get-code click, and dismiss cancels it so that ticks stop
     * once the dialog is closed.
     */
    public CountDownTimer countDownTimer;

    private void codeCountDown() {
        // Disabling the button first blocks a second request until onFinish enables it again.
        mTvGetCode.setEnabled(false);
        countDownTimer = new CountDownTimer(MAX_RETRY_SEND_MSG * 1000L, 1000) {
            @Override
            public void onTick(long l) {
                // Views are updated only while the dialog is showing.
                if (!isShowing()) return;
                // Remaining milliseconds are rounded, not truncated: a tick at 59980 ms gives
                // 59.98, shown as 60, where integer division would show 59.
                int second = Math.round((float) l / 1000);
                String text = getContext().getString(ResourceUtils.getStringId("aw_sms_countdown"), second);
                CharSequence spanned = HtmlUtils.fromHtml(getContext(), text);
                mTvGetCode.setText(spanned);
            }

            @Override
            public void onFinish() {
                if (!isShowing()) return;
                mTvGetCode.setText("获取验证码");
                mTvGetCode.setEnabled(true);
            }
        };
        countDownTimer.start();
    }

    @Override
    public void dismiss() {
        // The timer is cancelled after the base dismiss; this override is also reached through
        // dismissAndFinishActivity and the switches to the other dialogs.
        super.dismiss();
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    @Override
    public int getLayoutId() {
        return ResourceUtils.getLayoutId(AppContext.INSTANCE, "aw_phone_number_login_dialog");
    }

    @Override
    public void initView() {
        mTvGetCode = (TextView) findViewByStr("tvGetCode");
        mEdCode = (EditText) findViewByStr("edCode");
        mEdPhone = (EditText) findViewByStr("edPhone");
        cbAgreePolicy = (CheckBox) findViewByStr("cb_agree_policy");
        btnSubmit = (TextView) findViewByStr("btnSubmit");
        ImageButton imButton = (ImageButton) findViewByStr("ib_close");
        imButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        TextView textViewPolicy = (TextView) findViewByStr("tvPrivacyPolicy");
        ViewUtils.setTextLinked(getActivityContext(), textViewPolicy);
        List<AccountStore.KwAccount> phoneAccounts = AccountStore.getInstance().getPhoneAccount();
        // Prefills the number from the first stored phone account and moves focus to the code
        // field, since only the code is left to type.
        if (phoneAccounts != null && phoneAccounts.size() > 0) {
            AccountStore.KwAccount firstAccount = phoneAccounts.get(0);
            String userName = firstAccount.getUserName();
            mEdPhone.setText(userName);
            mEdCode.requestFocus();
        }
        /**
         * 获取验证码
         */
        // 手机号验证成功后，获取验证码
        mTvGetCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String phone = mEdPhone.getText().toString().trim();
                // The number format is checked before the countdown starts, so an invalid number
                // neither locks the button nor reaches the server.
                if (!VerificationUtils.checkPhoneNumValid(phone)) {
                    ToastUtils.toast(ResourceUtils.getString(getContext(), "aw_phone_format_error"));
                    return;
                }
                // The countdown starts before the request is sent, and onFailure does not reset
                // it.
                codeCountDown();
                // This request is tagged with the dialog's class name, while the login request
                // below uses the anonymous listener's class name.
                getMainApi().checkPhoneNumberWhenLogin(phone).observe(PhoneLoginDialog.class.getName(), new LoadingCallback<PhoneNumberChecked>(getLoadingStatus()) {
                    @Override
                    public void onFailure(AwRequestException e) {
                        super.onFailure(e);
                        ToastUtils.toast("获取验证码失败");
                    }

                    @Override
                    public void onSuccess(PhoneNumberChecked data) {
                        super.onSuccess(data);
                        String code = data.getCode();
                        // When the check response carries a code, it is written into the code
                        // field with the caret after its last character; the id is stored whether
                        // or not a code came back.
                        if (data.getCode()!= null) {
                            mEdCode.setText(code);
                            mEdCode.setSelection(code.length());
                        }
                        id = data.getId();
                    }
                });
            }
        });
        /**
         * 提交登陆
         */
        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checks run in this order: policy agreement, keyboard hiding, phone format, then
                // code format; the first failure shows a toast and stops the submission.
                if (!cbAgreePolicy.isChecked()) {
                    ToastUtils.toast("需要您先同意协议");
                    return;
                }
                // getCurrentFocus can return null when no view holds focus, so it is checked
                // before its window token is read.
                if (getCurrentFocus() != null) {
                    DeviceUtils.hideKeyBoard(getCurrentFocus().getWindowToken(), getActivityContext());
                }
                String phone = mEdPhone.getText().toString().trim();
                String code = mEdCode.getText().toString().trim();
                if (!VerificationUtils.checkPhoneNumValid(phone)) {
                    ToastUtils.toast(ResourceUtils.getString(getContext(), "aw_phone_format_error"));
                    return;
                }
                if (!VerificationUtils.checkCode(code)) {
                    ToastUtils.toast(ResourceUtils.getString(getContext(), "aw_code_format_error"));
                    return;
                }
                // 以当前点击监听器的类名作为请求标识
                getMainApi().loginByPhoneNumber(id, phone, code).observe(getClass().getName(), new LoadingCallback<AwUserInfo>(getLoadingStatus()) {
                    @Override
                    public void onSuccess(AwUserInfo data) {
                        super.onSuccess(data);
                        ToastUtils.toast("登录成功");
                        // User info and the session are saved before the phone account is stored
                        // under the SDK label; after that the account activity opens and the
                        // dialog and host activity close.
                        AwUserManager.saveAwUserInfo(data);
                        AwUserManager.login(data.getSession(), data.getId());
                        AccountStore.getInstance().storeKwAccount(AccountStore.KwAccount.createPhoneLogin(data.getMobile(), SDKData.getLabel(), data.getId(), data.getSession()));
                        SideAccountActivity.start(getActivityContext(), false);
                        dismissAndFinishActivity();
                    }
                });
            }
        });
        View ivAccountSelector = findViewByStr("ivAccountSelector");
        ivAccountSelector.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<AccountStore.KwAccount> allAccount = AccountStore.getInstance().getPhoneAccount();
                // With no stored phone accounts the selector does nothing; otherwise the keyboard
                // is hidden before the history list drops down under the phone field.
                if (allAccount == null || allAccount.size() <= 0) return;
                DeviceUtils.hideKeyBoard(v.getWindowToken(), getContext());
                showHistoryPopWindow(allAccount);
            }
        });
        View nameLogin = findViewByStr("tvNameLogin");
        nameLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismisses only this dialog and shows the name-login dialog on the same activity
                // context, leaving the host activity running.
                dismiss();
                new NameLoginDialog(getActivityContext()).show();
            }
        });
        View tvRegisterNew = findViewByStr("tvFastRegister");
        tvRegisterNew.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                new FastRegisterDialog(getActivityContext()).show();
            }
        });
    }

    @Override
    public void onBackPressed() {
        // The login listener is told of the cancellation and then cleared, so a later cancellation
        // does not report to it again.
        super.onBackPressed();
        if (SDKData.getAiWanLoginListener() != null) {
            SDKData.getAiWanLoginListener().onFail(ResourceUtils.getString(getContext(), "aw_login_cancel"));
            SDKData.setAiWanLoginListener(null);
        }
        dismissAndFinishActivity();
    }

    private void dismissAndFinishActivity() {
        dismiss();
        // The host activity is finished only when the dialog's context is an Activity; otherwise
        // only the dialog closes.
        if (getActivityContext() instanceof Activity){
            ((Activity)getActivityContext()).finish();
        }
    }

    private void showHistoryPopWindow(List<AccountStore.KwAccount> accounts) {
        // The popup is as wide as the phone field; picking an entry copies its user name into the
        // phone field and leaves the code field unchanged.
        HistoryPopupWindow window = new HistoryPopupWindow(getActivityContext(), mEdPhone.getWidth(), accounts, new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                AccountStore.KwAccount account = (AccountStore.KwAccount) parent.getItemAtPosition(position);
                mEdPhone.setText(account.getUserName());
            }
        });
        window.showAsDropDown(mEdPhone);
    }

    @Override
    public void onKeyboardChange(boolean isShow, int keyboardHeight) {
        super.onKeyboardChange(isShow, keyboardHeight);
        // Landscape only: when the keyboard shows, the root scroll view scrolls down by 48 dp
        // converted to pixels, and it returns to 0 when the keyboard hides.
        if (!ResourceUtils.isScreenPORTRAIT(getContext())) {
            //横屏模式下
            ScrollView scrollView = (ScrollView) findViewById(ResourceUtils.getResourceId(AppContext.INSTANCE, "scrollViewRoot"));
            int scrollToFirstEditText = 0;
            if (isShow) {
                scrollToFirstEditText = ResourceUtils.dip2px(AppContext.INSTANCE, 48);
            }
            AWLog.d("BaseDialog", "onKeyboardChange: scrollToFirstEditText " + scrollToFirstEditText);
            final int finalScrollToFirstEditText = scrollToFirstEditText;
            // The scroll is posted to the scroll view with a 100 ms delay instead of running
            // directly inside the keyboard callback.
            scrollView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    scrollView.scrollTo(0, finalScrollToFirstEditText);
                }
            }, 100);
        }

    }
}
