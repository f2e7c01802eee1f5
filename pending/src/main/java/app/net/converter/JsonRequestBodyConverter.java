package app.net.converter;

import e.o.a.JsonAdapter;
import e.o.a.JsonUtf8Writer;

import java.io.IOException;

import app.upload.MediaType;
import app.upload.RequestBody;

import q.Buffer;

import t.Converter;

public final class JsonRequestBodyConverter<T extends Object> implements Converter<T,RequestBody> {

    public final JsonAdapter<T> adapter;

    public static final MediaType MEDIA_TYPE =  MediaType.a( "application/json; charset=UTF-8");


    public JsonRequestBodyConverter(JsonAdapter<T> adapter) {
        this.adapter = adapter;
    }

    /**
     * Serializes into an in-memory buffer as UTF-8 JSON, so the body is fully built before
     * sending, tagged application/json; charset=UTF-8.
     */
    @Override
    public RequestBody convert(T value) throws IOException {
        Buffer buffer = new Buffer();
        JsonUtf8Writer jsonWriter = new JsonUtf8Writer(buffer);
        adapter.toJson(jsonWriter, value);
        return RequestBody.create(MEDIA_TYPE,buffer.J());
    }
}
