/*
 * Builds requests whose JSON responses are parsed with the shared Gson from GsonProvide into a
 * CommonResponse. parseCommonResponse decodes the body and reads it as a ResponseWraper envelope.
 * When the envelope status is 0, it also converts the envelope's result into mRealType. The static
 * factories choose method, content type and body, and get, postJson and postMultiPart also set
 * mRealType after construction.
 */
package com.normevo.kwhttp;

import com.normevo.happyhttp.ResponseWraper;
import com.normevo.kwhttp.error.JsonParseErrorException;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.Type;
import java.util.Map;

/**
 * gson 发出请求,通过gson提供器{@link GsonProvide}
 * 统一处理网络请求返回的结果，统一约定构建{@link CommonResponse}对象
 */
public class GsonRequest<T> extends Request<T> {

    public GsonRequest(RequestMethodType requestMethodType,
                          String url,
                          Map<String, String> params,
                          Map<String, FilePair> fileParams,
                          RequestCallback callback,
                          String contentType,
                          String postBody) {
        super(requestMethodType, url, params, fileParams, callback, contentType, postBody);
    }

    /**
     * Target type for the envelope's result; when null, the result is converted to Object.
     */
    public Type mRealType;

    @Override
    public CommonResponse<T> parseCommonResponse(BasicResponse response) throws JsonParseErrorException {
        String jsonString;
        try {
            // The charset comes from the Content-Type header, UTF-8 by default; an unsupported
            // name falls back to the platform default.
            jsonString = new String(response.getContent(), HttpHeaderParser.parseCharset(response.getHeaders()));
        } catch (UnsupportedEncodingException e) {
            jsonString = new String(response.getContent());
        }
        AwHttpLog.d("GsonRequest", "<-- " + jsonString);
        Gson gson = GsonProvide.Instance.getGson();
        try {
            TypeAdapter<ResponseWraper> tWraperAdapter = gson.getAdapter(ResponseWraper.class);
            TypeAdapter<T> tDeserAdapter = gson.getAdapter((TypeToken<T>) TypeToken.get(mRealType != null ? mRealType : Object.class));
            ResponseWraper result = tWraperAdapter.fromJson(jsonString);
            Object dataElement = result.getResult();
            // A non-zero status skips typed conversion: result is null, the raw data stays in
            // content and no alert is set.
            if (result.getStatus() != 0) {
                return CommonResponse.success(result.getStatus(), result.getMsg(), null, dataElement);
            }

            // The untyped result is written back to JSON and read again with the target type's
            // adapter, so for example a map parsed as Object becomes an instance of mRealType.
            T responseData = tDeserAdapter.fromJson(gson.toJson(dataElement));
            CommonResponse<T> response2 = CommonResponse.success(result.getStatus(), result.getMsg(), responseData, dataElement);
            response2.setAlert(result.getAlert());
            return response2;
        } catch (Exception e) {
            e.printStackTrace();
            throw new JsonParseErrorException(e);
        }
    }

    /**
     * Params stay on the request; HttpConnection appends them to the URL for GET.
     */
    public static Request get(String url, Map<String, String> params,
                              Type realType) {
        GsonRequest gsonRequest =  new GsonRequest(RequestMethodType.GET, url, params, null, null, "application/x-www-form-urlencoded;charset=utf-8", null);
        gsonRequest.mRealType = realType;
        return gsonRequest;
    }

    public static Request postJson(String url, String jsonString,
                                   Type realType) {
        AwHttpLog.d("GsonRequest --> ", "postJson() called with: " + "url = [" + url + "], jsonString = ["
                + jsonString + "], realType = [" + realType + "]");
        GsonRequest gsonRequest = new GsonRequest(RequestMethodType.POST, url, null, null, null, "application/json;charset=utf-8", jsonString);
        gsonRequest.mRealType = realType;
        return gsonRequest;
    }

    /**
     * Params are encoded into the body; no mRealType is set, so the result parses as Object.
     */
    public static Request postForm(String url, Map<String, String> params,
                                   RequestCallback callback) {
        return new GsonRequest(RequestMethodType.POST, url, null, null, callback, "application/x-www-form-urlencoded;charset=utf-8", AwHttpUtils.convertParamsToString(params));
    }

    /**
     * The content type string must match exactly the one HttpConnection compares to choose
     * multipart encoding with the kwboundary boundary.
     */
    public static Request postMultiPart(String url, Map<String, String> params, Map<String, FilePair> fileParams, Type mRealType) {
        GsonRequest gsonRequest =  new GsonRequest(RequestMethodType.POST, url, params, fileParams, null, "multipart/form-data;charset=utf-8;boundary=kwboundary", null);
        gsonRequest.mRealType = mRealType;
        return gsonRequest;
    }
}
