/*
 * Builds a circular prize wheel panel by stacking a background, blinking lights, a
 * LotteryWheelView, a pulsing start button and a swinging hand image in one square FrameLayout. A
 * tap on the button, or a direct call to startLottery, asks the LuckyPanelListener for a prize
 * index through a suspend call. It then spends one of mRestTimes and spins the wheel by an angle
 * that lands on that index. mIsLottering is the shared guard: it is set before the fetch returns,
 * and it is cleared either when the fetch fails or by the block handed to the spin's animation
 * listener, which also reports the prize. Property initializers and the init block run before the
 * constructor body, so both looping animations already exist when the child views start them.
 */
package com.normevo.box.widget

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.Animation
import android.view.animation.AnticipateInterpolator
import android.view.animation.RotateAnimation
import android.view.animation.ScaleAnimation
import android.widget.FrameLayout
import android.widget.ImageView
import app.image.DimenCache
import app.ui.LoopAnimationListener
import app.ui.LotteryWheelView
import com.normevo.box.R
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import timber.log.Timber
import core.util.DensityUtils

class CircleLuckyPanelView : FrameLayout {

    private lateinit var lightImage: ImageView
    private val wheel: LotteryWheelView
    private val startButton: ImageView
    var mLuckyPanelListener: LuckyPanelListener? = null
    private var job: Job? = null

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    /**
     * Children are added back to front, so the hand is drawn on top and the background at the
     * bottom. Assigning mIsLight1 here goes through its setter and starts the blinking loop; the
     * initializer value true does not, because an initializer writes the backing field directly.
     */
    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {
        mIsLight1 = false
        //bg
        addView(ImageView(context).apply {
            layoutParams = LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            setImageResource(R.drawable.circle_lottery_pannel_bg)
        })

        //light
        lightImage = ImageView(context).apply {
            // The values passed to setMargins are raw pixels, not converted from dp.
            layoutParams = LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            ).apply { setMargins(110, 110, 110, 110) }
            setImageResource(R.drawable.circle_lottery_light1)
        }
        addView(lightImage)

        //wheel
        wheel = LotteryWheelView(context).apply {
            layoutParams = LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            ).apply { setMargins(140, 140, 140, 140) }
        }
        addView(wheel)

        //btn bg
        addView(ImageView(context).apply {
            layoutParams = LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            ).apply { gravity = Gravity.CENTER }
            setImageResource(R.drawable.circle_lottery_btn_bg)
        })

        //button
        startButton = ImageView(context).apply {
            layoutParams = LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            ).apply { gravity = Gravity.CENTER }
            setImageResource(R.drawable.circle_lottery_btn)
            setOnClickListener {
                // Taps are dropped while a spin is running; startLottery checks the same flag
                // again.
                if (!mIsLottering) {
                    startLottery()
                }
            }
            startAnimation(scaleAnimation)
        }
        addView(startButton)

        //hand image
        addView(
            ImageView(context).apply {
                layoutParams = LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                ).apply {
                    this.gravity = Gravity.CENTER
                    // 20dp, converted once and cached
                    if (DimenCache.dp20 == 0) {
                        DimenCache.dp20 = DensityUtils.dp2px(context, 20)
                    }
                    // With dp20 at 40 px, the hand is shifted 60 px from the start edge and 40 px
                    // down from the centered position.
                    marginStart = DimenCache.dp20 * 3 / 2
                    topMargin = DimenCache.dp20
                }
                setImageResource(R.drawable.circle_lottery_hand)
                startAnimation(rotateAnimation)
            })
    }

    /**
     * These are the remaining spins. startLottery decrements the count only after a prize position
     * has been fetched, and it calls onNoRestTimes when the count is zero or below.
     */
    var mRestTimes = 0

    var mIsLottering = false
    var mPrizePosition: Int = 0
    var mPrizeList: List<Pair<String?, String>>? = null
        set(value) {
            // A null assignment is ignored, which leaves the previous list on both this view and
            // the wheel.
            if (value != null) {
                field = value
                wheel.mPrizeList = value
            }
        }

    fun startLottery() {
        // Without a listener nothing happens, not even the no-rest-times callback.
        val listener = mLuckyPanelListener ?: return
        if (mRestTimes > 0) {
            if (!mIsLottering) {
                // UNDISPATCHED runs the block at once on the calling thread up to its first
                // suspension. As a result, mIsLottering is already true when this method returns,
                // and a second call cannot start another spin.
                job = MainScope().launch(start = CoroutineStart.UNDISPATCHED) {
                    mIsLottering = true
                    try {
                        mPrizePosition = listener.fetchPrizePosition()
                        Timber.d("mPrizePosition,$mPrizePosition")
                    } catch (e: Exception) {
                        mIsLottering = false
                        return@launch
                    }
                    mRestTimes--
                    val position = mPrizePosition.toFloat()

                    wheel.spinAnimation.cancel()
                    val from = 0f
                    // each prize takes a 60 degree sector; spin five full turns past the current angle
                    val to = 330 - 60 * position
                    // This turns the wheel's current progress, wheel.angle relative to
                    // wheel.duration, into degrees, and that value is subtracted from the target.
                    val fromAngle = wheel.angle / wheel.duration * 360f
                    val angle = to + 360 * 5 - fromAngle
                    // For example, prize 2 gives to = 210, and with fromAngle 90 the spin is 210 +
                    // 1800 - 90 = 1920 degrees. Prize 5 gives to = 30, which is below 90, so 1740
                    // gets another 360 and becomes 2100.
                    val realAngle = if (to < fromAngle) angle + 360 else angle

                    val animation = RotateAnimation(
                        from, realAngle,
                        RotateAnimation.RELATIVE_TO_SELF, 0.5f,
                        RotateAnimation.RELATIVE_TO_SELF, 0.5f
                    )

                    animation.interpolator = AccelerateDecelerateInterpolator()
                    animation.duration = 3000
                    // The block clears the busy flag and reports the same mPrizePosition that was
                    // fetched above.
                    animation.setAnimationListener(LoopAnimationListener(wheel) {
                        mIsLottering = false
                        mLuckyPanelListener?.onPrizeResult(mPrizePosition)
                    })
                    wheel.pendingAnimation = animation
                    wheel.startAnimation(animation)
                }
            }
        } else {
            listener.onNoRestTimes()
        }
    }

    override fun onDetachedFromWindow() {
        scaleAnimation.setAnimationListener(null)
        scaleAnimation.cancel()

        rotateAnimation.setAnimationListener(null)
        rotateAnimation.cancel()

        // Cancelling the job only matters while fetchPrizePosition is suspended, because once the
        // spin has started the coroutine has already finished.
        job?.cancel()
        super.onDetachedFromWindow()
    }

    // keeps the panel square
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Both dimensions are measured with the width spec, so an exact width of 900 px also
        // yields a height of 900 px.
        super.onMeasure(widthMeasureSpec, widthMeasureSpec)
    }

    //btn
    private lateinit var scaleAnimation: ScaleAnimation
    private lateinit var rotateAnimation: RotateAnimation
    var mIsLightTwinkling = true
    private var mIsLight1 = true
        set(value) {
            field = value
            // Each setter call posts a one-second task that swaps the light drawable and then
            // writes the flag again, which posts the next task. The two light images therefore
            // alternate every second.
            postDelayed({
                lightImage.setImageResource(if (mIsLight1) R.drawable.circle_lottery_light2 else R.drawable.circle_lottery_light1)
                mIsLight1 = !mIsLight1
            }, 1000)
        }

    init {
        // The button pulses between 100% and 105% around its center, one second each way,
        // repeating without end.
        scaleAnimation = ScaleAnimation(
            1f, 1.05f, 1f, 1.05f,
            ScaleAnimation.RELATIVE_TO_SELF,
            0.5f, ScaleAnimation.RELATIVE_TO_SELF,
            0.5f
        ).apply {
            duration = 1000
            repeatCount = ScaleAnimation.INFINITE
            repeatMode = ScaleAnimation.REVERSE
        }

        rotateAnimation =
            RotateAnimation(30f, -10f, Animation.RELATIVE_TO_SELF, 0.8f, Animation.RELATIVE_TO_SELF, 1f).apply {
                interpolator = AnticipateInterpolator()
                duration = 500
                repeatCount = Animation.INFINITE
                repeatMode = Animation.REVERSE
            }
    }

    interface LuckyPanelListener {

        fun onNoRestTimes()

        fun onPrizeResult(position: Int)

        /**
         * This is called inside a MainScope coroutine, and the value it returns selects the 60
         * degree sector the spin stops on.
         */
        suspend fun fetchPrizePosition(): Int
    }
}
