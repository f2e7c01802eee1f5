/*
 * Shows up to nine recommended apps from the arguments in a three-column grid, lets the user check
 * or uncheck each one, and keeps a count label in step with the checked items. initViews reads the
 * list, pre-checks a fixed set of positions, hands the list to the adapter and sets the first
 * count. Each item click toggles that item's checked flag and recounts. The adapter and
 * recommendApps share the same MarketInfo objects, so flags flipped in the grid show through
 * recommendApps.
 */
package com.normevo.box.module.home.installapp

import android.os.Bundle
import android.view.View
import app.ui.apk.ApkViewModel
import app.grid.GridSpacingDecoration
import app.image.ListDiffUtil
import com.normevo.box.R
import com.normevo.box.data.bean.MarketInfo
import com.normevo.box.databinding.FragmentRecommendInstallBinding
import com.normevo.sdk.extend.AwSDKExtend
import com.normevo.sdk.tools.ResourceUtils
import com.normevo.sdk.view.task.utils.HtmlUtils
import e.q.lifecycle.page.ViewModelFragment
import com.peldevia.base.arch.list.adapter.CommonAdapter
import app.base.list.holder.ItemClickCallback
import lib.android.binding.ext.ObservableExt
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class RecommendInstallFragment :
    ViewModelFragment<FragmentRecommendInstallBinding, ApkViewModel>() {

    /**
     * Zero-based indices that are pre-checked on open; with five apps, indices 2 and 4 are checked
     * and 7 is skipped, so the count starts at 2.
     */
    private val checkedPositions = arrayOf(2, 4, 7)

    companion object {}

    /**
     * Koin creates the view model lazily and passes the fragment arguments to it as parameters.
     */
    private val viewModelLazy = viewModel<ApkViewModel> { parametersOf(arguments) }

    private val mViewModel: ApkViewModel
        get() = viewModelLazy.value

    override fun getViewModel(): ApkViewModel = mViewModel

    private var apps: List<MarketInfo>? = null

    /**
     * Counts the checked apps and shows that number in the HTML-formatted string; does nothing
     * while apps is null.
     */
    private fun updateAppCount() {
        apps?.filter { it.checked.get() }?.apply {
            mViewBinding.tvAppCount.text = HtmlUtils.fromHtml(
                requireContext(),
                resources.getString(R.string.install_app_for_user, this.size)
            )
        }
    }

    /**
     * Returns true on every call, whatever isBackPressed says.
     */
    override fun handleBackPress(isBackPressed: Boolean): Boolean {
        return true
    }

    override fun initViews(rootView: View, savedInstanceState: Bundle?) {
        super.initViews(rootView, savedInstanceState)

        mViewBinding.viewModel = mViewModel
        mViewBinding.lifecycleOwner = this
        mViewBinding.component = this

        mViewBinding.qrbInstall.setChangeAlphaWhenPress(true)

        // 23 dp of spacing, converted to pixels for the three-column grid decoration.
        val size = ResourceUtils.dip2px(requireContext(), 23f)
        mViewBinding.recyclerView.addItemDecoration(GridSpacingDecoration(3, size, true))

        // Only the first nine apps are kept.
        apps =
            arguments?.getParcelableArrayList<MarketInfo>("recommend_app")?.take(9)
        checkedPositions.forEach { i ->
            if (apps!!.size > i) {
                (apps as MutableList<MarketInfo>)[i].checked.set(true)
            }
        }

        // binding variable ids of the item layout
        mViewBinding.recyclerView.adapter = object : CommonAdapter<MarketInfo>(
            ListDiffUtil.createItemCallback(),
            19, 2, listener = object : ItemClickCallback<MarketInfo> {
                // Flips the clicked item's checked state in place, then refreshes the count label.
                override fun onItemClick2(view: View, data: MarketInfo, pos: Int) {
                    data.checked.let {
                        ObservableExt.toggle(it)
                    }
                    updateAppCount()
                }
            }
        ) {
            override fun getLayoutId(viewType: Int): Int {
                return R.layout.item_splash_app
            }
        }.also { adapter -> adapter.submitList(apps) }
        // Shows the count for the pre-checked items before any click happens.
        updateAppCount()
    }

    override val hasTopBar: Boolean
        get() = false

    override fun onViewDestroyed() {
    }

    override fun onDestroy() {
        super.onDestroy()

        // Turns the SDK mission task alert back on once the fragment is destroyed.
        AwSDKExtend.enableMissionTaskAlert()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /** The recommended apps shown (the install button installs the checked ones). */
    val recommendApps: List<MarketInfo>?
        get() = apps
}
