/*
 * Paints coverColor into the four corners outside quarter circles of the set radii, so laid over
 * other content it makes those corners look rounded. onDraw draws one bitmap of quarter-circle
 * pies and one of corner squares into an offscreen layer. It combines them with SRC_OUT, leaving
 * only the part of each square outside its arc.
 */
package com.normevo.box.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.ColorInt;

import com.normevo.box.R;

/**
 * 用覆盖色盖住四个角，形成圆角效果的View
 */
public class CircularCoverView extends View {

    public int topLeftRadius = 30;
    public int bottomLeftRadius = 30;
    public int topRightRadius = 30;
    public int bottomRightRadius = 30;
    public int coverColor = 0xffeaeaea;


    public CircularCoverView(Context context) {
        this(context, null);
    }

    public CircularCoverView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircularCoverView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Attributes are read by index from the CircularCoverView styleable, each falling back to
        // the field default.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CircularCoverView);
        topLeftRadius = a.getDimensionPixelSize(2, topLeftRadius);
        bottomLeftRadius = a.getDimensionPixelSize(1, bottomLeftRadius);
        topRightRadius = a.getDimensionPixelSize(4, topRightRadius);
        bottomRightRadius = a.getDimensionPixelSize(3, bottomRightRadius);
        coverColor = a.getColor(0, coverColor);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        Paint paint = new Paint();
        paint.setFilterBitmap(false);
        paint.setStyle(Paint.Style.FILL);
        // The offscreen layer keeps the SRC_OUT compositing within this view's pixels instead of
        // the window content behind it.
        canvas.saveLayer(new RectF(0, 0, getMeasuredWidth(), getMeasuredHeight()),
                null, Canvas.ALL_SAVE_FLAG);
        Bitmap circleBmp = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
        Canvas cv1 = new Canvas(circleBmp);
        Paint paint1 = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint1.setColor(0xffffcc44);

        // Each pie uses a box twice the radius wide; for radius 30 the top-left pie spans 180 to
        // 270 degrees around (30,30).
        cv1.drawArc(new RectF(0, 0, topLeftRadius * 2, topLeftRadius * 2), 180, 90, true, paint1);
        cv1.drawArc(new RectF(0, getHeight() - bottomLeftRadius * 2, bottomLeftRadius * 2, getHeight()), 90, 90, true, paint1);
        cv1.drawArc(new RectF(getWidth() - topRightRadius * 2, 0, getWidth(), + topRightRadius * 2), 270, 90, true, paint1);
        cv1.drawArc(new RectF(getWidth() - bottomRightRadius * 2, getHeight() - bottomRightRadius * 2, getWidth(), getHeight()
        ), 0, 90, true, paint1);

        canvas.drawBitmap(circleBmp, 0, 0, paint);

        // SRC_OUT keeps the squares only where no arc was drawn and clears the arc pixels. A 30 px
        // corner thus keeps cover color outside the quarter circle and nothing inside it.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_OUT));//两个相同区域消掉
        Bitmap coverBmp = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
        Canvas cv2 = new Canvas(coverBmp);
        Paint paint2 = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint2.setColor(coverColor);

        cv2.drawRect(new RectF(0, 0, topLeftRadius, topLeftRadius), paint2);
        cv2.drawRect(new RectF(0, getHeight() - bottomLeftRadius, bottomLeftRadius, getHeight()), paint2);
        cv2.drawRect(new RectF(getWidth() - topRightRadius, 0, getWidth(), topRightRadius), paint2);
        cv2.drawRect(new RectF(getWidth() - bottomRightRadius, getHeight() - bottomRightRadius, getWidth(), getHeight()), paint2);
        canvas.drawBitmap(coverBmp, 0, 0, paint);

        paint.setXfermode(null);
        canvas.restore();
    }

    /**
     * 设置覆盖色
     *
     * @param coverColor 颜色
     */
    public void setCoverColor(@ColorInt int coverColor) {
        // No invalidate here, so the new color appears on the next redraw.
        this.coverColor = coverColor;
    }
}
