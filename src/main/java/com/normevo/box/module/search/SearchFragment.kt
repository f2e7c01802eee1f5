/*
 * Runs a search screen: it binds a SearchViewModel built from the fragment arguments and registers
 * itself as that model's callback, so the model can push UI changes back. initViews wires
 * everything once. It attaches the editor and query listeners and loads saved history from
 * UserManager into both the model's list and historyLayout. It also sets up the suggestion list
 * and an optional banner ad, and observes blocks and searchResult to rebuild the hot list and the
 * result pager with its facet tabs. Callbacks that insert history rows at index 0 or remove them
 * by index assume historyLayout mirrors the order of mViewModel.searchHistory, as initViews builds
 * it.
 */
package com.normevo.box.module.search

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.normevo.box.R
import com.normevo.box.data.bean.profile.UserManager
import com.normevo.box.databinding.FragmentSearchBinding
import com.normevo.box.databinding.LayoutSearchTabBinding
import com.baidu.mobstat.StatService
import kotlinx.android.synthetic.main.fragment_search.*
import ads.provider.BannerAdProvider
import app.block.adapter.BlockAdapter
import app.search.FacetTabClickListener
import app.search.SearchEditorActionListener
import app.search.SearchItemClickListener
import app.search.SearchPageChangeListener
import app.search.SearchResultPagerAdapter
import app.search.SearchTextWatcher
import app.search.SearchViewModel
import app.search.ShowKeyboardRunnable
import app.image.DimenCache
import app.image.DividerItemDecoration
import app.image.ListDiffUtil
import e.q.lifecycle.page.ViewModelFragment
import app.base.list.holder.DataBindingAdapter
import app.base.list.holder.ItemClickCallback
import app.base.util.FragmentLauncher
import core.util.DensityUtils
import lib.ui.kit.util.StatusBarUtils
import com.qmuiteam.qmui.widget.dialog.QMUIDialog
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

/**
 * Callbacks from the model only reach this fragment after initViews assigns mViewModel.callback.
 */
class SearchFragment : ViewModelFragment<FragmentSearchBinding, SearchViewModel>(),
    SearchViewModel.SearchCallback {

    override val pageName: String
        get() = "SearchFragment"

    override val hasTopBar: Boolean
        get() = false

    /**
     * Resolved through Koin, with the fragment's arguments Bundle handed over as the model's
     * parameter; a null Bundle is passed on as is.
     */
    private val mViewModel: SearchViewModel by viewModel {
        parametersOf(arguments)
    }

    override fun getViewModel(): SearchViewModel = mViewModel

    /**
     * Lazy, so one instance is reused across results; removeOnPageChangeListener can only detach a
     * listener that is the same object that was added.
     */
    private val searchPageChangeListener by lazy { SearchPageChangeListener(this) }

    /**
     * Suggestion list adapter; the click callback reads mViewModel only when an item is tapped,
     * and submits the tapped text as a query.
     */
    private val autoCompleteAdapter =
        object : DataBindingAdapter<String>(ListDiffUtil.createItemCallback(), 19, 0, null,
                object : ItemClickCallback<String> {
                    override fun onItemClick2(view: View, item: String?, position: Int) {
                        mViewModel.submitQuery(item)
                    }
                }) {
            override fun getLayoutId(viewType: Int): Int {
                return R.layout.item_search_auto_complete
            }
        }

    override fun initViews(view: View, savedInstanceState: Bundle?) {
        super.initViews(view, savedInstanceState)
        StatusBarUtils.setup(activity)
        activity?.window?.statusBarColor = resources.getColor(R.color.white)

        mViewBinding.viewModel = mViewModel
        mViewBinding.lifecycleOwner = this

        mViewModel.callback = this

        edit.setOnEditorActionListener(SearchEditorActionListener(this))
        // Posted on the editor with a 300 ms delay rather than run at once.
        edit.postDelayed(ShowKeyboardRunnable(this), 300)

        mViewModel.queryText.addOnPropertyChangedCallback(SearchTextWatcher(this))

        // context!! throws if the fragment is detached. The model's list is filled before the rows
        // are built, so row order matches list order.
        mViewModel.searchHistory.addAll(
            UserManager.getSearchHistory(context!!)
        )
        // Clears any existing rows first, then adds one row per history entry in list order.
        historyLayout.removeAllViews()
        mViewModel.searchHistory.forEach { queryText ->
            historyLayout.addView(createHistoryView(queryText))
        }

        mViewBinding.autoComplete.run {
            adapter = autoCompleteAdapter
            layoutManager = LinearLayoutManager(context)
            addItemDecoration(DividerItemDecoration(context, RecyclerView.VERTICAL).apply {
                // the 20dp size is computed once and cached
                if (DimenCache.dp20 == 0) {
                    DimenCache.dp20 = DensityUtils.dp2px(this@run.context, 20)
                }
                leftPadding = DimenCache.dp20 * 2
            })
        }

        //广告
        if (UserManager.mAdIsOpen) {
            activity?.let {
                adManager.showBannerAd(it, "banner2/1", container = mViewBinding.adContainer)
            }
        }

        // Each non-null emission installs a new layout manager and a new adapter, then submits the
        // current value of blocks.
        mViewModel.blocks.observe(this, Observer {
            if (it != null) {
                hotRecycleView.layoutManager = LinearLayoutManager(context)
                hotRecycleView.adapter = BlockAdapter(
                    ListDiffUtil.createItemCallback(),
                    19, 12,
                    null,
                    SearchItemClickListener(this@SearchFragment),
                    null).apply {
                    submitList(mViewModel.blocks.value)
                }
            }
        })

        // Each non-null result gets a fresh pager adapter. The page listener is removed before
        // being added, so it stays registered once however many results arrive.
        mViewModel.searchResult.observe(this, Observer {
            if (it != null) {
                mViewBinding.viewPager.adapter =
                    SearchResultPagerAdapter(this, childFragmentManager, 1)
                mViewBinding.viewPager.removeOnPageChangeListener(searchPageChangeListener)
                mViewBinding.viewPager.addOnPageChangeListener(searchPageChangeListener)

                //更新tab
                mViewBinding.tabLayout.removeAllTabs()
                // Tabs are rebuilt from the result's facet list; a null facet list leaves the tab
                // bar empty.
                mViewModel.searchResult.value?.facet?.let { facets ->
                    facets.forEach { tag ->
                        mViewBinding.tabLayout.addTab(
                            mViewBinding.tabLayout.newTab().apply {
                                customView = LayoutSearchTabBinding.inflate(
                                    LayoutInflater.from(this@SearchFragment.context!!),
                                    mViewBinding.tabLayout,
                                    false
                                ).apply {
                                    lifecycleOwner = this@SearchFragment
                                    viewModel = tag
                                    // Every tab binds the model's current facet, so each tab can
                                    // compare its own tag against the selected one.
                                    selectTag = this@SearchFragment.mViewModel.facet
                                }.root
                                // The click listener receives this tag and the whole facet list.
                                view.setOnClickListener(FacetTabClickListener(tag, facets, this@SearchFragment))
                            }
                        )
                    }
                }

                // Cleared only after the pager and tabs are rebuilt for the new result.
                mViewModel.isSearching.set(false)
            }
        })
    }

    override fun onQueryChanged(t: String) {
        // Sends an analytics event named "search" carrying the query text and a count of 1.
        StatService.onEvent(context!!, "search", t ?: "", 1, null)
    }

    /**
     * Builds one tappable history row; tapping it submits its text as a query. Paddings come from
     * the cached 8 dp size using integer math.
     */
    private fun createHistoryView(queryText: String): TextView {
        return TextView(context).apply {
            textSize = 13f
            setTextColor(
                this@SearchFragment.resources.getColorStateList(R.color.text_color_primary)
            )
            background = this@SearchFragment.resources.getDrawable(R.drawable.search_history_text_bg)
            // the 8dp size is computed once and cached
            if (DimenCache.dp8 == 0) {
                DimenCache.dp8 = DensityUtils.dp2px(this@SearchFragment.context!!, 8)
            }
            // For example, at density 2.0, dp8 is 16 px, so left and right padding are 16*3/2 = 24
            // px and top and bottom are 16*3/4 = 12 px.
            val leftPadding = DimenCache.dp8 * 3 / 2
            if (DimenCache.dp8 == 0) {
                DimenCache.dp8 = DensityUtils.dp2px(this@SearchFragment.context!!, 8)
            }
            val topPadding = DimenCache.dp8 * 3 / 4
            if (DimenCache.dp8 == 0) {
                DimenCache.dp8 = DensityUtils.dp2px(this@SearchFragment.context!!, 8)
            }
            val rightPadding = DimenCache.dp8 * 3 / 2
            if (DimenCache.dp8 == 0) {
                DimenCache.dp8 = DensityUtils.dp2px(this@SearchFragment.context!!, 8)
            }
            setPadding(
                leftPadding,
                topPadding,
                rightPadding,
                DimenCache.dp8 * 3 / 4)
            text = queryText
            setOnClickListener {
                mViewModel.submitQuery(queryText)
            }
        }
    }

    /**
     * Asks for confirmation before clearing history. On confirm, the dialog is dismissed and the
     * history rows are removed through the callback. The model's list is then emptied and the
     * empty list is persisted. If callback is null, only the in-memory list is cleared.
     */
    override fun onRetry() {
        val builder = QMUIDialog.MessageDialogBuilder(activity)
        builder.setTitle("清除所有搜索历史")
        builder.setMessage("清除搜索历史后无法恢复，确认要删除吗？")
        builder.addAction(0, "取消", QMUIDialogAction.ACTION_PROP_NEGATIVE, QMUIDialogAction.ActionListener { dialog, _ ->
            dialog.dismiss()
        })
        builder.addAction(0, "确认", QMUIDialogAction.ACTION_PROP_POSITIVE, QMUIDialogAction.ActionListener { dialog, _ ->
            dialog.dismiss()
            mViewModel.callback?.onResultsCleared()
            mViewModel.searchHistory.clear()
            mViewModel.callback?.onHistoryUpdated(mViewModel.searchHistory)
        })
        builder.show()
    }

    override fun onSearchStarted() {
        // Both the window token and the context are checked, since either is null once the view or
        // fragment is detached.
        val token = edit.windowToken
        val context = context
        if (token != null && context != null) {
            val inputManager = context
                .getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            inputManager.hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS)
        }
    }

    /**
     * The index refers to historyLayout's children, which are expected to line up with the model's
     * history order.
     */
    override fun onHistoryItemRemoved(index: Int) {
        historyLayout.removeViewAt(index)
    }

    /**
     * New queries go in at position 0, so the newest entry shows first.
     */
    override fun onQueryAccepted(queryText: String) {
        historyLayout.addView(
            createHistoryView(queryText),
            0
        )
    }

    override fun onSuggestionsShown(suggestions: List<String>) {
        autoCompleteAdapter.submitList(suggestions)
    }

    override fun onResultsCleared() {
        historyLayout.removeAllViews()
    }

    override fun onHistoryUpdated(queries: List<String>) {
        // Saves the given list through UserManager; context!! throws if the fragment is detached.
        UserManager.setSearchHistory(context!!, queries)
    }

    override fun onEmptyResult() {
        // An empty result closes the hosting activity rather than showing an empty page.
        finishActivity()
    }

    override fun onQueryReset() {
        // After a 300 ms delay, moves the caret to the end of the text; nothing happens when the
        // editor is empty.
        edit.postDelayed({
            val interTextNum = edit.text.length
            if (interTextNum > 0) {
                edit.setSelection(interTextNum)
            }
        }, 300)
    }

    /**
     * Created with the fragment, used by initViews for the banner, and released in onDestroy
     * before the superclass runs.
     */
    private val adManager = BannerAdProvider()

    override fun onDestroy() {
        // 广告处理
        adManager.destroyAd()
        super.onDestroy()
    }

    companion object {
        /**
         * page!! throws when page is null. The query may be null and is stored under "search_text"
         * as given.
         */
        fun startSearch(page: Any?, query: String? = null) {
            val launcher = FragmentLauncher(page!!)
            launcher.put("search_text", query)
            launcher.start(SearchFragment::class.java)
        }
    }
}
