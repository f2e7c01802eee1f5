/*
 * A list screen of PageKey items that asks its view model for the first page during view setup and
 * shows them through a data-binding adapter. A top-bar button raises an observable volume value
 * that each item binding shares, so bound items refresh on every tap, while item clicks are only
 * logged.
 */
package com.normevo.box.module.test.list

import android.os.Bundle
import android.view.View
import androidx.databinding.ObservableField
import app.base.list.holder.DataBindingAdapter
import app.ext.createAdapter
import app.pagekey.PageKey
import com.normevo.box.R
import com.normevo.box.databinding.FragmentListBinding
import com.peldevia.base.arch.list.BaseListFragment
import org.koin.androidx.viewmodel.ext.android.viewModel
import timber.log.Timber
import java.util.Collections

class TestListFragment: BaseListFragment<FragmentListBinding, TestListViewModel, PageKey>() {
    private val mViewModel: TestListViewModel by viewModel()
    /**
     * Starts at 1, and nothing ever sets it to null, which the non-null assertion in the click
     * handler relies on.
     */
    private val volume: ObservableField<Int> = ObservableField(1)
    // Item adapter; the volume field is passed to every item as an extra binding variable
    private val adapter: DataBindingAdapter<PageKey> =
        createAdapter(19, R.layout.item_test, 17, Collections.singletonMap(20, volume))
    companion object {}

    override fun initViews(v: View, savedInstanceState: Bundle?) {
        super.initViews(v, savedInstanceState)
        // Data binding only updates LiveData-backed expressions once a lifecycle owner is set.
        mViewBinding.lifecycleOwner = this
        mViewModel.loadFirstPage()
        // When there is no top bar, no button is added and volume stays at 1.
        topBar?.let { bar ->
            bar.addRightTextButton("+ volume", R.id.bt_right1).setOnClickListener {
                // Each tap sets a larger value, so the observable always fires; for example, 1
                // becomes 2 on the first tap.
                volume.set(volume.get()!!+1)
            }
        }
    }

    override fun getViewModel(): TestListViewModel {
        return mViewModel
    }
    override fun onViewDestroyed() {
    }
    override fun getAdapter(): DataBindingAdapter<PageKey> = adapter
    /**
     * Only logs the view's class name, the item (which may be null) and its position.
     */
    override fun onItemClick2(v: View, t: PageKey?, i: Int) {
        t as PageKey?
        Timber.i("onItemClick() called with: view = [" + v.javaClass.simpleName + "], t = [" + t + "], position = [" + i + "]")
    }
    override fun onDestroyView() {
        super.onDestroyView()
    }
}
