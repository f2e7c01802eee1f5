/*
 * Holds the home page state. On creation it requests the category list and hands the result to
 * applyCategoryList, using the RequestCacheAndSaveCache strategy keyed by CategoryListType's type
 * and this class's simple name. A TabClickEvent of type 1 flips the visible flag, which views can
 * observe.
 */
package app.home.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.dialog.base.AppViewModel
import com.normevo.box.data.bean.CategoryInfo
import com.normevo.box.module.home.homepage.applyCategoryList
import com.normevo.box.module.home.homepage.fetchCategoryList
import com.peldevia.base.arch.cache.RequestCacheStrategy
import common.event.TabClickEvent
import org.greenrobot.eventbus.Subscribe

class HomePageViewModel(application: Application) : AppViewModel(application) {

    val visible = MutableLiveData<Boolean>()

    val categories = MutableLiveData<List<CategoryInfo>>()
    val loading = MutableLiveData(false)
    val categoryList: MutableList<CategoryInfo> = mutableListOf()

    init {
        launchRequest { fetchCategoryList() }
            .setOnSuccess { applyCategoryList(it) }
            .setCache(RequestCacheStrategy.RequestCacheAndSaveCache, CategoryListType().type, HomePageViewModel::class.java.simpleName)
    }

    // A double click on tab 1 toggles the flag so observers can react to it
    @Subscribe
    fun tabDoubleClickEvent(event: TabClickEvent) {
        if (event.type == 1) {
            // A null value counts as false, so the first matching event sets the flag to true.
            visible.value = !(visible.value ?: false)
        }
    }

    interface CategorySelectListener {
        fun onCategorySelected(info: CategoryInfo)
    }

    override fun isStateEnabled(): Boolean = true
}
