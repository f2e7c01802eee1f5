/*
 * Shows loading, empty or error layouts over a host Activity's or Fragment's content container,
 * and removes them for the normal state. showState finds the container through findContentView and
 * removes any view carrying the state_view id. It then reuses or inflates the layout for the
 * requested state, fades it in and fills its message. Each layout is inflated once and cached
 * together with its original message text, so a later state without a message restores that text.
 */
package com.peldevia.base.arch.stateview

import android.content.Context
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.annotation.LayoutRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.transition.Fade
import androidx.transition.TransitionManager
import app.core.base.BaseIds
import app.databinding2.LayoutRes as BaseRes
import e.q.lifecycle.page.BaseActivity2
import e.q.lifecycle.page.PageState
import app.base.click.NoOpClickListener
import com.peldevia.base.arch.PageStateType
import timber.log.Timber

class StateView(
    private val config: StateViewConfig
) {


    /**
     * Inflated state layouts keyed by layout id, reused on later calls instead of being inflated
     * again.
     */
    private val contentCache = SparseArray<View>(3)

    /**
     * Message text each cached layout had when inflated, keyed by layout id.
     */
    private val defaultMessages = SparseArray<CharSequence?>(3)

    /**
     * One Fade is shared by every delayed transition in showState.
     */
    private val fadeTransition by lazy {
        Fade()
    }

    fun showState(pageState: PageState) {
        // Without a usable container the call does nothing.
        val (layout,context: Context) = findContentView(config.host) ?: run {

            Timber.d("Can't find host")

            return@showState
        }

        /*
        * 先移除当前的状态视图，正常状态下不再添加
        * */

        val stateView = layout.findViewById<View>(BaseIds.state_view)

        // The normal state only clears the overlay; every other state replaces it.
        if (PageStateType.NORMAL == pageState.pageStateType) {

            TransitionManager.beginDelayedTransition(layout, fadeTransition)
            layout.removeView(stateView)
            return
        }

        TransitionManager.beginDelayedTransition(layout, fadeTransition)
        layout.removeView(stateView)

        // Any state other than EMPTY, ERROR or LOADING falls back to the empty layout.
        val layoutId = when (pageState.pageStateType) {
            PageStateType.EMPTY -> config.emptyLayoutId
            PageStateType.ERROR -> config.errorLayoutId
            PageStateType.LOADING -> config.loadingLayoutId
            else -> config.emptyLayoutId

        }

        // The cached view takes the state_view id, so the next call's lookup finds it and removes
        // it.
        val content = contentCache[layoutId] ?: LayoutInflater.from(context)
            .inflate(layoutId, layout, false).apply {
                id = BaseIds.state_view
                contentCache.put(layoutId, this)
                defaultMessages.put(layoutId, findViewById<TextView>(BaseIds.state_view_msg)?.text)
            }

        TransitionManager.beginDelayedTransition(layout, fadeTransition)
        layout.addView(content)

        if (config.backgroundRes != null) {
            content.setBackgroundResource(config.backgroundRes)
        }
        // Message precedence is pageState.msg, then the throwable's message, then the layout's
        // original text. For example, an error with only an exception message shows that message,
        // and a later state with neither restores the default text.
        val message = content.findViewById<TextView>(BaseIds.state_view_msg)


        (pageState.msg ?: pageState.throwable?.message)?.let {
            message?.setText(it)
        } ?: message?.setText(defaultMessages[layoutId])

        if (pageState.pageStateType == PageStateType.ERROR) {
            // The retry listener is wired only for the error state, and only if the layout has a
            // retry button.
            content.findViewById<View>(BaseIds.state_view_bt_retry)
                ?.setOnClickListener(config.retryListener)
        }

        if (config.clickable) {
            // Giving the overlay a click listener makes it consume taps, so they don't reach the
            // views beneath.
            content.setOnClickListener(NoOpClickListener.instance)
        }
    }

    /**
     * 查找宿主中承载状态视图的布局，以及用于加载布局的 Context
     */
    fun findContentView(host: Any): Pair<ViewGroup, Context>? {

        // An Activity uses appContent or android.R.id.content. A Fragment uses appContent inside
        // its view, or the view itself if it is a FrameLayout, with its activity as the context. A
        // fragment without a view, or any other host, yields no context.
        val (content, context) = when (host) {

            is BaseActivity2<*> -> host.run {

                (findViewById<ViewGroup>(BaseIds.appContent) ?: findViewById<ViewGroup>(android.R.id.content)) to this
            }

            is Fragment -> host.run {

                 host.view?.let {

                    (it.findViewById<ViewGroup>(BaseIds.appContent) ?: it as? FrameLayout) to requireActivity() }
                 ?: (null to null)

            }
            else -> null to null
        }



        // A missing container that still has a context is caught by the type check below, since
        // null is neither layout type.
        if (context == null) {
            Timber.d("Content is null")
            return null
        }

        if (!(content is FrameLayout || content is ConstraintLayout)) {
            Timber.d("Host layout must be FrameLayout or ConstraintLayout")
            return null
        }
        // content is non-null here because the type check rejects null.
        return content!! to context

    }

    /**
     * loadingLayoutId is the only mutable field, so the loading layout can be swapped later;
     * cached views stay keyed by their own ids.
     */
    class StateViewConfig(
        val host: Any,
        @DrawableRes
        val backgroundRes: Int? = null,
        val clickable: Boolean = true,
        val retryListener: View.OnClickListener?,
        @LayoutRes
        var loadingLayoutId: Int = BaseRes.base_layout_loading,

        @LayoutRes
        val emptyLayoutId: Int = BaseRes.base_layout_empty,

        @LayoutRes
        val errorLayoutId: Int = BaseRes.base_layout_error
    )
}
