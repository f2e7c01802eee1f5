/*
 * Gives a paged list screen its RecyclerView and its optional SwipeRefreshLayout, found by id in
 * the binding, attaches the subclass's adapter, and copies each item list from the view model into
 * it. When scrolling settles at the end (MORE mode) or at the top (PRE mode), the next or previous
 * page is requested from the view model, and pull-to-refresh calls refreshData. dispatchPageState
 * routes each page state by its load type. FETCH goes to the base page-state handling, REFRESH
 * stops the spinner, MORE sets the adapter's load-more footer state, and PRE rebinds the first
 * row. initData must run before getRecyclerView, because mRecyclerView is lateinit.
 */
package com.peldevia.base.arch.list

import android.annotation.SuppressLint
import android.os.Bundle
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewbinding.ViewBinding
import com.normevo.box.R
import com.peldevia.base.arch.LoadType
import com.peldevia.base.arch.PageStateType
import e.q.lifecycle.page.PageState
import e.q.lifecycle.page.ViewModelActivity
import app.base.list.KeyedItem
import app.base.list.ListDiffCallback
import app.base.list.callback.RetryListener
import app.base.list.holder.DataBindingAdapter
import app.base.list.holder.ItemClickCallback
import com.peldevia.base.arch.list.loadmore.LoadMoreState
import com.peldevia.base.arch.list.loadmore.LoadMoreType
import app.util.ApkProgressHelper

abstract class BaseListActivity<VB : ViewBinding, VM : BaseListViewModel<T>, T : Any> : ViewModelActivity<VB, VM>(), ItemClickCallback<T> {

    private lateinit var mRecyclerView: RecyclerView
    private var refreshLayout: SwipeRefreshLayout? = null
    /**
     * When this returns false, pull-to-refresh is cancelled with a toast and no data is reloaded.
     */
    open fun canRefresh() = true


    @Suppress("UNCHECKED_CAST")
    open fun getLoadMoreType(): LoadMoreType {
        return LoadMoreType.MORE
    }

    override fun showError(pageState: PageState) {
        mStateView.showState(pageState)
    }

    fun getRecyclerView(): RecyclerView {
        return mRecyclerView
    }

    override fun dispatchPageState(pageState: PageState?) {
        pageState ?: return

        // Only the page-state types with ordinals 0 through 3 are handled; any later constant
        // returns here, before the when.
        val index = pageState.pageStateType.ordinal
        if (index !in 0..3)
            return

        val loadType = pageState.loadType
        when (pageState.pageStateType) {
            PageStateType.NORMAL -> {
                when (loadType) {
                    LoadType.FETCH -> super.dispatchPageState(pageState)
                    // A finished refresh only stops the spinner here; the new items reach the
                    // adapter through itemsLiveData.
                    LoadType.REFRESH -> refreshLayout?.isRefreshing = false
                    LoadType.MORE -> {
                        getAdapter().setLoadMoreState(LoadMoreState.STATE_LOADING)
                    }
                    LoadType.PRE -> refreshItem(pageState)
                }
            }
            PageStateType.ERROR -> {
                when (loadType) {
                    LoadType.FETCH -> super.dispatchPageState(pageState)
                    LoadType.REFRESH -> refreshLayout?.isRefreshing = false
                    LoadType.MORE -> {
                        getAdapter().setLoadMoreState(LoadMoreState.STATE_ERROR)
                    }
                    LoadType.PRE -> refreshItem(pageState)
                }
            }
            PageStateType.EMPTY -> {
                when (loadType) {
                    LoadType.FETCH -> super.dispatchPageState(pageState)
                    LoadType.REFRESH -> {
                        super.dispatchPageState(pageState)
                        refreshLayout?.isRefreshing = false
                    }
                    // An empty result for a MORE load puts the footer into its end state.
                    LoadType.MORE -> getAdapter().setLoadMoreState(LoadMoreState.STATE_END)
                    LoadType.PRE -> refreshItem(pageState)
                }
            }
            PageStateType.LOADING -> {
                when (loadType) {
                    LoadType.FETCH -> super.dispatchPageState(pageState)
                    LoadType.REFRESH -> {
                        refreshLayout?.isRefreshing = false
                        getAdapter().setLoadMoreState(LoadMoreState.STATE_NONE)
                    }
                    LoadType.MORE -> {
                        super.dispatchPageState(pageState)
                        getAdapter().setLoadMoreState(LoadMoreState.STATE_FINISHED)
                    }
                    LoadType.PRE -> refreshItem(pageState)
                }
            }

        }
    }

    /**
     * Only position 0 is rebound, for ERROR, EMPTY and LOADING; NORMAL changes nothing.
     */
    fun refreshItem(pageState: PageState) {
        when (pageState.pageStateType) {
            PageStateType.ERROR -> getAdapter().notifyItemChanged(0)
            PageStateType.EMPTY -> getAdapter().notifyItemChanged(0)
            PageStateType.LOADING -> getAdapter().notifyItemChanged(0)
            else -> {}
        }
    }

    abstract fun getAdapter(): DataBindingAdapter<T>

    override fun initData(savedInstanceState: Bundle?) {
        // The layout must contain a view with id recyclerView or this throws; the refresh layout
        // is optional, and every use of it is null-safe.
        mRecyclerView = getBinding().root.findViewById<RecyclerView>(R.id.recyclerView)!!
        refreshLayout = getBinding().root.findViewById(R.id.refreshLayoutView)
        mRecyclerView.layoutManager = createLayoutManager()
        mRecyclerView.adapter = getAdapter()
        mRecyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                val type = getLoadMoreType()
                // Paging runs only when a fling or drag comes to rest and the view model reports
                // it can load more, not on every scroll frame.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && getViewModel().canLoadMore()) {

                    val layoutManager = recyclerView.layoutManager
                    // Other layout managers returned by createLayoutManager skip paging entirely.
                    if (layoutManager is LinearLayoutManager) {
                        when (type) {
                            LoadMoreType.MORE -> {
                                val lastPosition = layoutManager.findLastVisibleItemPosition()
                                // Example: with 20 items, a last visible index of 19 satisfies 19
                                // >= 19, so the next page is loaded.
                                val isLastPosition = lastPosition >= recyclerView.adapter!!.itemCount - 1
                                if (isLastPosition) {
                                    getViewModel().loadNextPage()
                                }
                            }
                            LoadMoreType.PRE -> {
                                val firstPosition = layoutManager.findFirstVisibleItemPosition()
                                val isFirstPosition = firstPosition == 0
                                if (isFirstPosition) {
                                    // Both indexes are set before loadData(PRE) is called. With 30
                                    // items loaded, startIndex becomes 30 and pageIndex becomes
                                    // the current pageCount.
                                    getViewModel().pageIndex = getViewModel().pageCount
                                    getViewModel().startIndex = getViewModel().items.size
                                    getViewModel().loadData(LoadType.PRE)
                                }
                            }
                            else -> {
                            }
                        }
                    }
                }
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
            }
        })
        refreshLayout?.setOnRefreshListener {
            // Refresh needs both the view model's canLoadMore and the subclass's canRefresh;
            // otherwise the spinner stops at once and a waiting message is shown as a toast.
            if (getViewModel().canLoadMore() && canRefresh()) {
                getViewModel().refreshData()
            } else {
                refreshLayout?.isRefreshing = false
                ApkProgressHelper.toast(this@BaseListActivity, "请等待加载完成")
            }
        }
        getViewModel().itemsLiveData.observe(this@BaseListActivity, Observer {
            if (it != null) {
                // A new copy is submitted on each emission, so the adapter never holds the view
                // model's own list object.
                getAdapter().submitList(it.toMutableList())
            }
        })

    }

    open fun createLayoutManager(): RecyclerView.LayoutManager {
        return LinearLayoutManager(this)
    }

    /**
     * compareLists overwrites the view model's items with the incoming list. Items match by
     * equals, and contents match only when both items are KeyedItem with equal keys. Items that
     * are not keyed always count as changed and are rebound.
     */
    val diffCallback = object : ListDiffCallback<T>() {

        @Suppress("UNCHECKED_CAST")
        override fun compareLists(mutableList: List<T>, newList: List<T>) {
            getViewModel().apply {
                items.clear()
                items.addAll(newList)
            }
        }

        @SuppressLint("DiffUtilEquals")
        override fun areContentsTheSame(oldItem: T, newItem: T): Boolean {
            return if (oldItem is KeyedItem && newItem is KeyedItem) {
                oldItem.key == newItem.key

            } else {
                false
            }
        }

        override fun areItemsTheSame(oldItem: T, newItem: T): Boolean {
            return oldItem == newItem
        }
    }

    /**
     * Retry goes through loadNextPage, the same call the end-of-list scroll trigger makes; the
     * listener is built on first access.
     */
    private val retryClickListener by lazy { RetryListener { getViewModel().loadNextPage() } }


}
