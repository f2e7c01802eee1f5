/*
 * Draws a grid image cell with up to three layers: a random placeholder color with the cell
 * number, a translucent mask with a "+N" count, and a rounded tag label at the bottom right.
 * draw() paints the placeholder before the image, and onDraw() paints the mask and tag after it,
 * so the image sits between them. Setters store the value and call invalidate() so the next pass
 * uses it. Touch handling darkens the drawable while a finger is down, for every cell except
 * number 1.
 */
package app.imagegrid;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.text.TextPaint;
import android.util.TypedValue;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.view.ViewCompat;

public final class BadgeImageView extends AppCompatImageView {

    /**
     * Placeholder backgrounds. draw() picks an index from 0 to length-1 at random on each pass, so
     * the color can change every time the view is redrawn.
     */
    public final String[] colors = {
            "#a5d6a7",//green
            "#81d4fa",//blue
            "#ffe082",//orange
            "#eeeeee",//gray
            "#f48fb1",//pink
            "#90caf9",//blue
            "#9fa8da",//indigo
            "#ffab91"//deep orange
    };

    public int maskColor = 0x78000000;

    public int moreNum;

    public int number;

    public RectF tagRect;

    public String moreText;

    public String tag;

    public float margin;

    public TextPaint textPaint;

    public float textSize = 35;

    /**
     * The OR yields 0xffffffff, which is opaque white; tagTextColor works out the same way.
     */
    public int textColor = 0xff000000 | 0xffffffff;

    public TextPaint tagTextPaint;

    /**
     * Serves as both the tag's text size and the height of its text area; the constructor converts
     * this 8 from sp to pixels.
     */
    public float tagOffset = 8;

    public int tagTextColor = 0xff000000 | 0xffffffff;

    public int tagColor = 0xaa000000;

    public float tagPadding;

    public Paint tagPaint;

    public BadgeImageView(Context context) {
        super(context, null, 0);
        number = 1;
        moreText = "";
        tag = "";
        margin = 10;
        tagPadding = 8;
        tagRect = new RectF();
        // textSize and tagOffset start as sp values and are turned into pixels here, before the
        // paints below read them.
        textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, textSize, getContext().getResources().getDisplayMetrics());
        tagOffset = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, tagOffset, getContext().getResources().getDisplayMetrics());
        textPaint = new TextPaint();
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setAntiAlias(true);
        textPaint.setTextSize(textSize);
        textPaint.setColor(textColor);
        tagPaint = new Paint();
        tagPaint.setColor(tagColor);
        tagTextPaint = new TextPaint();
        tagTextPaint.setTextAlign(Paint.Align.CENTER);
        tagTextPaint.setAntiAlias(true);
        tagTextPaint.setTextSize(tagOffset);
        tagTextPaint.setColor(tagTextColor);
    }

    /**
     * Zero leaves the placeholder showing with no mask, a positive value shows the mask with this
     * text, and a negative value shows neither.
     */
    public void setMoreNum(int value) {
        moreNum = value;
        moreText = "+" + value;
        invalidate();
    }

    public int getMaskColor() {
        return this.maskColor;
    }

    public void setNum(int value) {
        number = value;
        invalidate();
    }

    public void setTag(String tag) {
        this.tag = tag;
        invalidate();
    }

    public float getTextSize() {
        return textSize;
    }

    /**
     * The paint takes this value as pixels, without the sp conversion the constructor applies.
     */
    public void setTextSize(float value) {
        textSize = value;
        textPaint.setTextSize(textSize);
        invalidate();
    }

    public int getTextColor() {
        return textColor;
    }

    public void setTextColor(int value) {
        textColor = value;
        textPaint.setColor(textColor);
        invalidate();
    }

    public int getMoreNum() {
        return moreNum;
    }

    public void setMaskColor(int value) {
        maskColor = value;
        invalidate();
    }

    @Override
    public void draw(Canvas canvas) {
        // Painted before super.draw, so the image covers the placeholder once the view has a
        // drawable.
        if (moreNum == 0) {
            if (canvas != null) {
                canvas.drawColor(Color.parseColor(colors[kotlin.random.Random.Default.nextInt(0, colors.length)]));
            }
            // Centers the text vertically, since ascent is negative: with height 200, ascent -30
            // and descent 8 the baseline is 100 + 11 = 111.
            final float textY = getHeight() / 2 - (textPaint.ascent() + textPaint.descent()) / 2;
            if (canvas != null) {
                canvas.drawText(String.valueOf(number),
                        getWidth() / 2,
                        textY,
                        textPaint);
            }
        }
        super.draw(canvas);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        //mask with the "+N" count of further images
        if (moreNum > 0) {
            canvas.drawColor(maskColor);
            final float textY = getHeight() / 2 - (textPaint.ascent() + textPaint.descent()) / 2;
            canvas.drawText(moreText, getWidth() / 2, textY, textPaint);
        }

        //TextPaint tag at right bottom
        if (this.tag.length() > 0) {
            float tagTextLenght = tagTextPaint.measureText(this.tag);
            // The box is the text width plus padding on each side, inset by margin from the
            // bottom-right corner. With a 300x300 view, margin 10, padding 8, text width 40 and
            // tagOffset 16, it spans 234,258 to 290,290.
            float left = getWidth() - margin - tagTextLenght - tagPadding * 2;
            float top = getHeight() - margin - tagOffset - tagPadding * 2;
            float right = getWidth() - margin;
            float bottom = getHeight() - margin;
            tagRect.set(left, top, right, bottom);
            canvas.drawRoundRect(tagRect, 6, 6, tagPaint);
            // Centers the text in the box. In the example above tagX is 262, and the baseline
            // starts at 274, the middle of the text area, before the ascent/descent shift.
            float tagX = getWidth() - margin - tagTextLenght / 2 - tagPadding;
            float tagBaseLine = getHeight() - margin - tagPadding;
            final float tagY = tagBaseLine - tagOffset / 2 - (tagTextPaint.ascent() + tagTextPaint.descent()) / 2;
            canvas.drawText(this.tag, tagX, tagY, tagTextPaint);
        }

    }


    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Cell number 1 gets the default handling only. Other cells multiply their drawable with
        // gray on press and clear the filter on release or cancel.
        if (number == 1) {
            return super.onTouchEvent(event);
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                Drawable image = getDrawable();
                if (image != null) {
                    image.setColorFilter(Color.GRAY, PorterDuff.Mode.MULTIPLY);
                    ViewCompat.postInvalidateOnAnimation(this);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                Drawable imgs = getDrawable();
                if (imgs != null) {
                    imgs.clearColorFilter();
                    ViewCompat.postInvalidateOnAnimation(this);
                }
                break;
        }
        return super.onTouchEvent(event);
    }

}
