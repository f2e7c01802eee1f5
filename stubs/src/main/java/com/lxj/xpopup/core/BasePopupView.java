// Stand-in for XPopup (com.lxj.xpopup, not served by any registry): a popup shown over the screen in
// a dialog of its own, dimming what lies below; a tap outside its content or Back dismisses it.
// Subclasses give the content layout (getPopupLayoutId) and set it up (initPopupContent, once).
package com.lxj.xpopup.core;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Rect;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;

import com.lxj.xpopup.enums.PopupAnimation;
import com.lxj.xpopup.enums.PopupStatus;

public class BasePopupView extends FrameLayout {
    static final long ANIMATION_MS = 250;

    private PopupInfo popupInfo = new PopupInfo();
    private PopupStatus popupStatus = PopupStatus.Dismiss;
    private Dialog dialog;
    private boolean created;

    public BasePopupView(Context context) {
        super(context);
        setBackgroundColor(0x80000000);
    }

    /** The content's layout, inflated into the popup when it is first shown; 0 for none. */
    protected int getPopupLayoutId() {
        return 0;
    }

    /** Called once, before the popup is first shown, after its layout is inflated. */
    protected void initPopupContent() {
    }

    /** Called when the popup has come in. */
    protected void onShow() {
    }

    /** Called when the popup has gone. */
    protected void onDismiss() {
    }

    public PopupInfo getPopupInfo() {
        return popupInfo;
    }

    public void setPopupInfo(PopupInfo popupInfo) {
        this.popupInfo = popupInfo != null ? popupInfo : new PopupInfo();
    }

    public PopupStatus getPopupStatus() {
        return popupStatus;
    }

    public BasePopupView show() {
        if (popupStatus != PopupStatus.Dismiss) return this;
        popupStatus = PopupStatus.Showing;
        if (!created) {
            created = true;
            if (getPopupLayoutId() != 0) {
                View content = LayoutInflater.from(getContext()).inflate(getPopupLayoutId(), this, false);
                LayoutParams lp = (LayoutParams) content.getLayoutParams();
                if (lp.gravity == LayoutParams.UNSPECIFIED_GRAVITY) lp.gravity = Gravity.CENTER;
                addView(content, lp);
            }
            initPopupContent();
        }
        if (dialog == null) {
            dialog = new Dialog(getContext(), android.R.style.Theme_Translucent_NoTitleBar);
            dialog.setContentView(this, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            Window window = dialog.getWindow();
            if (window != null) window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            // Back always dismisses the popup in this stub. XPopup does so only while the popup's
            // dismiss-on-back setting is on, and this PopupInfo has no such setting.
            dialog.setOnKeyListener((d, keyCode, event) -> {
                if (keyCode != KeyEvent.KEYCODE_BACK) return false;
                if (event.getAction() == KeyEvent.ACTION_UP) dismiss();
                return true;
            });
        }
        dialog.show();
        animateIn(() -> {
            popupStatus = PopupStatus.Show;
            // This stub only ever calls the callback's onDismiss. XPopup's callback is also told
            // when the popup is created and when it is shown.
            onShow();
        });
        return this;
    }

    public void dismiss() {
        if (popupStatus == PopupStatus.Dismiss || popupStatus == PopupStatus.Dismissing) return;
        popupStatus = PopupStatus.Dismissing;
        animateOut(() -> {
            if (dialog != null) dialog.dismiss();
            popupStatus = PopupStatus.Dismiss;
            onDismiss();
            if (popupInfo.xPopupCallback != null) popupInfo.xPopupCallback.onDismiss();
        });
    }

    /** The view holding the content: the popup's first child. */
    View getContentView() {
        return getChildCount() > 0 ? getChildAt(0) : this;
    }

    PopupAnimation defaultAnimation() {
        return PopupAnimation.ScaleAlphaFromCenter;
    }

    private PopupAnimation animation() {
        return popupInfo.popupAnimation != null ? popupInfo.popupAnimation : defaultAnimation();
    }

    void animateIn(Runnable end) {
        View content = getContentView();
        setAlpha(0f);
        animate().alpha(1f).setDuration(ANIMATION_MS).start();
        if (animation() == PopupAnimation.TranslateFromBottom) {
            content.setTranslationY(getResources().getDisplayMetrics().heightPixels);
            content.animate().translationY(0f).setDuration(ANIMATION_MS).withEndAction(end).start();
        } else {
            content.setScaleX(0.85f);
            content.setScaleY(0.85f);
            content.animate().scaleX(1f).scaleY(1f).setDuration(ANIMATION_MS).withEndAction(end).start();
        }
    }

    void animateOut(Runnable end) {
        View content = getContentView();
        animate().alpha(0f).setDuration(ANIMATION_MS).start();
        if (animation() == PopupAnimation.TranslateFromBottom) {
            content.animate().translationY(Math.max(content.getHeight(), 1)).setDuration(ANIMATION_MS).withEndAction(end).start();
        } else {
            content.animate().scaleX(0.85f).scaleY(0.85f).setDuration(ANIMATION_MS).withEndAction(end).start();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_UP && popupStatus == PopupStatus.Show) {
            View content = getContentView();
            Rect bounds = new Rect();
            content.getHitRect(bounds);
            // In this stub a tap outside the content always dismisses the popup. In XPopup a
            // setting can turn that off.
            if (content == this || !bounds.contains((int) event.getX(), (int) event.getY())) dismiss();
        }
        return true;
    }
}
