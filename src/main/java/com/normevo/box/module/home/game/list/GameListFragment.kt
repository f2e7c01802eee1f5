/*
 * Shows a list of market apps for one category or rank block, in a RecyclerView with dividers and
 * an optional rank header above it. onItemClick2 handles item clicks. In test mode it may stop at
 * an ad dialog, and it always remembers the tapped item and view first. onActivityResult with
 * request code 1 and RESULT_OK later replays handleItemClick with that remembered pair.
 * handleItemClick logs a StatService event, then either passes the item to ApkClickHandler or
 * opens AppDetailFragment. The first page loads on the first onResume, and accept reloads the list
 * when a CategoryInfo arrives.
 */
package com.normevo.box.module.home.game.list

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.list.holder.DataBindingAdapter
import app.base.util.FragmentLauncher
import app.common.helper.ApkProgressHelper
import app.image.DimenCache
import app.image.DividerItemDecoration
import app.thread.detail.HeaderListFragment
import app.thread.list.ItemCallback
import app.thread.list.Refreshable
import com.normevo.box.R
import com.normevo.box.data.bean.CategoryInfo
import com.normevo.box.data.bean.MarketInfo
import com.normevo.box.databinding.FragmentBaseListWithHeader2Binding
import com.normevo.box.databinding.LayoutRankHeaderBinding
import com.normevo.box.module.home.game.detail.AppDetailFragment
import com.normevo.box.utils.ApkClickHandler
import com.baidu.mobstat.StatService
import com.qmuiteam.qmui.util.QMUIDisplayHelper
import com.qmuiteam.qmui.widget.dialog.QMUIDialog
import com.peldevia.apk.ApkEngine
import com.peldevia.apk.ApkExtendInfo
import kotlinx.android.synthetic.main.fragment_base_list_with_header2.*
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import org.koin.java.KoinJavaComponent
import timber.log.Timber
import java.util.Collections
import unnamed.DialogDismissAction

class GameListFragment : HeaderListFragment<GameListViewModel, MarketInfo>(),
    Refreshable, ItemCallback {
    /**
     * Koin builds the view model from this fragment's arguments bundle, so the keys written by
     * start become its fields.
     */
    private val mViewModel: GameListViewModel by viewModel { parametersOf(arguments) }

    override fun getViewModel(): GameListViewModel = mViewModel
    /**
     * Set by onItemClick2 before any dialog and read back in onActivityResult; both stay null
     * until the first item click.
     */
    private var selectedInfo: MarketInfo? = null
    private var selectedView: View? = null

    private val mAdapter: DataBindingAdapter<MarketInfo> =
        ApkProgressHelper.createAdapter(this, 19, R.layout.item_game, 12)

    override fun getAdapter(): DataBindingAdapter<MarketInfo> = mAdapter

    companion object {
        /**
         * The "isTest" key receives the same showToolbar value, so test mode follows the toolbar
         * flag for lists opened through here.
         */
        fun start(fragment: Any, title: String, showToolbar: Boolean, parent: String) {
            FragmentLauncher(fragment).apply {
                put("tag", title)
                put("parent", parent)
                put("show_toolbar", showToolbar)
                put("isTest", showToolbar)
            }.start(GameListFragment::class.java)
        }

        /** The recommended-apps list opened after the first start (HomeActivity): start's list. */
        fun launchAppRecommend(fragment: Any, title: String, showToolbar: Boolean, parent: String) =
            start(fragment, title, showToolbar, parent)
    }

    fun handleItemClick(view: View, info: MarketInfo) {
        when (view.id) {
            R.id.bt_android -> {
                // An item with no web URL logs "app_want_click" and one with a URL logs
                // "h5_want_click"; the event label is parent, or an empty string when it is null.
                if (info.web?.url.isNullOrEmpty()) {
                    StatService.onEvent(context!!,"app_want_click",mViewModel.parent?:"",1, Collections.singletonMap("",info.title))
                } else {
                    StatService.onEvent(context!!,"h5_want_click",mViewModel.parent?:"",1, Collections.singletonMap("",info.title))
                }
                // The ApkEngine is resolved from Koin on each click rather than taken from the
                // view model.
                ApkClickHandler.handleMarkClick(this, info, mViewModel.api, KoinJavaComponent.inject(ApkEngine::class.java).value)
            }
            else -> {
                // Any view id other than bt_android, including the row itself, opens the detail
                // page.
                StatService.onEvent(context!!,"goto_detail",mViewModel.parent?:"",1, Collections.singletonMap("",info.title))
                AppDetailFragment.start(this, info)
            }
        }
    }

    /**
     * A null showToolbar (no bundle or no key) counts as shown, because null != false; only an
     * explicit false hides the name and the top bar.
     */
    override val pageName: String?
        get() = if (mViewModel.showToolbar != false) {
            "GameListFragment"
        } else null

    override val hasTopBar: Boolean
        get() = mViewModel.showToolbar != false

    /**
     * The non-null assertion throws if the binding's root has no view with this id.
     */
    override fun findChildView(id: Int): View = mViewBinding.root.findViewById<View>(id)!!

    override fun onViewDestroyed() {}

    override fun initViews(view: View, savedInstanceState: Bundle?) {
        super.initViews(view, savedInstanceState)
        mViewBinding.lifecycleOwner = this

        // The divider is twice the cached 8dp value; at density 2, dp2px gives 16 px, so the size
        // is 32 px.
        recyclerView.addItemDecoration(DividerItemDecoration(requireContext(), LinearLayoutManager.VERTICAL).apply {
            val ctx = this@GameListFragment.context!!
            // the divider size is computed once and cached
            if (DimenCache.dp8 == 0) {
                DimenCache.dp8 = QMUIDisplayHelper.dp2px(ctx, 8)
            }
            size = DimenCache.dp8 * 2
        })
        // topBar can be null when the list is shown without a toolbar, so the title is set only if
        // both exist.
        mViewModel.categoryTitle?.let {
             topBar?.setTitle(it)
        }
    }

    override fun onItemClick2(view: View, info: MarketInfo, position: Int) {
        selectedInfo = info
        selectedView = view
        // in test mode the user is asked to watch an ad first
        if (mViewModel.isTest == true) {
            // The download dialog appears only for app entries (no web URL) whose apk state is
            // none or missing; it uses dismiss action code 0.
            if (info.web?.url.isNullOrEmpty() && (info.android?.extendInfo?.get()?.apkState ?: ApkExtendInfo.ApkState.none) == ApkExtendInfo.ApkState.none) {
                QMUIDialog.MessageDialogBuilder(activity).run {
                    setTitle("")
                    setMessage("当前应用观看广告后即可下载。")
                    setCancelable(false)
                    setCanceledOnTouchOutside(false)
                    addAction(0, "", 0, DialogDismissAction(0, this@GameListFragment))
                    show()
                }
                // The click is not handled here; it continues in onActivityResult once the ad flow
                // reports success.
                return
            }
            // Web entries get the free-trial dialog with action code 1. An app entry whose state
            // is already past none falls through and is handled at once.
            if (!info.web?.url.isNullOrEmpty()) {
                QMUIDialog.MessageDialogBuilder(activity).run {
                    setTitle("")
                    setMessage("当前应用观看广告后即可免费试用。")
                    setCancelable(false)
                    setCanceledOnTouchOutside(false)
                    addAction(0, "", 0, DialogDismissAction(1, this@GameListFragment))
                    show()
                }
                return
            }
        }
        handleItemClick(view, info)
    }

    /**
     * Any argument that is not a CategoryInfo is ignored.
     */
    override fun accept(any: Any?) {
        if (any is CategoryInfo) {
            mViewModel.categoryTitle = any.title
            mViewModel.refreshData()
        }
    }

    /**
     * Refreshing only scrolls back to the top; it does not reload data.
     */
    override fun refresh() {
        recyclerView.smoothScrollToPosition(0)
    }

    override fun onResume() {
        Timber.d("onResume")
        super.onResume()
        // The flag lives on the view model, so later resumes and a recreated view do not trigger
        // loadFirstPage again.
        if (!mViewModel.resumeHandled) {
            mViewModel.resumeHandled = true
            mViewModel.loadFirstPage()
        }
    }

    override fun getHeaderView(): View? {
        if (mViewModel.rankBlock != null && mViewModel.rankBlock?.title != null) {
            // The header is inflated with toolbarLayout as parent only for layout params and is
            // not attached; the base class decides where it goes.
            LayoutRankHeaderBinding.inflate(LayoutInflater.from(context), findChildView(R.id.toolbarLayout) as ViewGroup, false).apply {
                viewModel = this@GameListFragment.mViewModel.rankBlock?.title
            }.apply {
                return root
            }
        }
        return null
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // For an app still in state none, a hint is shown before the remembered click is replayed.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            if (selectedInfo != null && selectedView != null && selectedInfo != null) {
                if (selectedInfo?.web?.url.isNullOrEmpty() && (selectedInfo?.android?.extendInfo?.get()?.apkState ?: ApkExtendInfo.ApkState.none) == ApkExtendInfo.ApkState.none) {
                    ApkProgressHelper.showHint(requireActivity(), "")
                }
                handleItemClick(selectedView!!, selectedInfo!!)
            }
        }
    }
}
