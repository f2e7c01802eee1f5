/*
 * Supplies pages of PageKey items from MainApi and ends paging at page index 10 by returning an
 * empty list. Each returned item's name is replaced by a path picked at random from a fixed list,
 * so the same item can show a different picture on each load.
 */
package com.normevo.box.module.test.list

import android.app.Application
import app.pagekey.PageKey
import com.normevo.box.data.net.MainApi
import com.peldevia.base.arch.list.BaseListViewModel

class TestListViewModel(private val api: MainApi, application: Application): BaseListViewModel<PageKey>(application) {
    private val images = listOf(
        "attachment/image/0f/da/0fda311bd092b4b2887b423d518a62bb.jpg",
        "attachment/image/68/1c/681c73e136b82c9558a68ae6084b4a62.jpg",
        "attachment/image/36/94/36941e629cb33afa18865053dcd6e394.jpg",
        "attachment/image/87/bc/87bcefae9362c12593f508e3f1062b91.jpg",
        "attachment/image/66/55/66550786135da19117f1cf0c8a5670cb.jpg",
        "attachment/image/0d/17/0d1762c8c6ef19bc199d05a7d4904bda.jpg",
        "attachment/image/5f/ec/5fec8fec40ed8680d0b90f37d3c078ed.jpg",
        "attachment/image/14/e1/14e18d2c6109b5831d64b484e36f47fa.jpg"
    )
    override suspend fun loadData(): List<PageKey> {
        // No more data after page 10
        if (pageIndex == 10) {
            return ArrayList()
        }
        // Passes the current pageIndex and 10 to the API, then edits the returned list in place
        // and returns it.
        val page = api.getDoubanGroupList(pageIndex, 10)
        // Give each item a random image from the fixed set
        page.forEach {
        it.name = images.random()
        }
        return page
    }
}
