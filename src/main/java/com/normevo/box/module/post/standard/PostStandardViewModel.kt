/*
 * Backs the standard post editor. It keeps the title, body text, board title and tag text in
 * LiveData, and keeps a list of PostContent attachment items that ends with an "add" placeholder.
 * Picked Uris go through handleUri, which adds list items and queues uploads on the UploadClient.
 * Because the ViewModel is registered as that client's listener, upload progress and results are
 * written back into the items whose Uri matches the task. When a thread is passed in the
 * arguments, onFetchData fills the fields and prepends its remote images and videos. requestPost
 * then sends the assembled RealContent to the add or edit endpoint.
 */
package com.normevo.box.module.post.standard

import android.app.Application
import android.content.ContentResolver
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import app.databinding.event.bus.PostSuccessEvent
import app.databinding.event.bus.ToastEvent
import app.util.ApkProgressHelper
import app.log.StorageDirs
import app.net.upload.UriFileInfo
import com.normevo.box.MyApplication
import com.normevo.box.data.bean.content.ForumBoardThread
import com.normevo.box.data.bean.content.ImageContent
import com.normevo.box.data.bean.content.MarketContent
import com.normevo.box.data.bean.content.TextContent
import com.normevo.box.data.bean.content.VideoContent
import com.normevo.box.data.bean.forum.ForumBoard
import com.normevo.box.data.bean.forum.ForumBoardTag
import com.normevo.box.data.bean.post.PostContent
import com.normevo.box.data.bean.post.RealContent
import com.normevo.box.data.net.MainApi
import com.peldevia.base.arch.list.BaseListViewModel
import com.peldevia.net.upload.FileType
import com.peldevia.net.upload.Task
import com.peldevia.net.upload.UploadClient
import com.peldevia.net.upload.UploadResult
import com.bumptech.glide.Glide
import timber.log.Timber
import java.io.File
import java.security.InvalidParameterException
import java.util.concurrent.atomic.AtomicInteger

class PostStandardViewModel(
    val arguments: Bundle,
    val api: MainApi,
    val uploader: UploadClient,
    application: Application
) : BaseListViewModel<PostContent>(application), UploadClient.UploadListener {

    /**
     * Supplies tempId values for items built in loadData and onFetchData; addLocalUri also
     * advances it, by the list size plus one.
     */
    private val nextId = AtomicInteger()
    val hasTitle = MutableLiveData<Boolean>(false)
    val titleText = MutableLiveData<String>()
    val contentText = MutableLiveData<String>()
    val boardTitle = MutableLiveData<String>()
    /**
     * Default tag label, shown whenever updateTags receives no tags with text.
     */
    val tagsText = MutableLiveData<String>("#选择标签 ")

    // thumb全路径和源Uri的映射
    private val thumbUriMap = mutableMapOf<String, Uri>()

    val postResult = MutableLiveData<PostSuccessEvent>()
    val toastEvent = MutableLiveData<ToastEvent>()

    /**
     * Holds the last list passed to updateTags, which may be null.
     */
    var tags: List<ForumBoardTag>? = arrayListOf()
    var board: ForumBoard? = null
    var thread: ForumBoardThread? = null
    val resolver: ContentResolver

    init {
        // Registered here and removed in onCleared, so upload callbacks reach this instance for
        // its whole lifetime.
        uploader.addListener(this)

        board = arguments.getParcelable("board")
        boardTitle.value = board?.title
        updateTags(arguments.getParcelableArrayList("tag_list"))
        // A non-null thread means an existing post is being edited; onFetchData reads it once the
        // list has loaded.
        thread = arguments.getParcelable("forum_thread")
        val app = getApplication<Application>() as MyApplication
        resolver = app.contentResolver
    }

    /**
     * The edit flag alone picks editForumThread or addForumThread. Success emits a
     * PostSuccessEvent, and a failure toasts the error message, or toString when the message is
     * null.
     */
    fun requestPost(edit: Boolean, realContent: RealContent) {
        launchRequest {
            setStateLoading("正在发布帖子")
            if (edit) {
                // 调用编辑
                api.editForumThread(realContent)
            } else {
                api.addForumThread(realContent)
            }
        }.setOnSuccess {
            postResult.value = PostSuccessEvent()
        }.setError {
            ApkProgressHelper.showToast(getContext(), it.message ?: it.toString())
        }
    }

    /**
     * 处理附件内容返回的uri
     */
    fun handleUri(uris: List<Uri>, appendToList: Boolean) {
        for (originUri in uris) {
            // getType can return null, which leaves type null, so that Uri is skipped.
            val mineType = resolver.getType(originUri)
            // The part before "/" must exactly match a FileType constant name, or valueOf throws
            // IllegalArgumentException. A Uri whose type cannot be resolved is skipped.
            val type = mineType?.substringBefore("/")?.let { FileType.valueOf(it) }
            if (type != null) {
                Timber.d("insertUri: $originUri type $type")
                // A video needs a cover image first, so it is handled inside launchRequest and
                // queued only after the thumbnail file exists.
                if (type == FileType.video) {
                    launchRequest {
                        // 获取名称
                        val (fileName, _) = UriFileInfo.queryNameAndSize(originUri, getApplication())
                            ?: throw InvalidParameterException("非法Uri地址")
                        // The name joins the Uri string's hashCode with the display name, so a
                        // hash of 12345 and the name clip.mp4 give 12345_clip.mp4.jpg in the thumb
                        // directory.
                        val thumbFile = createThumbFile("${originUri.toString().hashCode()}_$fileName")
                        // The cache is keyed by the source Uri and the display name, so an existing
                        // thumbnail for that video is reused and no frame is extracted.
                        if (!thumbFile.exists()) {
                            // 取视频画面作为缩略图
                            val thumb = Glide.with(getApplication<Application>()).asBitmap()
                                .load(originUri)
                                .thumbnail(1.0f)
                                .submit().get()

                            // The frame is written as a JPEG at quality 100, and the stream is
                            // flushed and closed before the file is handed on.
                            val outputStream = thumbFile.outputStream()
                            thumb.compress(Bitmap.CompressFormat.JPEG, 100, outputStream)
                            outputStream.flush()
                            outputStream.close()
                        }
                        thumbFile
                    }.setOnSuccess { thumbFile ->
                        // 对应 视频的缩略图
                        val thumbUri = Uri.fromFile(thumbFile)
                        // Records which source video each thumbnail file, keyed by its absolute
                        // path, was made from.
                        thumbUriMap[thumbFile.absolutePath] = originUri
                        // 视频的缩略图上传任务
                        uploader.addTask(thumbUri, FileType.image)
                        uploader.addTask(originUri, type, Task.TaskType.Fragment)
                        // With appendToList false, only the uploads are queued and no list entry
                        // is added.
                        if (appendToList) {
                            // 添加到内容列表
                            addLocalUri(originUri, thumbUri, type)
                        }
                    }.setError {
                        ApkProgressHelper.showToast(getContext(), "部分添加失败")
                    }
                } else {
                    if (appendToList) {
                        addLocalUri(originUri, null, type)
                    }
                    // 其他类型做单文件上传
                    uploader.addTask(originUri, type, Task.TaskType.Single)
                }
            }
        }
    }

    // 生成一个thumb文件的路径
    private fun createThumbFile(origin: String): File {
        val thumbDir =
            StorageDirs.INSTANCE.getDirPath(2, "thumb", true, getApplication())
        return File(thumbDir, "$origin.jpg")
    }

    override fun onCleared() {
        super.onCleared()
        uploader.removeListener(this)
    }

    /**
     * Ignores a Uri that is already in the list. Otherwise tempId is the current size: with only
     * the placeholder present, size is 1, so the item gets tempId 1, nextId grows by 2, and the
     * item lands at index 0.
     */
    fun addLocalUri(uri: Uri?, thumbUri: Uri?, type: FileType) {
        val find = items.find { uri == it.localUri }
        if (find != null) {
            Timber.d("addLocalUriToList: ignore if exist Uri")
            return
        }
        val size = items.size
        // 新添加的本地uri项
        val newItem = PostContent(
            type = type.name,
            tempId = size,
            localUri = uri,
            localThumb = thumbUri
        )
        nextId.getAndAdd(size + 1)

        // Inserts just before the last entry, so the "add" placeholder from loadData stays at the
        // end. The list must hold at least one item, or the index is -1 and the insert throws.
        items.add(items.size - 1, newItem)
        notifyItems()
    }

    /**
     * Does nothing beyond the base handling unless a thread was passed in. hasTitle turns true
     * only for a non-blank title, and the thread's board title replaces the one taken from the
     * arguments.
     */
    override fun onFetchData(data: List<PostContent>, isEmptyData: Boolean) {
        super.onFetchData(data, isEmptyData)
        val thread = this.thread ?: return
        if (!thread.title.isNullOrBlank()) {
            titleText.value = thread.title
            hasTitle.value = true
        }
        thread.forumBoard?.title?.let {
            boardTitle.value = it
        }
        updateTags(thread.forumBoardTag)

        var textContent :PostContent? = null
        var textCount = 0
        val images = mutableListOf<PostContent>()
        // The us label lets a video without a cover image skip to the next content block.
        us@ for(content in thread.content){
            when(content){
                is ImageContent ->{
                    for(image in content.data){
                        images.add(PostContent(
                            type = content.name,
                            tempId = nextId.getAndIncrement(),
                            remoteUrl = image.uri,
                            remoteId = image.id,
                            memo = image.memo
                        ))
                    }
                }
                is MarketContent ->{
                    // market内容无法编辑
                    toastEvent.value = ToastEvent("不支持market编辑")
                    // Market content aborts the whole fill: title, board and tags are already set,
                    // but the images gathered so far are dropped.
                    return
                }
                is TextContent ->{
                    // 不容许多段文字内容
                    if(textCount>0){
                        // A second text block aborts in the same way, so at most one text block is
                        // accepted.
                        toastEvent.value = ToastEvent("不支持多段文字内容")
                        return
                    }
                    textCount ++
                    textContent = PostContent(
                        type = content.name,
                        tempId = nextId.getAndIncrement(),
                        memo = content.data
                    )
                }
                is VideoContent -> {
                    // 视频Video
                    val imageData = content.data.image?: continue@us
                    images.add(PostContent(
                        type = content.name,
                        tempId = nextId.getAndIncrement(),
                        remoteId = content.data.id,
                        remoteUrl = content.data.uri,
                        remoteThumbId = imageData.id,
                        remoteThumbUrl = imageData.uri,
                        memo = content.data.memo
                    ))
                }
            }
        }
        // The text block's memo goes to contentText, not into the item list.
        textContent?.let {
            contentText.value = it.memo
        }
        if(images.size > 0){
            // Remote media is put in front, in content order, so the placeholder stays last.
            items.addAll(0, images)
            notifyItems()
        }
    }

    /**
     * The initial list is only the "add" placeholder, and addLocalUri relies on it being there.
     */
    override suspend fun loadData(): List<PostContent> {
        return listOf(
            PostContent(
                type = "add",
                tempId = nextId.getAndIncrement(),
                memo = "增加"
            )
        )
    }

    /**
     * Progress is a percentage: 512 of 2048 bytes uploaded gives 25. Every item whose localUri
     * matches the task is updated.
     */
    override fun onProgress(task: Task, total: Long, uploaded: Long) {
        items.forEach {
            if (task.uri == it.localUri) {
                it.uploadProgress.set((uploaded.toDouble() / total * 100).toInt())
            }
        }
    }

    /**
     * The same task Uri is checked against both the main file and the thumbnail, so a video item
     * gets separate results for its video and its cover.
     */
    override fun onSuccess(task: Task, result: UploadResult) {
        Timber.d("Upload onSuccess: uri ${task.uri} result $result")
        items.forEach {
            if (task.uri == it.localUri) {
                it.uploadResult.set(result)
            } else if (task.uri == it.localThumb) {
                it.thumpUploadResult.set(result)
            }
        }
    }

    /**
     * -1 marks a failed upload; a failed thumbnail upload leaves every item's progress unchanged.
     */
    override fun onError(task: Task, throwable: Throwable) {
        items.forEach {
            if (task.uri == it.localUri) {
                it.uploadProgress.set(-1)
            }
        }
    }

    /**
     * Builds one "#title " chunk per tag, so tags titled A and B give "#A #B ". A null or empty
     * list restores the default label, and the list is stored as passed.
     */
    fun updateTags(tags: List<ForumBoardTag>?) {
        var tagText = ""
        tags?.forEach {
            tagText += "#${it.tag.title} "
        }
        if (tagText.isNotBlank()) {
            this.tagsText.value = tagText
        } else {
            this.tagsText.value = "#选择标签 "
        }
        this.tags = tags
    }
}
