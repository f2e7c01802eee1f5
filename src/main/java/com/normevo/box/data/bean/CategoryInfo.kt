/*
 * A parcelable category tree node whose children list nests further nodes, with a selection flag
 * for UI binding.
 */
package com.normevo.box.data.bean

import android.os.Parcelable
import androidx.databinding.ObservableBoolean
import kotlinx.parcelize.Parcelize

/**
 * 软件常用分类模型
 */
@Parcelize
data class CategoryInfo(
    val id: Int?,
    val isCategory: Boolean?,
    val isList: Boolean?,
    val isNav: Boolean?,
    val sort: Int?,
    val title: String?,
    val type: String?,
    val children: MutableList<CategoryInfo>?
) : Parcelable {
    /**
     * A body property, so it is not parcelled; every instance, including unparcelled copies,
     * starts unselected.
     */
    val isSelected = ObservableBoolean(false)
}
