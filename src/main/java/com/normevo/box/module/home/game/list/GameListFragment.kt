package com.normevo.box.module.home.game.list

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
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

class GameListFragment : HeaderListFragment<MarketInfo, FragmentBaseListWithHeader2Binding>(),
    Refreshable, ItemCallback<MarketInfo> {
    override val mViewModel: GameListViewModel by viewModel { parametersOf() }
    private var selectedInfo: MarketInfo? = null
    private var selectedView: View? = null

    override val adapter: DataBindingAdapter<MarketInfo> =
        ApkProgressHelper.createAdapter(this, 19, R.layout.item_game, 12)

    companion object {
        fun start(fragment: Any, title: String, showToolbar: Boolean, parent: String) {
            FragmentLauncher(fragment).apply {
                put("tag", title)
                put("parent", parent)
                put("show_toolbar", showToolbar)
                put("isTest", showToolbar)
            }.start(GameListFragment::class.java)
        }
    }

    fun handleItemClick(view: View, info: MarketInfo) {
        when (view.id) {
            R.id.bt_android -> {
                if (info.web?.url.isNullOrEmpty()) {
                    StatService.onEvent(context!!,"app_want_click",mViewModel.parent?:"",1, Collections.singletonMap("",info.title))
                } else {
                    StatService.onEvent(context!!,"h5_want_click",mViewModel.parent?:"",1, Collections.singletonMap("",info.title))
                }
                ApkClickHandler.onClick(this, info, mViewModel.api, KoinJavaComponent.inject(ApkEngine::class.java).value)
            }
            else -> {
                StatService.onEvent(context!!,"goto_detail",mViewModel.parent?:"",1, Collections.singletonMap("",info.title))
                AppDetailFragment.start(this, info)
            }
        }
    }

    override fun getPageName(): String? {
        return if (mViewModel.showToolbar != false) {
            "GameListFragment"
        } else null
    }

    override fun hasTopBar(): Boolean {
        return mViewModel.showToolbar != false
    }

    override fun initViews(view: View, savedInstanceState: Bundle?) {
        super.initViews(view, savedInstanceState)
        viewBinding.lifecycleOwner = this

        recyclerView.addItemDecoration(DividerItemDecoration(context, LinearLayoutManager.VERTICAL).apply {
            val ctx = this@GameListFragment.context!!
            // the divider size is computed once and cached
            if (DimenCache.dividerSize == 0) {
                DimenCache.dividerSize = QMUIDisplayHelper.dp2px(ctx, 8)
            }
            size = DimenCache.dividerSize * 2
        })
        mViewModel.categoryTitle?.let {
             topBar?.b(it)
        }
    }

    override fun onItemClick(view: View, info: MarketInfo, position: Int) {
        selectedInfo = info
        selectedView = view
        // in test mode the user is asked to watch an ad first
        if (mViewModel.isTest == true) {
            if (info.web?.url.isNullOrEmpty() && (info.android?.extendInfo?.get()?.apkState ?: ApkExtendInfo.ApkState.none) == ApkExtendInfo.ApkState.none) {
                QMUIDialog.MessageDialogBuilder(activity).run {
                    setTitle("")
                    setMessage("当前应用观看广告后即可下载。")
                    setCancelable(false)
                    setCanceledOnTouchOutside(false)
                    addAction(0, "", 0) { dialog, _ -> dialog.dismiss() }
                    show()
                }
                return
            }
            if (!info.web?.url.isNullOrEmpty()) {
                QMUIDialog.MessageDialogBuilder(activity).run {
                    setTitle("")
                    setMessage("当前应用观看广告后即可免费试用。")
                    setCancelable(false)
                    setCanceledOnTouchOutside(false)
                    addAction(0, "", 0) { dialog, _ -> dialog.dismiss() }
                    show()
                }
                return
            }
        }
        handleItemClick(view, info)
    }

    override fun accept(any: Any) {
        if (any is CategoryInfo) {
            mViewModel.categoryTitle = any.title
            mViewModel.refreshData()
        }
    }

    override fun refresh() {
        recyclerView.smoothScrollToPosition(0)
    }

    override fun onResume() {
        Timber.d("onResume")
        super.onResume()
        if (!mViewModel.resumeHandled) {
            mViewModel.resumeHandled = true
            mViewModel.loadFirstPage()
        }
    }

    override fun getHeaderView(): View? {
        if (mViewModel.rankBlock != null && mViewModel.rankBlock?.title != null) {
            LayoutRankHeaderBinding.inflate(LayoutInflater.from(context), toolbarLayout,  false).apply {
                viewModel = mViewModel.rankBlock?.title
            }.apply {
                return root
            }
        }
        return null
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            if (selectedInfo != null && selectedView != null && selectedInfo != null) {
                if (selectedInfo?.web?.url.isNullOrEmpty() && (selectedInfo?.android?.extendInfo?.get()?.apkState ?: ApkExtendInfo.ApkState.none) == ApkExtendInfo.ApkState.none) {
                    ApkProgressHelper.showHint(requireActivity(), "")
                }
            }
            handleItemClick(selectedView!!, selectedInfo!!)
        }
    }
}
