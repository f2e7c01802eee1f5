/*
 * An anonymous subclass captures T, and type reads it from the generic superclass, canonicalized
 * by Moshi's Util, on first access.
 */
package com.peldevia.base.arch.cache

import com.squareup.moshi.internal.Util
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

abstract class TypeHelper<T : Any> {

    val type: Type by lazy {
        (javaClass.genericSuperclass as ParameterizedType).actualTypeArguments[0].run {
            Util.canonicalize(this)
        }
    }
}
