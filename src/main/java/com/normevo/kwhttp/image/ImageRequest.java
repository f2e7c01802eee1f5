/*
 * Request type used by the image loader. get builds a low-priority GET with no parameters, and
 * parseCommonResponse turns the raw response body into a Bitmap wrapped in an ImageResponse.
 */
package com.normevo.kwhttp.image;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.normevo.kwhttp.BasicResponse;
import com.normevo.kwhttp.FilePair;
import com.normevo.kwhttp.Priority;
import com.normevo.kwhttp.Request;
import com.normevo.kwhttp.RequestCallback;
import com.normevo.kwhttp.RequestMethodType;
import com.normevo.kwhttp.error.AwRequestException;

import java.util.Map;

/**
 * Description : 网络加载图片请求类
 */
public class ImageRequest extends Request<Bitmap> {

    public ImageRequest(RequestMethodType methodType, String url, Map<String, String> params, Map<String, FilePair> uploadParams, RequestCallback requestCallback, String requestUnique, String contentType) {
        super(methodType, url, params, uploadParams, requestCallback, requestUnique, contentType);
    }

    /**
     * GET 获取网络图片
     */
    public static ImageRequest get(String url, RequestCallback<Bitmap> requestCallback){
        ImageRequest request = new ImageRequest(RequestMethodType.GET,url,null,null,requestCallback,"application/x-www-form-urlencoded;charset=utf-8",null);
        // Marks image downloads as low priority for the client's scheduling.
        request.setPriority(Priority.LOW);
        return request;
    }

    @Override
    public ImageResponse parseCommonResponse(BasicResponse response) throws AwRequestException {
        byte[] bytes = response.getContent();
        // A body that cannot be decoded gives a null bitmap, and the request fails.
        Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        if (bitmap == null) {
            throw new AwRequestException("数据解析异常", response);
        }
        // The whole body is decoded in one pass. On success the response carries the HTTP status
        // code, the fixed message "success" and the bitmap.
        return new ImageResponse(response.getStatusCode(),"success", bitmap,null);
    }
}
