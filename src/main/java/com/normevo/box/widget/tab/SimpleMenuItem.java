package com.normevo.box.widget.tab;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A tab's icon, drawn as the view's first (left) compound drawable so it can be tinted.
 */
public class SimpleMenuItem extends AppCompatTextView {

    public SimpleMenuItem(Context context) {
        super(context);
    }

    public SimpleMenuItem(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setIcon(Drawable icon) {
        setCompoundDrawablesWithIntrinsicBounds(icon, null, null, null);
    }
}
