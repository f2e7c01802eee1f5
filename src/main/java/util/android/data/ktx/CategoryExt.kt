package util.android.data.ktx

import androidx.databinding.ObservableBoolean
import app.market.apk.ext.ChannelActions
import com.normevo.box.data.bean.CategoryInfo
import com.normevo.box.data.bean.MarketInfo
import com.peldevia.apk.ApkExtendInfo

/**
 * Readies the category tree for the chip row: each navigation group (isList false, isNav true)
 * with children gets, in front, an entry with id 0 standing for the whole page's category
 * (the chip click maps id 0 back to the page's category), selected at first.
 */
fun prepareCategoryList(categoryList: MutableList<CategoryInfo>) {
    categoryList.forEach { category ->
        category.children?.forEach { nav ->
            val children = nav.children
            if (nav.isList == false && nav.isNav == true && !children.isNullOrEmpty() && children[0].id != 0) {
                children.add(0, CategoryInfo(0, nav.isCategory, true, false, 0, nav.title, nav.type, null).apply {
                    isSelected.set(true)
                })
            }
        }
    }
}

fun toggle(flag: ObservableBoolean) = flag.set(!flag.get())

fun updateApkInfo(info: MarketInfo, apk: ApkExtendInfo) = ChannelActions.applyApkInfo(info, apk)
