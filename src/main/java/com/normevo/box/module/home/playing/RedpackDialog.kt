/*
 * A dialog fragment that spends a wallet balance on red-packet draws and shows each prize in a
 * child LuckyRewardDialog. setupViews registers with EventBus, wires the click handlers, calls
 * loadRuse and starts a five-second countdown that keeps the close button hidden until it ends.
 * loadRuse sets lotteryTimes from the wallet balance and the cost per draw. lottery shakes the
 * root view, submits a draw on the IO dispatcher, lowers the count and shows the prize. The reward
 * dialog's dismiss callback starts the next draw while draws remain. Coroutine jobs go into
 * pendingJobs and are cancelled in onDestroy, together with the animation and the EventBus
 * registration.
 */
package com.normevo.box.module.home.playing

import android.app.Activity
import android.content.Intent
import android.os.CountDownTimer
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation
import app.dialog.base.BindingDialogFragment
import app.dialog.promo.LuckyRewardDialog
import com.normevo.box.data.bean.task.Ruse
import com.normevo.box.data.bean.task.RuseReward
import com.normevo.box.data.net.MainApi
import com.normevo.box.databinding.DialogRedpackBinding
import com.normevo.box.module.CommonViewModel
import com.normevo.box.module.ad.video.VideoAdActivity
import com.normevo.sdk.data.AwUserInfo
import app.common.util.android.ext.context.toast
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.koin.java.KoinJavaComponent

class RedpackDialog: BindingDialogFragment<DialogRedpackBinding>() {

    private var ruse: Ruse? = null
    private var lotteryTimes = 0

    private var lastReward:RuseReward? = null

    /**
     * Swings the view from +10 to -10 degrees around its centre, 100 ms each way, reversing
     * without end until clearAnimation is called in lottery.
     */
    private var rotateAnimation = RotateAnimation(
        10f, -10f,
        Animation.RELATIVE_TO_SELF, 0.5f,
        Animation.RELATIVE_TO_SELF, 0.5f
    ).apply {
        interpolator = LinearInterpolator()
        duration = 100
        repeatCount = Animation.INFINITE
        repeatMode = Animation.REVERSE
    }

    private var pendingJobs = mutableListOf<Job>()
    private val rewardDialog = LuckyRewardDialog(object : LuckyRewardDialog.DismissCallback {
        override fun onDismiss() {
            // Dismissing a prize starts the next draw right away while the count is positive;
            // otherwise it shows the same toast as the red-packet button.
            if (lotteryTimes > 0) {
                lottery()
            }else{
                this@RedpackDialog.toast("没有红包，先去看视频得红包吧")
            }
        }
    }).apply {
        prizeName = "幸运拆红包"
    }

    private val mainApi: MainApi = KoinJavaComponent.inject<MainApi>(MainApi::class.java).value

    private val countdownTimer = RestCountdownTimer()


    override fun getPageName() = "RedpackDialog"

    override fun getAdContainer(): ViewGroup = binding.adContainer

    fun initData() {}

    override fun onViewDestroyed() {}

    override fun setupViews() {

        EventBus.getDefault().register(this)

        binding.close.setOnClickListener{
            lastReward?.let {
                // On close, a reward from an earlier draw is passed to receiveReward with 1 before
                // dismissing; if no draw has finished, nothing is passed.
                CommonViewModel().receiveReward(it, 1)
            }
            dismiss()
        }

        binding.redpack.setOnClickListener {
            if (lotteryTimes > 0) {
                lottery()
            }else{
                this@RedpackDialog.toast("没有红包，先去看视频得红包吧")
            }
        }

        binding.watchVideoTask.setOnClickListener {
            // Request code 11 must match the branch in onActivityResult.
            VideoAdActivity.launch(this, requestCode = 11)
        }

        loadRuse()

        binding.restSeconds.run{
            visibility = View.VISIBLE
            text = "5"
        }

        binding.close.run{
            visibility = View.INVISIBLE
        }
        // Cancelling first makes a repeat setupViews call restart the countdown from five seconds
        // instead of running two timers.
        countdownTimer.cancel()
        countdownTimer.start()

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The video task is submitted only when the video activity returns RESULT_OK for request
        // 11.
        if (resultCode == Activity.RESULT_OK ) {
            when (requestCode) {
                11 -> {
                    CommonViewModel().submitWatchVideoAdTask()
                }
            }
        }

    }

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        for (job in pendingJobs) {
            job.cancel()
        }
        rotateAnimation.cancel()
        super.onDestroy()
    }

    override fun onDestroyView() {
        // The timer's callbacks write to binding, so the timer is stopped before the view goes
        // away.
        countdownTimer.cancel()
        super.onDestroyView()
    }

    @Subscribe
    fun onUserInfoChange(userInfo: AwUserInfo){
        loadRuse()
    }

    private fun lottery() {
        binding.root.startAnimation(rotateAnimation)

        pendingJobs.add(
            MainScope().launch(Dispatchers.IO) {
                try {
                    // The one-second delay keeps the shake animation visible before the request
                    // runs.
                    delay(1000)
                    lastReward = mainApi.submitRuse(MainApi.SubmitRuseParams("redpack")).ruseReward

                    // The count is lowered only after submitRuse returns, so a failed request does
                    // not use up a draw.
                    lotteryTimes--

                    withContext(Dispatchers.Main) {
                        binding.root.clearAnimation()

                        binding.restTimes.run {
                            text = lotteryTimes.toString()
                        }

                        rewardDialog.reward = lastReward
                        childFragmentManager.run {
                            // If a LuckyRewardDialog with this tag is already attached, it is
                            // removed and no new one is shown; a new one is shown only when none
                            // is attached.
                            val dialog = findFragmentByTag(LuckyRewardDialog::class.java.simpleName)
                            val transaction = beginTransaction()
                            if (dialog != null) {
                                transaction.remove(dialog)
                                transaction.commitNowAllowingStateLoss()
                            }else{
                                val dialogFragment = rewardDialog
                                dialogFragment.show(transaction, LuckyRewardDialog::class.java.simpleName)
                            }
                        }
                    }


                } catch (e: Throwable) {
                    withContext(Dispatchers.Main) {
                        binding.root.clearAnimation()
                        this@RedpackDialog.toast(e.message.toString())
                    }
                }
            }
        )
    }


    private fun loadRuse(){
        pendingJobs.add(MainScope().launch(Dispatchers.IO) {
            try {
                ruse = mainApi.getRuseDetail(MainApi.GetRuseDetailParams("redpack"))
                withContext(Dispatchers.Main) {
                    val cost = ruse?.useWalletAmount ?: 0
                    // Example: a balance of 25 with a cost of 10 gives 2.5, and toInt truncates it
                    // to 2 draws. A null or zero cost gives 10000 draws.
                    if (cost > 0) {
                        lotteryTimes = ((ruse?.useWallet?.walletUser?.amount ?: 0f) / ruse?.useWalletAmount!!).toInt()
                    } else {
                        lotteryTimes = 10000
                    }
                    binding.restTimes.run {
                        text = lotteryTimes.toString()
                    }
                    // The cost label is built from the cost, the wallet unit and the wallet title,
                    // and is left unchanged when there is no wallet.
                    ruse?.useWallet?.let { wallet->
                        binding.cost.run {
                            text = "每次消耗" + (ruse?.useWalletAmount ?: 0) + wallet.unit + wallet.title
                        }
                    }

                }

            } catch (e: Exception) {
                withContext(Dispatchers.Main) {
                    this@RedpackDialog.toast(e.message.toString())
                }
            }
        })
    }

    /**
     * Counts down five seconds with a tick every second, and then shows the close button in place
     * of the seconds label.
     */
    inner class RestCountdownTimer: CountDownTimer(5000, 1000) {
        override fun onFinish() {
            binding.restSeconds.run{
                visibility = View.INVISIBLE
            }
            binding.close.run{
                visibility = View.VISIBLE
            }
        }

        override fun onTick(millisUntilFinished: Long) {
            binding.restSeconds.run{
                // Integer division floors the time, so 4980 ms left shows as 4.
                text = (millisUntilFinished / 1000).toString()
            }
        }

    }

}
