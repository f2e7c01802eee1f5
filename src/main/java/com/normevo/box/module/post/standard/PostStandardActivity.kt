/*
 * Runs a screen for writing a forum post: a title and body bound through data binding, plus a
 * three-column grid of media items kept in the view model's items list. Media enters through a
 * storage-permission check, then the Matisse picker, then onActivityResult, which passes the
 * chosen URIs to the view model's handleUri. Board and tag choices come back on result codes 100
 * and 101. Publishing walks items in order and needs every image or video to have a remote id or a
 * finished upload result; it stops at the "add" item, builds a RealContent and calls requestPost.
 * The postResult and toastEvent observers then end the screen.
 */
package com.normevo.box.module.post.standard

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.normevo.box.R
import com.normevo.box.data.bean.forum.ForumBoard
import com.normevo.box.data.bean.forum.ForumBoardTag
import com.normevo.box.data.bean.post.PostContent
import com.normevo.box.data.bean.post.RealContent
import com.normevo.box.databinding.ActivityPostStandardBinding
import com.normevo.box.engine.MatisseImageEngine
import com.normevo.box.module.select.forumboard.ForumSelectedActivity
import com.normevo.box.module.select.tag.TagSelectFragment
import app.grid.GridSpacingDecoration
import app.grid.AdapterOwner
import app.grid.PostItemAdapter
import com.squareup.moshi.Moshi
import com.peldevia.base.arch.LoadType
import com.peldevia.base.arch.list.BaseListActivity
import com.peldevia.base.arch.list.loadmore.LoadMoreType
import e.q.lifecycle.page.PageState
import app.common.util.android.ext.context.toast
import com.peldevia.base.navigation.Navigator
import com.peldevia.base.navigation.handleFailure
import com.peldevia.base.navigation.handleSuccess
import com.peldevia.net.upload.FileType
import com.peldevia.net.upload.UploadResult
import com.zhihu.matisse.Matisse
import com.zhihu.matisse.MimeType
import java.util.EnumSet
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import org.koin.java.KoinJavaComponent
import pub.devrel.easypermissions.EasyPermissions
import timber.log.Timber

/**
 * Implements PermissionCallbacks so EasyPermissions reports grants and denials back here; the
 * request code it returns is the picker type.
 */
class PostStandardActivity : BaseListActivity<ActivityPostStandardBinding, PostStandardViewModel, PostContent>(), EasyPermissions.PermissionCallbacks {

    /**
     * Builds the view model from the intent extras, or from an empty Bundle when the activity was
     * started without extras; start() hands the keys "board" and "tag_list" to Navigator.
     */
    private val mViewModel: PostStandardViewModel by viewModel { parametersOf(intent.extras ?: Bundle()) }

    override fun getViewModel() = mViewModel

    override fun createLayoutManager(): RecyclerView.LayoutManager {
        // Three columns, the same span count that initData gives to GridSpacingDecoration.
        return GridLayoutManager(this, 3)
    }

    /**
     * 不需要加载更多
     */
    override fun getLoadMoreType(): LoadMoreType = LoadMoreType.NONE

    private val mAdapter by lazy {
        PostItemAdapter(
            AdapterOwner(this),
            diffCallback,
            19,
            12,
            this@PostStandardActivity
        )
    }

    override fun getAdapter() = mAdapter

    /**
     * 不需要刷新, 直接返回false
     */
    override fun canRefresh() = false

    companion object {
        /**
         * Callable from any caller type that Navigator accepts; board and tags may both be null,
         * and the publish button then asks for a board before sending.
         */
        fun start(
            from: Any,
            board: ForumBoard?,
            tags: List<ForumBoardTag>?
        ) {
            val navigator = Navigator(from)
            navigator.put("board", board)
            navigator.put("tag_list", tags)
            navigator.navigate(PostStandardActivity::class.java)
        }
    }

    override fun initData(savedInstanceState: Bundle?) {
        super.initData(savedInstanceState)
        // Turns off item animations for every change to the grid.
        getRecyclerView().itemAnimator = null
        // The spacing is 3dp converted to whole pixels, for example a density of 2.75 gives
        // (8.25).toInt() = 8 px.
        getRecyclerView().addItemDecoration(
            GridSpacingDecoration(
                3,
                (3 * resources.displayMetrics.density).toInt(),
                false
            )
        )
        // The publish button is added only when a top bar exists.
        topBar?.let {
            it.setTitle("发布帖子")
            it.addRightTextButton("发布", View.generateViewId())
                .setOnClickListener {
                    mViewModel.run {
                        val title: String? = titleText.value
                        val content: String? = contentText.value
                        // Publishing is refused only when both fields are blank; a title alone or
                        // body text alone is enough.
                        if (title.isNullOrBlank() && content.isNullOrBlank()) {
                            this@PostStandardActivity.toast("请输入内容")
                            return@setOnClickListener
                        }
                        board ?: run {
                            this@PostStandardActivity.toast("请点击右下角选择板块")
                            return@setOnClickListener
                        }
                        // A non-null thread means an existing post is being edited, and its id is
                        // sent as forumBoardThreadId.
                        val isEdit = thread != null
                        val realContents = arrayListOf<RealContent.Content>()

                        // The body text is always the first block and is added whenever it is
                        // non-null, even when blank.
                        if (content != null) {
                            realContents.add(RealContent.Content("text", content))
                        }
                        // Items are checked and converted in display order, so the blocks in the
                        // post follow the grid order.
                        for (postContent in items) {
                            val msg: String?
                            if ("image" == postContent.type) {
                                // An image is ready when it already has a positive remoteId or its
                                // upload has stored a result.
                                msg = if (postContent.remoteId <= 0 && postContent.uploadResult.get() == null) {
                                    "请等待上传完成"
                                } else {
                                    null
                                }
                            } else if ("video" == postContent.type) {
                                // Without a positive remoteId, a video needs both the video upload
                                // result and the thumbnail upload result.
                                msg =
                                    if (postContent.remoteId <= 0 && (postContent.uploadResult.get() == null || postContent.thumpUploadResult.get() == null)) {
                                        "请等待上传完成"
                                    } else {
                                        null
                                    }
                            } else if ("add" == postContent.type) {
                                // "add" marks the picker tile, and the break below ends the loop
                                // there, so nothing after it is sent.
                                msg = "add"
                            } else {
                                msg = null
                            }
                            if (msg != null && !msg.isBlank()) {
                                if (msg == "add") {
                                    break
                                }
                                this@PostStandardActivity.toast(msg)
                                return@setOnClickListener
                            } else {
                                // Only image and video items convert; any other type that reaches
                                // this point yields null and aborts the whole publish with a
                                // conversion-error toast.
                                val content1: RealContent.Content? = if ("image" == postContent.type) {
                                    RealContent.Content(
                                        name = postContent.type,
                                        data = arrayListOf(
                                            RealContent.Data(
                                                id = if (postContent.remoteId > 0) {
                                                    // A positive remoteId is used first; otherwise the
                                                    // upload result's id is converted to Long.
                                                    postContent.remoteId
                                                } else (postContent.uploadResult.get() as UploadResult?)?.id?.toLong()!!,
                                                memo = postContent.memo
                                            )
                                        )
                                    )
                                } else if ("video" == postContent.type) {
                                    // Video data holds the video id and a thumbnail image block
                                    // with its own id; the thumbnail's memo is always null and the
                                    // item memo goes on the video.
                                    RealContent.Content(
                                        name = postContent.type,
                                        data = RealContent.VideoData(
                                            id = if (postContent.remoteId > 0) {
                                                postContent.remoteId
                                            } else (postContent.uploadResult.get() as UploadResult?)?.id?.toLong()!!,
                                            image = RealContent.Data(
                                                id = if (postContent.remoteThumbId > 0) {
                                                    postContent.remoteThumbId
                                                } else (postContent.thumpUploadResult.get() as UploadResult?)?.id?.toLong()!!,
                                                memo = null
                                            ),
                                            memo = postContent.memo
                                        )
                                    )
                                } else {
                                    null
                                }
                                content1?.let {
                                    realContents.add(it)
                                } ?: run {
                                    this@PostStandardActivity.toast("转换错误")
                                    return@setOnClickListener
                                }
                            }
                        }
                        // board was checked non-null above; the tag list keeps a null entry for
                        // each tag without an id, and the tag field is null when tags is null.
                        val realContent = RealContent(
                            forumBoardThreadId = thread?.id?.toLong(),
                            forumBoardId = board!!.id.toLong(),
                            tag = tags?.map {
                                it.id?.toLong()
                            },
                            content = realContents,
                            title = title
                        )
                        // Looks up Moshi through Koin on each press, only to log the request as
                        // JSON.
                        Timber.d("postRequest() called with: realContent = [${KoinJavaComponent.inject(Moshi::class.java).value.adapter(RealContent::class.java).toJson(realContent)}]")
                        // The view model takes isEdit alongside the payload.
                        requestPost(isEdit, realContent)
                    }

                }
        }
        val binding = getBinding()
        // Sets the lifecycle owner so the binding's LiveData expressions update while this
        // activity is active.
        binding.setLifecycleOwner(this)
        binding.setViewModel(mViewModel)
        binding.setComponent(this)

        getBinding().nestedScrollLayout.isFillViewport = true
        // Each change of hasTitle moves focus and opens the keyboard: true goes to the title
        // field, false to the memo field; a missing view in the binding skips it.
        mViewModel.hasTitle.observe(this, {
            if (it) {
                val editTitle = getBinding().editTitle ?: return@observe
                (editTitle.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).also { imm ->
                    editTitle.requestFocus()
                    imm.showSoftInput(editTitle, 0)
                }
            } else {
                val editMemo = getBinding().editMemo ?: return@observe
                (editMemo.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).also { imm ->
                    editMemo.requestFocus()
                    imm.showSoftInput(editMemo, 0)
                }
            }
        })
        mViewModel.postResult.observe(this, {
            toast("发布成功")
            // A successful post shows a toast and then hands control to handleSuccess.
            handleSuccess(this)
        })
        mViewModel.toastEvent.observe(this, {
            toast(it.message)
            // Every toastEvent is treated as a failure: its message is shown and handleFailure is
            // called.
            handleFailure(this)
        })
        // Refresh and load-more are both off, so this is the list's only load.
        mViewModel.loadFirstPage()
    }

    /**
     * 点击事件
     *
     * @param view view
     */
    fun onClickView(view: View) {
        when (view.id) {
            R.id.tv_title_show -> {
                val hasTitle = mViewModel.hasTitle
                // A null value counts as false, so the first tap sets true.
                hasTitle.value = if (hasTitle.value == null) true else !hasTitle.value!!
            }
            R.id.bt_board_select -> {
                // While editing (thread set), the board is locked.
                mViewModel.thread?.let {
                    toast("编辑模式不能更换板块")
                    return
                }
                ForumSelectedActivity.start(this)
            }
            R.id.bt_tag_select -> {
                // Tags belong to a board, so the tag picker needs the board id.
                val board = mViewModel.board
                if (board != null) {
                    TagSelectFragment.start(this, board.id.toInt())
                } else {
                    // 还没有选择板块时先去选择板块
                    ForumSelectedActivity.start(this)
                }
            }
            // 2, 3 and 4 serve both as the permission request code and as the picker type.
            R.id.bt_img -> ensureStoragePermission(2)
            R.id.bt_video -> ensureStoragePermission(3)
            R.id.bt_gif -> ensureStoragePermission(4)
        }
    }

    /**
     * 确保[android.Manifest.permission.READ_EXTERNAL_STORAGE]权限
     */
    fun ensureStoragePermission(type: Int) {
        if (EasyPermissions.hasPermissions(this, Manifest.permission.READ_EXTERNAL_STORAGE)) {
            openMediaPicker(type)
        } else {
            // The picker type is reused as the request code, so onPermissionsGranted can pass it
            // straight back to openMediaPicker.
            EasyPermissions.requestPermissions(
                this,
                resources.getString(R.string.permission_rationale),
                type,
                Manifest.permission.READ_EXTERNAL_STORAGE
            )
        }
    }

    /**
     * 打开媒体选择器, 结果在 onActivityResult 中处理
     *
     * @param type 1 全部, 2 图片, 3 视频, 4 GIF; 请求码为 type + 1000
     */
    fun openMediaPicker(type: Int) {
        // For example, images (type 2) give request code 1002, which onActivityResult matches.
        val requestCode: Int = type + 1000
        //最多放10条
        val matisse = Matisse.from(this)
        // Counts every entry in items, of any type; with 7 entries, 3 more may be picked, and with
        // 10 or more the picker does not open.
        val maxAdd = 10 - mViewModel.items.size
        if (maxAdd <= 0) {
            toast("最多选择10个媒体文件")
            return
        }
        when (type) {
            1 -> {
                // Type 1 lets images and videos be picked together in one list.
                matisse.choose(MimeType.ofAll(), false)
                    .showSingleMediaType(false)
                    .maxSelectable(maxAdd)
                    .imageEngine(MatisseImageEngine())
                    .forResult(requestCode)
            }
            2 -> {
                matisse.choose(MimeType.ofImage())
                    .maxSelectable(maxAdd)
                    .showSingleMediaType(true)
                    .imageEngine(MatisseImageEngine())
                    .forResult(requestCode)
            }
            3 -> {
                matisse.choose(MimeType.ofVideo())
                    .maxSelectable(maxAdd)
                    .showSingleMediaType(true)
                    .imageEngine(MatisseImageEngine())
                    .forResult(requestCode)
            }
            4 -> {
                matisse.choose(EnumSet.of(MimeType.GIF))
                    .maxSelectable(maxAdd)
                    .showSingleMediaType(true)
                    .imageEngine(MatisseImageEngine())
                    .forResult(requestCode)
            }
            else -> {
            }
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Forwarding to EasyPermissions is what triggers onPermissionsGranted or
        // onPermissionsDenied.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this)
    }

    override fun onPermissionsDenied(requestCode: Int, perms: MutableList<String>) {
        // A denial only shows a toast; the picker stays closed until the user taps again.
        toast("请允许存储权限")
    }

    override fun onPermissionsGranted(requestCode: Int, perms: MutableList<String>) {
        // requestCode here is the picker type passed to ensureStoragePermission.
        openMediaPicker(requestCode)
    }

    /**
     * Left empty, so page-state changes from the base list show nothing on this screen.
     */
    override fun dispatchPageState(pageState: PageState?) {
        // NOT needed
    }

    /**
     * 布局中回调
     */
    override fun onItemClick2(view: View, item: PostContent, position: Int) {
        val postContent = item
        when (view.id) {
            R.id.iv_delete ->
                mViewModel.run {
                    // position indexes items directly, so it must match the adapter's current
                    // position.
                    Timber.d("position delete $position item: ${items[position].tempId}")
                    val content: PostContent = items[position]
                    items.removeAt(position)
                    // The list observer hands the adapter a copy, separate from items, which is
                    // changed in place.
                    notifyItems()
                    // Cancels an upload still running for the deleted item; the job is found only
                    // if the newly created task matches the key in uploader.jobs, and the item's
                    // type string must equal a FileType constant name or valueOf throws.
                    content.localUri?.let {
                        val task = uploader.createTask(it, fileType = FileType.valueOf(content.type))
                        val job = uploader.jobs[task]
                        if (job != null) {
                            job.cancel()
                            uploader.jobs.remove(task)
                        }
                    }
                }
            else -> if (postContent.uploadProgress.get() == -1 && postContent.localUri != null) {
                toast("已重新开始上传")
                mViewModel.handleUri(
                    listOf(postContent.localUri!!),
                    false
                )
            } else if (postContent.type == "add") {
                ensureStoragePermission(1)
            }
        }
    }

    /**
     * 选择结果回调
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled or failed result is ignored for every request code.
        if (resultCode != Activity.RESULT_OK) {
            return
        }
        when (requestCode) {
            // Code 100 returns a board and its tags; a missing board clears both the board and its
            // shown title.
            100 ->
                mViewModel.run {
                    val selectedBoard = data?.getParcelableExtra<ForumBoard>("board")
                    boardTitle.value = selectedBoard?.title
                    board = selectedBoard
                    updateTags(data?.getParcelableArrayListExtra("tag_list"))
                }
            // Code 101 carries only a new tag list.
            101 -> mViewModel.updateTags(data?.getParcelableArrayListExtra("tag_list"))
            // These are the picker codes, 1000 plus types 1 to 4.
            1001,
            1002,
            1003,
            1004 -> {
                val uris = Matisse.obtainResult(data)
                // An empty or null pick adds nothing.
                if (uris != null && uris.size > 0) {
                    mViewModel.handleUri(uris, true)
                }
            }
            else -> {
            }
        }
    }
}
