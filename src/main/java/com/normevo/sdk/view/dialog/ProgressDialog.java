/*
 * A themed loading dialog with one text line. setMessage stores the message so it can be set
 * before or after the layout exists, and onCreate applies any stored message once the view is
 * found.
 */
package com.normevo.sdk.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import com.normevo.sdk.tools.ResourceUtils;

public class ProgressDialog extends Dialog {

    public String msg = null;
    public TextView mMsgTV;

    public ProgressDialog(Context context) {
        super(context, ResourceUtils.getThemeId(context, "AW.Theme.Light.NoTitle.Dialog"));
    }

    public int getLayoutId() {
        return ResourceUtils.getLayoutId(getContext(), "aw_qmui_tip_dialog_layout");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        mMsgTV = this.findViewById(ResourceUtils.getResourceId(getContext(), "loadingTxt"));
        if (msg != null) {
            mMsgTV.setText(msg);
        }

    }

    /**
     * Before onCreate the TextView is still null, so the message is only stored here and applied
     * in onCreate.
     */
    public void setMessage(String msg) {
        this.msg = msg;
        if (mMsgTV != null) {
            mMsgTV.setText(msg);
        }
    }

    /**
     * Exceptions from showing, such as the window's activity being gone, are printed instead of
     * propagating to the caller.
     */
    @Override
    public void show() {
        try {
            super.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


}
