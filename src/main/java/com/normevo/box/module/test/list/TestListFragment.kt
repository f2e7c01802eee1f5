package com.normevo.box.module.test.list

import android.os.Bundle
import android.view.View
import androidx.databinding.ObservableField
import app.base.list.holder.DataBindingAdapter
import app.pagekey.PageKey
import com.normevo.box.R
import com.peldevia.base.arch.BaseViewModel
import com.peldevia.base.arch.list.BaseListFragment
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.util.Collections

class TestListFragment: BaseListFragment() {
    private val viewModel: TestListViewModel by viewModel()
    private val volume: ObservableField<Int> = ObservableField(1)
    // Item adapter; the volume field is passed to every item as an extra binding variable
    private val adapter: DataBindingAdapter<PageKey> =
        adapterField(19, R.layout.item_test, 17, Collections.singletonMap(20, volume))
    companion object

    override fun initViews(v: View?, savedInstanceState: Bundle?) {
        super.initViews(v, savedInstanceState)
        // Lets the binding observe LiveData in the layout and refresh itself while this fragment
        // is alive.
        vb.lifecycleOwner = this
        viewModel.loadFirstPage()
        topBar?.let { bar ->
            bar.a("+ volume", R.id.bt_right1).setOnClickListener {
                // The field starts at 1 and is only ever incremented here, so get() is never null.
                // Every item bound to volume rebinds on each change.
                volume.set(volume.get()!!+1)
            }
        }
    }

    override fun getViewModel(): BaseViewModel {
        return viewModel
    }
    override fun onViewDestroyed() {
    }
    override fun getAdapter(): DataBindingAdapter<PageKey> = adapter
    override fun onItemClick3(v: View, t: Any?, i: Int) {
        // Throws ClassCastException if a non-null item of another type is clicked. A null item
        // passes.
        t as PageKey?
        requireContext().info("onItemClick() called with: view = [" + v.javaClass.simpleName + "], t = [" + t + "], position = [" + i + "]")
    }
    override fun onDestroyView() {
        super.onDestroyView()
    }
}
