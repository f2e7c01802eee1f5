/*
 * Binds a diffed list to data-binding rows and can append one extra trailing row, of view type
 * 999, that shows a load-more state. The subclass supplies a layout per view type.
 * onBindViewHolder tags each row root with its position, then sets the item, the click listeners
 * and the extra variables, and finally calls bindItem. setLoadMoreState updates loadMoreState and
 * its observable together and notifies the insert or removal of the trailing row, which
 * getItemCount and getItemViewType count at the end. getViewPosition walks up from a clicked view
 * to the position tag set while binding.
 */
package com.peldevia.base.arch.list.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.CallSuper
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ObservableField
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.ListAdapter
import app.core.base.BaseIds
import app.databinding2.LayoutRes as BaseRes
import app.base.list.ListDiffCallback
import app.base.list.callback.RetryListener
import app.base.list.holder.BindingViewHolder
import app.base.list.holder.ItemClickCallback
import app.base.list.holder.ItemSubViewClickListener
import app.base.list.holder.ItemSubViewOwner
import com.peldevia.base.arch.list.loadmore.LoadMoreState

/**
 * spanCount is used as the item's binding variable id, and headerLayoutId as the id for a second
 * click listener. bindingVariables are set on every item row, but not on the load-more row, on
 * each bind.
 */
abstract class BaseAdapter<T, V : ViewDataBinding>(
    open val diffCallback: ListDiffCallback<T>,

    /** item 的绑定变量 id，为 0 时不设置 */
    open val spanCount: Int,

    /** 条目点击监听的绑定变量 id，大于 0 时设置 */
    open val headerLayoutId: Int = 0,
    open val bindingVariables: Map<Int, Any?>? = null,
    open val itemListener: ItemClickCallback<T>? = null,
    open val loadMoreListener: RetryListener? = null,
) :
    ListAdapter<T, BindingViewHolder<V>>(diffCallback), ItemSubViewOwner {

    /**
     * 是否有加载更多
     */
    fun hasLoadMore(): Boolean {
        // Any state other than STATE_NONE means the trailing load-more row exists. getItemCount,
        // getItemViewType and setLoadMoreState all rely on this test.
        return loadMoreState != LoadMoreState.STATE_NONE
    }

    /**
     * Only setLoadMoreState changes it, which keeps row-count notifications in step with
     * hasLoadMore.
     */
    var loadMoreState: LoadMoreState = LoadMoreState.STATE_NONE
        private set

    /**
     * Bound into the load-more row, so that row follows state changes through data binding without
     * being rebound.
     */
    var loadMoreStateObservable = ObservableField(loadMoreState)

    init {
        // Logs every change notification this adapter sends.
        registerAdapterDataObserver(DataObserverLogger())
    }

    private val itemSubViewClickListener by lazy { ItemSubViewClickListener(this) }

    override fun getAdapter(): BaseAdapter<*, *> = this

    open fun bindItem(binding: V, position: Int, item: T) {}

    @LayoutRes
    abstract fun getLayoutId(viewType: Int): Int

    /**
     * A subclass view type of 999 would also get the footer layout instead of its own.
     */
    @CallSuper
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder<V> {

        // 999 为加载更多的 item 类型
        val binding: V =
            DataBindingUtil.inflate<V>(
                LayoutInflater.from(parent.context),
                if (viewType == 999) BaseRes.base_load_more_layout else getLayoutId(
                    viewType
                ), parent, false
            ) as V

        return BindingViewHolder<V>(binding)
    }

    @CallSuper
    override fun onBindViewHolder(holder: BindingViewHolder<V>, position: Int) {

        val itemViewType = getItemViewType(position)

        val binding = holder.binding
        // Stores the bind-time position on the root so getViewPosition can recover it from any
        // child view.
        binding.root.setTag(BaseIds.item_data_tag, position)

        if (itemViewType == 999) {

            // 11 为加载更多布局中绑定状态的变量 id
            binding.setVariable(11, loadMoreStateObservable)

            // The retry click acts only while the row is in STATE_ERROR, which may come after the bind.
            binding.root.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    if (loadMoreState == LoadMoreState.STATE_ERROR) loadMoreListener?.onRetry()
                }
            })
        } else {

            // getItem is safe here only because the footer, the one position past the list, was
            // handled above.
            val item = getItem(position)
            if (spanCount != 0) {
                binding.setVariable(spanCount, item)
            }
            if (itemListener != null) {
                // Both listener kinds report the holder's adapter position read at click time, not
                // the bound position.
                binding.root.setOnClickListener(ItemClickListener(0, this, item, holder))
                if (headerLayoutId > 0) {
                    binding.setVariable(
                        headerLayoutId,
                        ItemClickListener(1, this, item, holder)
                    )
                }
            }

            bindingVariables?.map {
                binding.setVariable(it.key, it.value)
            }

            // Runs after the standard variables, so a subclass can override them, and before the
            // pending bindings are applied.
            bindItem(binding, position, item)
        }

        // Applies the bindings now rather than on the next frame, so the row is measured with its
        // data.
        binding.executePendingBindings()
    }

    override fun onBindViewHolder(
        holder: BindingViewHolder<V>,
        position: Int,
        payloads: MutableList<Any>
    ) {
        super.onBindViewHolder(holder, position, payloads)
    }

    override fun onCurrentListChanged(
        previousList: MutableList<T>,
        currentList: MutableList<T>
    ) {
        super.onCurrentListChanged(previousList, currentList)
        // Hands both lists to diffCallback after each submitted list is committed.
        diffCallback.compareLists(previousList, currentList)
    }

    override fun onViewAttachedToWindow(holder: BindingViewHolder<V>) {
        super.onViewAttachedToWindow(holder)
        // The holder's lifecycle is CREATED while it is attached and DESTROYED once it is
        // detached.
        holder.lifecycleRegistry.currentState = Lifecycle.State.CREATED
    }

    override fun onViewDetachedFromWindow(holder: BindingViewHolder<V>) {
        super.onViewDetachedFromWindow(holder)
        holder.lifecycleRegistry.currentState = Lifecycle.State.DESTROYED
    }


    /**
     * Example: with 10 items in STATE_NONE, moving to STATE_ERROR inserts position 10, and
     * returning to STATE_NONE removes it. A change between two non-NONE states only updates the
     * observable.
     */
    open fun setLoadMoreState(state: LoadMoreState) {

        val oldHasLoadMore = hasLoadMore()
        loadMoreState = state
        loadMoreStateObservable.set(state)
        val hasLoadMore = hasLoadMore()
        if (oldHasLoadMore != hasLoadMore) {

            // super.getItemCount excludes the footer, so in both cases it equals the footer's
            // position.
            val index = super.getItemCount()
            if (oldHasLoadMore) {
                notifyItemRemoved(index)
            } else {
                notifyItemInserted(index)
            }
        }
    }


    /**
     * Made public so listeners and subclasses can read items by position. The footer position has
     * no item.
     */
    public override fun getItem(position: Int): T {
        return super.getItem(position)
    }

    override fun getItemCount(): Int {
        return super.getItemCount() + if (hasLoadMore()) 1 else 0
    }

    override fun getItemId(position: Int): Long {
        // Ids are positions, so a moved item gets a new id.
        return position.toLong()
    }

    override fun getItemViewType(position: Int): Int {
        // itemCount includes the footer, so the last position is type 999 only while hasLoadMore
        // is true.
        return if (hasLoadMore() && position == itemCount - 1) {
            999
        } else super.getItemViewType(position)
    }


    /**
     * RecyclerView 中 item 的索引 这里一定要取 item_data_tag
     * 当 item 是不可见 子view  时 获取到的值为 ViewGroup 的 position (会与父 item 相同)
     */
    fun getViewPosition(v: View): Int {
        // A view without a non-negative tag defers to its parent, so a tap on a child view
        // resolves to its row root's tag.
        val index = v.getTag(BaseIds.item_data_tag) as Int?
        if (index != null && index >= 0) {
            return index
        }
        return getViewPosition(v.parent as View)
    }
}
