/*
 * Retrofit converter factory that builds a Moshi adapter for each requested type, using any
 * JsonQualifier annotations and the lenient, failOnUnknown and serializeNulls flags. It wraps that
 * adapter in JSON request or response converters. Response converters also get the shared
 * responseHandler, and a RawResponse annotation on the method tells them to parse the body
 * directly instead of through the CommonResponse envelope.
 */
package app.net.converter;

import app.databinding3.ResponseCallback;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonQualifier;
import com.squareup.moshi.Moshi;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.Converter;
import retrofit2.Retrofit;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

public final class MoshiConverterFactory extends Converter.Factory {

    public final Moshi moshi;

    public final boolean lenient;
    public final boolean failOnUnknown;
    public final boolean serializeNulls;

    /**
     * Read each time responseBodyConverter runs, so reassigning it affects only converters created
     * afterwards.
     */
    public ResponseCallback responseHandler;

    public MoshiConverterFactory(Moshi moshi, boolean lenient, boolean failOnUnknown, boolean serializeNulls,
        ResponseCallback responseHandler) {
        this.moshi = moshi;
        this.lenient = lenient;
        this.failOnUnknown = failOnUnknown;
        this.serializeNulls = serializeNulls;
        this.responseHandler = responseHandler;
    }



    @Override
    public Converter<?, RequestBody> requestBodyConverter(
        Type type,
        Annotation[] parameterAnnotations,
        Annotation[] methodAnnotations,
        Retrofit retrofit) {
        JsonAdapter adapter = moshi.adapter(type, filterQualifiers(parameterAnnotations), null);
        // Each flag wraps the adapter in a new one; failOnUnknown matters only when reading, and
        // serializeNulls only when writing.
        if (lenient) {
            adapter = adapter.lenient();
        }
        if (failOnUnknown) {
            adapter = adapter.failOnUnknown();
        }
        if (serializeNulls) {
            adapter = adapter.serializeNulls();
        }
        return new JsonRequestBodyConverter(adapter);
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(
        Type type,
        Annotation[] annotations,
        Retrofit retrofit) {
        JsonAdapter adapter = moshi.adapter(type, filterQualifiers(annotations), null);
        if (lenient) {
            adapter = adapter.lenient();
        }
        if (failOnUnknown) {
            adapter = adapter.failOnUnknown();
        }
        if (serializeNulls) {
            adapter = adapter.serializeNulls();
        }
        // tag becomes the converter's unwrapResult: it is true when the method carries
        // RawResponse, which gives a direct parse into the return type.
        boolean tag = false;
        Annotation[] candidates = annotations;
        int count = annotations.length;

        for(int i = 0; i < count; ++i) {
            Annotation annotation = candidates[i];
            if (annotation instanceof RawResponse) {
                tag = true;
                break;
            }
        }

        return new JsonResponseBodyConverter(adapter, moshi, responseHandler, tag);
    }

    /**
     * Keeps, in order, the annotations whose type is meta-annotated with JsonQualifier. Returns an
     * unmodifiable set, or the shared empty set when none match.
     */
    public static Set<? extends Annotation> filterQualifiers(Annotation[] annotations) {
        Set<Annotation> result = null;
        for (int i = 0, length = annotations.length; i < length; i++) {

            Annotation annotation = annotations[i];

            if (annotation.annotationType().isAnnotationPresent(JsonQualifier.class)) {
                if (result == null) {
                    result = new LinkedHashSet<>();
                }
                result.add(annotation);
            }
        }
        return result != null ? Collections.unmodifiableSet(result) : Collections.<Annotation>emptySet();
    }
}
