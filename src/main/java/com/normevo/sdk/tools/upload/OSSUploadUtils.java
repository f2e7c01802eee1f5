/*
 * Turns a bitmap or file into bytes and uploads them in two steps. First it asks the backend
 * MainApi for an upload token for the key and bucket. Then it sends the bytes in a multipart PUT
 * to the URL carried by that token. The token also supplies the Authorization, Date and
 * Content-Type headers. Results reach the caller's RequestCallback, never a return value. The
 * callback gets either the upload response with its result replaced by the token, or a failure
 * from input checks, the token request or the upload itself.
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
import com.normevo.kwhttp.download.StreamHelper;
import com.normevo.kwhttp.error.AwRequestException;
import com.normevo.kwhttp.error.ClientErrorException;
import com.normevo.sdk.data.OssToken;
import com.normevo.sdk.net.BaseCallback;
import com.normevo.sdk.net.MainApi;
import com.normevo.sdk.tools.AppContext;
import com.normevo.sdk.tools.ResourceUtils;
import com.normevo.sdk.tools.StrUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

public class OSSUploadUtils {

    /**
     * Encodes the bitmap as JPEG at quality 100 in memory. A null bitmap yields an empty array
     * instead of an exception, so uploadBitmap(null) still passes the check in uploadFile and
     * uploads zero bytes.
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
     * Reads the whole file into memory in 4 KB chunks, so file size is limited by heap. A missing
     * file throws from the FileInputStream constructor before the try. Once the stream is open, it
     * is closed in finally even if copying fails.
     */
    public static byte[] fileToByteArray(File file) throws IOException {
        FileInputStream fis = new FileInputStream(file);
        try {
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            StreamHelper.dumpStreamToStream(fis, bos, 1024 * 4, null);
            return bos.toByteArray();
        } finally {
            fis.close();
        }
    }

    /**
     * 上传图片
     *
     * @param bitmap 图片
     */
    public static void uploadBitmap(String bucket, String key, Bitmap bitmap, final RequestCallback callback) {
        // An encoding IOException becomes a ClientErrorException carrying the localized
        // "aw_bitmap_exception" string. With a null callback the failure is only printed.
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
     * @param key      ：key  name
     * @param callback 回调
     */
    public static void uploadFile(String bucket, String key, final byte[] bytes, final RequestCallback callback) {
        // Rejects an empty bucket, an empty key or null bytes before any network call. An empty
        // byte array passes this check.
        if (StrUtils.isEmpty(bucket) || StrUtils.isEmpty(key) || bytes == null) {
            if (callback != null) {
                callback.onFailure(new ClientErrorException(ResourceUtils.getString(AppContext.INSTANCE, "aw_file_exception")));
            }
            return;
        }
        HappyHttp.getInstance().create(MainApi.class)
                .getOssToken(key, bucket)
                .observe(new BaseCallback<OssToken>() {
                    @Override
                    public void onSuccess(OssToken ossToken) {
                        FilePair filePair = new FilePair(key, bytes);
                        // The inner callback adapts the upload result before handing it to the
                        // caller's callback.
                        Request request = StringRequest.putMultiPart(ossToken.getUrl(), filePair, new RequestCallback<OssToken>() {
                            @Override
                            public void onStart() {
                            }

                            @Override
                            public void onNext(CommonResponse<OssToken> response) {
                                // Overwrites the upload response's result with the token, so the
                                // caller receives token data such as its URL, not the upload body.
                                response.setResult(ossToken);
                                callback.onNext(response);
                            }

                            @Override
                            public void onFailure(AwRequestException e) {
                                callback.onFailure(e);
                            }

                        });
                        // The signature and its GMT date come with the token from the backend, so
                        // no signing happens on the device for this request.
                        request.addHeader("Authorization", ossToken.getSign());
                        request.addHeader("Date", ossToken.getGmtTime());
                        request.addHeader("Content-Type", ossToken.getContentType());
                        request.setIgnoreCommonHeader(true);
                        AwHttpClient.newInstance()
                                .call(request);
                    }

                    @Override
                    public void onError(CommonResponse<OssToken> response) {
                        super.onError(response);
                        if (callback != null) {
                            // Prefers the error object already attached to the response. If there
                            // is none, it builds one from the response message.
                            AwRequestException e = response.getError() != null ? response.getError() : new AwRequestException(response.getMsg());
                            callback.onFailure(e);
                        }
                    }

                    @Override
                    public void onFailure(AwRequestException e) {
                        // Runs BaseCallback's own failure handling first, then forwards the same
                        // exception to the caller.
                        super.onFailure(e);
                        if (callback != null) {
                            callback.onFailure(e);
                        }
                    }
                });
    }

}
