// Stand-in for WebProgress (me.jingbin.progress, not served by any registry): a thin bar across the
// top of a web page that grows with the page's load progress and fades out when it is done.
package me.jingbin.progress;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class WebProgress extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /** Shown progress, 0..100 (animated towards the latest reported value). */
    private float shown;
    private ValueAnimator animator;

    public WebProgress(Context context) {
        this(context, null);
    }

    public WebProgress(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(new int[]{android.R.attr.colorAccent});
        paint.setColor(a.getColor(0, 0xFF2196F3));
        a.recycle();
    }

    /** Shows the bar from the start of a new load. */
    public void show() {
        if (animator != null) animator.cancel();
        animate().cancel();
        shown = 0;
        setAlpha(1f);
        setVisibility(VISIBLE);
        invalidate();
    }

    /** Moves the bar to progress (0..100); at 100 it fills and then fades out. */
    public void setWebProgress(int progress) {
        int target = Math.max(0, Math.min(100, progress));
        if (animator != null) animator.cancel();
        if (getVisibility() != VISIBLE) {
            if (target >= 100) return;
            show();
        }
        animator = ValueAnimator.ofFloat(shown, Math.max(shown, target));
        animator.setDuration(target >= 100 ? 200 : 300);
        animator.addUpdateListener(a -> {
            shown = (float) a.getAnimatedValue();
            invalidate();
        });
        if (target >= 100) {
            animator.addListener(new AnimatorListenerAdapter() {
                private boolean cancelled;

                @Override
                public void onAnimationCancel(Animator animation) {
                    cancelled = true;
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    if (!cancelled) animate().alpha(0f).setDuration(300).withEndAction(() -> setVisibility(GONE));
                }
            });
        }
        animator.start();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int defaultHeight = (int) (3 * getResources().getDisplayMetrics().density + 0.5f);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(defaultHeight, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawRect(0, 0, getWidth() * shown / 100f, getHeight(), paint);
    }

    @Override
    protected void onDetachedFromWindow() {
        if (animator != null) animator.cancel();
        super.onDetachedFromWindow();
    }
}
