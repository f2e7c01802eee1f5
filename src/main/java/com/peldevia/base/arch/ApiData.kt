package com.peldevia.base.arch

/**
 * What a request block of a view model returns: the data itself, which ApiRequest hands to its
 * onSuccess callback.
 */
typealias ApiData<T> = T
