/*
 * Lets a logged-in user change their password. initView captures the current user, and submit
 * validates the old, new and confirm entries. It then sends a "password" type ModifyPasswordParams
 * with the user's username, the old password and no mobile code. A successful response toasts,
 * replaces the saved user info, stores the username and new password as a name-login account, and
 * dismisses. Only onSuccess is overridden, so other outcomes are left to LoadingCallback. The back
 * key, the back icon and success all dismiss the dialog, and in landscape a shown keyboard scrolls
 * the form.
 */
package com.normevo.sdk.view.dialog;

import android.content.Context;
import android.view.View;
import android.widget.ScrollView;

import com.normevo.sdk.arch.BaseDialog;
import com.normevo.sdk.data.AccountStore;
import com.normevo.sdk.data.AwUserInfo;
import com.normevo.sdk.data.AwUserManager;
import com.normevo.sdk.data.ModifyPasswordParams;
import com.normevo.sdk.data.SDKData;
import com.normevo.sdk.net.LoadingCallback;
import com.normevo.sdk.tools.AWLog;
import com.normevo.sdk.tools.AppContext;
import com.normevo.sdk.tools.DeviceUtils;
import com.normevo.sdk.tools.ResourceUtils;
import com.normevo.sdk.tools.ToastUtils;
import com.normevo.sdk.tools.VerificationUtils;
import com.normevo.sdk.widget.ClearAbleEditText;

public class ModifyPasswordDialog extends BaseDialog{
    public ClearAbleEditText etOldPassword;
    public ClearAbleEditText etNewPassword;
    public ClearAbleEditText etConfirmNewPassword;


    public ModifyPasswordDialog(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return ResourceUtils.getLayoutId(getActivityContext(),"aw_dialog_modify_password");
    }

    /**
     * Set in initView from AwUserManager.getUser(); its username feeds both the request and the
     * stored account, so a submit needs it non-null.
     */
    public AwUserInfo awUserInfo;

    @Override
    public void initView() {
        awUserInfo = AwUserManager.getUser();

        etOldPassword = (ClearAbleEditText) findViewByStr("etOldPassword");
        etOldPassword.setClearType(1);
        etNewPassword = (ClearAbleEditText) findViewByStr("etNewPassword");
        etNewPassword.setClearType(1);
        etConfirmNewPassword = (ClearAbleEditText) findViewByStr("etConfirmNewPassword");
        etConfirmNewPassword.setClearType(1);
        findViewByStr("btnSubmit").setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (getCurrentFocus() != null) {
                    DeviceUtils.hideKeyBoard(getCurrentFocus().getWindowToken(),getActivityContext());
                }
                final String oldPassword = etOldPassword.getText().toString();
                final String newPassword = etNewPassword.getText().toString();
                final String confirmNewPassword = etConfirmNewPassword.getText().toString();

                String hintMsg;
                // All three fields pass through the same format rule, including the old password,
                // before the new pair is compared.
                if (VerificationUtils.checkPasswdValid(oldPassword)&&VerificationUtils.checkPasswdValid(newPassword)&&VerificationUtils.checkPasswdValid(confirmNewPassword)) {
                    if (newPassword.equals(confirmNewPassword)) {
                        // Unlike the reset flow, this sends the old password and a null
                        // MobileCode.
                        ModifyPasswordParams params=new ModifyPasswordParams(
                                "password",awUserInfo.getUsername(),oldPassword,newPassword,confirmNewPassword,null
                        );
                        // The observer tag is this dialog's class name, fixed rather than taken
                        // from the anonymous listener with getClass().
                        getMainApi().modifyPassword(params).observe(ModifyPasswordDialog.class.getName(),new LoadingCallback<AwUserInfo>(getLoadingStatus()) {
                            @Override
                            public void onSuccess(AwUserInfo data) {
                                super.onSuccess(data);
                              ToastUtils.toast("修改成功");
                                AwUserManager.saveAwUserInfo(data);
                                // The username comes from awUserInfo captured in initView, not
                                // from the response; the id and session come from the response.
                                AccountStore.getInstance().storeKwAccount(AccountStore.KwAccount.createNameLogin(awUserInfo.getUsername(), confirmNewPassword, SDKData.getLabel(),data.getId(),data.getSession()));
                                dismiss();
                            }
                        });
                        return;
                    }
                    // Reached only when all three entries are valid but the two new ones differ.
                    hintMsg="两次输入的新密码不相同";
                } else {
                    hintMsg= ResourceUtils.getString(getContext(),"aw_user_password_format_error");
                }

                ToastUtils.toast(hintMsg);
            }
        });
        findViewByStr("ivBack").setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    @Override
    public void onBackPressed() {
        // After the base back handling runs, dismiss is always called as well.
        super.onBackPressed();
        dismiss();
    }

    @Override
    public void onKeyboardChange(boolean isShow, int keyboardHeight) {
        super.onKeyboardChange(isShow, keyboardHeight);
        // Landscape only: a shown keyboard scrolls the root ScrollView to 48dp, and a hidden one
        // scrolls it back to 0, posted 100 ms later.
        if (!ResourceUtils.isScreenPORTRAIT(getContext())) {
            final ScrollView scrollView = (ScrollView) findViewById(ResourceUtils.getResourceId(AppContext.INSTANCE,"scrollViewRoot"));
            int scrollToFirstEditText = isShow ? ResourceUtils.dip2px(AppContext.INSTANCE,48) : 0;
            AWLog.d("BaseDialog","onKeyboardChange: scrollToFirstEditText "+scrollToFirstEditText);
            scrollView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    scrollView.scrollTo(0, scrollToFirstEditText);
                }
            },100);
        }
    }
}
