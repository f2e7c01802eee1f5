/*
 * Supplies the data-binding adapters that layouts call through custom XML attributes, turning
 * model objects into view state: counts, follow and task buttons, download speed text, media
 * sizes, content lists and tag chips. Many adapters return early on a null model and leave the
 * view as it was. The forum board, hot search and category lists set up their layout manager,
 * decoration and CommonAdapter only on the first bind, detected by a null layout manager, and
 * afterwards only submit new lists. Relative paths become full URLs through resolveUrl, which
 * memoizes each result per domain in file-level maps, and dp sizes are cached in DimenCache the
 * first time they are needed.
 */
package com.normevo.box.data.adapter

import android.annotation.SuppressLint
import android.content.res.ColorStateList
import android.graphics.Color
import android.text.Editable
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.text.TextWatcher
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.databinding.BindingAdapter
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableInt
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.normevo.box.R
import com.normevo.box.data.bean.CategoryInfo
import com.normevo.box.data.bean.ImageInfo
import com.normevo.box.data.bean.MarketInfo
import com.normevo.box.data.bean.MarketTag
import com.normevo.box.data.bean.VideoInfo
import com.normevo.box.data.bean.content.BaseContent
import com.normevo.box.data.bean.content.ForumBoardThread
import com.normevo.box.data.bean.content.ImageContent
import com.normevo.box.data.bean.content.MarketContent
import com.normevo.box.data.bean.content.TextContent
import com.normevo.box.data.bean.content.VideoContent
import com.normevo.box.data.bean.forum.ForumBoard
import com.normevo.box.data.bean.post.PostContent
import com.normevo.box.data.bean.forum.ForumTag
import com.normevo.box.data.bean.profile.UserManager
import com.normevo.box.data.bean.search.HotSearchEvent
import com.normevo.box.databinding.LayoutContentImageBinding
import com.normevo.box.databinding.LayoutContentMarketBinding
import com.normevo.box.databinding.LayoutContentTextBinding
import com.normevo.box.databinding.LayoutContentVideoBinding
import com.normevo.box.module.home.community.board.ForumBoardFragment
import app.home.viewmodel.HomePageViewModel.CategorySelectListener
import com.normevo.box.module.thread.list.ListVideoPlayManager
import unnamed.PlayerClickListener
import app.image.BlurTransformation
import app.image.DimenCache
import app.image.DividerItemDecoration
import app.image.ImageLoader
import app.image.ListDiffUtil
import com.normevo.box.widget.SignProgressFrameLayout
import com.normevo.kwhttp.data.task.ListTaskReward
import com.normevo.kwhttp.data.task.MissionTask
import com.normevo.kwhttp.data.task.NextTaskReward
import com.normevo.sdk.data.AwUserInfo
import com.normevo.sdk.view.task.utils.TaskUtils
import com.bumptech.glide.Glide
import com.normevo.sdk.tools.StrUtils
import com.google.android.exoplayer2.ui.PlayerView
import com.hr.ninegridimagelayout.NineGridImageLayout
import com.hr.ninegridimagelayout.NineGridImageAdapter
import com.hr.ninegridimagelayout.NineGridImageInfo
import com.qmuiteam.qmui.util.QMUIDisplayHelper
import com.qmuiteam.qmui.util.QMUIViewHelper
import com.qmuiteam.qmui.widget.QMUIFloatLayout
import com.qmuiteam.qmui.widget.QMUIRadiusImageView
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButtonDrawable
import com.peldevia.apk.ApkExtendInfo
import com.peldevia.base.arch.list.adapter.CommonAdapter
import app.base.list.holder.ItemClickCallback
import app.base.util.FragmentLauncher
import com.peldevia.net.NetConfig
import app.log.FileUtils2
import app.log.RelativeTimeUtils
import com.tubb.smrv.SwipeHorizontalMenuLayout
import app.grid.GridSpacingDecoration

import org.greenrobot.eventbus.EventBus
import timber.log.Timber

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

import kotlin.math.abs
import kotlin.random.Random

/**
 * Each map memoizes uri to full URL for one domain and grows with every distinct uri passed in;
 * since getOrPut keeps the first result, a later change of a NetConfig domain does not reach uris
 * already cached.
 */
private val defaultUrlCache: MutableMap<String, String> = LinkedHashMap()
private val imageUrlCache: MutableMap<String, String> = LinkedHashMap()
private val videoUrlCache: MutableMap<String, String> = LinkedHashMap()
private val unionUrlCache: MutableMap<String, String> = LinkedHashMap()
/**
 * Palette for the chips built by addAppTags; a title's hash picks one entry, so a given title gets
 * the same color on every bind.
 */
private val tagColors = arrayOf("#a5d6a7", "#81d4fa", "#ffe082", "#eeeeee", "#f48fb1", "#90caf9", "#9fa8da", "#ffab91")
/**
 * The coupon validity dates' format (item_coupon).
 */
@JvmField
val dateFormat = SimpleDateFormat("yyyy.MM.dd", Locale.CHINESE)

/**
 * A null value leaves the button untouched. When not followed, the button gets the follow icon and
 * a stroke of width 1 tinted with colorPrimary over a transparent fill; when followed, icon and
 * stroke are cleared and the followed colors apply.
 */
@BindingAdapter("bindFollowPeopleButton")
fun setFollowPeopleButton(button: QMUIRoundButton, data: Boolean?) {
    if (data == null) return
    val followed: Boolean = data
    val bgColor = if (followed) R.color.btn_followed else R.color.qmui_config_color_transparent
    val txtColor = if (followed) R.color.text_followed else R.color.colorPrimary
    val text = if (followed) "已关注" else "关注"
    val iconColor: ColorStateList? = if (followed) {
        button.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
        null
    } else {
        button.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_guanzhu_seleced, 0, 0, 0)
        ColorStateList.valueOf(button.resources.getColor(R.color.colorPrimary))
    }
    button.setStrokeData(if (followed) 0 else 1, iconColor)
    button.setBackgroundColor(ContextCompat.getColor(button.context, bgColor))
    button.text = text
    button.setTextColor(ContextCompat.getColor(button.context, txtColor))
}

/**
 * Same state switch as setFollowPeopleButton, but over a white fill and without changing the
 * stroke.
 */
@BindingAdapter("bindFollowForumBoardButton")
fun setFollowForumBoardButton(button: QMUIRoundButton, data: Boolean?) {
    if (data == null) return
    val followed: Boolean = data
    val bgColor = if (followed) R.color.btn_followed else R.color.white
    val txtColor = if (followed) R.color.text_followed else R.color.colorPrimary
    val text = if (followed) {
        button.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
        "已关注"
    } else {
        button.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_guanzhu_seleced, 0, 0, 0)
        "关注"
    }
    button.setBackgroundColor(ContextCompat.getColor(button.context, bgColor))
    button.text = text
    button.setTextColor(ContextCompat.getColor(button.context, txtColor))
}

/**
 * Writes only for an author with a positive id; a null author or an id of 0 leaves whatever text
 * the recycled view already shows.
 */
@BindingAdapter(value = ["bindNickname"], requireAll = true)
fun setNickname(view: TextView, authorInfo: AwUserInfo?) {
    val authorId = authorInfo?.id ?: 0L
    if (authorId > 0) {
        view.text = resolveNickname(authorInfo)
    }
}

@BindingAdapter("bindRelativeTime")
fun setRelativeTime(view: TextView, createAt: Date?) {
    if (createAt == null) return
    view.text = RelativeTimeUtils.formatRelativeTime(createAt)
}

/**
 * With requireAll = false either count may be missing. Both present, e.g. 1500 and 20, give
 * "1.5K帖子  20关注"; only a follow count keeps the two leading spaces; neither gives empty text.
 */
@BindingAdapter("bindThreadCount", "bindFollowCount", requireAll = false)
fun setThreadFollowCount(view: TextView, threadCount: Int?, followCount: Int?) {
    var showCount = ""
    if (threadCount != null) {
        showCount = "$showCount${formatCount(threadCount)}帖子"
    }
    if (followCount != null) {
        showCount = "$showCount  ${formatCount(followCount)}关注"
    }
    view.text = showCount
}

@BindingAdapter("bindForumBoardDataText")
fun setForumBoardDataText(view: TextView, board: ForumBoard?) {
    if (board == null) return
    // Counts go through formatCount, so 12345 followers show as 12.3K.
    view.text = "${formatCount(board.followByCount)}关注 · ${formatCount(board.forumBoardThreadCount)}帖子 · ${formatCount(board.forumBoardCommentCount)}评论"
}

/**
 * Ranks 1 to 3 each get their own color and any higher rank a shared fallback color; null or
 * non-positive ranks hide the view.
 */
@BindingAdapter("bindRankTextColor")
fun setRankTextColor(view: TextView, rank: Int?) {
    if (rank != null && rank > 0) {
        view.visibility = View.VISIBLE
        val color = when (rank) {
            1 -> "#FF5868"
            2 -> "#FF8300"
            3 -> "#269AFF"
            else -> "#999999"
        }
        view.setTextColor(Color.parseColor(color))
    } else {
        view.visibility = View.GONE
    }
}

/**
 * Maps the task status to the button look: 0 is actionable, 1 and 2 are disabled with fixed
 * labels, and 3 is disabled while a countdown of nextLoopWait seconds runs, after which
 * applyTaskButton re-enables it. Any other status only gets the press-alpha setting. The
 * background must be a QMUIRoundButtonDrawable or the cast throws.
 */
@BindingAdapter("bindTaskState")
fun setTaskState(button: QMUIRoundButton, task: MissionTask?) {
    if (task == null) return
    val activeColor = ContextCompat.getColor(button.context, R.color.task_red_color)
    val inactiveColor = ContextCompat.getColor(button.context, R.color.divider_color)
    val textColor = ContextCompat.getColor(button.context, R.color.text_color_third)
    val activeBtnText = ColorStateList.valueOf(Color.WHITE)
    val status = task.status
    val nextLoopWait = task.nextLoopWait
    button.setChangeAlphaWhenPress(true)
    val background = button.background as QMUIRoundButtonDrawable

    if (status == 0) {
        applyTaskButton(task, button, background, activeColor, activeBtnText)
        return
    }
    if (status == 1 || status == 2) {
        button.isEnabled = false
        val btnText = if (status == 1) "过期" else "完成"
        button.text = btnText
        button.setTextColor(textColor)
        background.setStrokeData(0, null)
        background.setBgData(ColorStateList.valueOf(inactiveColor))
        return
    }
    if (status == 3) {
        button.isEnabled = false
        button.setTextColor(textColor)
        background.setBgData(ColorStateList.valueOf(inactiveColor))
        background.setStrokeData(0, null)
        // Ticks every 1000 ms and shows the text TaskUtils formats; the callback keeps the button
        // and task, and onFinish switches to the actionable look without waiting for a rebind.
        TaskUtils.startCountDown(nextLoopWait * 1000, 1000L, object : TaskUtils.Callback {
            override fun onTick(btnText: String?) {
                button.text = btnText.toString()
            }

            override fun onFinish() {
                applyTaskButton(task, button, background, activeColor, activeBtnText)
            }
        })
    }
}

/**
 * Actionable look: text and a stroke of width 2 in activeColor, with the fill taken from
 * activeBtnText (white at the setTaskState call). The label prefixes task.btn when it is
 * non-empty, otherwise a fixed label is used.
 */
fun applyTaskButton(task: MissionTask, button: QMUIRoundButton, background: QMUIRoundButtonDrawable, activeColor: Int, activeBtnText: ColorStateList?) {
    button.isEnabled = true
    button.text =
        task.btn?.takeIf { it.isNotEmpty() }?.let { "立即${task.btn}" } ?: "去完成"
    button.setTextColor(activeColor)
    background.setStrokeData(2, ColorStateList.valueOf(activeColor))
    background.setBgData(activeBtnText)
}

/**
 * Shows download speed plus remaining time from item.downloadProgress, or the remaining time alone
 * when onlyRestTime is set; a missing item or progress leaves the text unchanged. Unset Boolean
 * attributes arrive as false, and a null speedLimit counts as not limited.
 */
@BindingAdapter(
    "bindExpectedRestTime",
    "bindSpeedLimit",
    "bindExpectedRestTimeSimple",
    requireAll = false
)
@SuppressLint("SetTextI18n")
fun setExpectedRestTime(
    view: TextView,
    item: ApkExtendInfo?,
    speedLimit: Boolean?,
    onlyRestTime: Boolean
) {
    val fspeedColor =
        if (speedLimit == true) "#ffffff" else "#666666"
    val fresetColor =
        if (speedLimit == true) "#ffffff" else "#666666"
    val speedColor = Color.parseColor(fspeedColor)
    val resetColor = Color.parseColor(fresetColor)
    if (item == null) return else {
        val speed = item.downloadProgress ?: return
        // Example: an ETA of 3,725,000 ms is 3725 s, shown as 01:02:05; hours are capped at 99 so
        // the field stays two digits, while the modulo keeps minutes and seconds below 60.
        val seconds = speed.etaInMilliSeconds / 1000
        val hourLeft = (seconds / 60 / 60).coerceAtMost(99)
        val minuteLeft = ((seconds % (60 * 60)) / 60)
        val secondLeft = seconds % 60
        if (onlyRestTime) {
            view.text = String.format("剩余 %02d:%02d:%02d", hourLeft, minuteLeft, secondLeft)
            return
        }
        val spannableBuilder = SpannableStringBuilder()
        // Bytes per second divided by 1024 give KB/s; from 1024 KB/s on the text switches to MB/s,
        // so 2,097,152 B/s shows as 2.00 MB/S.
        val speedKb = speed.downloadedBytesPerSecond / 1024f
        val spannableSpeed: SpannableString
        if (speedKb < 1024) {
            spannableSpeed = SpannableString(String.format("%.2f KB/S", speedKb + Random.nextInt(20)))
        } else {
            val speedM = speedKb / 1024f
            spannableSpeed = SpannableString(String.format("%.2f MB/S", speedM))
        }
        // Spans are set on each part before appending, so each color covers only its own piece of
        // the combined text.
        spannableSpeed.setSpan(
            ForegroundColorSpan(speedColor), 0, spannableSpeed.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )
        spannableBuilder.append(spannableSpeed)

        val spannableLeft = SpannableString(String.format(" - 剩余 %02d:%02d:%02d", hourLeft, minuteLeft, secondLeft))
        spannableLeft.setSpan(
            ForegroundColorSpan(resetColor), 0, spannableLeft.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )
        spannableBuilder.append(spannableLeft)
        view.text = spannableBuilder
    }
}

/**
 * Picks one label and color pair; the branches are checked in order, so isH5 wins over any apk
 * state, and the error check only applies when the apk state is none of none, downloaded or
 * installed. With no apk and not H5 the default accelerate label and colors stay.
 */
@BindingAdapter("bindSpeedBtnState", "bindSpeedLimit", "bindIsH5", requireAll = false)
fun setSpeedButtonState(button: QMUIRoundButton, apk: ApkExtendInfo?, speedLimit: Boolean, isH5: Boolean) {
    var btnTextColor = Color.parseColor("#D06E17")
    var btnBackgroundColor = Color.parseColor("#FDD31D")
    var btnText = "立即加速"

    if (isH5) {
        btnText = "立即试玩"
    } else if (apk != null) {
        val state = apk.apkState
        if (state == ApkExtendInfo.ApkState.none) {
            btnText = "立即下载"
        } else if (state == ApkExtendInfo.ApkState.downloaded) {
            btnTextColor = Color.parseColor("#ffffff")
            btnBackgroundColor = Color.parseColor("#14B9C8")
            btnText = "安装"
        } else if (state == ApkExtendInfo.ApkState.installed) {
            btnTextColor = Color.parseColor("#ffffff")
            btnBackgroundColor = Color.parseColor("#58B7C6")
            btnText = "启动"
        } else if (apk.downloadingState == ApkExtendInfo.DownloadingState.error) {
            btnTextColor = Color.parseColor("#ffffff")
            btnBackgroundColor = Color.parseColor("#14B9C8")
            btnText = "重试"
        } else if (!speedLimit) {
            // Without a speed limit the label shows the current rate in MB/s, e.g. 1,572,864 B/s
            // gives "+1.5MB/S"; a missing progress counts as 0.
            val speed = (apk.downloadProgress?.downloadedBytesPerSecond ?: 0L).toFloat()
            val speedM = speed / 1024 / 1024
            btnText = String.format("+%.1fMB/S", speedM)
            btnTextColor = Color.parseColor("#666666")
            btnBackgroundColor = Color.parseColor("#eeeeee")
        }
    }
    button.text = btnText
    button.setTextColor(btnTextColor)
    button.setBgData(ColorStateList.valueOf(btnBackgroundColor))
}

/**
 * 60 shows the fixed promotional sentence; any other value shows the counting-down sentence with
 * the seconds left.
 */
@BindingAdapter("bindSpeedTxtState")
fun setSpeedTxtState(view: TextView, countDown: Int) {
    if (countDown == 60) {
        val style = "使用加速特权下载速度提升71倍，为您节省1小时11分"
        val spannableStyle = SpannableStringBuilder(style)
        // The span offsets are character positions inside the fixed text, so changing its wording
        // means recounting them.
        spannableStyle.setSpan(
            ForegroundColorSpan(Color.parseColor("#F9592C")),
            2,
            6,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        spannableStyle.setSpan(
            ForegroundColorSpan(Color.parseColor("#F9592C")),
            12,
            15,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        spannableStyle.setSpan(
            ForegroundColorSpan(Color.parseColor("#F9592C")),
            20,
            spannableStyle.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        view.text = spannableStyle
    } else {
        val style = "正在使用加速特权下载，剩余${countDown}秒"
        val spannableStyle = SpannableStringBuilder(style)
        spannableStyle.setSpan(
            ForegroundColorSpan(Color.parseColor("#F9592C")),
            4,
            8,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        // Offset 13 is where the interpolated count begins, and the span runs to the end, so it
        // colors the number and the unit after it for a count of any length.
        spannableStyle.setSpan(
            ForegroundColorSpan(Color.parseColor("#F9592C")),
            13,
            spannableStyle.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        view.text = spannableStyle
    }

}

/**
 * A null or empty uri loads the default drawable. The uri goes to ImageLoader as given, not
 * through toImageUrl as setAvatar does.
 */
@BindingAdapter("bindSrcToImage")
fun setSrcToImage(view: ImageView, uri: String?) {
    val url: Any = if (uri == null || uri.isEmpty()) {
        R.drawable.aw_iconmorentu
    } else {
        uri
    }
    ImageLoader.loadImage(view, url)
}

/** setSrcToImage as a receiver call (`imageView.setSrcToImage(uri)`), as the dialogs write it. */
@JvmName("srcToImage")
fun ImageView.setSrcToImage(uri: String?) = setSrcToImage(this, uri)

/**
 * res is a drawable resource id that Glide plays as a GIF.
 */
@BindingAdapter("bindGifToSrc")
fun setGifToSrc(view: ImageView, res: Int) {
    Glide.with(view.context).asGif().load(res).into(view)
}

@BindingAdapter("bindFocusChange")
fun setFocusChange(view: EditText, listener: View.OnFocusChangeListener?) {
    view.onFocusChangeListener = listener
}

@BindingAdapter("bindKeyListener")
fun setKeyListener(view: EditText, listener: View.OnKeyListener?) {
    view.setOnKeyListener(listener)
}

/**
 * false uses GONE, so the view also gives up its layout space.
 */
@BindingAdapter("isShow")
fun setShow(view: View, show: Boolean) {
    view.visibility = if (show) View.VISIBLE else View.GONE
}

/**
 * Stores the row's model under item_data_tag; a null value leaves any earlier tag in place.
 */
@BindingAdapter("bindTagData")
fun setTagData(view: View, data: Any?) {
    if (data != null) {
        view.setTag(R.id.item_data_tag, data)
    }
}

@BindingAdapter("bindVisibleProgress")
fun setVisibleProgress(view: View, task: MissionTask?) {
    // Nothing to show before the row has its task.
    if (task == null) return
    // Status 0 shows the view only when lastLoopLastTaskEventCount is non-zero; statuses outside 0
    // to 3 leave visibility as it was.
    when (task.status) {
        0 -> {
            val showProgress = task.missionUser.lastLoopLastTaskEventCount != 0
            view.visibility = if (showProgress) View.VISIBLE else View.GONE
        }
        1, 2, 3 -> {
            view.visibility = View.GONE
        }
    }

}

@BindingAdapter(
    "bindVideoSize",
    "bindVideoSizeWidth",
    "bindVideoSizeMaxHeight",
    "bindHorizontalPaddingDp",
    requireAll = false
)
/**
 * Sizes the video frame from the video's own dimensions; width and height are optional limits from
 * the layout, with 0 meaning unset and the height limit defaulting to 800. contentWidth subtracts
 * the dp padding once from the screen width.
 */
fun setVideoSize(container: FrameLayout, video: VideoInfo?, width: Int, height: Int, dp: Int) {
    Timber.d("bindVideoSize, frameLayoutMeasureHeight: ${container.measuredHeight}")
    var w: Int = width
    var h: Int = height
    if (h == 0) h = 800
    if (video == null) return else {
        val padding = QMUIDisplayHelper.dp2px(container.context, dp)
        val contentWidth = QMUIDisplayHelper.getScreenWidth(container.context) - padding
        if (video.w == null || video.h == null) return
        // Landscape video fills the content width, e.g. 1920x1080 at a content width of 1040 gives
        // a height of 1080*1040/1920 = 585 with integer division.
        if (video.w!! > video.h!!) {
            w = contentWidth
            h = video.h!! * w / video.w!!
        } else if (w > 0) { // 指定宽
            h = video.h!! * w / video.w!!
        } else if (video.h!! > h) { // 竖图区域太高
            w = video.w!! * h / video.h!!
        } else {
            // Portrait video within the limit shows at natural size, except that heights under 600
            // are raised to 600 with the width scaled to match, e.g. 300x400 becomes 450x600.
            if (video.h!! < 600) {
                h = 600
                w = video.w!! * h / video.h!!
            } else {
                h = video.h!!
                w = video.w!!
            }
        }
        // Sizes change only when both video dimensions are known; otherwise the method returned
        // above and the frame keeps its previous layout size.
        container.layoutParams.width = w
        container.layoutParams.height = h
    }
}


/**
 * Loads the blurred cover at the content width, the screen width minus 20dp. Landscape height
 * follows the aspect ratio; portrait up to 800 is raised to at least 600; taller portrait keeps
 * the preset 800. Without both dimensions the view keeps its size but still gets the blurred
 * image.
 */
@BindingAdapter("bindVideoCover")
fun setVideoCover(view: ImageView, video: VideoInfo?) {
    if (video == null) return else {
        var h = 800
        val request = Glide.with(view.context).load(toImageUrl(video.image?.uri ?: ""))
        if (DimenCache.dp20 == 0) {
            DimenCache.dp20 = QMUIDisplayHelper.dp2px(view.context, 20)
        }
        val contentWidth = QMUIDisplayHelper.getScreenWidth(view.context) - DimenCache.dp20
        if (video.w != null && video.h != null) {
            when {
                video.w!! > video.h!! // 横图
                -> {
                    h = video.h!! * contentWidth / video.w!!
                }
                video.h!! <= 800 // 竖图
                -> {
                    h = if (video.h!! < 600) 600 else video.h!!
                }
            }
            view.layoutParams.width = contentWidth
            view.layoutParams.height = h
        }
        val transformation = BlurTransformation(10, 5)
        request.transform(transformation).into(view)
    }
}

/**
 * Rebuilds the content column on every bind: all children are removed, then one view per text,
 * video and market item, and one per image inside an image item, is inflated in list order. A
 * fresh ListVideoPlayManager is created per bind and given the collected video and player pairs.
 */
@BindingAdapter("bindContent", "bindContentClickListener", "bindLifecycleOwner", requireAll = true)
fun setContentList(container: LinearLayout, data: List<BaseContent<*>>?,
                   listener: View.OnClickListener?, owner: LifecycleOwner?) {
    val urlPairList = ArrayList<Pair<VideoInfo, PlayerView>>()
    val playManager = ListVideoPlayManager(container.context)
    val screenWidth = QMUIDisplayHelper.getScreenWidth(container.context)
    if (DimenCache.dp20 == 0) {
        DimenCache.dp20 = QMUIDisplayHelper.dp2px(container.context, 20)
    }
    // Both 20dp side margins are subtracted here, while setVideoCover subtracts one.
    val contentWidth = screenWidth - DimenCache.dp20 * 2
    container.removeAllViews()
    // 19 and 12 are data binding variable ids
    data?.forEach { baseContent ->
        when (baseContent) {
            is TextContent -> {
                val childView = LayoutContentTextBinding.inflate(LayoutInflater.from(container.context), container, false)
                childView.setVariable(19, baseContent.data)
                childView.executePendingBindings()
                container.addView(childView.root)
            }
            is ImageContent -> {
                baseContent.data.forEach { imageInfo ->
                    val childView = LayoutContentImageBinding.inflate(LayoutInflater.from(container.context), container, false)
                    if (imageInfo.w ?: 0 > 0 && imageInfo.h ?: 0 > 0) {
                        childView.image.layoutParams.width = contentWidth
                        // Height follows the image's aspect ratio at content width, e.g. an
                        // 800x600 image at 1000 px becomes 1000x750.
                        childView.image.layoutParams.height = imageInfo.h!! * contentWidth / imageInfo.w!!
                    }
                    childView.setVariable(19, imageInfo)
                    childView.executePendingBindings()
                    container.addView(childView.root)
                }
            }
            is VideoContent -> {
                val childView = LayoutContentVideoBinding.inflate(LayoutInflater.from(container.context), container, false)
                childView.setVariable(19, baseContent.data)
                childView.executePendingBindings()
                container.addView(childView.root)
                childView.play.setOnClickListener {
                    playManager.playVideo(baseContent.data, childView.exoPlayerView)
                }
                urlPairList.add(Pair(baseContent.data, childView.exoPlayerView))
            }
            is MarketContent -> {
                // Market items are skipped entirely unless UserManager.isOpenApk allows them, so
                // no placeholder view is added.
                val showApk = UserManager.isOpenApk(container.context)
                if (showApk) {
                    val childView = LayoutContentMarketBinding.inflate(LayoutInflater.from(container.context), container, false)
                    childView.setVariable(19, baseContent.data)
                    childView.setVariable(12, listener)
                    childView.executePendingBindings()
                    container.addView(childView.root)
                }
            }
        }

    }
    // Wiring happens after all players exist: the manager receives every pair, listens to the
    // shared volume switcher, and follows the owner's lifecycle when an owner is given.
    playManager.visibleItems = urlPairList
    playManager.isAutoPlayEnabled = false
    ListVideoPlayManager.getVolumeSwitcher().addOnPropertyChangedCallback(playManager.volumeListener)
    owner?.lifecycle?.addObserver(playManager.VideoListLifecycleObserver())
    // The player's own play and fullscreen controls are routed to PlayerClickListener with modes 0
    // and 1; the !! calls throw if the player layout lacks either id.
    for (videoPairData in urlPairList) {
        videoPairData.second.findViewById<ImageButton>(R.id.exo_play)!!.setOnClickListener(PlayerClickListener(0, videoPairData, playManager))
        videoPairData.second.findViewById<ImageView>(R.id.exo_fullscreen)!!.setOnClickListener(PlayerClickListener(1, videoPairData, playManager))
    }
    // Automatic play is switched off on the manager, but the first video in the list is started
    // directly here.
    if (urlPairList.isNotEmpty()) {
        playManager.playVideo(urlPairList[0].first, urlPairList[0].second)
    }
}

/**
 * A missing item or a package size of 0 shows "-"; other sizes go through FileUtils2.formatSize.
 */
@BindingAdapter("bindAppSize")
fun setAppSize(view: TextView, market: MarketInfo?) {
    if (market == null) {
        view.text = "-"
    } else {
        val size = market.android?.packageSize ?: 0L
        view.text = if (size == 0L) "-" else FileUtils2.formatSize(size)
    }
}

/**
 * Category and tag titles joined with " · "; fillAppTags decides which entries appear.
 */
@BindingAdapter("bindAppTags", "bindAppTagsNullShowFlag", "bindAppTagsOnlyCategory", requireAll = false)
fun setAppTags(view: TextView, item: MarketInfo?, showNull: Boolean, onlyCategory: Boolean) {
    fillAppTags(item, view, " · ", showNull, onlyCategory)
}

/**
 * Threads tied to an app show its tags joined with " | ", and the view is hidden when there are
 * none; other threads show the relative time.
 */
@BindingAdapter("bindRelativeTimeOrAppTag")
fun setRelativeTimeOrAppTag(view: TextView, thread: ForumBoardThread?) {
    if (thread == null) return
    if (thread.app == null) { // 显示相对时间
        setRelativeTime(view, thread.createAt)
    } else { // 显示应用标签
        fillAppTags(thread.app, view, " | ", null, null)
    }
}

/**
 * App threads show the app title, others the author through setNickname.
 */
@BindingAdapter("bindNicknameOrApp")
fun setNicknameOrApp(view: TextView, thread: ForumBoardThread?) {
    if (thread == null) return
    if (thread.app == null) {
        setNickname(view, thread.user)
    } else {
        view.text = thread.app?.title
    }
}

/**
 * User threads get a circular avatar; app threads get the app icon with a corner radius of half of
 * dp20, i.e. 10dp, and the default drawable when the icon is empty.
 */
@BindingAdapter("bindAvatarOrIcon")
fun setAvatarOrIcon(view: ImageView, thread: ForumBoardThread?) {
    if (thread == null) return
    if (thread.app == null) {
        if (view is QMUIRadiusImageView) {
            view.setCircle(true)
        }
        setAvatar(view, thread.user?.avatar, false)
    } else {
        if (view is QMUIRadiusImageView) {
            if (DimenCache.dp20 == 0) {
                DimenCache.dp20 = QMUIDisplayHelper.dp2px(view.context, 20)
            }
            view.cornerRadius = DimenCache.dp20 / 2
        }
        (view as? QMUIRadiusImageView)?.setCircle(false)
        setSrcToImage(view, thread.app?.icon)
    }
}

/**
 * An empty title falls back to the first text block in content; without one the text is left
 * unchanged.
 */
@BindingAdapter("bindThreadSummary")
fun setThreadSummary(view: TextView, thread: ForumBoardThread?) {
    if (thread == null) return
    if (TextUtils.isEmpty(thread.title)) {
        val content = thread.content.find { it is TextContent } ?: return
        view.text = (content as TextContent).data
    } else {
        view.text = thread.title
    }
}

/**
 * fromMakeMoney only picks which default image shows for a null or empty uri; real uris load
 * through toImageUrl.
 */
@BindingAdapter("bindAvatar", "fromMakeMoney", requireAll = false)
fun setAvatar(view: ImageView, uri: String?, fromMakeMoney: Boolean) {
    val res = if (fromMakeMoney) R.drawable.aw_zaiwan_morentouxiang else R.mipmap.img_touxiang
    if (uri == null || uri.isEmpty()) {
        view.setImageResource(res)
    } else {
        Glide.with(view.context).load(toImageUrl(uri)).into(view)
    }
}


/**
 * Reads the wallet entry of type "money"; amounts below 10000 print as they are, larger ones in
 * units of 10000 with one decimal, e.g. 25000 gives "2.5万". A missing user, wallet or entry shows
 * 0.
 */
@BindingAdapter("bindCashCount")
fun setCashCount(view: TextView, item: AwUserInfo?) {
    val cashCount = item?.wallet?.firstOrNull { it.type == "money" }
        ?.walletUser?.amount
    val txt = when {
        cashCount == null -> "0"
        cashCount < 10000 -> "$cashCount"
        else -> "%.1f万".format(cashCount / 10000f)
    }
    view.text = txt
}

/**
 * Same formatting for the "coin" entry, after truncating the amount to Int.
 */
@BindingAdapter("bindCoinCount")
fun setCoinCount(view: TextView, item: AwUserInfo?) {
    val coin = item?.wallet?.firstOrNull { it.type == "coin" }
        ?.walletUser?.amount?.toInt() ?: 0
    val txt = if (coin < 10000) "$coin" else "%.1f万".format(coin / 10000f)
    view.text = txt
}

/**
 * First bind, detected by a null layout manager, sets up a 2-column grid with 20dp spacing and an
 * adapter whose item click opens ForumBoardFragment with the board id; later binds only submit the
 * new list.
 */
@BindingAdapter("bindForumBoardList")
fun setForumBoardList(view: RecyclerView, boardList: List<ForumBoard>?) {
    if (boardList == null) return
    if (view.layoutManager == null) {
        view.layoutManager = GridLayoutManager(view.context, 2)
        if (DimenCache.dp20 == 0) {
            DimenCache.dp20 = QMUIDisplayHelper.dp2px(view.context, 20)
        }
        view.addItemDecoration(GridSpacingDecoration(2, DimenCache.dp20, false))
        val adapter = object :
            CommonAdapter<ForumBoard>(ListDiffUtil.createItemCallback(), 19,
                listener = object : ItemClickCallback<ForumBoard> {
                    override fun onItemClick2(view: View, item: ForumBoard, viewType: Int) {
                        val launcher = FragmentLauncher(view.context)
                        launcher.put("id", item.id)
                        launcher.start(ForumBoardFragment::class.java)
                    }
                }) {
            override fun getLayoutId(viewType: Int): Int {
                return R.layout.item_forum_board
            }
        }
        view.adapter = adapter
    }
    (view.adapter as? CommonAdapter<ForumBoard>)?.submitList(boardList)
}

@BindingAdapter("bindNineGridImage")
fun setNineGridImage(view: NineGridImageLayout, imageList: List<ImageInfo>?) {
    if (imageList.isNullOrEmpty()) return
    val context = view.context
    val nineGridList = imageList.map { image ->
        NineGridImageInfo(
            toImageUrl(image.uri),
            width = image.w ?: 0,
            height = image.h ?: 0,
            contentType = if (image.uri.endsWith(".gif", ignoreCase = true)) {
                "gif"
            } else {
                "jpg"
            }
        )
    }
    view.adapter = NineGridImageAdapter(context, nineGridList)
}

@BindingAdapter("bindSearchResultEmptyMsg")
fun setSearchResultEmptyMsg(view: TextView, word: String?) {
    if (word == null) return
    val spannable = SpannableStringBuilder()
    spannable.append("抱歉，没有找到与“")
    val style = SpannableString(word)
    val keywordColor = view.context.resources.getColor(R.color.colorPrimary)
    style.setSpan(ForegroundColorSpan(keywordColor), 0, word.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
    spannable.append(style)
    spannable.append("”相关的结果")
    view.text = spannable
}

/**
 * Set up like setForumBoardList with 8dp spacing; a tapped word is posted as HotSearchEvent on the
 * default EventBus.
 */
@BindingAdapter("bindHotSearch")
fun setHotSearchList(view: RecyclerView, list: List<String>?) {
    if (list == null) return
    if (view.layoutManager == null) {
        view.layoutManager = GridLayoutManager(view.context, 2)
        if (DimenCache.dp8 == 0) {
            DimenCache.dp8 = QMUIDisplayHelper.dp2px(view.context, 8)
        }
        view.addItemDecoration(GridSpacingDecoration(2, DimenCache.dp8, false))
        view.adapter = object : CommonAdapter<String>(ListDiffUtil.createItemCallback(), 19,
            listener = object : ItemClickCallback<String> {
                override fun onItemClick2(view: View, item: String, viewType: Int) {
                    EventBus.getDefault().post(HotSearchEvent(item))
                }
            }) {
            override fun getLayoutId(viewType: Int): Int {
                return R.layout.item_search_hot_txt
            }
        }
    }
    (view.adapter as CommonAdapter<String>).submitList(list)
}

/**
 * Rebuilds one pill-shaped TextView per tag on every bind; a null list just clears the row.
 */
@BindingAdapter("bindAppTagsOnly")
fun addAppTags(view: LinearLayout, tagList: List<MarketTag>?) {
    view.removeAllViews()
    tagList?.forEach { t ->
        val context = view.context
        val tv = TextView(context)
        if (DimenCache.dp8 == 0) {
            DimenCache.dp8 = QMUIDisplayHelper.dp2px(context, 8)
        }
        // padding is one eighth of 8dp, i.e. 1dp in pixels; the chip uses it once for vertical
        // padding, four times for horizontal padding and end margin, and twice for the corner
        // radius. At dp8 = 24 that gives 3, 12 and 6 px.
        val padding = DimenCache.dp8 / 8
        tv.text = t.title
        tv.setTextColor(Color.WHITE)
        val bg = QMUIRoundButtonDrawable().apply {
            setStrokeData(0, null)
            // abs of the title's hash modulo the palette size picks the fill, so equal titles
            // always share a color.
            setBgData(ColorStateList.valueOf(Color.parseColor(tagColors[abs(t.title.hashCode()) % tagColors.size])))
            setIsRadiusAdjustBounds(false)
            setCornerRadii(FloatArray(8) { padding * 2f })
        }
        tv.textSize = 10f // TODO dp
        val layoutParam = ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT).apply {
            setMarginEnd(padding * 4)
        }
        tv.layoutParams = layoutParam
        tv.setPadding(padding * 4, padding, padding * 4, padding)
        QMUIViewHelper.setBackgroundKeepingPadding(tv, bg)
        view.addView(tv)
    }
}

/**
 * Builds at most two entries: up to two category titles first, then tags fill the remaining slots
 * unless onlyCategory is true. Example: one category A and tags B, C with " · " give "A · B". With
 * nothing found the view shows "-" when showNull is true and is hidden otherwise, including when
 * showNull is null.
 */
fun fillAppTags(item: MarketInfo?, view: TextView, split: String, showNull: Boolean?,
                onlyCategory: Boolean?) {
    if (item == null) return
    val categoriesTxtBuilder = StringBuilder()
    val categoryMaxSize = 2.coerceAtMost(item.category?.size ?: 0)
    item.category?.take(categoryMaxSize)?.forEach {
        categoriesTxtBuilder.append(it.title)
        categoriesTxtBuilder.append(split)
    }
    if (onlyCategory != true && categoryMaxSize < 2) {
        val tagSize = (2 - categoryMaxSize).coerceAtMost(item.tag?.size ?: 0)
        item.tag?.take(tagSize)?.forEach {
            categoriesTxtBuilder.append(it.title)
            categoriesTxtBuilder.append(split)
        }
    }
    if (categoriesTxtBuilder.isNotEmpty()) {
        view.visibility = View.VISIBLE
        // Each entry was followed by split, so removing split.length characters drops only the
        // trailing separator.
        categoriesTxtBuilder.delete(categoriesTxtBuilder.length - split.length, categoriesTxtBuilder.length)
        view.text = categoriesTxtBuilder
    } else {
        if (showNull == true) {
            view.visibility = View.VISIBLE
            view.text = "-"
        } else {
            view.visibility = View.GONE
        }
    }
}

/**
 * Minutes and seconds are zero-padded, e.g. 125 becomes 02:05; minutes are not capped, so 6000
 * gives 100:00.
 */
@BindingAdapter("bindVideoRestSeconds")
fun setVideoRestSeconds(view: TextView, second: Int?) {
    if (second == null) return
    val min = String.format("%02d", second / 60)
    val sec = String.format("%02d", second % 60)
    view.text = "$min:$sec"
}

/**
 * Both observables are required; the like state picks the icon and text color, and the count is
 * shortened by formatCount.
 */
@BindingAdapter("bindSupportCount", "bindIsSupport", requireAll = true)
fun setSupportCount(view: TextView, count: ObservableInt?, isSupport: ObservableBoolean?) {
    if (count == null || isSupport == null) return
    val res = if (isSupport.get()) R.drawable.ic_dianzan_seleced else R.drawable.ic_dianzan
    view.setCompoundDrawablesWithIntrinsicBounds(view.context.resources.getDrawable(res), null, null, null)
    view.setTextColor(if (isSupport.get()) view.context.resources.getColor(R.color.colorPrimary) else Color.parseColor("#828282"))
    view.text = formatCount(count.get())
}

/**
 * Null or empty data hides the bar. The first bind sets a horizontal list with dividers before the
 * first and after the last item; tapping an already selected category does nothing, any other
 * calls the listener. Later binds only submit data.
 */
@BindingAdapter("bindCategoryList", "bindCategoryClickListener")
fun setCategoryList(view: RecyclerView, data: List<CategoryInfo>?, listener: CategorySelectListener?) {
    if (data.isNullOrEmpty()) {
        view.visibility = View.GONE
        return
    }
    view.visibility = View.VISIBLE
    if (view.layoutManager == null) {
        view.layoutManager = LinearLayoutManager(view.context, RecyclerView.HORIZONTAL, false)
        val divider = DividerItemDecoration(view.context, RecyclerView.HORIZONTAL)
        divider.showFirstDivider = true
        divider.showLastDivider = true
        view.context.getDrawable(R.drawable.item_category_divide)?.let {
            divider.drawable = it
        }
        view.addItemDecoration(divider)
        val adapter = object : CommonAdapter<CategoryInfo>(ListDiffUtil.createItemCallback(), 19,
            listener = object : ItemClickCallback<CategoryInfo> {
                override fun onItemClick2(view: View, item: CategoryInfo, viewType: Int) {
                    if (!item.isSelected.get()) {
                        listener?.onCategorySelected(item)
                    }
                }
            }) {
            override fun getLayoutId(viewType: Int): Int {
                return R.layout.item_category
            }
        }
        view.adapter = adapter
    }
    (view.adapter as? CommonAdapter<CategoryInfo>)?.submitList(data)
}

/**
 * Below 1000 the plain number; from 1000 on, thousands with one decimal, e.g. 1234 gives 1.2K.
 */
fun formatCount(count: Int): String {
    return if (count < 1000) count.toString() else "%.1fK".format(count / 1000f)
}

/**
 * A non-empty nickname wins. Otherwise a non-null user whose isVisitor is false gets the guest
 * label followed by the first 8 characters of StrUtils.md5Hash over a fixed prefix plus the id, so
 * the name is the same on every bind; anyone else gets the bare guest label.
 */
fun resolveNickname(authorInfo: AwUserInfo?): String? {
    val authorId = authorInfo?.id ?: 0L
    return authorInfo?.nickname.takeIf { !it.isNullOrEmpty() }
        ?: if (authorInfo != null && !authorInfo.isVisitor) {
            "游客" + StrUtils.md5Hash("aiwan$authorId").substring(0, 8)
        } else {
            "游客"
        }
}

/**
 * Each to*Url helper pairs one NetConfig domain with its own cache, so the same uri resolves
 * separately per domain.
 */
fun toImageUrl(uri: String): String {
    return resolveUrl(uri, imageUrlCache, NetConfig.imageDomain)
}

fun toVideoUrl(uri: String): String {
    return resolveUrl(uri, videoUrlCache, NetConfig.videoDomain)
}

fun toUnionUrl(uri: String): String {
    return resolveUrl(uri, unionUrlCache, NetConfig.unionDomain)
}

fun toDefaultUrl(uri: String): String {
    return resolveUrl(uri, defaultUrlCache, NetConfig.domain)
}

/** toVideoUrl as a receiver call (`uri.toVideoUrl()`); the other receiver forms are in UrlExtensions.kt. */
@JvmName("videoUrlOf")
fun String.toVideoUrl(): String = toVideoUrl(this)

/**
 * A uri starting with http is kept, anything else gets the domain prepended, e.g. "/a.jpg" becomes
 * domain + "/a.jpg". The result is stored under the uri and returned as stored on later calls.
 */
fun resolveUrl(uri: String, cache: MutableMap<String, String>, domain: String): String {
    return cache.getOrPut(uri) { if (uri.startsWith("http")) uri else "$domain$uri" }
}

/**
 * Concatenates the data of every item named text with no separator; a null list gives an empty
 * string.
 */
fun joinTextContent(content: List<BaseContent<*>>?): String {
    val result = StringBuilder()
    content?.forEach {
        if (it.name == "text") {
            result.append(it.data.toString())
        }
    }
    return result.toString()
}

/**
 * Marks only the first reward as first item, then installs a new adapter on every bind, unlike the
 * lists above that are set up once.
 */
@BindingAdapter("bindRewardList")
fun setRewardList(view: RecyclerView, list: List<NextTaskReward>?) {
    if (list == null) return
    list.forEachIndexed { index, listTaskReward -> listTaskReward.setFirstItem(index == 0) }
    view.adapter = object : CommonAdapter<NextTaskReward>(ListDiffUtil.createItemCallback(), 19) {
        override fun getLayoutId(viewType: Int): Int {
            return R.layout.item_reward
        }
    }
    (view.adapter as CommonAdapter<NextTaskReward>).submitList(list)
}

/**
 * position becomes currentIndex before the items are set.
 */
@BindingAdapter("bindSignProgressListData", "bindSignProgressPosition", requireAll = true)
fun setSignProgressData(view: SignProgressFrameLayout, listTaskReward: List<ListTaskReward>?, position: Int) {
    Timber.d("setData() called with: position = [$position], listTaskReward = [$listTaskReward]")
    view.currentIndex = position
    view.items = listTaskReward
}

@BindingAdapter("bindResetMenu")
fun resetMenu(view: SwipeHorizontalMenuLayout, any: Any?) {
    // Throws when the layout has no end menu.
    view.endMenuView ?: throw IllegalArgumentException("No end menu!")
    view.smoothCloseEndMenu(0)
}

/**
 * Keeps a post text item's memo in step with what is typed into its edit box. Rows are recycled, so
 * the watcher of an earlier item (kept in the view's tag) is removed first.
 */
@BindingAdapter("bindPostContent")
fun bindPostContent(view: EditText, content: PostContent?) {
    (view.getTag(R.id.tag) as? TextWatcher)?.let { view.removeTextChangedListener(it) }
    // With a null item the old watcher has still been removed above, so the field stops writing
    // anywhere.
    if (content == null) return
    val watcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        override fun afterTextChanged(s: Editable?) {
            content.memo = s?.toString()
        }
    }
    view.addTextChangedListener(watcher)
    view.setTag(R.id.tag, watcher)
}

/**
 * false does nothing; it never clears existing focus.
 */
@BindingAdapter("bindRequestFocus")
fun requestFocusIf(ev: EditText, focus: Boolean) {
    Timber.d("bindRequestFocus() called with: ev = [$ev], focus = [$focus]")
    if (focus) ev.requestFocus()
}

/**
 * Reuses existing children: their titles are overwritten first, then surplus views are removed or
 * missing ones appended through TagViewFactory. E.g. 5 children and 3 tags update 3 and remove 2
 * from index 3; 2 children and 4 tags update 2 and add tags[2] and tags[3]. Existing children must
 * be TextViews or the cast throws.
 */
@BindingAdapter("bindTags")
fun setTags(view: QMUIFloatLayout, tags: List<ForumTag>?) {
    val tagViewFactory = TagViewFactory.instance
    if (tags == null) return // TODO not handle remove all current tags
    val childCount = view.childCount
    val modifiedChild = childCount.coerceAtMost(tags.size)
    for (i in 0 until modifiedChild) {
        (view.getChildAt(i) as TextView).text = tags[i].title
    }
    if (childCount > tags.size) {
        view.removeViews(tags.size, childCount - tags.size)
    } else {
        (0 until (tags.size - childCount)).forEach {
            view.addView(tagViewFactory(view.context, tags[it + childCount].title.orEmpty()))
        }
    }
}

/**
 * Focus switches the stroke to colorPrimary; otherwise it uses the default border color.
 */
@BindingAdapter("bindColorToButtonBorder")
fun setBorderColor(view: QMUIRoundButton, hasFocus: Boolean) {
    val color = if (hasFocus) R.color.colorPrimary else R.color.qmui_btn_border_color
    view.setStrokeColors(ColorStateList.valueOf(view.context.resources.getColor(color)))
}

/**
 * After login only the number is needed to enable the button; before login both number and code
 * must be non-empty. The fill follows isEnabled, and the background must be a
 * QMUIRoundButtonDrawable.
 */
@BindingAdapter(value = ["bindHasLogined", "bindNumber", "bindCode"], requireAll = true)
fun setLoginButton(view: QMUIRoundButton, hasLogined: Boolean, number: String?,
                   verifyCode: String?) {
    val activeColor = ContextCompat.getColor(view.context, R.color.colorPrimary)
    val inactiveColor = ContextCompat.getColor(view.context, R.color.qmui_btn_border_color)
    val arePared: Boolean
    if (hasLogined) {
        view.text = "下一步"
        arePared = !number.isNullOrEmpty()
    } else {
        view.text = "登录"
        arePared = !number.isNullOrEmpty() && !verifyCode.isNullOrEmpty()
    }
    view.isEnabled = arePared
    val background = view.background as QMUIRoundButtonDrawable
    background.setBgData(ColorStateList.valueOf(if (view.isEnabled) activeColor else inactiveColor))
}
