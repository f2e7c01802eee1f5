package com.peldevia.base.arch.cache

import e.o.a.f0.c
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

/**
 * Needs a subclass that fixes T, e.g. object : TypeHelper<List<String>>() {}.
 */
abstract class TypeHelper<T : Any> {

    val type: Type by lazy {
        (javaClass.genericSuperclass as ParameterizedType).actualTypeArguments[0].run {
            c.a(this)
        }
    }
}
