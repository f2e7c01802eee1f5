/*
 * Shows a paged list of search results: the view model supplies the items, and the adapter turns
 * each item's type string into a view type and a layout. Rows of type "ad" get a banner from the
 * fragment's own provider instead of data binding, and that provider is destroyed in onDestroy. A
 * tap on an app row either runs the mark handler or opens the app detail page, and both paths log
 * a stat event. A tap on a thread row opens the thread detail page. While the list scrolls, the
 * video playback manager asks for the first video of thread items.
 */
package com.normevo.box.module.search.result

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import com.normevo.box.BR
import com.normevo.box.R
import com.normevo.box.databinding.FragmentListBinding
import com.normevo.box.data.bean.search.AppSearchResultDataItem
import com.normevo.box.data.bean.search.BaseSearchResultDataItem
import com.normevo.box.data.bean.search.ThreadSearchResultDataItem
import com.normevo.box.module.home.game.detail.AppDetailFragment
import com.normevo.box.module.thread.detail.ForumThreadDetailFragment
import com.normevo.box.module.thread.list.ListVideoPlayManager
import com.normevo.box.utils.ApkClickHandler
import com.baidu.mobstat.StatService
import com.peldevia.apk.ApkEngine
import com.peldevia.base.arch.list.BaseListFragment
import java.util.Collections
import ads.provider.BannerAdProvider
import app.base.list.holder.BindingViewHolder
import app.base.list.holder.DataBindingAdapter
import app.image.DividerItemDecoration
import app.image.ListDiffUtil
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import org.koin.java.KoinJavaComponent

class SearchResultListFragment : BaseListFragment<FragmentListBinding, SearchResultListViewModel, BaseSearchResultDataItem<*>>() {

    private val mViewModel: SearchResultListViewModel by viewModel {
        parametersOf(arguments)
    }

    override fun getViewModel(): SearchResultListViewModel = mViewModel

    private val adManager = BannerAdProvider()

    override fun initViews(view: View, savedInstanceState: Bundle?) {
        super.initViews(view, savedInstanceState)
        // A load starts as soon as the views are set up. When the arguments carried a result, the
        // view model returns that result for this first load instead of querying the API.
        mViewModel.loadFirstPage()

        mViewBinding.lifecycleOwner = this

        mRecyclerView.addItemDecoration(DividerItemDecoration(requireContext(), 1))

        // The callback maps an adapter position to the first video of a thread item. Positions out
        // of range, such as -1 or one past the end, and items that are not threads give null, so
        // nothing plays for them.
        ListVideoPlayManager(context!!).listenRecyclerViewScrollVideoPlay(this, mRecyclerView) {
            if (it >= 0 && mViewModel.items.size > it) {
                val item = mViewModel.items[it]
                if (item is ThreadSearchResultDataItem) {
                    item.entity.videoList.getOrNull(0)
                } else null
            } else null
        }

        refreshLayout?.isEnabled = false

    }

    override val hasTopBar: Boolean
        get() = false

    private val mAdapter: DataBindingAdapter<BaseSearchResultDataItem<*>> = @Suppress("UNCHECKED_CAST")
    object : DataBindingAdapter<BaseSearchResultDataItem<*>>(
        ListDiffUtil.createItemCallback(),
        BR.viewModel,
        BR.onClickListener,
        null,
        this) {
        // The argument is matched against the view-type constants. Any other value, including the
        // passed-through 999, falls back to the hot-search layout.
        override fun getLayoutId(position: Int): Int {
            return when (position) {
                TYPE_APP -> R.layout.item_search_result_app
                TYPE_THREAD -> R.layout.item_search_result_thread
                TYPE_HOT_SEARCH -> R.layout.item_search_result_hot
                TYPE_RELATIVE_SEARCH -> R.layout.item_search_result_relative
                TYPE_AD -> R.layout.item_feed_banner_ad
                else -> R.layout.item_search_result_hot
            }
        }

        override fun getItemViewType(position: Int): Int {
            // Only types other than 999 are remapped. For example, an item typed "ad" becomes
            // TYPE_AD (5) and then item_feed_banner_ad, while an unknown string keeps the base
            // adapter's type.
            val type = super.getItemViewType(position)
            // view type 999 from the base adapter is passed through unchanged
            if (999 == type) {
                return type
            } else {
                val item = getItem(position)
                return when ((item as BaseSearchResultDataItem<*> ).type) {
                    "thread" -> TYPE_THREAD
                    "app" -> TYPE_APP
                    "hot_search" -> TYPE_HOT_SEARCH
                    "relative_search" -> TYPE_RELATIVE_SEARCH
                    "ad" -> TYPE_AD
                    else -> super.getItemViewType(position)
                }
            }
        }

        override fun onBindViewHolder(holder: BindingViewHolder<ViewDataBinding>, position: Int) {
            // Ad rows skip the base binding. Each time such a row binds, a banner is requested
            // into its adContainer, but only while an activity is attached. The ad layout must
            // contain adContainer, or the non-null assertion throws.
            when(getItemViewType(position)) {
                TYPE_AD -> {
                    activity?.let {
                        val rootView = holder.binding.root
                        val adContainer = rootView.findViewById<ViewGroup>(R.id.adContainer)!!
                        adManager.showBannerAd(it, "banner2/1", container = adContainer)
                    }

                }
                else -> super.onBindViewHolder(holder, position)
            }
        }
    }

    override fun getAdapter(): DataBindingAdapter<BaseSearchResultDataItem<*>> {
        return mAdapter
    }

    override fun onViewDestroyed() {
        // do nothing
    }

    override fun onItemClick2(view: View, item: BaseSearchResultDataItem<*>, position: Int) {
        when(item) {
            is AppSearchResultDataItem -> {
                when(view.id) {
                    R.id.bt_android -> {
                        val web = item.entity.web
                        // An app with no web entry, or with an empty web URL, logs
                        // "app_want_click". One with a URL logs "h5_want_click". In both cases the
                        // mark handler then runs.
                        val isAndroid = web == null || web.url.isNullOrEmpty()
                        StatService.onEvent(context!!, if (isAndroid) "app_want_click" else "h5_want_click",
                                "搜索结果", 1, Collections.singletonMap("应用", item.entity.title))
                        ApkClickHandler.handleMarkClick(this,
                                item.entity, mViewModel.mainApi,
                                KoinJavaComponent.inject(ApkEngine::class.java).value)
                    }
                    else -> {
                        // Every tap on an app row outside bt_android logs "goto_detail" and opens
                        // the app detail page.
                        StatService.onEvent(context!!, "goto_detail",
                                "搜索结果", 1, Collections.singletonMap("应用", item.entity.title))
                        AppDetailFragment.start(this, item.entity)
                    }
                }
            }
            is ThreadSearchResultDataItem -> {
                // Thread rows open the thread detail page on any tap, and no stat event is logged
                // for them. Item types other than app and thread do nothing on click.
                ForumThreadDetailFragment.start(this, item.entity)
            }
        }
    }

    override fun onDestroy() {
        // The banner provider's ad is released before the base class runs its teardown.
        adManager.destroyAd()
        super.onDestroy()
    }

    companion object {
        /**
         * The values 1 to 5 stay distinct from the base adapter's 999 type, which getItemViewType
         * passes through unchanged.
         */
        const val TYPE_APP = 1
        const val TYPE_THREAD = 2
        const val TYPE_HOT_SEARCH = 3
        const val TYPE_RELATIVE_SEARCH = 4
        const val TYPE_AD = 5
    }

}
