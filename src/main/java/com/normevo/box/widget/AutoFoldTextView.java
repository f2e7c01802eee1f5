/*
 * Text view that caps its height at a number of lines and animates between that cap and its full
 * height. Each setText lifts the cap, then a posted runnable measures both heights, decides
 * whether folding is worth it and shows or hides toggleView. animateFold and setIsFolded rely on
 * those heights, and the fold listener is told of a change only when the height animation ends.
 */
package com.normevo.box.widget;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * 可折叠的TextView，文字超过默认行数时折叠显示，可通过动画展开/收起
 */
public class AutoFoldTextView extends AppCompatTextView {

    /**
     * 默认折叠行数
     */
    public int maxLines = 3;
    /**
     * 折叠高度
     */
    public int collapsedHeight;
    /**
     * 完整展开高度
     */
    public int expandedHeight;
    /**
     * 折叠动画
     */
    public ObjectAnimator foldAnimator;
    /**
     * 默认折叠
     */
    public boolean folded = true;
    /**
     * 折叠动画时间
     */
    public int foldDuration = 300;
    /**
     * 根据是否可折叠控制显示隐藏的视图
     */
    public View toggleView;
    /**
     * toggleView是否显示(true【显示】/false【不显示】)
     */
    public boolean toggleVisible = true;
    /**
     * 折叠监听
     */
    public OnFoldListener foldListener;

    public AutoFoldTextView(Context context) {
        this(context, null);
    }

    public AutoFoldTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AutoFoldTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    /**
     * The state is stored first, so the end callback reports the target state. A running animator
     * loses its listeners before cancel, so the cut-short run does not notify. The "MaxHeight"
     * property makes ObjectAnimator call setMaxHeight, starting from the current max height.
     */
    public final void animateFold(boolean isChecked) {
        folded = isChecked;

        if (foldAnimator != null && foldAnimator.isRunning()) {
            foldAnimator.removeAllListeners();
            foldAnimator.cancel();
        }

        foldAnimator = folded ? ObjectAnimator.ofInt(this, "MaxHeight", collapsedHeight)
                : ObjectAnimator.ofInt(this, "MaxHeight", expandedHeight);
        foldAnimator.setDuration(foldDuration);
        foldAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (foldListener != null) {
                    foldListener.onFoldChanged(folded);
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        foldAnimator.start();
    }

    public boolean getIsFolded() {
        return folded;
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Here cancel comes before removing listeners, so onAnimationEnd still fires and the fold
        // listener can be called during detach.
        if (foldAnimator != null && foldAnimator.isRunning()) {
            foldAnimator.cancel();
            foldAnimator.removeAllListeners();
            foldAnimator = null;
        }

    }

    /**
     * Only stores the count; collapsedHeight is derived from it in setText's runnable, so the
     * change applies from the next setText.
     */
    public void setDefaultLines(int defaultLines) {
        this.maxLines = defaultLines;
        requestLayout();
    }

    public void setFoldDuration(int foldDuration) {
        this.foldDuration = foldDuration;
    }

    /**
     * 设置折叠状态，折叠和展开高度都已计算后才生效
     *
     * @param isFolded true折叠，false展开
     */
    public void setIsFolded(boolean isFolded) {
        // Both heights stay 0 until setText's posted runnable has run, so earlier calls are
        // ignored.
        if (collapsedHeight != 0 && expandedHeight != 0) {
            animateFold(isFolded);
        }
    }

    /**
     * 折叠监听
     *
     * @param listener OnFoldListener
     */
    public void setOnFoldListener(OnFoldListener listener) {
        this.foldListener = listener;
    }

    @Override
    public void setText(CharSequence text, TextView.BufferType type) {
        super.setText(text, type);
        // Lifts any earlier cap so the new text can measure to its full height.
        setMaxHeight(Integer.MAX_VALUE);
        post(new Runnable() {
            @Override
            public void run() {
                int txtPadding = getCompoundPaddingTop() + getCompoundPaddingBottom();
                expandedHeight = getMeasuredHeight() + txtPadding;
                // Line height 20, 3 lines and 10 px padding give a collapsed height of 70.
                collapsedHeight = getLineHeight() * (maxLines) + txtPadding;
                if (expandedHeight <= collapsedHeight) {
                    folded = false;
                    toggleVisible = false;
                } else if (expandedHeight < collapsedHeight + getLineHeight()) {
                    folded = false;
                    toggleVisible = false;
                    collapsedHeight = expandedHeight;
                } else {
                    folded = true;
                    toggleVisible = true;
                    setMaxHeight(collapsedHeight);
                }
                if (toggleView != null) {
                    toggleView.setVisibility(!toggleVisible ? View.GONE : View.VISIBLE);
                }
            }
        });
    }

    /**
     * 折叠监听
     */
    public interface OnFoldListener {

        /**
         * 折叠动画结束时回调
         *
         * @param isFolded boolean 是否被折叠
         */
        void onFoldChanged(boolean isFolded);
    }
}
