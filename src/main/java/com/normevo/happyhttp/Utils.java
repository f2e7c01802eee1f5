package com.normevo.happyhttp;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public class Utils {

    /**
     * The payload type of a service method: X of its Resultable&lt;X&gt; return type.
     */
    public static Type getCallResponseType(Type returnType) {
        if (!(returnType instanceof ParameterizedType)) {
            throw new IllegalArgumentException("Resultable return type must be parameterized as Resultable<Foo>");
        }
        return ((ParameterizedType) returnType).getActualTypeArguments()[0];
    }
}
