/*
 * Draws pageCount dots and one selected dot. The selected dot is drawn between previousPage and
 * currentPage at ink.progress. setPageCount resets both pages to 0. setSelectedPage starts a
 * 0-to-1 animator over 300 ms and attaches three listeners that each receive this view.
 * onInkAnimationEnd sets previousPage to currentPage and progress to 1, so the selected dot rests
 * on the chosen page. onDraw uses only ink.progress to place that dot.
 */
package com.normevo.box.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import app.ui.InkAnimationStateListener;
import app.ui.InkAnimatorEndListener;
import app.ui.InkUpdateListener;

/**
 * A row of page dots; the selected page's dot moves ("ink") from the previous page to the new one
 * when the selection changes.
 */
public class InkPageIndicator extends View {

    private static final long ANIMATION_DURATION = 300L;

    /**
     * These fields are public so the listener classes, which receive the view, can reach them.
     */
    public boolean idle = true;
    public boolean animating;
    public float progress = 1f;
    public final Ink ink = new Ink();

    private int pageCount;
    private int currentPage;
    private int previousPage;
    private ValueAnimator animator;
    private final float dotDiameter;
    private final float gap;
    private final Paint unselectedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint selectedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public InkPageIndicator(Context context) {
        this(context, null);
    }

    public InkPageIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        // With 8 dp dots and 12 dp gaps, a density of 2 gives 16 px dots and 24 px gaps.
        dotDiameter = 8 * density;
        gap = 12 * density;
        // Unselected dots are white at half alpha; the selected dot is opaque white.
        unselectedPaint.setColor(0x80FFFFFF);
        selectedPaint.setColor(0xFFFFFFFF);
    }

    /** The ink's position between the previous and the selected dot (0 to 1). */
    public static final class Ink {
        public float progress = 1f;

        public void setProgress(float progress) {
            this.progress = progress;
        }
    }

    public void setPageCount(int pageCount) {
        this.pageCount = pageCount;
        // Both pages go back to 0, so they stay valid indices for the new count.
        currentPage = 0;
        previousPage = 0;
        requestLayout();
        invalidate();
    }

    public void setSelectedPage(int page) {
        // The current page and out-of-range pages are ignored. With pageCount 0, every call
        // returns here.
        if (page == currentPage || page < 0 || page >= pageCount) {
            return;
        }
        // A running animator is cancelled so that one animator at a time drives the ink.
        if (animator != null) {
            animator.cancel();
        }
        // The old current page becomes the start of the move, so after an interrupted animation
        // the ink starts again from the page that was the target.
        previousPage = currentPage;
        currentPage = page;
        animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(ANIMATION_DURATION);
        animator.addUpdateListener(new InkUpdateListener(this));
        animator.addListener(new InkAnimationStateListener(this));
        animator.addListener(new InkAnimatorEndListener(this));
        animating = true;
        animator.start();
    }

    /** The ink reached the selected dot. */
    public static void onInkAnimationEnd(InkPageIndicator indicator) {
        // Once previousPage equals currentPage, the selected dot sits on the current dot whatever
        // value progress holds.
        indicator.previousPage = indicator.currentPage;
        indicator.progress = 1f;
        indicator.ink.setProgress(1f);
        indicator.invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // For 3 pages with 16 px dots and 24 px gaps, the width is 48 + 48 = 96 px plus padding.
        // With 0 pages, max keeps the gap term at 0.
        int width = (int) (pageCount * dotDiameter + Math.max(0, pageCount - 1) * gap) + getPaddingLeft() + getPaddingRight();
        int height = (int) dotDiameter + getPaddingTop() + getPaddingBottom();
        // resolveSize keeps the wanted size within the parent's measure spec.
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    private float dotCenterX(int page) {
        // With 16 px dots and 24 px gaps, page 2's centre is the left padding plus 8 + 2 × 40 = 88
        // px.
        return getPaddingLeft() + dotDiameter / 2 + page * (dotDiameter + gap);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float radius = dotDiameter / 2;
        float cy = getPaddingTop() + radius;
        for (int i = 0; i < pageCount; i++) {
            canvas.drawCircle(dotCenterX(i), cy, radius, unselectedPaint);
        }
        // Without pages, no selected dot is drawn.
        if (pageCount > 0) {
            float from = dotCenterX(previousPage);
            float to = dotCenterX(currentPage);
            // At progress 0.5, moving from page 0 (x 8) to page 2 (x 88) puts the dot at x 48.
            canvas.drawCircle(from + (to - from) * ink.progress, cy, radius, selectedPaint);
        }
    }
}
