/*
 * A prompt asking the user to bind a phone number before editing. Confirming shows the
 * BindNumberDialog passed in and then closes this prompt, while back or the back arrow just closes
 * it.
 */
package com.normevo.sdk.view.dialog;

import android.content.Context;
import android.view.View;

import com.normevo.sdk.arch.BaseDialog;
import com.normevo.sdk.tools.ResourceUtils;

public class RemindBindNumberDialog extends BaseDialog {
    /**
     * Supplied by the caller, and may be null, in which case confirming only closes the prompt.
     */
    public BindNumberDialog bindNumberDialog;

    public RemindBindNumberDialog(Context context, BindNumberDialog bindNumberDialog) {
        super(context);
        this.bindNumberDialog = bindNumberDialog;
    }

    @Override
    public int getLayoutId() {
        return ResourceUtils.getLayoutId(getActivityContext(), "aw_remind_bind_number");
    }

    @Override
    public void initView() {
        findViewByStr("ivBack").setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        findViewByStr("btnSubmit").setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The bind dialog is shown before this prompt dismisses, so any dismiss listener
                // on this prompt fires with the bind dialog already open.
                if (bindNumberDialog != null) {
                    bindNumberDialog.show();
                }
                dismiss();
            }
        });
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        dismiss();
    }
}
