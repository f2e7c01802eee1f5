package common.util.ext

import androidx.databinding.ObservableBoolean
import com.normevo.box.data.bean.CategoryInfo

/** Flips the flag. */
fun ObservableBoolean.toggle() = set(!get())

/**
 * Readies loaded tab categories for their sub-category row: each nav group with children gets,
 * first, an entry with id 0 standing for the whole tab (its title, selected at the start).
 */
fun prepareCategoryList(categoryList: MutableList<CategoryInfo>) {
    for (category in categoryList) {
        category.children?.forEach { group ->
            val children = group.children
            if (group.isList == false && group.isNav == true && !children.isNullOrEmpty() && children[0].id != 0) {
                children.add(0, CategoryInfo(0, false, true, false, 0, category.title, category.type, null).apply {
                    isSelected.set(true)
                })
            }
        }
    }
}
