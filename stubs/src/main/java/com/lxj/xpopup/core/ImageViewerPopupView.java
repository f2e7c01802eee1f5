// Stand-in for XPopup's image viewer (com.lxj.xpopup, not served by any registry): shows the images
// full screen in a pager (n/m on top, a save button when asked for); a tap closes it, shrinking
// towards the image's view on the page (the source view, kept current by the caller's
// OnSrcViewUpdateListener).
package com.lxj.xpopup.core;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.lxj.xpopup.enums.PopupStatus;
import com.lxj.xpopup.interfaces.OnSrcViewUpdateListener;
import com.lxj.xpopup.interfaces.XPopupImageLoader;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;

public class ImageViewerPopupView extends BasePopupView {
    /** Pages of a looping viewer: many rounds of the images, starting in the middle. */
    private static final int LOOP_ROUNDS = 1000;

    private final List<Object> urls;
    private final boolean loop;
    private final boolean showPlaceholder;
    private final boolean showSaveButton;
    private final OnSrcViewUpdateListener srcViewUpdateListener;
    private final XPopupImageLoader imageLoader;
    private final GradientDrawable placeholder = new GradientDrawable();
    private int position;
    private ImageView srcView;
    private ViewPager2 pager;
    private TextView pageText;

    public ImageViewerPopupView(Context context, ImageView srcView, int position, List<Object> urls, boolean loop,
                                boolean showPlaceholder, int placeholderColor, int placeholderStrokeColor,
                                int placeholderRadius, boolean showSaveButton,
                                OnSrcViewUpdateListener srcViewUpdateListener, XPopupImageLoader imageLoader) {
        super(context);
        this.srcView = srcView;
        this.position = position;
        this.urls = urls;
        this.loop = loop && urls.size() > 1;
        this.showPlaceholder = showPlaceholder;
        this.showSaveButton = showSaveButton;
        this.srcViewUpdateListener = srcViewUpdateListener;
        this.imageLoader = imageLoader;
        float dp = context.getResources().getDisplayMetrics().density;
        placeholder.setColor(placeholderColor != -1 ? placeholderColor : 0xFFF1F1F1);
        placeholder.setStroke((int) dp, placeholderStrokeColor != -1 ? placeholderStrokeColor : 0xFFDDDDDD);
        placeholder.setCornerRadius(placeholderRadius != -1 ? placeholderRadius : 0);
        setBackgroundColor(0xFF000000);
    }

    /** The position of the image shown. */
    public int getPosition() {
        return position;
    }

    /** The view on the page that shows the current image. */
    public void updateSrcView(ImageView srcView) {
        if (showPlaceholder) coverSrcView(false);
        this.srcView = srcView;
        if (showPlaceholder && getPopupStatus() != PopupStatus.Dismiss) coverSrcView(true);
    }

    /** The view on the page that shows the image at position. */
    public void updateSrcView(ImageView srcView, int position) {
        if (position == this.position) updateSrcView(srcView);
    }

    @Override
    protected void initPopupContent() {
        Context context = getContext();
        float dp = context.getResources().getDisplayMetrics().density;
        FrameLayout content = new FrameLayout(context);
        pager = new ViewPager2(context);
        pager.setAdapter(new PageAdapter());
        content.addView(pager, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        pageText = new TextView(context);
        pageText.setTextColor(0xFFFFFFFF);
        pageText.setTextSize(16);
        FrameLayout.LayoutParams textParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.CENTER_HORIZONTAL);
        textParams.topMargin = (int) (24 * dp);
        content.addView(pageText, textParams);
        pageText.setVisibility(urls.size() > 1 ? VISIBLE : GONE);
        if (showSaveButton) {
            ImageView save = new ImageView(context);
            save.setImageResource(android.R.drawable.ic_menu_save);
            save.setOnClickListener(v -> saveCurrent());
            FrameLayout.LayoutParams saveParams = new FrameLayout.LayoutParams((int) (48 * dp), (int) (48 * dp),
                    Gravity.BOTTOM | Gravity.END);
            saveParams.setMargins(0, 0, (int) (16 * dp), (int) (24 * dp));
            content.addView(save, saveParams);
        }
        addView(content, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        pager.setCurrentItem(loop ? urls.size() * (LOOP_ROUNDS / 2) + position : position, false);
        showPageText();
        pager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int page) {
                int p = page % urls.size();
                if (p == position) return;
                position = p;
                showPageText();
                if (srcViewUpdateListener != null) srcViewUpdateListener.onSrcViewUpdate(ImageViewerPopupView.this, p);
            }
        });
    }

    private void showPageText() {
        pageText.setText((position + 1) + "/" + urls.size());
    }

    @Override
    void animateIn(Runnable end) {
        if (showPlaceholder) coverSrcView(true);
        pivotOnSrcView();
        super.animateIn(end);
    }

    @Override
    void animateOut(Runnable end) {
        pivotOnSrcView();
        super.animateOut(() -> {
            if (showPlaceholder) coverSrcView(false);
            end.run();
        });
    }

    /** Scales about the source view's centre, so the viewer grows from it and shrinks into it. */
    private void pivotOnSrcView() {
        View content = getContentView();
        if (srcView == null || !srcView.isAttachedToWindow()) {
            content.setPivotX(content.getWidth() / 2f);
            content.setPivotY(content.getHeight() / 2f);
            return;
        }
        int[] src = new int[2];
        int[] own = new int[2];
        srcView.getLocationOnScreen(src);
        getLocationOnScreen(own);
        content.setPivotX(src[0] - own[0] + srcView.getWidth() / 2f);
        content.setPivotY(src[1] - own[1] + srcView.getHeight() / 2f);
    }

    private void coverSrcView(boolean cover) {
        if (srcView == null) return;
        if (cover) {
            placeholder.setBounds(0, 0, srcView.getWidth(), srcView.getHeight());
            srcView.getOverlay().add(placeholder);
        } else {
            srcView.getOverlay().remove(placeholder);
        }
    }

    /** Saves the shown image to the pictures collection (fetched off the main thread). */
    private void saveCurrent() {
        Object url = urls.get(position);
        Context context = getContext().getApplicationContext();
        new Thread(() -> {
            File file = imageLoader.getImageFile(context, url);
            if (file != null) saveToPictures(context, file);
        }, "xpopup-save").start();
    }

    private static void saveToPictures(Context context, File file) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(file.getAbsolutePath(), options);
        String mimeType = options.outMimeType != null ? options.outMimeType : "image/jpeg";
        ContentValues values = new ContentValues();
        values.put(MediaStore.MediaColumns.DISPLAY_NAME, System.currentTimeMillis() + "." + mimeType.substring(mimeType.indexOf('/') + 1));
        values.put(MediaStore.MediaColumns.MIME_TYPE, mimeType);
        ContentResolver resolver = context.getContentResolver();
        Uri uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        if (uri == null) return;
        try (InputStream in = new FileInputStream(file); OutputStream out = resolver.openOutputStream(uri)) {
            if (out == null) return;
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) out.write(buffer, 0, n);
        } catch (IOException e) {
            resolver.delete(uri, null, null);
        }
    }

    private final class PageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @Override
        public int getItemCount() {
            return loop ? urls.size() * LOOP_ROUNDS : urls.size();
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // This is a plain ImageView, so a page can't be zoomed or dragged down to close it.
            // XPopup's viewer supports both through PhotoView.
            ImageView imageView = new ImageView(parent.getContext());
            imageView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            imageView.setOnClickListener(v -> dismiss());
            return new RecyclerView.ViewHolder(imageView) {};
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int page) {
            int p = page % urls.size();
            imageLoader.loadImage(p, urls.get(p), (ImageView) holder.itemView);
        }
    }
}
