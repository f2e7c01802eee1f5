/*
 * Holds one editable block of a post being composed: its type, text and hint, local file and
 * thumbnail, and the remote ids and URLs. Upload results, upload progress and focus are wrapped in
 * observable fields so that data binding can refresh the block when they change. The other
 * properties are plain mutable values.
 */
package com.normevo.box.data.bean.post

import android.net.Uri
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import app.base.list.KeyedItem
import com.peldevia.net.upload.UploadResult

/**
 * <pre>
 * desc: 帖子编辑时的一段完整内容，如文本、图片、视频等
 * </pre>
 */
class PostContent(
    var type: String,                       //类型，文字、图片、视频等
    var tempId: Int,                        //临时id，作为列表项的key
    var memo: String? = null,               //文本内容
    var memoHint: String? = null,           //文本内容，提示文字
    var remoteUrl: String? = null,          //远程链接
    var remoteId: Long = 0,                 //远程id
    var remoteThumbId: Long = 0,                 //远程缩略图id
    var remoteThumbUrl :String? = null,
    var uploadResult: ObservableField<UploadResult?> = ObservableField<UploadResult?>(), //上传返回数据
    var thumpUploadResult:ObservableField<UploadResult?> = ObservableField<UploadResult?>(),//缩略图上传返回数据
    var localUri: Uri? = null,                    //本地文件
    var localThumb: Uri? = null,             //本地缩略图
    var groupId: Long? = 0,                 //组id
    var uploadProgress: ObservableInt = ObservableInt(0), //上传进度
    var focusable: ObservableBoolean = ObservableBoolean(false),//是否具有焦点
) : KeyedItem {
    /**
     * Keying on tempId instead of remoteId gives a block a stable identity before upload, while
     * remoteId is still 0. Two blocks with the same tempId would share one key.
     */
    override fun getKey(): Any = tempId


    override fun toString(): String {
        // The text leaves out remoteId, remoteThumbId, remoteThumbUrl and thumpUploadResult, and
        // labels localUri and localThumb as localFile and localFileThumb.
        return "PostContent(type='$type', tempId=$tempId, memo=$memo, memoHint=$memoHint, remoteUrl=$remoteUrl, uploadResult=$uploadResult, localFile=$localUri, localFileThumb=$localThumb, groupId=$groupId, uploadProgress=$uploadProgress, focusable=$focusable)"
    }


}
