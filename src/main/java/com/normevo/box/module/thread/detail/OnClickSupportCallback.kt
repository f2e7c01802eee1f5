/*
 * A callable that shows a toast through ApkProgressHelper, with one text when isSupport is 1 and a
 * fixed text for any other value.
 */
package com.normevo.box.module.thread.detail

import app.util.ApkProgressHelper

class OnClickSupportCallback(
    private val fragment: ForumThreadDetailFragment,
    private val isSupport: Int
) : () -> Unit {
    override fun invoke() {
        ApkProgressHelper.showToast(
            fragment.requireContext(),
            when (isSupport) {
                1 -> ""
                else -> "取消点赞成功"
            }
        )
    }
}
