/*
 * Declares an abstract data-binding list adapter that forwards every constructor argument
 * unchanged to BaseAdapter, fixing its binding type to ViewDataBinding.
 */
package app.base.list.holder

import androidx.annotation.LayoutRes
import androidx.databinding.ViewDataBinding
import app.base.list.ListDiffCallback
import app.base.list.callback.RetryListener
import com.peldevia.base.arch.list.adapter.BaseAdapter

/**
 * When omitted, bindingVariable defaults to 0 and the extra binding variables and both listeners
 * default to null.
 */
abstract class DataBindingAdapter<T>(
        val source: ListDiffCallback<T>,
        @LayoutRes
        val layoutId: Int,
        val bindingVariable: Int = 0,
        val createBindingVars: Map<Int, Any>? = null,
        val listener: ItemClickCallback<T>? = null,
        val retryListener: RetryListener? = null
) : BaseAdapter<T, ViewDataBinding>(source, layoutId, bindingVariable, createBindingVars, listener, retryListener)
