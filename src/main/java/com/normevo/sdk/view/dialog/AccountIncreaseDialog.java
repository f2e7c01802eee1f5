/*
 * Lets the current user change their nickname and, if their username is still temporary, their
 * username too. initView loads the stored user from AwUserManager and fills the fields; the submit
 * handler checks that something changed, validates the input and sends editProfile. A successful
 * response replaces the stored user, notifies the callback and closes the dialog; a failed one
 * also closes it. In landscape, a keyboard change scrolls the form.
 */
package com.normevo.sdk.view.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import com.normevo.kwhttp.error.AwRequestException;
import com.normevo.sdk.arch.BaseDialog;
import com.normevo.sdk.data.AwUserInfo;
import com.normevo.sdk.data.AwUserManager;
import com.normevo.sdk.data.EditProfileParams;
import com.normevo.sdk.net.LoadingCallback;
import com.normevo.sdk.tools.AWLog;
import com.normevo.sdk.tools.AppContext;
import com.normevo.sdk.tools.DeviceUtils;
import com.normevo.sdk.tools.ResourceUtils;
import com.normevo.sdk.tools.ToastUtils;
import com.normevo.sdk.tools.VerificationUtils;

public class AccountIncreaseDialog extends BaseDialog {
    /**
     * Snapshot of the stored user taken in initView. The submit handler compares the fields
     * against this snapshot, not against fresh data.
     */
    public AwUserInfo awUserInfo;
    public EditText etUserName, etNickname;
    public TextView tvUsernameTip, tvNicknameTip, tvUsername;
    public Callback mCallback;

    /**
     * Without a callback, mCallback stays null and a successful save notifies no one.
     */
    public AccountIncreaseDialog(Context appContext) {
        super(appContext);
    }


    public interface Callback {
        void onUpdateNickname();
    }

    public AccountIncreaseDialog(Context appContext, Callback callback) {
        super(appContext);
        this.mCallback = callback;
    }

    @Override
    public int getLayoutId() {
        return ResourceUtils.getLayoutId(getActivityContext(), "aw_increase_account");
    }

    @Override
    public void initView() {
        awUserInfo = AwUserManager.getUser();
        etUserName = (EditText) findViewByStr("etUserName");
        etNickname = (EditText) findViewByStr("etNickname");
        tvUsername = (TextView) findViewByStr("tvUsername");
        tvUsernameTip = (TextView) findViewByStr("tvUsernameTip");
        tvNicknameTip = (TextView) findViewByStr("tvNicknameTip");

        // A temporary user edits the username in the EditText. Other users see it read-only in the
        // TextView.
        if (awUserInfo.getTempUsername()) {
            //临时用户
            etUserName.setVisibility(View.VISIBLE);
            tvUsername.setVisibility(View.GONE);
            etUserName.setText(awUserInfo.getUsername());
            // Places the cursor after the existing text.
            etUserName.setSelection(awUserInfo.getUsername().length());
            etUserName.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    tvUsernameTip.setVisibility(hasFocus ? View.VISIBLE : View.GONE);
                }
            });
            etUserName.requestFocus();
        } else {
            //非临时用户
            etUserName.setVisibility(View.GONE);
            // Still filled while hidden, because the submit handler always reads the username from
            // etUserName and sends it.
            etUserName.setText(awUserInfo.getUsername());
            tvUsername.setVisibility(View.VISIBLE);
            tvUsername.setText(awUserInfo.getUsername());
            etNickname.requestFocus();
        }
        etNickname.setText(awUserInfo.getNickname());
        // The nickname is taken from the stored user without a null check, so the user object must
        // carry a nickname.
        etNickname.setSelection(awUserInfo.getNickname().length());
        etNickname.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                tvNicknameTip.setVisibility(hasFocus ? View.VISIBLE : View.GONE);
            }
        });

        findViewByStr("btnSubmit").setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getCurrentFocus() != null) {
                    DeviceUtils.hideKeyBoard(getCurrentFocus().getWindowToken(), getActivityContext());
                }
                String userName = etUserName.getText().toString();
                String nickname = etNickname.getText().toString();

                // A temporary user may change either field, but not neither. Any other user must
                // change the nickname, because the username cannot be edited.
                if (awUserInfo.getTempUsername()) {
                    if (userName.equals(awUserInfo.getUsername()) && awUserInfo.getNickname().equals(nickname)) {
                        ToastUtils.toast("请修改用户名或昵称");
                        return;
                    }
                } else {
                    if (awUserInfo.getNickname().equals(nickname)) {
                        ToastUtils.toast("请修改昵称");
                        return;
                    }
                }

                // An empty nickname skips the length check and is left out of the request below.
                // Any non-empty one must pass checkNickName.
                if (!nickname.isEmpty() && !VerificationUtils.checkNickName(nickname)) {
                    ToastUtils.toast("请输入3~8位字符的昵称");
                    return;
                }

                // The username is validated for every user, including those whose unchanged
                // username came from the hidden field.
                if (!VerificationUtils.checkUserNameValid(userName)) {
                    ToastUtils.toast(ResourceUtils.getString(getContext(), "aw_username_format_error"));
                    return;
                }

                EditProfileParams builder = new EditProfileParams();
                if (!TextUtils.isEmpty(nickname)) {
                    builder.setNickname(nickname);
                }
                builder.setUsername(userName);
                // The observer is keyed by this dialog's class name. LoadingCallback receives the
                // loading status, and each override calls super first.
                getMainApi().editProfile(builder).observe(AccountIncreaseDialog.class.getName(), new LoadingCallback<AwUserInfo>(getLoadingStatus()) {
                    @Override
                    public void onFailure(AwRequestException exception) {
                        super.onFailure(exception);
                        AccountIncreaseDialog.this.dismiss();
                    }

                    @Override
                    public void onSuccess(AwUserInfo data) {
                        super.onSuccess(data);
                        ToastUtils.toast("修改成功");
                        // The returned user is saved before the callback runs, so a listener that
                        // reads AwUserManager sees the new values.
                        AwUserManager.saveAwUserInfo(data);
                        if (mCallback != null) {
                            mCallback.onUpdateNickname();
                        }
                        AccountIncreaseDialog.this.dismiss();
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


    @Override
    public void onBackPressed() {
        super.onBackPressed();
        dismiss();
    }

    @Override
    public void onKeyboardChange(boolean isShow, int keyboardHeight) {
        super.onKeyboardChange(isShow, keyboardHeight);
        // Only in landscape: the root ScrollView moves 60 dp (in pixels) down while the keyboard
        // is shown and back to the top when it hides. The scroll is posted with a 100 ms delay
        // instead of running at once.
        if (!ResourceUtils.isScreenPORTRAIT(getContext())) {
            final ScrollView scrollView = findViewById(ResourceUtils.getResourceId(AppContext.INSTANCE, "scrollViewRoot"));
            final int scrollToFirstEditText = (isShow ? ResourceUtils.dip2px(AppContext.INSTANCE, 60) : 0);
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
