/*
 * Retrofit converter that writes a value as JSON with the given Moshi adapter into an in-memory
 * buffer, then sends it as a UTF-8 JSON request body.
 */
package app.net.converter;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonWriter;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import okio.Buffer;

import retrofit2.Converter;

public final class JsonRequestBodyConverter<T extends Object> implements Converter<T,RequestBody> {

    public final JsonAdapter<T> adapter;

    public static final MediaType MEDIA_TYPE =  MediaType.get( "application/json; charset=UTF-8");


    public JsonRequestBodyConverter(JsonAdapter<T> adapter) {
        this.adapter = adapter;
    }

    @Override
    public RequestBody convert(T value) throws IOException {
        Buffer buffer = new Buffer();
        JsonWriter jsonWriter = JsonWriter.of(buffer);
        // The whole value is serialized before the body is built, so adapter errors surface here
        // rather than while sending.
        adapter.toJson(jsonWriter, value);
        return RequestBody.create(MEDIA_TYPE,buffer.readByteString());
    }
}
