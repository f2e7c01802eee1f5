/*
 * Dialog that collects a sub-account name and asks the main API to create it. initView wires the
 * back icon to dismiss, and wires the submit button to local validation followed by
 * getMainApi().addSideAccount. On success the registered Callback is told to refresh its account
 * list and the dialog closes. The success path calls the Callback directly, so setCallback must
 * have been called before a submit can succeed.
 */
package com.normevo.sdk.view.dialog;

import android.content.Context;
import android.view.View;
import android.widget.EditText;

import com.normevo.sdk.arch.BaseDialog;
import com.normevo.sdk.data.SubAccount;
import com.normevo.sdk.net.LoadingCallback;
import com.normevo.sdk.tools.AppContext;
import com.normevo.sdk.tools.ResourceUtils;
import com.normevo.sdk.tools.ToastUtils;

public class SideAccountAppenedDialog extends BaseDialog {

    public EditText etAccount;
    public Callback callback;


    public SideAccountAppenedDialog(Context context) {
        super(context);
    }


    @Override
    public int getLayoutId() {
        return ResourceUtils.getLayoutId(AppContext.INSTANCE, "aw_add_side_account_dialog");
    }


    @Override
    public void initView() {

        findViewByStr("ivBack").setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dismiss();
                    }
                });
        etAccount = (EditText) findViewByStr("etAccount");

        findViewByStr("btnSubmit").setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String account=etAccount.getText().toString();
                        // Validation works on the trimmed text, but the untrimmed text is what
                        // gets sent: for " abc " the trimmed length 3 passes and " abc " goes to
                        // the server.
                        if(account.trim().isEmpty()){
                            ToastUtils.toast("小号名称不能为空");
                            return;
                        }
                        // The accepted length is 3 to 32 inclusive after trimming; "ab" (length 2)
                        // or a 33-character name shows the format error toast and stops.
                        if(account.trim().length()<3||account.trim().length()>32){
                            ToastUtils.toast("小号名称格式错误");
                            return;
                        }else{
                            // LoadingCallback is built on the dialog's loading status; only
                            // onSuccess is overridden, so errors follow LoadingCallback's default
                            // handling.
                            getMainApi().addSideAccount(account).observe(SideAccountAppenedDialog.class.getName(), new LoadingCallback<SubAccount>(getLoadingStatus()) {
                                @Override
                                public void onSuccess(SubAccount data) {
                                    super.onSuccess(data);
                                    callback.onUpdateAccountList();
                                    dismiss();
                                    ToastUtils.toast("");
                                }
                            });
                        }

                    }
                });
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
        void onUpdateAccountList();
    }

}
