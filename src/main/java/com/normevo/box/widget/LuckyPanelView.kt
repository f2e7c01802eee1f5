/*
 * Draws a nine-cell lottery board: a ring of blinking bulbs, eight prize cells around a central
 * start button, and a label with the spins left. onMeasure fixes the cells to a 25:21
 * width-to-height ratio. A tap that stays within touch slop on the centre cell calls clickLottery,
 * which asks LuckyPanelListener for the prize index in a main-thread coroutine and then starts a
 * CountDownTimer. Each timer tick can move the highlight clockwise through nextItemIndex, faster
 * toward the middle of the run and slower after it. Near the end, continueStep takes over and
 * keeps stepping with growing delays until the highlight reaches the prize cell, then reports it.
 * mIsLottering and isStepContinuing are shared by these stages to block a second spin and a second
 * hand-over.
 */
package com.normevo.box.widget

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.os.CountDownTimer
import android.util.AttributeSet
import android.util.TypedValue
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration

import com.normevo.box.R
import com.normevo.box.data.adapter.toImageUrl
import com.normevo.sdk.tools.ToastUtils

import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition

import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

import timber.log.Timber

import kotlin.math.abs

/**
 * 九宫格抽奖控件
 */
class LuckyPanelView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    View(context, attrs, defStyleAttr) {

    /**
     * Callbacks for one spin. fetchPrizePosition is awaited before the wheel moves.
     * onLotteryFinished later receives that same index once the highlight stops on its cell.
     * onNoRestTimes is called instead of spinning when mRestTimes is not above zero.
     */
    interface LuckyPanelListener {
        suspend fun fetchPrizePosition(): Int
        fun onLotteryFinished(prizePosition: Int)

        fun onNoRestTimes()
    }

    /**
     * Spins left. clickLottery decrements it only after a prize index was fetched, so a failed
     * fetch costs no spin; onDraw shows it in the centre cell.
     */
    var mRestTimes = 0

    /**
     * True from the moment a spin starts until continueStep reports the prize or the fetch throws;
     * while it is true, taps start nothing.
     */
    var mIsLottering = false

    /**
     * Index into the eight prizes, not a grid cell number; continueStep converts it to a cell.
     */
    var mPrizePosition = 0

    /**
     * Pairs of image URL, or null for none, and label, in prize index order. Assigning null keeps
     * the old list. Each distinct URL is requested only once, even when several prizes share it;
     * the null key is deduplicated too but never loaded.
     */
    var mPrizeList: List<Pair<String?, String>>? = null
        set(value) {
            value?.also {
                field = it
                val prizeSet = mutableSetOf<String?>()
                val prizePairs = mutableListOf<Pair<String?, String>>()
                it.forEach { pair ->
                    if (prizeSet.add(pair.first)) {
                        prizePairs.add(pair)
                    }
                }

                prizePairs.forEach { pair ->
                    pair.first?.also { url ->
                        Glide.with(context).asBitmap().load(url.toImageUrl()).into(object : CustomTarget<Bitmap>() {
                            // Bitmaps are stored under the raw URL, matching the pair.first lookup
                            // in onDraw; invalidate makes the image appear once it arrives.
                            override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                                mPrizeBitmapCache[url] = resource
                                invalidate()
                            }

                            // Left empty: a cleared load leaves any bitmap already stored in
                            // mPrizeBitmapCache.
                            override fun onLoadCleared(placeholder: Drawable?) {
                            }
                        })
                    }
                }
            }
        }

    /**
     * While this is null, clickLottery does nothing at all.
     */
    var mLuckyPanelListener: LuckyPanelListener? = null

    // 记录按下的坐标
    var touchDownX = 0f

    /**
     * touchDownX and this are view-local; the down point, not the up point, is tested against the
     * centre cell.
     */
    var touchDownY = 0f

    // 宫格Item的宽度
    var mItemWidth = 0

    // 宫格Item的高度
    var itemHeight = 0

    /**
     * Side of the square prize images, set in onMeasure to 3/8 of itemHeight (246 gives 92).
     */
    var prizeImageSize = 0

    /**
     * Screen coordinates of the down event, compared with the up event only to decide whether the
     * finger moved beyond touch slop.
     */
    var touchDownRawX = 0f

    var touchDownRawY = 0f

    /**
     * Coroutine of the latest clickLottery; cancelled on detach and checked on re-attach to see
     * whether the fetch has finished.
     */
    var lotteryJob: Job? = null

    // 当前选中的位置
    var mSelectItemPosition = 0

    // Item之间的间距
    var itemSpacing = 10

    // 中奖九宫格的背景颜色
    var mItemSelectColor = Color.parseColor("#ffc4c5") // 淡红色
    /**
     * Lazy, so the colour is read once on first draw, after init has read the attributes; later
     * changes to mItemSelectColor do not reach this paint. The other lazy paints below behave the
     * same way.
     */
    private val mItemSelectPaint: Paint by lazy {
        Paint().apply {
            color = mItemSelectColor
            style = Paint.Style.FILL
        }
    }

    // 九宫格中奖项Text的颜色
    var mPrizeTextColor = Color.parseColor("#E7003E") //  深红色
    /**
     * Given in sp here; init replaces it with a pixel size, so from then on it holds px.
     */
    var mPrizeTextSize = 12f // sp

    private val mPrizePaint: Paint by lazy {
        Paint().apply {
            color = mPrizeTextColor
            textSize = mPrizeTextSize
            textAlign = Paint.Align.CENTER
            style = Paint.Style.FILL // 实心
            isAntiAlias = true // 抗锯齿
        }
    }

    /**
     * Flipped by timer ticks. getBulbBitmap xors it with each bulb's parity, so neighbouring bulbs
     * always differ and all of them swap together.
     */
    private var mTwinkleState: Boolean = true // 灯泡的亮/暗状态，用于闪烁效果
    private val mBulbBitmapOn: Bitmap // 明亮状态下的Bitmap
    private val mBulbBitmapOff: Bitmap // 暗淡状态下的Bitmap
    private lateinit var mUnselectedItemBitmap: Bitmap // Item未中奖状态背景图

    // 背景颜色
    var mBgColor = Color.parseColor("#eb4a6d") // 淡红色
    private val mBgPaint by lazy {
        Paint().apply {
            color = mBgColor
            style = Paint.Style.FILL // 实心
        }
    }

    // 内边距
    var mPadding = 40f

    // 背景矩形的圆角角度
    var mBgRadius = 20f

    // 背景的阴影颜色
    var mBgShadowColor = Color.parseColor("#af2941")
    private val mBgShadowPaint by lazy {
        Paint().apply {
            color = mBgShadowColor
            style = Paint.Style.FILL // 实心
        }
    }

    /**
     * Height of the shadow strip under the background. onMeasure adds it to the measured height,
     * and onDraw subtracts it to find the bottom bulb row.
     */
    var mShadowOffset = 16 // 阴影偏移量

    // 内层九宫格的背景颜色
    var mInnerColor = Color.parseColor("#d42e43") // 深红色
    private val mInnerPaint by lazy {
        Paint().apply {
            color = mInnerColor
            style = Paint.Style.FILL // 实心
        }
    }

    var mInnerRadius = 20f

    var mItemSelectRadius = 30f

    private val paint = Paint()

    /**
     * These rectangles are filled in onMeasure, so onDraw needs a measure pass to have run first.
     */
    private val bgRect = RectF()

    private val shadowRect = RectF()

    private val innerRect = RectF()

    /**
     * Set once per spin by whichever of onTick or onFinish first hands over to continueStep, and
     * reset by clickLottery. While it is set, ticks no longer move the highlight.
     */
    var isStepContinuing = false

    /**
     * Switched every 100 ms by setMLotteryBtnBitmapSwitcher to choose between the two start button
     * bitmaps.
     */
    private var mIsStartButtonNormal: Boolean = true
    /**
     * Wait before the next continueStep step; it grows by 50 each step and returns to 150 when the
     * spin ends.
     */
    private var mStepDelay = 150L
    private val mStartButtonBitmap: Bitmap
    private val mStartButtonBitmap2: Bitmap

    // 功能相关属性
    var mCompleteTimeMills = 5000 // 完成抽奖的时间 ms

    /**
     * Read only in init to start the button flashing; changing it later has no effect.
     */
    var mIsLightTwinkling = true // 是否开启灯泡闪烁

    var mIsDrawRestTimes = true

    // 灯泡的尺寸
    private val mBulbWidth: Int
    private val mThanksBitmap: Bitmap
    /**
     * A prize whose image has not arrived yet is drawn with its label only.
     */
    val mPrizeBitmapCache: MutableMap<String, Bitmap> = mutableMapOf()

    /**
     * Threshold that the distance between the remaining time and the run's midpoint is compared
     * with in onTick to decide whether a tick moves the highlight.
     */
    private var mCurrentSpeed = mCompleteTimeMills / 2

    // 首次使用时创建，时长使用读取自定义属性后的mCompleteTimeMills
    private val mCountDownTimer by lazy {
        // The timer ticks every hundredth of the run (5000 ms gives 50 ms). Duration and interval
        // are fixed when the lazy timer is first built, while both handlers read
        // mCompleteTimeMills afresh on every call.
        object : CountDownTimer(
        mCompleteTimeMills.toLong(),
        mCompleteTimeMills / 100L
    ) {
        /**
         * Covers a run where no tick lands in the last 1/50 of the time. It resets the threshold
         * for the next spin and starts continueStep unless onTick already did.
         */
        override fun onFinish() {
            mCurrentSpeed = mCompleteTimeMills / 2
            if (!isStepContinuing) {
                isStepContinuing = true
                Timber.d("onFinish-continueStep-$mSelectItemPosition")
                continueStep(this@LuckyPanelView)
            }
        }

        override fun onTick(millisUntilFinished: Long) {
            Timber.d("onTick, millisUntilFinished，mSelectItemPosition: $millisUntilFinished-$mSelectItemPosition")
            // The flip comes before the skip checks, so bulbs can change even on ticks that do not
            // step.
            if (millisUntilFinished % 3 == 0L) {
                // 控制闪烁频率
                mTwinkleState = !mTwinkleState
            }

            // Distance from the midpoint; with a 5000 ms run and 4900 ms left, this is 2400.
            val md = abs(millisUntilFinished - mCompleteTimeMills / 2)

            // Before the midpoint, a tick steps only once md has fallen to the threshold, which
            // then drops by md/25. Traced with a 5000 ms run: 5000 steps (2500 to 2400), 4950
            // skips, 4900 steps (to 2304), and 4800 steps (to 2212). So early on every second tick
            // steps, and near the midpoint every tick does.
            mCurrentSpeed = if (millisUntilFinished > mCompleteTimeMills / 2) {
                if (md > mCurrentSpeed) {
                    Timber.d("onTick, skip1-millisUntilFinished: $millisUntilFinished")
                    return
                }
                mCurrentSpeed - (md / 25).toInt()
            } else {
                // A tick within a hundredth of the run of the midpoint zeroes the threshold, so
                // the slowdown starts from 0.
                if (md < mCompleteTimeMills / 100L) {
                    mCurrentSpeed = 0
                }
                // After the midpoint, a tick skips while md is still below the threshold;
                // otherwise the threshold rises by md/10 (md 20 gives 2, 70 gives 9, 120 gives
                // 21). Steps therefore thin out toward the end, and the last 1/50 of the run never
                // skips.
                if (millisUntilFinished > mCompleteTimeMills / 50 && md < mCurrentSpeed) {
                    Timber.d("onTick, skip2-millisUntilFinished: $millisUntilFinished")
                    return
                }
                mCurrentSpeed + (md / 10).toInt()
            }
            // Once continueStep has taken over, ticks leave the highlight alone, so only one of
            // them advances it.
            if (isStepContinuing) return
            // 控制九宫格Selected状态前进
            mSelectItemPosition = nextItemIndex(this@LuckyPanelView, mSelectItemPosition)
            invalidate()

            // In the last 1/50 of the run (100 ms of 5000), stepping passes to continueStep, which
            // walks on to the prize cell.
            if (millisUntilFinished <= mCompleteTimeMills / 50) {
                if (!isStepContinuing) {
                    isStepContinuing = true
                    Timber.d("onTick-continueStep-$mSelectItemPosition")
                    continueStep(this@LuckyPanelView)
                }
            }
        }
    }
    }

    /**
     * The bulb bitmaps come from fixed drawables. Everything else is read from the LuckyPanelView
     * styled attributes by index, each falling back to the field's current value. Every drawable
     * here is cast to BitmapDrawable, so another drawable kind fails the cast.
     */
    init {

        mBulbBitmapOn = (resources.getDrawable(R.drawable.aw_zhuanpan_deng1) as BitmapDrawable).bitmap
        mBulbBitmapOff = (resources.getDrawable(R.drawable.aw_zhuanpan_deng2) as BitmapDrawable).bitmap
        // Used to centre each bulb on its point in both directions; the on bitmap's width also
        // serves as its height.
        mBulbWidth = mBulbBitmapOn.width

        val ta = context.obtainStyledAttributes(attrs, R.styleable.LuckyPanelView)
        mBgColor = ta.getColor(0, mBgColor)
        itemSpacing = ta.getDimensionPixelSize(13, itemSpacing)
        mUnselectedItemBitmap = (ta.getDrawable(
            10
        ) ?: resources.getDrawable(R.drawable.aw_zhuanpan_unseleced)
                ).let { (it as BitmapDrawable).bitmap }

        mItemSelectColor = ta.getColor(12, mItemSelectColor)
        mPrizeTextColor = ta.getColor(16, mPrizeTextColor)
        mPrizeTextSize = ta.getDimensionPixelSize(
            17,
            TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, mPrizeTextSize, resources.displayMetrics).toInt()
        ).toFloat()

        mBgRadius = ta.getDimensionPixelSize(1, mBgRadius.toInt()).toFloat()
        mPadding = ta.getDimensionPixelSize(4, mPadding.toInt()).toFloat()
        mInnerColor = ta.getColor(6, mInnerColor)
        mInnerRadius = ta.getDimensionPixelSize(7, mInnerRadius.toInt()).toFloat()
        mItemSelectRadius = ta.getDimensionPixelSize(
            11,
            mItemSelectRadius.toInt()
        ).toFloat()

        mShadowOffset = ta.getDimensionPixelSize(3, mShadowOffset)
        mBgShadowColor = ta.getColor(2, mBgShadowColor)

        mIsDrawRestTimes = ta.getBoolean(8, mIsDrawRestTimes)
        mIsLightTwinkling = ta.getBoolean(9, mIsLightTwinkling)

        mStartButtonBitmap = (ta.getDrawable(
            14
        ) ?: resources.getDrawable(R.drawable.aw_btn_lijichoujiang))
            .let { (it as BitmapDrawable).bitmap }
        mStartButtonBitmap2 = (ta.getDrawable(
            15
        ) ?: resources.getDrawable(R.drawable.aw_btn_lijichoujiang2))
            .let { (it as BitmapDrawable).bitmap }
        mThanksBitmap =
            (ta.getDrawable(18) ?: resources.getDrawable(R.drawable.thanks))
                .let { (it as BitmapDrawable).bitmap }

        // The timer is built on first use, so it takes this value as its duration.
        mCompleteTimeMills = ta.getInt(5, mCompleteTimeMills)
        // Same value onFinish restores, so the first spin starts its curve from half the run.
        mCurrentSpeed = mCompleteTimeMills / 2

        // This runs after the attributes are read, so the layout flag decides.
        if (mIsLightTwinkling) {
            // Starts the 100 ms button flash; its invalidate calls also redraw the bulbs.
            setMLotteryBtnBitmapSwitcher(true)
        }

        // Recycled after the last read; the TypedArray must not be used afterwards.
        ta.recycle()
    }

    /**
     * Stores the state, redraws, and posts the opposite state 100 ms later, so once called it
     * alternates for as long as the posted callbacks run.
     */
    private fun setMLotteryBtnBitmapSwitcher(isMLotteryBtnBitmapNormal: Boolean) {
        mIsStartButtonNormal = isMLotteryBtnBitmapNormal
        this@LuckyPanelView.postDelayed({
            setMLotteryBtnBitmapSwitcher(!isMLotteryBtnBitmapNormal)
        }, 100)
        invalidate()
    }

    /**
     * 获取灯泡Bitmap的引用(交替闪烁效果)
     *
     * @param bulbPos 灯泡位置的奇偶
     * @return bulbPos位置状态对应的灯泡Bitmap
     */
    fun getBulbBitmap(bulbPos: Boolean): Bitmap {
        // With mTwinkleState true, a true bulb gets the on bitmap and a false bulb the off bitmap;
        // flipping mTwinkleState swaps them.
        return if (bulbPos xor mTwinkleState) mBulbBitmapOff else mBulbBitmapOn
    }

    /**
     * 开始抽奖(顺时针转动)
     */
    fun clickLottery() {
        // With no listener nothing happens. With no spins left, onNoRestTimes is called. During a
        // running spin, the tap is ignored.
        mLuckyPanelListener?.also { listener ->
            if (mRestTimes > 0) {
                if (!mIsLottering) {
                    // mIsLottering is set before the coroutine first suspends and blocks further starts until
                    // continueStep finishes.
                    lotteryJob = MainScope().launch(start = CoroutineStart.UNDISPATCHED) {
                        mIsLottering = true
                        try {
                            // Suspends on the main thread until the listener gives the index. On
                            // an exception, its message is toasted, the flag is cleared, and
                            // neither a spin nor a rest time is used.
                            mPrizePosition = listener.fetchPrizePosition()
                            Timber.d("mPrizePosition,$mPrizePosition")
                        } catch (ex: Exception) {
                            ToastUtils.toast(ex.message)
                            mIsLottering = false
                            return@launch
                        }
                        mRestTimes--
                        Timber.d("startLottery,$mSelectItemPosition")
                        // Cleared so that this spin's timer can hand over to continueStep again.
                        isStepContinuing = false
                        mCountDownTimer.start()
                    }
                }
            } else listener.onNoRestTimes()
        }
    }

    /**
     * Prize indices 0..7 skip grid cell 4, the start button: prize 4 is cell 5 and prize 7 is cell
     * 8. Until the selection reaches it, this steps the selection on after a delay that grows by 50
     * ms each time (150, 200, 250 ...). When the cell matches, it reports the prize and restores
     * the 150 ms delay and the lottery flag.
     */
    fun continueStep(v: LuckyPanelView) {
        // Example: prize 6 targets cell 7. From cell 5, the first call moves to 8 at once, the
        // call 150 ms later moves to 7, and the call 200 ms after that finds the match and reports
        // prize 6.
        if (v.mSelectItemPosition != if (v.mPrizePosition >= 4) v.mPrizePosition + 1
            else v.mPrizePosition
        ) {
            v.mSelectItemPosition = nextItemIndex(v, v.mSelectItemPosition)
            v.invalidate()
            v.postDelayed({ continueStep(v) }, v.mStepDelay)
            v.mStepDelay += 50
        } else {
            // mIsLottering is cleared here or on a failed fetch only, so a new spin can start only
            // after the prize is reported.
            v.mLuckyPanelListener?.onLotteryFinished(v.mPrizePosition)
            v.mStepDelay = 150
            v.mIsLottering = false
        }
    }

    /**
     * Painted back to front: shadow, background and inner panel, then bulbs, then cells, then
     * images and labels over the cells.
     */
    override fun onDraw(canvas: Canvas) {
        canvas?.apply {
            // 绘制背景阴影
            drawRoundRect(
                shadowRect,
                mBgRadius * 5, // 放大5倍
                mBgRadius * 5,
                mBgShadowPaint
            )

            // 绘制背景
            drawRoundRect(
                bgRect, // 整个View就是背景
                mBgRadius,
                mBgRadius,
                mBgPaint
            )

            // 绘制内层矩形（深颜色）
            drawRoundRect(
                innerRect,
                mInnerRadius,
                mInnerRadius,
                mInnerPaint
            )

            // TOPLEFT centres a bulb in the padding strip (padding 40 and bulb 20 give 10). height
            // includes the shadow strip, so BOTTOMLEFT ends up centred in the bottom padding of
            // the background.
            val TOPLEFT = mPadding / 2 - mBulbWidth / 2
            val TOPRIGHT = (width - mPadding / 2) - mBulbWidth / 2
            var BOTTOMLEFT = (height - mPadding / 2) - mBulbWidth / 2
            BOTTOMLEFT -= mShadowOffset

            // 依次绘制四个点的灯泡
            canvas.drawBitmap(getBulbBitmap(true), TOPLEFT, TOPLEFT, paint)
            canvas.drawBitmap(getBulbBitmap(false), TOPRIGHT, TOPLEFT, paint)
            canvas.drawBitmap(getBulbBitmap(false), TOPLEFT, BOTTOMLEFT, paint)
            canvas.drawBitmap(getBulbBitmap(true), TOPRIGHT, BOTTOMLEFT, paint)
            // Integer division splits the width into sevenths for six inner bulbs per side (width
            // 1050 gives centres 150 to 900). Top bulbs use even i for true and bottom bulbs odd
            // i, so facing bulbs show opposite states.
            val itemTopX = width / 7

            // 依次绘制上下灯泡待点亮的灯泡
            for (i in 1..6) {
                canvas.drawBitmap(
                    getBulbBitmap(i % 2 == 0),
                    (itemTopX * i) - mBulbWidth / 2f,
                    TOPLEFT,
                    paint
                )
                canvas.drawBitmap(
                    getBulbBitmap(i % 2 == 1),
                    (itemTopX * i) - mBulbWidth / 2f,
                    BOTTOMLEFT,
                    paint
                )
            }

            // Subtracting the shadow strip divides only the background's height.
            val itemLeftY = (height - mShadowOffset) / 7
            // 依次绘制左右灯泡待点亮的灯泡
            for (i in 1..6) {
                canvas.drawBitmap(
                    getBulbBitmap(i % 2 == 0),
                    TOPLEFT,
                    (itemLeftY * i) - mBulbWidth / 2f,
                    paint
                )
                canvas.drawBitmap(
                    getBulbBitmap(i % 2 == 1),
                    TOPRIGHT,
                    (itemLeftY * i) - mBulbWidth / 2f,
                    paint
                )
            }
            // 绘制九宫格（中间为抽奖按钮）
            for (i in 0..8) {
                // Column i % 3 and row i / 3, each preceded by one more spacing. With padding 40,
                // spacing 10 and width 293, the columns start at 50, 353 and 656.
                val l: Float = mPadding + (itemSpacing * (i % 3 + 1)) + ((i % 3) * mItemWidth)
                val t: Float = mPadding + (itemSpacing * (i / 3 + 1)) + (i / 3 * itemHeight)
                // Cell 4 always shows a button bitmap, so it never takes the selection colour.
                if (i == 4) {
                    val bitmap = if (mIsStartButtonNormal) mStartButtonBitmap else mStartButtonBitmap2
                    canvas.drawBitmap(
                        bitmap,
                        null,
                        Rect(
                            l.toInt(),
                            t.toInt(),
                            (l + mItemWidth).toInt(),
                            (t + itemHeight).toInt()
                        ),
                        paint
                    )
                    continue
                }
                if (mSelectItemPosition == i) {
                    drawRoundRect(RectF(l, t, (l + mItemWidth), (t + itemHeight)), mItemSelectRadius, mItemSelectRadius, mItemSelectPaint)
                } else {
                    canvas.drawBitmap(mUnselectedItemBitmap, null, Rect(l.toInt(), t.toInt(), (l + mItemWidth).toInt(), (t + itemHeight).toInt()), paint)
                }
            }
            // 绘制圈内奖项的文字描述
            mPrizeList?.apply {
                // Images and labels are drawn only when the list has at least eight entries;
                // entries past the eighth are ignored.
                if (size > 7) {
                    for (i in 0..8) {
                        val l = mPadding + (itemSpacing * (i % 3 + 1)) + ((i % 3) * mItemWidth)
                        val t = mPadding + (itemSpacing * (i / 3 + 1)) + (i / 3 * itemHeight)
                        if (i == 4) {
                            // The remaining-times label sits textSize above the bottom of the
                            // button cell.
                            if (mIsDrawRestTimes) drawText(
                                "（剩余：${mRestTimes}次）",
                                l + mItemWidth / 2,
                                t + itemHeight.toFloat() - mPrizeTextSize,
                                mPrizePaint
                            )
                            continue
                        }
                        // Cells 5 to 8 show prizes 4 to 7.
                        val index = if (i > 3) i - 1 else i // 去掉index为4的点（中间的Button）
                        val pair = get(index)

                        // A URL whose bitmap has not loaded yet draws no image; a null URL draws
                        // mThanksBitmap instead.
                        pair.first?.also { url ->
                            if (mPrizeBitmapCache.containsKey(url)) {
                                val bitmap = mPrizeBitmapCache[url]!!
                                // Images are centred horizontally and start 40 px below the cell
                                // top.
                                canvas.drawBitmap(
                                    bitmap,
                                    null,
                                    Rect(
                                        (l + (mItemWidth - prizeImageSize) / 2).toInt(),
                                        (t + 40).toInt(),
                                        (l + (mItemWidth + prizeImageSize) / 2).toInt(),
                                        (t + 40 + prizeImageSize).toInt()
                                    ),
                                    paint
                                )
                            }
                        } ?: run {
                            val bitmap = mThanksBitmap
                            canvas.drawBitmap(
                                bitmap,
                                null,
                                Rect(
                                    (l + (mItemWidth - prizeImageSize) / 2).toInt(),
                                    (t + 40).toInt(),
                                    (l + (mItemWidth + prizeImageSize) / 2).toInt(),
                                    (t + 40 + prizeImageSize).toInt()
                                ),
                                paint
                            )
                        }

                        // The label baseline is textSize plus 10 px above the cell bottom.
                        drawText(
                            pair.second,
                            l + mItemWidth / 2,
                            (t + itemHeight.toFloat()) - mPrizeTextSize - 10,
                            mPrizePaint
                        )
                    }
                }
            }
        }
    }

    // 顺时针方向的下一个宫格位置
    fun nextItemIndex(v: LuckyPanelView, currentIndex: Int): Int {
        // Ring order is 0, 1, 2, 5, 8, 7, 6, 3 and back to 0. The else branch moves 7 to 6 and 8
        // to 7, and would send 4 to 3.
        var i = currentIndex
        i = when {
            i < 2 -> i + 1
            i == 2 -> 5
            i == 5 -> 8
            i == 6 -> 3
            i == 3 -> 0
            else -> i - 1
        }
        return i
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Restarts a spin whose step timer was stopped when the view left the window.
        if (mIsLottering && !isStepContinuing && lotteryJob?.isCompleted == true) {
            mCurrentSpeed = mCompleteTimeMills / 2
            mCountDownTimer.start()
        }
    }

    override fun onDetachedFromWindow() {
        lotteryJob?.cancel()
        mCountDownTimer.cancel()
        super.onDetachedFromWindow()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Only the size of the width spec is used; the height is derived from it.
        val widthSize = MeasureSpec.getSize(widthMeasureSpec)
        // This makes itemHeight 21/25 of mItemWidth. With width 1000, padding 40 and spacing 10,
        // the height is 859.2 and the cells are 293 wide by 246 high.
        val heightSize = (widthSize * 21 + 8 * mPadding + 4 * 4 * itemSpacing) / 25 // 乘21是为了约束比例在21：25
        bgRect.set(0f, 0f, widthSize.toFloat(), heightSize.toFloat())
        // The shadow starts five offsets above the bottom of the background and ends one below it,
        // so only a strip of mShadowOffset shows beneath the background.
        shadowRect.set(
            0f,
            heightSize - 5 * mShadowOffset,
            widthSize.toFloat(),
            heightSize + mShadowOffset.toFloat()
        )
        innerRect.set(
            mPadding,
            mPadding,
            widthSize - mPadding.toFloat(),
            heightSize - mPadding.toFloat()
        )
        // 计算宫格Item的宽高
        mItemWidth = ((widthSize - 4 * itemSpacing - mPadding * 2) / 3).toInt()
        itemHeight = ((heightSize - 4 * itemSpacing - mPadding * 2) / 3).toInt()
        prizeImageSize = itemHeight * 3 / 8
        // The extra mShadowOffset leaves room for that strip.
        setMeasuredDimension(
            widthSize,
            heightSize.toInt() + mShadowOffset
        )
    }

    /**
     * Returns true for every event, so the view also receives the ACTION_UP of each gesture.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                touchDownX = event.x
                touchDownY = event.y
                touchDownRawX = event.rawX
                touchDownRawY = event.rawY
            }

            MotionEvent.ACTION_UP -> {
                // A move beyond touch slop on either axis counts as a drag: the event is consumed
                // without a click.
                if (abs(
                        touchDownRawX - event.rawX
                    ) > ViewConfiguration.get(context).scaledTouchSlop
                    || abs(
                        touchDownRawY - event.rawY
                    ) > ViewConfiguration.get(context).scaledTouchSlop
                ) {
                    return true
                }
                // Item没有充满屏幕，所以需要计算出中间抽奖按钮的区域，才可执行点击
                val l: Float = mPadding + 2 * itemSpacing + mItemWidth
                // Cell 4's rectangle from the onDraw grid formula (column and row 1), so the hit
                // area matches the drawn button.
                val t: Float = mPadding + 2 * itemSpacing + itemHeight
                val start = Rect(
                    l.toInt(),
                    t.toInt(),
                    (l + mItemWidth).toInt(),
                    (t + itemHeight).toInt()
                )
                if (start.contains(touchDownX.toInt(), touchDownY.toInt())) {
                    clickLottery()
                }
            }
        }
        return true
    }
}
