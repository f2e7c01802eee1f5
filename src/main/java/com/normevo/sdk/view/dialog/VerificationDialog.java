/*
 * Dialog for real-name identity verification. The user enters a name and an ID card number,
 * VerificationUtils checks both locally, and only then is getMainApi().verifyRealName called. A
 * successful response copies the identity-verified flag into the stored AwUserInfo and saves it
 * before notifying the optional Callback. A server error notifies the Callback without touching
 * stored data, and a request failure just closes the dialog. In landscape, onKeyboardChange
 * scrolls the form root down by 100 dp while the keyboard is shown and back to the top when it
 * hides.
 */
package com.normevo.sdk.view.dialog;

import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import com.normevo.kwhttp.CommonResponse;
import com.normevo.kwhttp.error.AwRequestException;
import com.normevo.sdk.arch.BaseDialog;
import com.normevo.sdk.data.AwUserInfo;
import com.normevo.sdk.data.AwUserManager;
import com.normevo.sdk.data.VerificationInfo;
import com.normevo.sdk.net.LoadingCallback;
import com.normevo.sdk.tools.AWLog;
import com.normevo.sdk.tools.AppContext;
import com.normevo.sdk.tools.DeviceUtils;
import com.normevo.sdk.tools.ResourceUtils;
import com.normevo.sdk.tools.ToastUtils;
import com.normevo.sdk.tools.VerificationUtils;

public class VerificationDialog extends BaseDialog {

    public EditText etRealName, etIdCard;
    public TextView btnSubmit;

    public Callback callback;


    public VerificationDialog(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return ResourceUtils.getLayoutId(getActivityContext(), "aw_verification_dialog");
    }

    @Override
    public void initView() {

        etRealName = (EditText) findViewByStr("etRealName");
        etIdCard = (EditText) findViewByStr("etIdCard");
        btnSubmit = (TextView) findViewByStr("btnSubmit");

        btnSubmit.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Hides the keyboard first, using the focused view's window token; when no
                        // view has focus there is no token, so this step is skipped.
                        if (getCurrentFocus() != null) {
                            DeviceUtils.hideKeyBoard(getCurrentFocus().getWindowToken(), getActivityContext());
                        }
                        String realName = etRealName.getText().toString();
                        String idCard = etIdCard.getText().toString();
                        // The name is checked before the ID card, so only one error toast shows
                        // per tap even when both fields are invalid.
                        if (VerificationUtils.checkRealName(realName) == false) {
                            ToastUtils.toast("请输入1~10位的字符");
                        } else if (VerificationUtils.checkIDCard(idCard) == false) {
                            ToastUtils.toast("");
                        } else {
                            getMainApi().verifyRealName(realName, idCard)
                                    .observe(VerificationDialog.class.getName(), new LoadingCallback<VerificationInfo>(getLoadingStatus()) {

                                        @Override
                                        public void onError(CommonResponse<VerificationInfo> response) {
                                            super.onError(response);
                                            if (null != callback) {
                                                callback.onUpdateIdentify();
                                            }
                                            dismiss();
                                        }

                                        @Override
                                        public void onFailure(AwRequestException e) {
                                            super.onFailure(e);
                                            dismiss();
                                        }


                                        @Override
                                        public void onSuccess(VerificationInfo data) {
                                            super.onSuccess(data);
                                            ToastUtils.toast("");
                                            // Read-modify-save: the current user is fetched, only
                                            // its identity-verified flag is replaced, and the
                                            // whole object is saved back before listeners run, so
                                            // they read the new value.
                                            AwUserInfo user = AwUserManager.getUser();
                                            user.setIdentityVerified(data.getIdentityVerified());
                                            AwUserManager.saveAwUserInfo(user);
                                            if (null != callback) {
                                                callback.onUpdateIdentify();
                                            }
                                            dismiss();
                                        }
                                    });
                        }
                    }
                });

        findViewByStr("ivBack").setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dismiss();
                    }
                });
    }



    @Override
    public void onKeyboardChange(boolean isShow, int keyboardHeight) {

        super.onKeyboardChange(isShow, keyboardHeight);

        // Only landscape is handled here; in portrait only the base behaviour applies.
        if (ResourceUtils.isScreenPORTRAIT(getContext()) == false) {
            final ScrollView scrollView = (ScrollView) findViewById(ResourceUtils.getResourceId(AppContext.INSTANCE, "scrollViewRoot"));
            // The target is 100 dp converted to pixels while the keyboard is shown and 0 when it
            // hides, so hiding returns the form to its top.
            int scrollToFirstEditText = isShow == true ? ResourceUtils.dip2px(AppContext.INSTANCE, 100.0F) : 0;
            AWLog.d("BaseDialog", "onKeyboardChange: scrollToFirstEditText " + scrollToFirstEditText);
            final int finalScrollToFirstEditText = scrollToFirstEditText;
            // The scroll is posted with a 100 ms delay instead of being applied inside this
            // callback; the final copy lets the Runnable capture the offset.
            scrollView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    scrollView.scrollTo(0, finalScrollToFirstEditText);
                }
            }, 100);
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        dismiss();
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    public interface Callback {
        void onUpdateIdentify();
    }


}
