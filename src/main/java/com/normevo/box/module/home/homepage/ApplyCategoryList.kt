/*
 * Adds fetched categories to the view model's list and sets loading, which the fragment observes
 * to build its tabs.
 */
package com.normevo.box.module.home.homepage

import app.home.viewmodel.HomePageViewModel
import com.normevo.box.data.bean.CategoryInfo
import common.util.ext.prepareCategoryList

fun HomePageViewModel.applyCategoryList(categoryList: List<CategoryInfo>?) {

    // A null list skips everything, so loading stays unset.
    categoryList?.let {
        this.categoryList.addAll(it)
        prepareCategoryList(this.categoryList)
        loading.value = true
    }
}
