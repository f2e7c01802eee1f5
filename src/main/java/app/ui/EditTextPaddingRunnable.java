/*
 * Sets the edit text's right padding to 10 dp converted to pixels and keeps the other three
 * paddings unchanged.
 */
package app.ui;

import android.content.Context;
import android.content.res.Resources;

import com.normevo.sdk.widget.ClearAbleEditText;

/**
 * 把输入框的右内边距设为10dp
 */
public final class EditTextPaddingRunnable implements Runnable {
    public final ClearAbleEditText editText;

    @Override
    public final void run() {
        Context context = editText.getContext();
        Resources resources = context.getResources();
        float scale = resources.getDisplayMetrics().density * (float)10;
        // The cast truncates the result. At density 2.75, for example, 27.5 becomes 27 px.
        int paddingRight = (int)scale;
        ClearAbleEditText target = editText;
        target.setPadding(target.getPaddingLeft(), editText.getPaddingTop(), paddingRight, editText.getPaddingBottom());
    }

    public EditTextPaddingRunnable(ClearAbleEditText editText) {
        this.editText = editText;
    }
}
