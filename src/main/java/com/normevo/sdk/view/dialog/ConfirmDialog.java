/*
 * Asks the user to confirm or cancel a message. Each button closes the dialog first and then calls
 * the matching ConfirmListener method, and the back key counts as cancel. The confirm button's
 * text comes from the layout unless sureBtnTxt is set before initView runs.
 */
package com.normevo.sdk.view.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.normevo.sdk.arch.BaseDialog;
import com.normevo.sdk.tools.AppContext;
import com.normevo.sdk.tools.ResourceUtils;

public class ConfirmDialog extends BaseDialog {

    public String message;
    /**
     * Called without a null check from both buttons and from the back key, so it must not be null.
     */
    public ConfirmListener listener;
    /**
     * Read only in initView, so it has to be assigned before the view is built. An empty or null
     * value keeps the layout's own button text.
     */
    public String sureBtnTxt;
    public TextView mMessageView;


    public ConfirmDialog(Context appContext, String message, ConfirmListener listener) {
        super(appContext);
        this.message = message;
        this.listener = listener;
    }

    public interface ConfirmListener {
        void onSure();

        void onCancel();
    }

    @Override
    public int getLayoutId() {
        return ResourceUtils.getLayoutId(AppContext.INSTANCE, "aw_confirm_dialog");
    }

    public String getSureBtnTxt() {
        return sureBtnTxt;
    }

    @Override
    public void initView() {
        setCancelable(true);
        mMessageView = (TextView) findViewByStr("tvMessage");
        mMessageView.setText(message);
        TextView btnSubmit = (TextView) findViewByStr("btnSubmit");
        if (!TextUtils.isEmpty(sureBtnTxt)) {
            btnSubmit.setText(sureBtnTxt);
        }
        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                listener.onSure();
            }
        });

        findViewByStr("btnCancel").setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                listener.onCancel();
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Does not call the base back handling. It closes through goBack and then reports
        // onCancel.
        goBack();
        listener.onCancel();
    }

    private void goBack() {
        dismiss();
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }
}
