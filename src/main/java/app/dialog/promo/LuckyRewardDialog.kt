/*
 * Result dialog for a prize draw that shows either the won reward or a no-prize message, with a
 * close button hidden behind a 5-second countdown. Each button uses one LuckyRewardClickListener,
 * chosen by index. Close claims the reward once. Continue claims it once and notifies the
 * listener. Double launches a video ad when a wallet exists, and onActivityResult then claims the
 * reward at multiple 2. reward and prizeName must be set before the view is created, because
 * setupViews reads them there.
 */
package app.dialog.promo

import android.app.Activity
import android.content.Intent
import android.os.CountDownTimer
import android.view.View
import android.view.ViewGroup
import app.dialog.base.BindingDialogFragment
import com.normevo.box.R
import com.normevo.box.data.adapter.setSrcToImage
import com.normevo.box.data.bean.task.RuseReward
import com.normevo.box.databinding.DialogLuckyRewardBinding
import com.normevo.box.module.CommonViewModel
import com.normevo.box.module.ad.video.VideoAdActivity

class LuckyRewardDialog(val listener: DismissCallback) : BindingDialogFragment<DialogLuckyRewardBinding>() {

    var reward: RuseReward? = null
    var prizeName: String? = null

    val viewModel = CommonViewModel()

    /**
     * Ticks each second. For example, 3999 ms left shows "3", and on finish the counter is swapped
     * for the close button.
     */
    private val countDownTimer = object : CountDownTimer(5000, 1000) {
        override fun onTick(millisUntilFinished: Long) {
            binding.restSeconds.text = (millisUntilFinished / 1000).toString()
        }

        override fun onFinish() {
            binding.restSeconds.visibility = View.INVISIBLE
            binding.close.visibility = View.VISIBLE
        }
    }

    fun submitReward(multiple: Int) {
        reward?.let {
            viewModel.receiveReward(it, multiple)
        }
    }

    /**
     * Index 0 is close, 1 is continue and 2 is double. The listener is only notified on the
     * continue path and the no-wallet double path.
     */
    class LuckyRewardClickListener(val index: Int, val dialog: LuckyRewardDialog) : View.OnClickListener {
        override fun onClick(v: View?) {
            when (index) {
                0 -> {
                    dialog.dismiss()
                    dialog.submitReward(1)
                }
                1 -> {
                    dialog.dismiss()
                    dialog.reward?.let {
                        dialog.viewModel.receiveReward(it, 1)
                    }
                    dialog.listener.onDismiss()
                }
                2 -> {
                    if (dialog.reward?.wallet != null) {
                        // The doubled reward is submitted only in onActivityResult, so this path
                        // neither claims nor dismisses here.
                        VideoAdActivity.launch(dialog)
                    } else {
                        dialog.dismiss()
                        dialog.reward?.let {
                            dialog.viewModel.receiveReward(it, 1)
                        }
                        dialog.listener.onDismiss()
                    }
                }
            }
        }
    }

    override fun getAdContainer(): ViewGroup? {
        return binding.adContainer
    }

    override fun getPageName(): String = "LuckyRewardDialog"

    override fun setupViews() {

        reward?.let { award ->
            award.wallet?.let { wallet ->
                setSrcToImage(binding.icon, wallet.icon)
                // Concatenates with no separators, so amount 5, unit "g" and title "Gold" give
                // "5gGold".
                binding.title.text = "${award.amount}${wallet.unit}${wallet.title}"
                if (wallet.isRefundable) {
                    binding.withdraw.visibility = View.VISIBLE
                    binding.withdraw.text = "可提现"
                } else {
                    binding.withdraw.visibility = View.GONE
                }
                binding.sender.text = "恭喜你获得了"
                binding.doubleRewardTxt.text = "奖励翻倍"
            }
        }

        // No wallet means no prize: the icon and texts switch to the thank-you state, and the
        // double button reads as a retry.
        if (reward?.wallet == null) {
            binding.icon.setImageDrawable(context!!.resources.getDrawable(R.drawable.thanks))
            binding.title.text = "谢谢参与"
            binding.withdraw.text = "离大奖就差一点点了~"
            binding.withdraw.visibility = View.VISIBLE
            binding.sender.text = "很遗憾，没中奖"
            binding.doubleRewardTxt.text ="再来一次"
        }

        binding.name.text = "${prizeName}奖励"
        binding.restSeconds.visibility = View.VISIBLE
        binding.restSeconds.text = "5"
        binding.close.visibility = View.INVISIBLE

        binding.close.setOnClickListener(LuckyRewardClickListener(0, this))
        binding.continuePlay.setOnClickListener(LuckyRewardClickListener(1, this))
        binding.doubleReward.setOnClickListener(LuckyRewardClickListener(2, this))

        // Cancelling first restarts the countdown from 5 if setupViews runs again for a recreated
        // view.
        countDownTimer.cancel()
        countDownTimer.start()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only request code 1 with RESULT_OK counts as a finished ad. Anything else leaves the
        // dialog open.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            submitReward(2)
            dismiss()
        }
    }

    override fun onViewDestroyed() {
        // Stops ticks that would otherwise write to the binding after the base class clears it.
        countDownTimer.cancel()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    interface DismissCallback {

        fun onDismiss()

    }

}
