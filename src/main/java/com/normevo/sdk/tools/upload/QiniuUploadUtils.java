/*
 * Uploads bitmaps, files or raw bytes through the same token-then-upload flow as the OSS variant.
 * Here the token is requested for the joined path "bucket/fileName". The bytes then go in a
 * multipart POST to a fixed upload host, with "token" and "key" form fields and a "file" part. The
 * caller's callback is handed straight to that POST, so on success it receives the upload response
 * unchanged. File and bitmap inputs are read fully into memory before any request starts.
 */
package com.normevo.sdk.tools.upload;

import android.graphics.Bitmap;

import com.normevo.happyhttp.HappyHttp;
import com.normevo.kwhttp.AwHttpClient;
import com.normevo.kwhttp.CommonResponse;
import com.normevo.kwhttp.FilePair;
import com.normevo.kwhttp.Request;
import com.normevo.kwhttp.RequestCallback;
import com.normevo.kwhttp.StringRequest;
import com.normevo.kwhttp.error.AwRequestException;
import com.normevo.kwhttp.error.ClientErrorException;
import com.normevo.sdk.data.QiniuToken;
import com.normevo.sdk.net.BaseCallback;
import com.normevo.sdk.net.MainApi;
import com.normevo.sdk.tools.AppContext;
import com.normevo.sdk.tools.ResourceUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.util.HashMap;

public class QiniuUploadUtils {

    /**
     * Same JPEG-at-100 encoding as the OSS helper. A null bitmap gives an empty array.
     */
    public static byte[] bitmapToByteArray(Bitmap bitmap) throws IOException {
        if (bitmap != null) {
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bos);
            bos.flush();
            bos.close();
            return bos.toByteArray();
        } else {
            return new byte[0];
        }
    }

    /**
     * Loads the whole file into memory, as the OSS upload does.
     */
    public static byte[] fileToByteArray(File file) throws IOException {
        return OSSUploadUtils.fileToByteArray(file);
    }

    /**
     * 上传图片
     *
     * @param bitmap 图片
     */
    public static void uploadBitmap(String bucket, String key, Bitmap bitmap, final RequestCallback callback) {
        try {
            uploadFile(bucket, key, bitmapToByteArray(bitmap), callback);
        } catch (IOException e) {
            e.printStackTrace();
            if (callback != null) {
                callback.onFailure(new ClientErrorException(ResourceUtils.getString(AppContext.INSTANCE, "aw_bitmap_exception")));
            }
        }
    }

    /**
     * 上传文件
     *
     * @param file     文件
     * @param callback 回调
     */
    public static void uploadFile(String bucket, String fileName, File file, final RequestCallback callback) {
        try {
            // A read failure is reported once as a localized "aw_file_exception" failure, and no
            // token is requested.
            uploadFile(bucket, fileName, fileToByteArray(file), callback);
        } catch (IOException e) {
            e.printStackTrace();
            if (callback != null) {
                callback.onFailure(new ClientErrorException(ResourceUtils.getString(AppContext.INSTANCE, "aw_file_exception")));
            }
        }
    }

    /**
     * 上传文件
     *
     * @param fileName ：fileName  name
     * @param callback 回调
     */
    public static void uploadFile(String bucket, String fileName, final byte[] bytes, final RequestCallback callback) {
        // Bucket and name are joined with a slash: bucket "img" and name "a.jpg" request a token
        // for "img/a.jpg". Unlike the OSS method, the arguments are not checked before this
        // request.
        HappyHttp.getInstance()
                .create(MainApi.class)
                .getQiniuToken(bucket + "/" + fileName)
                .observe(new BaseCallback<QiniuToken>() {
                    @Override
                    public void onSuccess(QiniuToken qiniuToken) {
                        HashMap<String, String> map = new HashMap<>();
                        map.put("token", qiniuToken.getToken());
                        // The object key sent to the upload host is the one returned in the token,
                        // not the fileName argument.
                        map.put("key", qiniuToken.getKey());
                        HashMap<String, FilePair> fileMap = new HashMap<>();
                        FilePair filePair = new FilePair(qiniuToken.getKey(), bytes);
                        fileMap.put("file", filePair);
                        // Passing the caller's callback directly means a null callback reaches the
                        // request as is, and success results are not rewritten.
                        Request request = StringRequest.postMultiPart("https://upload.qiniup.com", map, fileMap, callback);
                        AwHttpClient.newInstance()
                                .call(request);
                    }

                    @Override
                    public void onError(CommonResponse<QiniuToken> response) {
                        super.onError(response);
                        if (callback != null) {
                            // Uses the response's own error if present, otherwise one built from
                            // its message.
                            AwRequestException e = response.getError() != null ? response.getError() : new AwRequestException(response.getMsg());
                            callback.onFailure(e);
                        }
                    }

                    @Override
                    public void onFailure(AwRequestException e) {
                        super.onFailure(e);
                        if (callback != null) {
                            callback.onFailure(e);
                        }
                    }
                });
    }

}
