/*
 * Holds one parsed service call (host, path suffix, query or JSON body, multipart parts and
 * declared return type) and turns it into a Request when call runs. The constructor that is used
 * fixes the verb: a String body means POST and a query map means GET. HappyHttp keeps instances
 * cached and mutates them through the update and set methods before each call, so call reads the
 * fields as they are at that moment.
 */
package com.normevo.happyhttp;

import android.text.TextUtils;

import com.normevo.kwhttp.FilePair;
import com.normevo.kwhttp.GsonProvide;
import com.normevo.kwhttp.GsonRequest;
import com.normevo.kwhttp.Request;
import com.normevo.kwhttp.RequestMethodType;

import com.google.gson.Gson;

import java.io.File;
import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class MethodService {
    public String host;
    public String urlSuffix;
    public Map<String, Object> query;
    public String body;
    public RequestMethodType httpMethod;
    public Type returnType;
    /**
     * Non-file multipart values; they are converted to strings only when a request is built.
     */
    public Map<String, Object> postMultipartField;
    /**
     * When non-null, a POST is sent as multipart instead of JSON.
     */
    public Map<String, FilePair> postMultipartFile;

    public MethodService(String host, String urlSuffix, String body, Type returnType) {
        this.host = host;
        this.urlSuffix = urlSuffix;
        this.body = body;
        this.httpMethod = RequestMethodType.POST;
        this.returnType = returnType;
    }

    public MethodService(String host, String urlSuffix, Map<String, Object> query, Type returnType) {
        this.host = host;
        this.urlSuffix = urlSuffix;
        this.query = query;
        this.httpMethod = RequestMethodType.GET;
        this.returnType = returnType;
    }

    public void updateUrl(String host) {
        this.host = host;
    }

    public void updateQuery(Map<String, Object> query) {
        this.query = query;
    }

    public void updateBody(String body) {
        this.body = body;
    }


    public Map<String, Object> getQuery() {
        return query;
    }

    public String getHost() {
        return host;
    }

    public String getUrlSuffix() {
        return urlSuffix;
    }

    public String getBody() {
        return body;
    }

    public RequestMethodType getHttpMethod() {
        return httpMethod;
    }

    public Type getReturnType() {
        return returnType;
    }

    /**
     * Builds the Request now and wraps it, unsent, in a Resultable; because of the unchecked cast,
     * the interface method's declared return type has to accept a Resultable.
     */
    public <T> T call() {
        Request request = createRequest(httpMethod);
        return (T) new Resultable<>(request);
    }

    private Request createRequest(RequestMethodType requestMethod) {
        String url = buildPath(host, urlSuffix);
        if (requestMethod.equals(RequestMethodType.GET)) {
            // GET: query values become strings through toString.
            return GsonRequest.get(url, converse(query), getRealType());
        } else {
            // A file map selects multipart; plain fields are sent as strings, with non-String
            // values JSON-encoded, so the number 5 becomes "5" and a list becomes "[1,2]".
            if (null != postMultipartFile) {
                Map<String, String> filed = new HashMap<>();
                if (null != postMultipartField) {
                    Gson gson = GsonProvide.Instance.getGson();
                    for (Map.Entry<String, Object> item : postMultipartField.entrySet()) {
                        String value;
                        Object rawValue = item.getValue();
                        if (rawValue instanceof String) {
                            value = (String) rawValue;
                        } else {
                            value = gson.toJson(rawValue);
                        }
                        filed.put(item.getKey(), value);
                    }
                }
                return GsonRequest.postMultiPart(url, filed, postMultipartFile, getRealType());
            } else {
                // Otherwise the JSON string prepared by HappyHttp is posted as the body.
                return GsonRequest.postJson(url, body, getRealType());
            }
        }
    }

    private Type getRealType() {
        // Response type that Utils derives from the declared generic return type, handed to
        // GsonRequest for parsing.
        return Utils.getCallResponseType(returnType);
    }

    private Map<String, String> converse(Map<String, Object> source) {
        Map<String, String> params = new HashMap<>();
        Set<Map.Entry<String, Object>> entries = source.entrySet();
        for (Map.Entry<String, Object> item : entries) {
            params.put(item.getKey(), item.getValue().toString());
        }
        return params;
    }

    public static String buildPath(String host, String urlSuffix) {
        if (null == host) return null;
        if (TextUtils.isEmpty(urlSuffix)) return host;
        if (urlSuffix.startsWith("http://") || urlSuffix.startsWith("https://")) {
            return urlSuffix;
        }
        boolean hostHasSeparator = host.charAt(host.length() - 1) == File.separatorChar;
        boolean suffixHasSeparator = urlSuffix.charAt(0) == File.separatorChar;
        if (hostHasSeparator && suffixHasSeparator) {
            return (new StringBuilder()).append(host.substring(0, host.length() - 1)).append(urlSuffix).toString();
        }
        if (hostHasSeparator || suffixHasSeparator) {
            return (new StringBuilder()).append(host).append(urlSuffix).toString();
        } else {
            return (new StringBuilder()).append(host).append(File.separator).append(urlSuffix).toString();
        }

    }

    @Override
    public String toString() {
        // Calls getRealType, so logging an instance also derives the response type.
        return "MethodService{" +
                "host='" + host + '\'' +
                ", urlSuffix='" + urlSuffix + '\'' +
                ", query=" + query +
                ", body=" + body +
                ", httpMethod=" + httpMethod +
                ", returnType=" + returnType +
                ", returnRealType=" + getRealType() +
                '}';
    }

    public void setPostMultipartField(Map<String, Object> postMultipartField) {
        this.postMultipartField = postMultipartField;
    }

    public void setPostMultipartFile(Map<String, FilePair> postMultipartFile) {
        this.postMultipartFile = postMultipartFile;
    }
}
