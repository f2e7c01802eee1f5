/*
 * Lets the user pick a forum board from tabbed pages, with one tab per forum. start() launches the
 * activity with request code 100, and initData asks the view model to load the forums. The
 * forumList LiveData then hands each loaded list to ForumListCallback, which rebuilds the pager
 * adapter and ties the tab layout to the pager.
 */
package com.normevo.box.module.select.forumboard

import android.os.Bundle
import android.view.Gravity
import androidx.lifecycle.Observer
import com.normevo.box.data.bean.forum.Forum
import com.normevo.box.data.bean.forum.ForumBoard
import com.normevo.box.databinding.ActivitySelectForumBinding
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.forumlist.ForumPagerAdapter
import e.q.lifecycle.page.ViewModelActivity
import app.base.util.FragmentLauncher

class ForumSelectedActivity :
    ViewModelActivity<ActivitySelectForumBinding, ForumSelectedViewModel>() {

    companion object {
        fun start(from: Any) {
            val launcher = FragmentLauncher(from)
            launcher.requestCode = 100
            launcher.launch(ForumSelectedActivity::class.java)
        }
    }

    private val viewModelLazy = viewModel<ForumSelectedViewModel>()

    override fun initData(bundle: Bundle?) {
        val binding = getBinding() as ActivitySelectForumBinding
        binding.viewModel = getViewModel()
        binding.lifecycleOwner = this

        topBar?.let {
            it.setTitle("")
            it.setTitleGravity(Gravity.CENTER)
        }

        // The request is fired before observing, but LiveData keeps its last value, so a result
        // that arrives first is still delivered once the observer is attached.
        getViewModel().requestData()
        getViewModel().forumList.observe(this, ForumListCallback())
    }

    inner class ForumListCallback : Observer<List<Forum>> {
        /**
         * Each emission replaces the whole adapter. tabs and boardLists stay index-aligned with
         * releaseList, so page i shows forum i.
         */
        override fun onChanged(releaseList: List<Forum>) {
            val binding = getBinding() as ActivitySelectForumBinding
            val tabs = arrayListOf<String?>()
            val boardLists = arrayListOf<ArrayList<ForumBoard>>()
            releaseList.forEach {
                tabs.add(it.title)
                // A forum with no usable board list still gets a tab, with an empty list. For
                // example, forums A (boards null) and B (two boards) give tabs [A, B] and lists
                // [[], [b1, b2]].
                boardLists.add(it.forumBoard as? ArrayList<ForumBoard> ?: arrayListOf())
            }
            val adapter =
                ForumPagerAdapter(boardLists, tabs, supportFragmentManager, 1, this, releaseList)
            binding.viewPager.adapter = adapter
            // TabLayout takes its tab labels from the adapter's page titles.
            binding.tabLayout.setupWithViewPager(binding.viewPager)
        }
    }

    override fun getViewModel() = viewModelLazy.value

}
