package com.normevo.box.module.thread.detail

import lib.apk.core.download.impl.util.ApkProgressHelper

private class OnClickSupportCallback(
    private val fragment: ForumThreadDetailFragment,
    private val isSupport: Int
) : () -> Unit {
    override fun invoke() {
        ApkProgressHelper.showToast(
            fragment,
            when (isSupport) {
                1 -> ""
                else -> "取消点赞成功"
            }
        )
    }
}
