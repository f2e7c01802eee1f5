package com.peldevia.base.arch.list.adapter

import app.base.list.holder.DataBindingAdapter

/**
 * The data binding list adapter under the name the pages use for it.
 */
typealias CommonAdapter<T> = DataBindingAdapter<T>
