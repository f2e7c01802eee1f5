/*
 * Second step of a phone-based password reset: it collects a new password twice, checks both
 * against the password format rule and against each other, then sends a "mobile" type
 * ModifyPasswordParams with the username and MobileCode given to the constructor. On success it
 * saves the returned user info and stores the username with the new password as a name-login
 * account. On success or failure the dialog dismisses itself and then calls
 * Callback.onSubmitFinish, so the caller learns the step ended either way. In landscape, keyboard
 * changes scroll the form.
 */
package com.normevo.sdk.view.dialog;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.normevo.kwhttp.error.AwRequestException;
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

public class ForgetPasswordSecondDialog extends BaseDialog {

    public ImageView iv_back;
    public ClearAbleEditText et_new_password,et_confirm_new_password;
    public TextView tv_ok;

    public String username;

    /**
     * Verification data from the earlier step; it is passed unchanged as the last argument of
     * ModifyPasswordParams and is never read otherwise.
     */
    public ModifyPasswordParams.MobileCode mobileCode;

    /**
     * Called after dismiss on both the success and failure paths without a null check, so a null
     * callback throws once a request completes.
     */
    public Callback mCallback;

    public ForgetPasswordSecondDialog(Context context, String username, ModifyPasswordParams.MobileCode mobileCode,Callback callback) {
        super(context);
        this.username=username;
        this.mobileCode=mobileCode;
        this.mCallback = callback;
    }

    @Override
    public int getLayoutId() {
        return ResourceUtils.getLayoutId(getContext(),"aw_forget_password_second_dialog");
    }

    @Override
    public void initView() {
        // findview must run first because bindData and handleClickEvent both dereference the
        // fields it assigns; reordering would throw NullPointerException.
        findview();
        bindData();
        handleClickEvent();
    }

    private void bindData() {
        et_new_password.setClearType(1);
        et_confirm_new_password.setClearType(1);
    }

    private void findview() {
        iv_back=(ImageView) findViewByStr("iv_back");
        et_new_password=(ClearAbleEditText) findViewByStr("et_new_password");
        et_confirm_new_password=(ClearAbleEditText) findViewByStr("et_confirm_new_password");
        tv_ok=(TextView) findViewByStr("tv_ok");
    }

    private void handleClickEvent() {
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        tv_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The keyboard is hidden using the focused view's window token; when nothing has
                // focus this step is skipped and validation still runs.
                if (getCurrentFocus() != null) {
                    DeviceUtils.hideKeyBoard(getCurrentFocus().getWindowToken(),getActivityContext());
                }
                String password = et_new_password.getText().toString();
                String confirmNewPassword = et_confirm_new_password.getText().toString();
                String hintMsg;
                // Both entries must pass the format check before equality is tested. For example,
                // two identical invalid strings give the format message, while two valid but
                // different ones give the mismatch message.
                if (VerificationUtils.checkPasswdValid(password)&&VerificationUtils.checkPasswdValid(confirmNewPassword)) {
                    if (password.equals(confirmNewPassword)) {
                        // The "mobile" type sends null where ModifyPasswordDialog sends the old
                        // password, and supplies mobileCode in its place.
                        ModifyPasswordParams award = new ModifyPasswordParams(
                                "mobile", username,null,password,confirmNewPassword,mobileCode
                        );
                        // observer tag is the name of this click listener class
                        getMainApi().modifyPassword(award).observe(getClass().getName(), new LoadingCallback<AwUserInfo>(getLoadingStatus()) {
                            @Override
                            public void onSuccess(AwUserInfo data) {
                                super.onSuccess(data);
                                AwUserManager.saveAwUserInfo(data);
                                // Pairs the username with confirmNewPassword, which equals
                                // password here because of the check above, plus the id and
                                // session from the response.
                                AccountStore.KwAccount account = AccountStore.KwAccount.createNameLogin(username, confirmNewPassword, SDKData.getLabel(), data.getId(), data.getSession());
                                AccountStore.getInstance().storeKwAccount(account);
                                ToastUtils.toast("密码重置成功");
                                // Dismiss runs before the callback, so the caller acts after this
                                // dialog has closed.
                                dismiss();
                                mCallback.onSubmitFinish();
                            }
                            @Override
                            public void onFailure(AwRequestException e) {
                                super.onFailure(e);
                                ToastUtils.toast("密码重置失败");
                                dismiss();
                                mCallback.onSubmitFinish();
                            }
                        });
                        // Returning skips the toast below; the outcome of the request is reported
                        // only through the two callbacks.
                        return;
                    }
                    // Reached only when both entries are valid but differ.
                    hintMsg="两次输入的新密码不相同";
                } else {
                    hintMsg= ResourceUtils.getString(getContext(),"aw_user_password_format_error");
                }
                ToastUtils.toast(hintMsg);

            }
        });
    }

    public interface Callback {
        void onSubmitFinish();
    }

    @Override
    public void onKeyboardChange(boolean isShow, int keyboardHeight) {
        super.onKeyboardChange(isShow, keyboardHeight);
        // Only in landscape: when the keyboard shows, the root ScrollView scrolls to 48dp; when it
        // hides, it scrolls back to 0. The scroll is posted 100 ms later rather than run at once.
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
