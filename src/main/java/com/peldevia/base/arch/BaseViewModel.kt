/*
 * A base Android ViewModel that acts as its own coroutine scope and exposes one page-state
 * LiveData that screens can observe to show loading, error or normal content. Both request helpers
 * wrap the block in ApiRequest and default to this scope and the IO dispatcher. launchRequest
 * passes null where executeWithPageState passes the page-state LiveData. The setState methods
 * publish a new PageState on the main thread, and onCleared tears the scope down.
 */
package com.peldevia.base.arch

import android.app.Application
import android.content.Context
import android.os.Looper
import androidx.annotation.CallSuper
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import app.core.lifecycle.page.BaseApplication
import e.q.lifecycle.page.PageState
import app.request.ApiRequest
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import kotlin.coroutines.CoroutineContext

open class BaseViewModel(application: Application) : AndroidViewModel(application),
    CoroutineScope {
    private val scope = MainScope()
    /**
     * Created lazily once, so getPageState always returns this same instance, and
     * executeWithPageState reports into it unless given another LiveData.
     */
    private val mPageState by lazy { MutableLiveData<PageState>() }
    private val mContext by lazy { getApplication<BaseApplication>() }
    /**
     * Delegating to the MainScope means coroutines launched on this ViewModel, including
     * default-scope requests, share its job and are cancelled together.
     */
    override val coroutineContext: CoroutineContext
        get() = scope.coroutineContext

    /**
     * 执行常规数据
     */
    fun <T> launchRequest(
        scope: CoroutineScope = this,
        context: CoroutineContext = Dispatchers.IO,
        block: suspend CoroutineScope.() -> T
    ) = ApiRequest(scope, context, null) { block() }

    /**
     * 执行带状态页的Request
     */
    fun <T> executeWithPageState(
        scope: CoroutineScope = this,
        context: CoroutineContext = Dispatchers.IO,
        liveData: MutableLiveData<PageState> = getPageState(),
        block: suspend CoroutineScope.() -> T
    ) = ApiRequest(scope, context, liveData) { block() }

    fun getContext(): Context = mContext
    fun getPageState() = mPageState
    open fun isStateEnabled() = false

    open fun onPageEnter() {
    }

    /**
     * 进度弹窗
     */
    open fun setStateLoading(msg: String? = null) {
        fun setStateLoadingInner(msg: String?) {
            getPageState().value = PageState(PageStateType.LOADING).also {
                it.msg = msg
            }
        }
        // LiveData.value may only be set on the main thread, so off-main callers hop there through
        // a fresh MainScope that is separate from this ViewModel's scope.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            setStateLoadingInner(msg)
        } else {
            MainScope().launch {
                setStateLoadingInner(msg)
            }
        }
    }

    /**
     * 出错页
     */
    open fun setStateError(throwable: Throwable) {
        fun setStateErrorInner(throwable: Throwable) {
            getPageState().value = PageState(PageStateType.ERROR).also {
                it.throwable = throwable
            }
        }
        if (Looper.myLooper() == Looper.getMainLooper()) {
            setStateErrorInner(throwable)
        } else {
            MainScope().launch {
                setStateErrorInner(throwable)
            }
        }
    }

    /**
     * 常规内容页
     */
    open fun setStateNormal() {
        fun setStateNormalInner() {
            getPageState().value = PageState(PageStateType.NORMAL)
        }
        if (Looper.myLooper() == Looper.getMainLooper()) {
            setStateNormalInner()
        } else {
            MainScope().launch {
                setStateNormalInner()
            }
        }
    }

    @CallSuper
    override fun onCleared() {
        super.onCleared()
        // CoroutineScope.cancel on this cancels the MainScope's job, stopping any requests still
        // running on the default scope.
        cancel()
        EventBus.getDefault().unregister(this)
    }
}
