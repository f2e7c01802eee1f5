/*
 * Drives a RecyclerView list screen from a BaseListViewModel. initViews wires the layout manager,
 * the adapter, scroll-triggered paging and pull-to-refresh, then observes the view model's item
 * and loading LiveData. Each item list is copied into the adapter through submitList, and the diff
 * callback writes each new list back into the view model's items. Page states arrive through
 * dispatchPageState, which picks a reaction from the state type and load type ordinals: the
 * superclass state view, the refresh spinner, the adapter's load-more footer or a redraw of row 0.
 * initViews must run before getRecyclerView, because mRecyclerView is lateinit.
 */
package com.peldevia.base.arch.list

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewbinding.ViewBinding
import com.peldevia.base.arch.LoadType
import com.peldevia.base.arch.list.loadmore.LoadMoreState
import com.peldevia.base.arch.list.loadmore.LoadMoreType
import com.normevo.box.R
import e.q.lifecycle.page.PageState
import e.q.lifecycle.page.ViewModelFragment
import app.base.list.KeyedItem
import app.base.list.ListDiffCallback
import app.base.list.PagedRetryListener
import app.base.list.RetryOwner
import app.base.list.callback.RetryListener
import app.base.list.holder.DataBindingAdapter
import app.base.list.holder.ItemClickCallback
import app.common.util.android.ext.context.toast

abstract class BaseListFragment<VB : ViewBinding, VM : BaseListViewModel<T>, T : Any> :
    ViewModelFragment<VB, VM>(),
    ItemClickCallback<T> {
    lateinit var mRecyclerView: RecyclerView
    var refreshLayout: SwipeRefreshLayout? = null
    /**
     * Lazy, so the PagedRetryListener is built only on the first getRetryClickListener call; its
     * RetryOwner hands back this fragment.
     */
    private val retryClickListener: Lazy<PagedRetryListener> = lazy { PagedRetryListener(RetryOwner { this }) }
    val diffCallback = object : ListDiffCallback<T>() {
        // oldList is not read; the view model's items are cleared and refilled with newList, so
        // the view model holds the same list that the diff runs against.
        override fun compareLists(oldList: List<T>, newList: List<T>) {
            getViewModel().items.apply {
                clear()
                addAll(newList)
            }
        }

        @SuppressLint("DiffUtilEquals")
        override fun areContentsTheSame(oldItem: T, newItem: T): Boolean {
            // An item that is not a KeyedItem never counts as having the same contents, so every
            // such item is rebound on each diff.
            if (oldItem is KeyedItem && newItem is KeyedItem) {
                return (oldItem as KeyedItem).key == (newItem as KeyedItem).key
            }
            return false
        }

        override fun areItemsTheSame(oldItem: T, newItem: T): Boolean {
            return oldItem == newItem
        }
    }

    /**
     * A null page state is ignored. The outer ordinal picks the state type and the inner one picks
     * the load type, e.g. state type 3 with load type 1 updates the state view, stops the spinner
     * and resets the footer to STATE_NONE.
     */
    override fun dispatchPageState(pageState: PageState?) {
        if (pageState != null) {
            // Branches on the ordinals of the page state's type and of its load type
            when (pageState.pageStateType.ordinal) {
                0 -> {
                    when (pageState.loadType.ordinal) {
                        0 -> super.dispatchPageState(pageState)
                        1 -> refreshLayout?.isRefreshing = false
                        2 -> getAdapter().setLoadMoreState(LoadMoreState.STATE_LOADING)
                        3 -> notifyFirstItemChanged(pageState)
                    }
                }
                1 -> {
                    when (pageState.loadType.ordinal) {
                        0 -> super.dispatchPageState(pageState)
                        1 -> refreshLayout?.isRefreshing = false
                        2 -> getAdapter().setLoadMoreState(LoadMoreState.STATE_ERROR)
                        3 -> notifyFirstItemChanged(pageState)
                    }
                }
                2 -> {
                    when (pageState.loadType.ordinal) {
                        0 -> super.dispatchPageState(pageState)
                        1 -> {
                            super.dispatchPageState(pageState)
                            refreshLayout?.isRefreshing = false
                        }
                        2 -> getAdapter().setLoadMoreState(LoadMoreState.STATE_END)
                        3 -> notifyFirstItemChanged(pageState)
                    }
                }
                3 -> {
                    when (pageState.loadType.ordinal) {
                        0 -> super.dispatchPageState(pageState)
                        1 -> {
                            super.dispatchPageState(pageState)
                            refreshLayout?.isRefreshing = false
                            getAdapter().setLoadMoreState(LoadMoreState.STATE_NONE)
                        }
                        2 -> {
                            super.dispatchPageState(pageState)
                            getAdapter().setLoadMoreState(LoadMoreState.STATE_FINISHED)
                        }
                        3 -> notifyFirstItemChanged(pageState)
                    }
                }
            }
        }
    }

    /**
     * Hands the state straight to mStateView.
     */
    override fun showError(pageState: PageState) {
        mStateView.showState(pageState)
    }

    fun notifyFirstItemChanged(pageState: PageState) {
        // Only state type ordinals 1, 2 and 3 redraw position 0; ordinal 0 leaves row 0 as it is.
        when (pageState.pageStateType.ordinal) {
            1, 2, 3 -> {
                getAdapter().notifyItemChanged(0)
            }
        }
    }

    override fun initViews(view: View, savedInstanceState: Bundle?) {
        super.initViews(view, savedInstanceState)
        // The `!!` makes a layout without R.id.recyclerView throw here, while the refresh layout
        // stays optional and may be null.
        mRecyclerView = mViewBinding.root.findViewById<RecyclerView>(R.id.recyclerView)!!
        refreshLayout = mViewBinding.root.findViewById(R.id.refreshLayoutView)
        mRecyclerView.layoutManager = getLayoutManager()
        mRecyclerView.adapter = getAdapter()
        mRecyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
            }

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                val type = getLoadMoreType()
                // Paging is checked only once scrolling comes to rest and the view model reports
                // that more can be loaded.
                if (newState != RecyclerView.SCROLL_STATE_IDLE || !getViewModel().canLoadMore()) {
                    return
                }
                val lm = recyclerView.layoutManager
                // Layout managers that are not LinearLayoutManager or a subclass of it never
                // trigger paging.
                if (lm is LinearLayoutManager) {
                    when (type.ordinal) {
                        2 -> {
                            val lastVisibleItem: Int = lm.findLastVisibleItemPosition()
                            // A RecyclerView with no adapter throws here.
                            val recyclerViewItem = recyclerView.adapter?.itemCount
                                    ?: throw NullPointerException()
                            // With 20 items and a threshold of 0, the next page loads once
                            // position 19 is visible; with a threshold of 3 it loads from position
                            // 16.
                            if (lastVisibleItem >= (recyclerViewItem - 1) - getLoadMoreThreshold()
                            ) {
                                getViewModel().loadNextPage()
                            }
                        }
                        1 -> {
                            val firstVisibleItem: Int = lm.findFirstVisibleItemPosition()
                            // Reaching the top sets the view model's pageIndex to its pageCount
                            // and startIndex to the current item count, then asks for a PRE load.
                            if (firstVisibleItem == 0) {
                                getViewModel().apply {
                                    pageIndex = pageCount
                                    startIndex = items.size
                                }
                                getViewModel().loadData(LoadType.PRE)
                            }
                        }
                        else -> {}
                    }
                }
            }
        })
        // The listener keeps both the layout and the fragment, so it can stop the spinner itself
        // when it turns a refresh away.
        refreshLayout?.let { it.setOnRefreshListener(RefreshListener(it, this)) }
        getViewModel().itemsLiveData.observe(viewLifecycleOwner, object : Observer<List<T>> {
            override fun onChanged(items: List<T>) {
                // A fresh ArrayList is handed over, so the adapter never shares the view model's
                // list object.
                getAdapter().submitList(ArrayList<T>(items))
            }
        })

        getViewModel().loadingLiveData.observe(viewLifecycleOwner, object : Observer<Boolean?> {
            override fun onChanged(loading: Boolean?) {
                // A null loading value leaves the spinner unchanged.
                loading?.let {
                    refreshLayout?.isRefreshing = it
                }
            }
        })
    }

    open fun getLayoutManager(): RecyclerView.LayoutManager {
        return LinearLayoutManager(requireContext())
    }

    abstract fun getAdapter(): DataBindingAdapter<T>

    fun getRecyclerView(): RecyclerView {
        return mRecyclerView
    }

    open fun getRetryClickListener(): RetryListener {
        return retryClickListener.value
    }

    /**
     * Added to the last index when checking how close the end of the list is; 0 loads only at the
     * very last item.
     */
    open fun getLoadMoreThreshold(): Int {
        return 0
    }

    /**
     * Selects which ordinal branch the scroll listener runs.
     */
    open fun getLoadMoreType(): LoadMoreType {
        return LoadMoreType.MORE
    }

    abstract override fun onViewDestroyed()

    /**
     * onViewDestroyed runs after the superclass teardown.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        onViewDestroyed()
    }

    private class RefreshListener<T : Any> internal constructor(
        private val layout: SwipeRefreshLayout,
        private val fragment: BaseListFragment<*, *, T>
    ) : SwipeRefreshLayout.OnRefreshListener {

        override fun onRefresh() {
            // A refresh started while the view model is loading is turned away: the spinner is
            // switched off right away and a toast is shown.
            if (!fragment.getViewModel().isLoading) {
                fragment.getViewModel().refreshData()
            } else {
                layout.isRefreshing = false
                fragment.toast("请等待加载完成")
            }
        }
    }

}
