/*
 * Runs a scratch-card lottery inside a dialog fragment. setupViews binds the buttons and the shave
 * view, then calls loadRuse and starts the close-button countdown. loadRuse fetches the lottery
 * rules and works out how many cards the wallet can pay for, and may call startLottery.
 * startLottery submits a draw, keeps the result in pendingReward and lowers shaveCount, then fills
 * in the prize under the mask. ButtonClickListener and onActivityResult claim the reward or draw
 * again, and onDestroy cancels the coroutine jobs, the timer and the EventBus registration.
 */
package com.normevo.box.module.home.playing

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import app.dialog.base.BindingDialogFragment
import com.normevo.box.R
import com.normevo.box.data.adapter.setSrcToImage
import com.normevo.box.data.bean.task.Ruse
import com.normevo.box.data.bean.task.RuseReward
import com.normevo.box.data.net.MainApi
import com.normevo.box.databinding.DialogShaveBinding
import com.normevo.box.module.CommonViewModel
import com.normevo.sdk.data.AwUserInfo
import app.common.util.android.ext.context.toast
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.koin.java.KoinJavaComponent

class ShaveDialog : BindingDialogFragment<DialogShaveBinding>() {

    /**
     * Stays null until a loadRuse call succeeds; ButtonClickListener's scratch-again branch checks
     * it.
     */
    var ruse: Ruse? = null
    /**
     * Number of cards left; loadRuse sets it and each startLottery draw lowers it by one.
     */
    var shaveCount = 0

    /**
     * Result of the latest draw that has not been claimed yet; null means there is nothing to
     * claim.
     */
    var pendingReward: RuseReward? = null
    private val jobs = arrayListOf<Job>()
    private val mainApi: MainApi = KoinJavaComponent.inject<MainApi>(MainApi::class.java).value
    val viewModel = CommonViewModel()
    private val countDownTimer = RestCountDownTimer(this)

    override fun getPageName(): String? {
        return "ShaveDialog"
    }

    override fun getAdContainer(): ViewGroup = binding.adContainer

    override fun setupViews() {
        // Paired with the unregister in onDestroy; onUserInfoChange reloads the card count while
        // registered.
        EventBus.getDefault().register(this)
        binding.close.setOnClickListener(ButtonClickListener(0, this))
        binding.receiveReward.setOnClickListener(ButtonClickListener(1, this))
        binding.shaveLayout.setOnClickListener(ButtonClickListener(2, this))
        binding.doubleReward.setOnClickListener(ButtonClickListener(3, this))
        binding.continuePlay.setOnClickListener(ButtonClickListener(4, this))
        // The card counts as scratched once this callback shows the claim buttons, and the close
        // button's branch tests that visibility.
        binding.shave.shavedCallback = {
            binding.receiveReward.visibility = View.VISIBLE
            binding.continuePlay.visibility = View.VISIBLE
            binding.doubleReward.visibility = View.VISIBLE
        }

        loadRuse()

        binding.restSeconds.visibility = View.VISIBLE
        binding.restSeconds.text = "5"
        binding.close.visibility = View.INVISIBLE
        // Cancelling first makes the countdown restart from five seconds.
        countDownTimer.cancel()
        countDownTimer.start()
    }

    override fun onViewDestroyed() {

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled or failed ad views do nothing.
        if (resultCode != Activity.RESULT_OK) return
        when (requestCode) {
            1 -> { // 领取奖励
                val finish = pendingReward ?: return
                // Passes 2 here, while the button handlers pass 1.
                viewModel.receiveReward(finish, 2)
                dismiss()
            }
            11 -> { // 观看激励视频后再刮一次
                viewModel.submitWatchVideoAdTask()
            }
        }
    }

    private fun loadRuse() {
        jobs.add(MainScope().launch(Dispatchers.IO) {
            try {
                ruse = mainApi.getRuseDetail(MainApi.GetRuseDetailParams("lottery"))
                withContext(Dispatchers.Main) {
                    // Reloads that start with cards left only refresh the count; a card starts by
                    // itself only when shaveCount was 0 before this load and no reward is unclaimed.
                    val isFirstTime = shaveCount == 0 && pendingReward == null
                    if ((ruse?.useWalletAmount ?: 0) > 0) {
                        val amount = ruse?.useWallet?.walletUser?.amount ?: 0f
                        // Example: a wallet amount of 25 with a cost of 10 gives 2.5, which is
                        // truncated to 2 cards.
                        shaveCount = (amount / ruse?.useWalletAmount!!).toInt()
                    } else {
                        // A cost of zero or less is treated as free play with a very large count.
                        shaveCount = 10000 // 免费刮
                    }

                    ruse?.useWallet?.let {
                        binding.cost.text = "每次消耗${ruse?.useWalletAmount ?: 0}${it.unit}${it.title}"
                    }

                    if (shaveCount > 0 && isFirstTime) {
                        startLottery()
                    } else {
                        // Only the text changes here; the loading view's visibility is left as it
                        // was.
                        binding.loading.text = "刮刮卡不足，点击此处获取刮刮卡"
                    }
                }
            } catch (e: Exception) {
                withContext(Dispatchers.Main) {
                    // When the load fails, shaveCount and ruse keep their earlier values.
                    this@ShaveDialog.toast(e.message.toString())
                }
            }

        })
    }

    /**
     * Each AwUserInfo posted on the default bus triggers a full reload while the dialog is
     * registered.
     */
    @Subscribe
    fun onUserInfoChange(userInfo: AwUserInfo) {
        loadRuse()
    }

    fun startLottery() {
        // The mask is reset and the loading label is shown before the request, so the old prize is
        // covered while the new one loads.
        binding.shave.resetMask()
        binding.loading.text = "刮刮卡加载中..."
        binding.loading.visibility = View.VISIBLE
        jobs.add(MainScope().launch(Dispatchers.IO) {
            try {
                val ruseRes = mainApi.submitRuse(MainApi.SubmitRuseParams("lottery"))
                // The reward and the count are updated before the switch to the main thread, so
                // they are already set when the view shows them.
                pendingReward = ruseRes.ruseReward
                shaveCount--
                withContext(Dispatchers.Main) {
                    binding.loading.visibility = View.GONE
                    // Scratching is enabled only after the loading label is hidden.
                    binding.shave.shaveEnabled = true
                    val wallet = pendingReward?.wallet
                    // A reward with no wallet counts as no prize and shows the thank-you image.
                    if (wallet != null) {
                        setSrcToImage(binding.icon, wallet.icon)
                        binding.sender.text = "恭喜你刮出了"
                        binding.rewardTitle.text = "${pendingReward!!.amount}${wallet.unit}${wallet.title}"
                    } else {
                        binding.icon.setImageDrawable(resources.getDrawable(R.drawable.thanks))
                        binding.sender.text = "很遗憾，刮了个寂寞"
                        binding.rewardTitle.text = "谢谢参与"
                    }
                }
            } catch (e: Throwable) {
                withContext(Dispatchers.Main) {
                    this@ShaveDialog.toast(e.message.toString())
                }
            }
        })
    }

    override fun onDestroy() {
        // Unregistering stops onUserInfoChange from starting new loads after the dialog is gone.
        EventBus.getDefault().unregister(this)
        countDownTimer.cancel()
        // Every job from loadRuse and startLottery is in jobs and is cancelled here.
        jobs.forEach {
            it.cancel()
        }
        super.onDestroy()
    }


}
