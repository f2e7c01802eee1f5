package com.normevo.sdk.tools;

import android.app.Dialog;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;

/**
 * Watches a dialog's window for the soft keyboard opening or closing (a large drop of the visible
 * height) and reports it with the keyboard's height.
 */
public class KeyboardChangeListener implements ViewTreeObserver.OnGlobalLayoutListener {

    public interface KeyBoardListener {
        void onKeyboardChange(boolean isShow, int keyboardHeight);
    }

    public View mContentView;
    public KeyBoardListener mKeyBoardListener;
    public boolean mShowing;
    public int mOriginHeight;

    public KeyboardChangeListener(Dialog dialog) {
        Window window = dialog.getWindow();
        if (window != null) {
            mContentView = window.getDecorView();
            mContentView.getViewTreeObserver().addOnGlobalLayoutListener(this);
        }
    }

    public void setKeyBoardListener(KeyBoardListener keyBoardListener) {
        this.mKeyBoardListener = keyBoardListener;
    }

    @Override
    public void onGlobalLayout() {
        Rect rect = new Rect();
        mContentView.getWindowVisibleDisplayFrame(rect);
        int visibleHeight = rect.height();
        if (visibleHeight <= 0) {
            return;
        }
        if (mOriginHeight < visibleHeight) {
            mOriginHeight = visibleHeight;
        }
        int keyboardHeight = mOriginHeight - visibleHeight;
        // less than a sixth of the screen is a bar, not a keyboard
        boolean show = keyboardHeight > mOriginHeight / 6;
        if (show != mShowing) {
            mShowing = show;
            if (mKeyBoardListener != null) {
                mKeyBoardListener.onKeyboardChange(show, show ? keyboardHeight : 0);
            }
        }
    }

    public void destroy() {
        if (mContentView != null) {
            mContentView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        }
        mKeyBoardListener = null;
    }
}
