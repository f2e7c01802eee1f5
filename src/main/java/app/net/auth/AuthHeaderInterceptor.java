/*
 * OkHttp interceptor that adds an Authorization header to outgoing requests. It serializes the
 * configured extra headers plus a timestamp in seconds to JSON with Moshi and encodes the bytes
 * through CodesUtils.bytes2Hex. It then rebuilds the request with the same URL, method, body and
 * tags. Requests marked with a none_authorization header pass through unchanged.
 */
package app.net.auth;

import com.squareup.moshi.Moshi;

import com.normevo.sdk.net.CodesUtils;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.text.Charsets;

import okhttp3.Headers;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.internal.Util;

import timber.log.Timber;

public final class AuthHeaderInterceptor implements Interceptor {
    public final Map<String, Object> extraHeaders;

    public AuthHeaderInterceptor(Map<String, ? extends Object> extraHeaders) {
        // The caller's map is kept by reference, not copied, so later changes to it show up in
        // later requests.
        this.extraHeaders = (Map<String, Object>) extraHeaders;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request origin = chain.request();

        RequestBody requestBody = origin.body();

        HttpUrl originUrl = origin.url();

        String method = origin.method();
        // Tags are copied so the rebuilt request carries the same tag objects as the original.
        Map<Class<?>, Object> tags = (origin.getTags$okhttp().isEmpty()) ? new LinkedHashMap<>() :
                new LinkedHashMap<>(origin.getTags$okhttp());

        Headers.Builder headersBuilder = origin.headers().newBuilder();

        // requests carrying this header are sent without an Authorization header
        if (origin.headers().get("none_authorization") == null) {
            // A fresh copy per request keeps the timestamp out of the shared map; key order in the
            // JSON follows HashMap iteration.
            HashMap<String, Object> header = new HashMap<String, Object>(this.extraHeaders);
            header.put("timestamp", System.currentTimeMillis() / 1000);
            for (Map.Entry<String, Object> entry : header.entrySet()) {
                Timber.d(entry.getKey() + ": " + entry.getValue());
            }

            try {
                String headerJson = new Moshi.Builder().build().adapter((Type) Map.class).toJson(header);
                byte[] bytes = headerJson.getBytes(Charsets.UTF_8);
                // the Authorization value is the hex form of the JSON header map
                headersBuilder.add("Authorization", CodesUtils.bytes2Hex(bytes));
                // add appends rather than replaces, so a request that already carries
                // Authorization or Content-Type ends up with two values.
                headersBuilder.add("Content-Type", "application/json; charset=utf-8");
                if (originUrl == null) {
                    throw new IllegalStateException("url == null");
                }
                origin = new Request(
                        originUrl,
                        method,
                        headersBuilder.build(),
                        requestBody,
                        Util.toImmutableMap(tags));
            } catch (Exception e) {
                e.printStackTrace();
                // Any failure reaches the OkHttp call as an IOException whose message starts with
                // "make header fail-->".
                throw new IOException(new StringBuilder("make header fail-->")
                        .append(e.getMessage())
                        .toString());
            }
        }
        return chain.proceed(origin);
    }
}
