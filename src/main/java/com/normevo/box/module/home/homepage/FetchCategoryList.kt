/*
 * Requests the category list for the "thread" type through MainApi and returns the result
 * unchanged.
 */
package com.normevo.box.module.home.homepage

import app.home.viewmodel.HomePageViewModel
import com.normevo.box.data.bean.CategoryInfo
import com.normevo.box.data.net.MainApi
import org.koin.java.KoinJavaComponent

suspend fun HomePageViewModel.fetchCategoryList(): List<CategoryInfo>? {
    // Each call looks up MainApi from Koin again and reads the lazy's value at once.
    return KoinJavaComponent.inject(MainApi::class.java).value.getCategories(MainApi.GetCategoryListParams("thread"))
}
