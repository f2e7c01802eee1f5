/*
 * A Gson TypeAdapterFactory built with of() and filled by chained registerSubtype calls, with its
 * two maps kept as inverses of each other. create answers only for the exact base type, copying
 * the registrations into delegate maps, so subtypes registered afterwards don't reach an adapter
 * already created. read parses the whole object to a tree, looks up the label and hands the tree
 * to that subtype's delegate. write finds the delegate by the value's runtime class and adds the
 * label only when the delegate did not write it.
 */
package com.normevo.sdk.tools.gson;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.internal.Streams;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Reads and writes a polymorphic base type: the value of a label field in the JSON object picks
 * the registered subtype (e.g. paymentGatewayMethodName "alipayApp" → AlipayAppPayParams). The
 * label field stays in the object, so a subtype that declares it gets it filled too.
 */
public final class RuntimeTypeAdapterFactory<T> implements TypeAdapterFactory {

    public final Class<?> mBaseType;
    public final String mTypeFieldName;
    /**
     * Both maps keep insertion order, and within this class only registerSubtype fills them.
     */
    public final Map<String, Class<?>> mLabelToSubtype = new LinkedHashMap<>();
    public final Map<Class<?>, String> mSubtypeToLabel = new LinkedHashMap<>();

    private RuntimeTypeAdapterFactory(Class<?> baseType, String typeFieldName) {
        this.mBaseType = baseType;
        this.mTypeFieldName = typeFieldName;
    }

    public static <T> RuntimeTypeAdapterFactory<T> of(Class<T> baseType, String typeFieldName) {
        return new RuntimeTypeAdapterFactory<>(baseType, typeFieldName);
    }

    public RuntimeTypeAdapterFactory<T> registerSubtype(Class<? extends T> type, String label) {
        // Rejecting a repeated type or label keeps the two maps one-to-one, so a label read back
        // maps to the class it was written from.
        if (mSubtypeToLabel.containsKey(type) || mLabelToSubtype.containsKey(label)) {
            throw new IllegalArgumentException("types and labels must be unique");
        }
        mLabelToSubtype.put(label, type);
        mSubtypeToLabel.put(type, label);
        return this;
    }

    @Override
    public <R> TypeAdapter<R> create(Gson gson, TypeToken<R> type) {
        // The class is compared by identity, so a request for a subtype or any other type gets
        // null and Gson goes on to its other factories.
        if (type.getRawType() != mBaseType) {
            return null;
        }
        final Map<String, TypeAdapter<?>> labelToDelegate = new LinkedHashMap<>();
        final Map<Class<?>, TypeAdapter<?>> subtypeToDelegate = new LinkedHashMap<>();
        for (Map.Entry<String, Class<?>> entry : mLabelToSubtype.entrySet()) {
            // getDelegateAdapter skips this factory, so each subtype gets the adapter Gson would
            // otherwise build for it instead of recursing back here.
            TypeAdapter<?> delegate = gson.getDelegateAdapter(this, TypeToken.get(entry.getValue()));
            labelToDelegate.put(entry.getKey(), delegate);
            subtypeToDelegate.put(entry.getValue(), delegate);
        }
        // nullSafe makes the outer adapter read and write JSON null itself, before this adapter's
        // own null checks are reached.
        return new TypeAdapter<R>() {
            @Override
            public R read(JsonReader in) throws IOException {
                // The whole value is parsed to a tree first because the label may come after other
                // fields. getAsJsonObject throws IllegalStateException for a non-object such as an
                // array or a string.
                JsonElement element = Streams.parse(in);
                if (element.isJsonNull()) {
                    return null;
                }
                // A missing or JSON-null label is an error, not a default subtype. getAsString
                // reads a numeric label as text, e.g. 2 as "2".
                JsonElement label = element.getAsJsonObject().get(mTypeFieldName);
                if (label == null || label.isJsonNull()) {
                    throw new JsonParseException("cannot deserialize " + mBaseType
                            + " because it does not define a field named " + mTypeFieldName);
                }
                @SuppressWarnings("unchecked")
                TypeAdapter<R> delegate = (TypeAdapter<R>) labelToDelegate.get(label.getAsString());
                if (delegate == null) {
                    throw new JsonParseException("cannot deserialize " + mBaseType + " subtype named "
                            + label.getAsString() + "; did you forget to register a subtype?");
                }
                // The tree still holds the label, so the subtype's adapter sees every field,
                // including one it declares under the label's name.
                return delegate.fromJsonTree(element);
            }

            @Override
            public void write(JsonWriter out, R value) throws IOException {
                if (value == null) {
                    out.nullValue();
                    return;
                }
                // Lookup is by exact runtime class: an instance of a subclass of a registered
                // subtype finds no delegate and throws.
                Class<?> srcType = value.getClass();
                String label = mSubtypeToLabel.get(srcType);
                @SuppressWarnings("unchecked")
                TypeAdapter<R> delegate = (TypeAdapter<R>) subtypeToDelegate.get(srcType);
                if (delegate == null) {
                    throw new JsonParseException("cannot serialize " + srcType.getName()
                            + "; did you forget to register a subtype?");
                }
                // getAsJsonObject throws IllegalStateException if the delegate writes a
                // non-object. A label field the subtype already wrote is kept: a subtype
                // registered as "y" whose own field holds "x" is written with "x".
                JsonObject object = delegate.toJsonTree(value).getAsJsonObject();
                if (!object.has(mTypeFieldName)) {
                    object.add(mTypeFieldName, new JsonPrimitive(label));
                }
                Streams.write(object, out);
            }
        }.nullSafe();
    }
}
