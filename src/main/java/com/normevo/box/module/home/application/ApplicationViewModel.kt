/*
 * Loads the app categories for the home pager, with caching, and exposes them to
 * ApplicationFragment through categoryList and the categoriesLoaded flag. It also builds an
 * optional MarketInfo for a second app from build settings. Event-bus subscriptions keep that
 * app's package info current and turn tab clicks into a reselect signal.
 */
package com.normevo.box.module.home.application

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.normevo.box.BuildConfigClone
import com.normevo.box.data.bean.AndroidInfo
import com.normevo.box.data.bean.CategoryInfo
import com.normevo.box.data.bean.MarketInfo
import com.normevo.box.data.net.MainApi
import com.peldevia.apk.ApkEngine
import com.peldevia.apk.ApkExtendInfo
import com.peldevia.base.arch.cache.RequestCacheStrategy
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.koin.java.KoinJavaComponent
import app.dialog.base.AppViewModel
import app.home.application.CategoryListTypeHelper
import shared.box.core.bus.event.TabClickEvent
import app.image.SplashHelper
import util.android.data.ktx.prepareCategoryList
import util.android.data.ktx.updateApkInfo

class ApplicationViewModel(application: Application) :
  AppViewModel(application) {

  override fun isCacheEnabled(): Boolean = true

  val tabReselectSignal = MutableLiveData<Boolean>()

  val categories = MutableLiveData<List<CategoryInfo>>()
  val categoriesLoaded = MutableLiveData(false)

  /**
   * Built once, on first access; stays null whenever the second app is disabled in the build
   * settings.
   */
  val secondAppMarket: MarketInfo? by lazy {
    if (BuildConfigClone.SECOND_APP_ENABLE) {
      val apkInfo = KoinJavaComponent.inject(ApkEngine::class.java).value.createApkInfo(
        BuildConfigClone.SECOND_APP_URL,
        BuildConfigClone.SECOND_APP_PACKAGE_NAME
      )
      MarketInfo(
        android = AndroidInfo(
          BuildConfigClone.SECOND_APP_PACKAGE_NAME,
          0L,
          BuildConfigClone.SECOND_APP_URL
        ).apply {
          // Attaches the engine-created package info only when extendInfo is non-null.
          extendInfo?.set(apkInfo)
        },
        category = null,
        id = 0L,
        cover = emptyList(),
        icon = null,
        isChecked = true,
        memo = BuildConfigClone.SECOND_APP_MEMO,
        mission = null,
        orientation = null,
        rank = null,
        score = null,
        title = BuildConfigClone.SECOND_APP_NAME,
        tag = null,
        type = null
      )
    } else {
      null
    }
  }

  val secondAppEnabled by lazy {
    // Needs both the build setting and the splash helper's runtime check to start as true.
    MutableLiveData(BuildConfigClone.SECOND_APP_ENABLE && SplashHelper(application).isSecondAppEnabled())
  }

  /**
   * Filled when the request succeeds and read by the fragment's pager and tab handlers by index.
   */
  val categoryList = ArrayList<CategoryInfo>()

  init {
    // its apk and tab events come over the event bus (onCleared unregisters it)
    if (!EventBus.getDefault().isRegistered(this)) {
      EventBus.getDefault().register(this)
    }
    request {
      val categories: List<CategoryInfo>? = KoinJavaComponent.inject(MainApi::class.java).value.getCategories(MainApi.GetCategoryListParams("app"))
      categories
    }.apply {
      onSuccess {
        // A null result adds nothing and leaves categoriesLoaded false, so the fragment never
        // builds its pager.
        it?.let {
          categoryList.addAll(it)
          prepareCategoryList(categoryList)
          categoriesLoaded.value = true
        }
      }
      // The cache entry is keyed by this class's simple name and read back as the type given by
      // CategoryListTypeHelper.
      setCache(RequestCacheStrategy.RequestCacheAndSaveCache, CategoryListTypeHelper().type, ApplicationViewModel::class.java.simpleName)
    }
  }

  @Subscribe
  fun onApkEvent(event: ApkExtendInfo) {
    // Package events update the second app's MarketInfo only when the feature is enabled and that
    // entry exists.
    if (BuildConfigClone.SECOND_APP_ENABLE && secondAppMarket != null) {
      updateApkInfo(secondAppMarket!!, event)
    }
  }

  @Subscribe
  fun tabDoubleClickEvent(event: TabClickEvent) {
    // Only type 0 is handled; the value is flipped each time (null to true, true to false), so
    // every click emits a new value.
    if (event.type == 0) {
      tabReselectSignal.value = !(tabReselectSignal.value ?: false)
    }
  }
}
