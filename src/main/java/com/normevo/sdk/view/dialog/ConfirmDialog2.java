/*
 * Shows a cancelable confirmation dialog with a title, a message and custom confirm-button text,
 * and reports the user's choice to a ConfirmDialog.ConfirmListener. The base dialog inflates the
 * layout named by getLayoutId and calls initView, which fills the views by resource name and wires
 * the buttons. The confirm button calls onSure. The cancel button and the back key both call
 * onCancel, each after dismissing the dialog.
 */
package com.normevo.sdk.view.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.normevo.sdk.arch.BaseDialog;
import com.normevo.sdk.tools.AppContext;
import com.normevo.sdk.tools.ResourceUtils;

/**
 * 确认框
 */
public class ConfirmDialog2 extends BaseDialog {

    /**
     * Gets one callback per button or back press, always after dismiss has been called.
     */
    public ConfirmDialog.ConfirmListener listener;

    public String mTitle, mMessage, mConfirmTxt;

    public ConfirmDialog2(Context context, String title, String message, String confirmTxt, ConfirmDialog.ConfirmListener listener) {
        super(context);
        mTitle = title;
        mMessage = message;
        mConfirmTxt = confirmTxt;
        this.listener = listener;
    }

    @Override
    public int getLayoutId() {
        // The layout is looked up by name through the application context, not the dialog's own
        // context.
        return ResourceUtils.getLayoutId(AppContext.INSTANCE, "aw_confirm2_dialog");
    }

    @Override
    public void initView() {
        setCancelable(true);
        // An outside touch closes the dialog through the platform's cancel path, which the
        // back-key override below does not cover.
        setCanceledOnTouchOutside(true);

        TextView tvTitle = findViewByStr("tvTitle");
        tvTitle.setText(mTitle);

        TextView tvMessage = findViewByStr("tvMessage");
        tvMessage.setText(mMessage);


        TextView btnSubmit = findViewByStr("btnSubmit");
        btnSubmit.setText(mConfirmTxt);
        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Because the dialog is dismissed first, a listener that opens another dialog or
                // closes the host does so after this one is gone.
                dismiss();
                listener.onSure();
            }
        });

        TextView btnCancel = findViewByStr("btnCancel");
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
                listener.onCancel();
            }
        });
    }

    //返回键等同于取消
    @Override
    public void onBackPressed() {
        // The default back handling is replaced so that the back key reports onCancel, the same as
        // the cancel button.
        dismiss();
        listener.onCancel();
    }
}
