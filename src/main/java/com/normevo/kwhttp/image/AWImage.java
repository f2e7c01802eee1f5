/*
 * Loads images from URLs into ImageView widgets through three tiers: an in-memory LRU cache of
 * bitmaps, then image files under the app's files directory, then a low-priority GET request. Both
 * caches use the MD5 hash of the URL from getCacheKey as their key. getInstance creates the shared
 * instance and its memoryCache, and it must run before show, which reads the static instance
 * directly. Each view is tagged with its URL, so a network callback only updates the view if it
 * still wants that same image.
 */
package com.normevo.kwhttp.image;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.LruCache;
import android.widget.ImageView;

import com.normevo.kwhttp.AwHttpClient;
import com.normevo.kwhttp.CommonResponse;
import com.normevo.kwhttp.RequestCallback;
import com.normevo.sdk.tools.StrUtils;
import com.normevo.kwhttp.error.AwRequestException;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Description : 图片加载类
 */
public class AWImage {
    public static final String TAG = "AWImage";

    /**
     * Read only when a downloaded bitmap arrives; a memory-cache hit in show is used whatever this
     * is set to.
     */
    public boolean needMemoryCache = true;

    /**
     * Read only in the download callback, where it decides whether the bitmap is written to disk;
     * show still reads any existing file.
     */
    public boolean needSDCardCache = true;

    public LruCache<String, Bitmap> memoryCache;

    public static AWImage instance;

    public Drawable errorDrawable;

    /**
     * Returns this so the call can be chained after getInstance. The drawable is shown when a
     * download fails and the view still carries that URL.
     */
    public AWImage setErrorDrawable(Drawable errorDrawable) {
        this.errorDrawable = errorDrawable;
        return this;
    }

    /**
     * 单例 获取AWImage实例
     */
    public static AWImage getInstance(){
        // The instance is created lazily on the first call, and the memory cache is attached only
        // on that first call.
        if(instance == null){
            instance = new AWImage();
            // Budget is in bytes, matching sizeOf. It is sized from the maximum heap; a 64
            // MB heap gives a 4 MB cache.
            int maxMemory = (int)(Runtime.getRuntime().maxMemory() / 16);
            instance.memoryCache = new LruCache<String, Bitmap>(maxMemory){
                @Override
                public int sizeOf(String key, Bitmap value) {
                    return value.getAllocationByteCount();
                }
            };
        }
        return instance;
    }

    /**
     * The same hash serves as the memory key and as the file name, so both caches refer to one URL
     * by one string.
     */
    public static String getCacheKey(String url){
        return StrUtils.md5Hash(url);
    }

    public static String getCacheImagePath(String key){
        String cacheFilePath;
        // mkdir creates one level only, so kwsdk is made before its images subfolder; every call
        // checks both folders again.
        if(!new File(AwHttpClient.newInstance().getContext().getFilesDir()+"/kwsdk").exists()){
            new File(AwHttpClient.newInstance().getContext().getFilesDir()+"/kwsdk").mkdir();
        }
        if(!new File(AwHttpClient.newInstance().getContext().getFilesDir()+"/kwsdk/images").exists()){
            new File(AwHttpClient.newInstance().getContext().getFilesDir()+"/kwsdk/images").mkdir();
        }
        // For example, a key k gives <filesDir>/kwsdk/images/k, with no file extension.
        cacheFilePath = AwHttpClient.newInstance().getContext().getFilesDir()+"/kwsdk/images/"+key;
        return cacheFilePath;
    }

    public static Uri getFileUri(String key){
        return Uri.parse(getCacheImagePath(key));
    }

    /**
     * 查询缓存是否存在，存在直接加载，否则下载图片，加载后再根据需要缓存
     */
    public void show(String url, ImageView imageView) {
        // The tag holds the URL most recently asked for on this view. Callbacks compare against
        // it, so a view reused for another URL ignores older responses.
        imageView.setTag(url);
        final String cacheKey = getCacheKey(url);
        final Bitmap bitmap = instance.memoryCache.get(cacheKey);
        if(bitmap == null){

            if (hasSDCardCache(cacheKey)){

                // The view reads the file itself through its URI; a disk hit does not fill the
                // memory cache.
                imageView.setImageBitmap(null);
                imageView.setImageURI(getFileUri(cacheKey));
            }else {
                ImageRequest request = ImageRequest.get(url, new RequestCallback<Bitmap>() {
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onFailure(AwRequestException e) {
                        if (imageView.getTag()!=null && imageView.getTag().equals(url)){
                            imageView.setImageBitmap(null);
                            imageView.setImageDrawable(errorDrawable);
                        }
                    }

                    @Override
                    public void onNext(CommonResponse<Bitmap> result) {
                        if (imageView.getTag()!=null && imageView.getTag().equals(url)) {
                            imageView.setImageBitmap(result.getResult());
                            if (AWImage.instance.needMemoryCache){
                                AWImage.instance.memoryCache.put(cacheKey,result.getResult());
                            }
                            if (AWImage.instance.needSDCardCache) {
                                try {
                                    // An existing file is left as it is rather than written again.
                                    if (!hasSDCardCache(cacheKey)){
                                        File cacheFile = new File(getCacheImagePath(cacheKey));
                                        FileOutputStream fileOutputStream = new FileOutputStream(cacheFile);
                                        boolean written = false;
                                        try {
                                        // The format follows the URL suffix: .jpg or .jpeg is
                                        // saved as JPEG, anything else as PNG, both at quality
                                        // 100.
                                        if (url.endsWith(".jpg")||url.endsWith(".jpeg")) {
                                            written = result.getResult().compress(Bitmap.CompressFormat.JPEG , 100, fileOutputStream);
                                        } else {
                                            written = result.getResult().compress(Bitmap.CompressFormat.PNG , 100, fileOutputStream);
                                        }
                                        } finally {
                                            fileOutputStream.close();
                                            // If compress fails or throws, written stays false,
                                            // and the file is removed so hasSDCardCache will not
                                            // report a broken entry.
                                            if (!written) {
                                                cacheFile.delete();
                                            }
                                        }
                                    }
                                } catch (FileNotFoundException e) {
                                    e.printStackTrace();
                                } catch (IOException e) {
                                    e.printStackTrace();
                                }

                            }
                        }

                    }
                });
                AwHttpClient.newInstance().call(request);
            }


        }else {
            imageView.setImageBitmap(bitmap);
        }
    }

    /**
     * True whenever the file exists, whatever its contents; the call also creates the cache
     * folders if they are absent.
     */
    public static boolean hasSDCardCache(String key) {
        return new File(getCacheImagePath(key)).exists();
    }

}
