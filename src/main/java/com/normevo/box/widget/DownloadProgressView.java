/*
 * Button-like text view that draws its own outline, label and download progress from a web entry
 * or an APK state. setWebInfo and setProgress store data and invalidate. onSizeChanged prepares
 * bounds, corner radius and a rounded-rectangle mask bitmap. onDraw picks label and colors, draws
 * outline and progress bar into an offscreen layer, masks it to rounded corners and adds the
 * centred label, optionally after the start compound drawable. A web entry with a URL takes
 * precedence over the APK state.
 */
package com.normevo.box.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.normevo.box.R;
import com.normevo.box.data.bean.WebInfo;
import com.peldevia.apk.ApkExtendInfo;

import app.util.ApkProgressHelper;

public class DownloadProgressView extends AppCompatTextView {

    public RectF bounds = new RectF();
    public RectF progressRect = new RectF();

    public Paint fillPaint;
    public Paint strokePaint;
    public Paint textPaint;
    /**
     * DST_IN keeps layer pixels only where the mask is opaque; ADD sums the label onto what is
     * already drawn.
     */
    public PorterDuffXfermode maskXfermode = new PorterDuffXfermode(PorterDuff.Mode.DST_IN);
    public PorterDuffXfermode addXfermode = new PorterDuffXfermode(PorterDuff.Mode.ADD);
    public ApkExtendInfo apkInfo;
    public int progressPercent;
    public int defaultColor;
    public int fillColor;
    public float cornerRadius;
    public Bitmap maskBitmap;
    public String buttonText = "";
    public Paint.FontMetrics fontMetrics;
    public WebInfo webInfo;

    public DownloadProgressView(Context context) {
        this(context, null);
    }

    public DownloadProgressView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DownloadProgressView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        defaultColor = getResources().getColor(R.color.apk_btn_bg_downloading);
        fillColor = getResources().getColor(R.color.apk_btn_bg_downloading);

        strokePaint = new Paint();
        strokePaint.setColor(defaultColor);
        strokePaint.setAntiAlias(true);
        strokePaint.setStrokeWidth(6);

        fillPaint = new Paint();
        fillPaint.setColor(fillColor);
        fillPaint.setAntiAlias(true);
        fillPaint.setStyle(Paint.Style.FILL);

        textPaint = new Paint();
        textPaint.setAntiAlias(true);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(getTextSize());

        // Metrics are taken once, from the text size at construction, and reused for every
        // baseline in onDraw.
        fontMetrics = textPaint.getFontMetrics();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // The layer is sized to bounds so the mask and ADD modes act only on this button's pixels,
        // not on what lies behind it.
        int saveLayer = canvas.saveLayer(bounds, null, Canvas.ALL_SAVE_FLAG);

        boolean drawDownload = false;

        if (webInfo != null && !TextUtils.isEmpty(webInfo.getUrl())) {
            // The view's own text replaces the fallback label only in the web case; APK states use
            // fixed labels.
            buttonText = getText().length() > 0 ? getText().toString() : "试玩";
            strokePaint.setStyle(Paint.Style.STROKE);
            strokePaint.setColor(getResources().getColor(R.color.apk_btn_bg_h5));
            canvas.drawRoundRect(bounds, cornerRadius, cornerRadius, strokePaint);
            textPaint.setColor(getResources().getColor(R.color.apk_btn_bg_h5));
        } else {
            strokePaint.setColor(defaultColor);
            if (apkInfo != null) {
                // Switches on ordinals: 0 gives the download label, 1 the downloading states with
                // a progress bar, 2 install, 3 launch; any other draws no outline and keeps the
                // previous label.
                switch (apkInfo.getApkState().ordinal()) {
                    case 0:
                        buttonText = "下载";
                        drawDownload = true;
                        break;
                    case 1:
                        ApkExtendInfo.DownloadingState downloadingState = apkInfo.getDownloadingState();
                        if (downloadingState != null) {
                            // Ordinals 0, 1 and unknown values show the downloading label, 2
                            // paused, 3 retry; a null downloading state keeps the previous label.
                            switch (downloadingState.ordinal()) {
                                case 0:
                                case 1:
                                    buttonText = "下载中";
                                    break;
                                case 2:
                                    buttonText = "已暂停";
                                    break;
                                case 3:
                                    buttonText = "重试";
                                    break;
                                default:
                                    buttonText = "下载中";
                                    break;
                            }
                        }
                        strokePaint.setStyle(Paint.Style.STROKE);
                        strokePaint.setColor(getResources().getColor(R.color.apk_btn_bg_downloading));
                        canvas.drawRoundRect(bounds, cornerRadius, cornerRadius, strokePaint);
                        // Bar width is a share of the view width: 200 px at 45% gives right = 90,
                        // with left, top and bottom fixed in onSizeChanged. The bar is filled with
                        // fillPaint.
                        progressRect.right = getWidth() * progressPercent / 100f;
                        strokePaint.setStyle(Paint.Style.FILL);
                        canvas.drawRect(progressRect, fillPaint);
                        textPaint.setColor(getResources().getColor(R.color.apk_btn_bg_downloading));
                        break;
                    case 2:
                        buttonText = "安装";
                        strokePaint.setStyle(Paint.Style.STROKE);
                        strokePaint.setColor(getResources().getColor(R.color.apk_btn_bg_downloaded));
                        canvas.drawRoundRect(bounds, cornerRadius, cornerRadius, strokePaint);
                        textPaint.setColor(getResources().getColor(R.color.apk_btn_bg_downloaded));
                        break;
                    case 3:
                        buttonText = "启动";
                        strokePaint.setStyle(Paint.Style.STROKE);
                        strokePaint.setColor(getResources().getColor(R.color.apk_btn_bg_open));
                        canvas.drawRoundRect(bounds, cornerRadius, cornerRadius, strokePaint);
                        textPaint.setColor(getResources().getColor(R.color.apk_btn_bg_open));
                        break;
                }
            } else {
                buttonText = "下载";
                drawDownload = true;
            }
        }

        if (drawDownload) {
            drawDownloadButton(canvas);
        }

        // maskBitmap comes from onSizeChanged, so this needs a non-zero size first. The DST_IN
        // pass trims the bar's square ends and anything outside the rounded shape.
        strokePaint.setXfermode(maskXfermode);
        // 用DST_IN和圆角位图裁出圆角
        canvas.drawBitmap(maskBitmap, 0, 0, strokePaint);
        strokePaint.setXfermode(null);

        textPaint.setXfermode(addXfermode);

        float maxwidth = textPaint.measureText(buttonText, 0, buttonText.length());
        float x = getWidth() / 2f;
        // With a start drawable, drawable, padding and label are centred as one group. Width 200,
        // label 40, padding 8 and drawable 24 give tw 72, a drawable from 64 to 88 and a label
        // centre of 88 + 8 + 20 = 116.
        Drawable startDrawable = getCompoundDrawables()[0];
        if (startDrawable != null && startDrawable.getMinimumWidth() > 0) {
            float tw = maxwidth + getCompoundDrawablePadding() + startDrawable.getIntrinsicWidth();
            int startLeft = (int) ((getMeasuredWidth() - tw) / 2);
            int startTop = (getMeasuredHeight() - startDrawable.getIntrinsicHeight()) / 2;
            int startRight = startLeft + startDrawable.getIntrinsicWidth();
            int startBottom = startTop + startDrawable.getIntrinsicHeight();
            startDrawable.setBounds(startLeft, startTop, startRight, startBottom);
            startDrawable.draw(canvas);
            x = startRight + getCompoundDrawablePadding() + maxwidth / 2;
        }
        float y = getHeight() / 2f;
        // Moves from the vertical centre to a baseline: ascent -30 and descent 8 give 19 - 8 = 11
        // px below centre.
        y += ((fontMetrics.descent - fontMetrics.ascent) / 2) - fontMetrics.descent;
        canvas.drawText(buttonText, x, y, textPaint);

        textPaint.setXfermode(null);

        // Restoring to the saved count composites the masked layer onto the view.
        canvas.restoreToCount(saveLayer);
    }

    public final void drawDownloadButton(Canvas canvas) {
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setColor(getResources().getColor(R.color.apk_btn_bg_download));
        canvas.drawRoundRect(bounds, cornerRadius, cornerRadius, strokePaint);
        textPaint.setColor(getResources().getColor(R.color.apk_btn_bg_download));
    }

    public void setProgress(@Nullable ApkExtendInfo apk) {
        if (apk != null) {
            this.apkInfo = apk;
            if (apkInfo.getDownloadProgress() != null) {
                // The percent changes only when the APK reports progress; otherwise the previous
                // percent stays.
                progressPercent = ApkProgressHelper.getProgressPercent(apkInfo);
            }
        } else {
            this.apkInfo = null;
        }
        invalidate();
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (w == 0 || h == 0) {
            return;
        }
        bounds.set(0, 0, w, h);
        // The radius is an eighth of the height, 5 px for a 40 px button. The mask is the same
        // rounded rectangle filled with strokePaint.
        cornerRadius = h / 8f;

        progressRect.left = 0;
        progressRect.top = 0;
        progressRect.bottom = h;

        maskBitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(maskBitmap);
        strokePaint.setStyle(Paint.Style.FILL);
        canvas.drawRoundRect(bounds, cornerRadius, cornerRadius, strokePaint);
    }

    public void setWebInfo(@Nullable WebInfo webInfo) {
        // An entry without a URL is stored as null, so onDraw falls back to the APK state.
        if (webInfo != null && !TextUtils.isEmpty(webInfo.getUrl())) {
            this.webInfo = webInfo;
        } else {
            this.webInfo = null;
        }

        invalidate();
    }
}
