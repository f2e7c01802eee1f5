/*
 * Username and password login screen shown over an activity. On build it fills the fields from the
 * first saved name-login account. The submit button requires the policy checkbox, then valid
 * username and password formats, before calling loginByName. A successful login saves the user
 * info, marks the session logged in, stores the credentials as an account, starts
 * SideAccountActivity, then dismisses and finishes the host activity. Closing or pressing back
 * reports a cancel once to the registered SDK login listener, clears it and also finishes the
 * activity. Other links open the forgot-password, fast-register or phone-login dialogs, and the
 * account selector shows saved accounts in a popup that refills both fields.
 */
package com.normevo.sdk.view.dialog;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.ScrollView;
import android.widget.TextView;

import com.normevo.sdk.arch.BaseDialog;
import com.normevo.sdk.data.AccountStore;
import com.normevo.sdk.data.AwUserInfo;
import com.normevo.sdk.data.AwUserManager;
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
import com.normevo.sdk.widget.ClearAbleEditText;

import java.util.List;

public class NameLoginDialog extends BaseDialog {
    public ClearAbleEditText mEdPassword;
    public ClearAbleEditText mEdUserName;
    public CheckBox cbAgreePolicy;
    public TextView btnSubmit;
    public TextView tvPrivacyPolicy;

    /**
     * Secret code of the account last filled in, either from the prefill in initView or from a
     * popup pick; this class only writes it.
     */
    public String mSelectSign;

    public NameLoginDialog(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return ResourceUtils.getLayoutId(AppContext.INSTANCE, "aw_name_login_dialog");
    }

    @Override
    public void initView() {

        mEdPassword = (ClearAbleEditText) findViewByStr("edPassword");
        mEdUserName = (ClearAbleEditText) findViewByStr("edUserName");
        cbAgreePolicy = (CheckBox) findViewByStr("cb_agree_policy");
        btnSubmit = (TextView) findViewByStr("btnSubmit");
        tvPrivacyPolicy = (TextView) findViewByStr("tvPrivacyPolicy");
        ImageButton ibClose = (ImageButton) findViewByStr("ib_close");
        // The close button goes through onBackPressed, so it also reports the cancel and finishes
        // the activity.
        ibClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        ViewUtils.setTextLinked(getActivityContext(), tvPrivacyPolicy);
        mEdPassword.setClearType(1);
        List<AccountStore.KwAccount> nameAccounts = AccountStore.getInstance().getNameAccount();
        // Only the first saved name account is used; with a null or empty list both fields stay
        // empty.
        if (nameAccounts != null && nameAccounts.size() > 0) {
            //如果有保存的账号密码，填充编辑框
            AccountStore.KwAccount kwAccount = nameAccounts.get(0);
            mEdUserName.setText(kwAccount.getUserName());
            mSelectSign = kwAccount.getSecretCode();
            mEdPassword.setText(mSelectSign);
        }
        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The policy check comes before hiding the keyboard or reading any field, so an
                // unchecked box only shows a toast.
                if (!cbAgreePolicy.isChecked()) {
                    ToastUtils.toast("需要您先同意协议");
                    return;
                }
                if (getCurrentFocus() != null) {
                    DeviceUtils.hideKeyBoard(getCurrentFocus().getWindowToken(), getActivityContext());
                }
                // Both values are trimmed before validation and sending; for example, " abc " is
                // checked, submitted and stored as "abc".
                final String userName = mEdUserName.getText().toString().trim();
                final String password = mEdPassword.getText().toString().trim();
                // Username is checked before password, so when both are invalid only the username
                // message appears.
                if (!VerificationUtils.checkUserNameValid(userName)) {
                    ToastUtils.toast(ResourceUtils.getString(getContext(), "aw_username_format_error"));
                    return;
                }
                if (!VerificationUtils.checkPasswdValid(password)) {
                    ToastUtils.toast(ResourceUtils.getString(getContext(), "aw_user_password_format_error"));
                    return;
                }
                // observer tag is the name of this click listener class
                getMainApi().loginByName(userName, password).observe(getClass().getName(), new LoadingCallback<AwUserInfo>(getLoadingStatus()) {
                    @Override
                    public void onSuccess(AwUserInfo data) {
                        super.onSuccess(data);
                        AwUserManager.saveAwUserInfo(data);
                        // Marks the session logged in with the response's session and id after
                        // saving the user info; the stored account then records the trimmed
                        // username and password.
                        AwUserManager.login(data.getSession(), data.getId());
                        AccountStore.getInstance().storeKwAccount(AccountStore.KwAccount.createNameLogin(userName, password, SDKData.getLabel(), data.getId(), data.getSession()));
                        // The next activity starts from the same activity context before that
                        // activity is finished below.
                        SideAccountActivity.start(getActivityContext(), false);
                        dismissAndFinishActivity();
                    }
                });

            }
        });
        findViewByStr("ivAccountSelector").setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<AccountStore.KwAccount> list = AccountStore.getInstance().getNameAccount();
                // The popup opens only when saved accounts exist; the keyboard is hidden first
                // using the tapped view's token.
                if (list != null && list.size() > 0) {
                    DeviceUtils.hideKeyBoard(v.getWindowToken(), getContext());
                    showHistoryPopWindow(list);
                }

            }
        });
        findViewByStr("tvForgetPwd").setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Forgot-password opens on top without dismissing this dialog, unlike the register
                // and phone-login links, which dismiss it first.
                new ForgetPasswordFirstDialog(getActivityContext()).show();
            }
        });
        findViewByStr("tvFastRegister").setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                new FastRegisterDialog(getActivityContext()).show();
            }
        });
        findViewByStr("tv_phone_login").setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                new PhoneLoginDialog(getActivityContext()).show();
            }
        });
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // The listener is notified with the cancel text and then cleared, so a later back or close
        // does not report again.
        if (SDKData.getAiWanLoginListener() != null) {
            SDKData.getAiWanLoginListener().onFail(ResourceUtils.getString(getContext(), "aw_login_cancel"));
            SDKData.setAiWanLoginListener(null);
        }
        dismissAndFinishActivity();
    }

    /**
     * The host is finished only when the context is an Activity; otherwise only the dialog closes.
     */
    private void dismissAndFinishActivity() {
        dismiss();
        if (getActivityContext() instanceof Activity) {
            ((Activity) getActivityContext()).finish();
        }

    }
    private void showHistoryPopWindow(List<AccountStore.KwAccount> list) {

        // The popup is as wide as the username field and is anchored below it.
        HistoryPopupWindow historyPopupWindow = new HistoryPopupWindow(getActivityContext(),mEdUserName.getWidth(), list, new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                mSelectSign = null;
                // The picked item is cast to KwAccount, so the popup's adapter must supply
                // KwAccount items.
                AccountStore.KwAccount account= (AccountStore.KwAccount) parent.getItemAtPosition(position);
                mEdUserName.setText(account.getUserName());
                mEdPassword.setText(account.getSecretCode());
                mEdPassword.setClearType(1);
                mSelectSign=account.getSecretCode();
            }
        });
        historyPopupWindow.showAsDropDown(mEdUserName);
    }

    @Override
    public void onKeyboardChange(boolean isShow, int keyboardHeight) {
        super.onKeyboardChange(isShow, keyboardHeight);
        // Landscape only: a shown keyboard scrolls the root ScrollView to 48dp, and a hidden one
        // scrolls it back to 0, posted 100 ms later.
        if (!ResourceUtils.isScreenPORTRAIT(getContext())) {
            final ScrollView scrollView = (ScrollView) findViewById(ResourceUtils.getResourceId(AppContext.INSTANCE, "scrollViewRoot"));
            int scrollToFirstEditText = isShow ? ResourceUtils.dip2px(AppContext.INSTANCE, 48) : 0;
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
