/*
 * Shows the user's backpack items as a two-column grid with no paging. The fragment builds a
 * data-binding adapter for item_backpack rows and gets a UserListViewModel from Koin. It passes
 * both to BaseListFragment through the getAdapter and getViewModel overrides, then starts the
 * first page load once the views exist. start opens the screen through FragmentLauncher.
 */
package com.normevo.box.module.home.profile.task.backpack

import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.base.list.holder.DataBindingAdapter
import app.base.util.FragmentLauncher
import app.ext.createAdapter
import app.ui.SpacingItemDecoration
import app.user.list.UserListViewModel
import com.normevo.box.R
import com.normevo.box.data.bean.task.Backpack
import com.normevo.box.databinding.FragmentBackpackBinding
import com.peldevia.base.arch.list.BaseListFragment
import com.peldevia.base.arch.list.loadmore.LoadMoreType
import org.koin.androidx.viewmodel.ext.android.viewModel

class BackpackFragment : BaseListFragment<FragmentBackpackBinding, UserListViewModel, Backpack>() {

    private val adapter: DataBindingAdapter<Backpack> = createAdapter(19, R.layout.item_backpack)

    private val mViewModel: UserListViewModel by viewModel()

    override fun getAdapter(): DataBindingAdapter<Backpack> = adapter

    override fun initViews(view: View, savedInstanceState: Bundle?) {
        super.initViews(view, savedInstanceState)
        // With the view model and this fragment as lifecycle owner, the layout's expressions can
        // observe the view model's LiveData and update on their own.
        mViewBinding.viewModel = mViewModel
        mViewBinding.lifecycleOwner = this
        topBar?.setTitle("我的背包")
        topBar?.setTitleGravity(Gravity.CENTER)
        mViewModel.loadFirstPage()
        // 0xFFDDDDDD is outside the Int range, so Kotlin types the literal as Long; toInt gives
        // back the signed 32-bit ARGB value.
        getRecyclerView().addItemDecoration(SpacingItemDecoration(1, 0xFFDDDDDD.toInt()))
    }

    override fun getLoadMoreType(): LoadMoreType {
        return LoadMoreType.NONE
    }

    override fun getLayoutManager(): RecyclerView.LayoutManager {
        // The grid uses two columns, so the items fill row by row, two per row.
        return GridLayoutManager(requireActivity(), 2)
    }

    override fun onItemClick2(view: View, item: Backpack, position: Int) {
    }

    fun onLoadData() {
    }

    override fun getViewModel(): UserListViewModel {
        return mViewModel
    }

    override val pageName: String
        get() = "BackpackFragment"

    override fun onViewDestroyed() {
    }

    companion object {
        fun start(from: Any) {
            FragmentLauncher(from).launch(BackpackFragment::class.java)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
