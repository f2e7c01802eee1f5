/*
 * Captures a generic type, either from a subclass's type argument or from a given Type, in Gson's
 * canonical form, along with its raw class and a cached hash. Equality compares the canonical
 * types, so instances built either way for the same type are equal.
 */
package app.reflect.type;

import com.google.gson.internal.$Gson$Types;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public class CapturedType<T> {

    public final int hash;

    public final Type type;

    public final Class<? super T> rawType;

    @SuppressWarnings("unchecked")
    public CapturedType() {
        // Needs a subclass such as new CapturedType<List<String>>(){}. A direct instance has a
        // plain Class as superclass and throws.
        Type superclass = getClass().getGenericSuperclass();
        if (superclass instanceof Class)
            throw new RuntimeException("Missing type parameter.");
        ParameterizedType parameterized = (ParameterizedType) superclass;
        this.type = $Gson$Types.canonicalize(parameterized.getActualTypeArguments()[0]);
        this.rawType = (Class<? super T>) $Gson$Types.getRawType(this.type);
        // The type field is final, so its hash is computed once and hashCode returns it.
        this.hash = type.hashCode();
    }

    @SuppressWarnings("unchecked")
    public CapturedType(Type type) {
        // throw null raises a NullPointerException.
        if (type == null) throw null;
        this.type = $Gson$Types.canonicalize(type);
        this.rawType = (Class<? super T>) $Gson$Types.getRawType(this.type);
        this.hash = this.type.hashCode();
    }

    @Override public final boolean equals(Object o) {
        return o instanceof CapturedType && $Gson$Types.equals(type, ((CapturedType<?>) o).type);
    }

    @Override public final int hashCode() {
        return hash;
    }

    @Override public final String toString() {
        return $Gson$Types.typeToString(type);
    }

}
