/*
 * Handles taps on the scratch-card dialog's five buttons, choosing the action by the type code
 * that setupViews assigns to each button (0 close, 1 claim, 2 scratch again, 3 double, 4
 * continue). Each branch reads or changes the dialog's pendingReward, shaveCount and binding, and
 * then calls the view model or ShaveDialog.startLottery.
 */
package com.normevo.box.module.home.playing

import android.view.View
import com.normevo.box.module.ad.video.VideoAdActivity

internal class ButtonClickListener(
    private val type: Int,
    private val dialog: ShaveDialog
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (type) {
            0 -> { // 关闭
                val reward = dialog.pendingReward
                if (reward != null) {
                    // The receive button only becomes visible through the shave callback, so this
                    // claims the reward only if the card was scratched; otherwise it just
                    // refreshes the coins.
                    if (dialog.binding.receiveReward.visibility == View.VISIBLE) {
                        dialog.viewModel.receiveReward(reward, 1)
                    } else {
                        dialog.viewModel.refreshCoin()
                    }
                    dialog.pendingReward = null
                }
                dialog.dismiss()
            }
            1 -> { // 领取奖励
                // With no pending reward the tap does nothing and the dialog stays open.
                val reward = dialog.pendingReward ?: return
                dialog.viewModel.receiveReward(reward, 1)
                dialog.dismiss()
            }
            2 -> { // 再刮一次
                // The ad is offered only once a ruse has loaded and no cards are left; the
                // dialog's onActivityResult handles request code 11.
                if (dialog.ruse == null || dialog.shaveCount != 0) return
                VideoAdActivity.launch(dialog, requestCode = 11) // 不能刮就看广告
            }
            3 -> { // 翻倍奖励
                VideoAdActivity.launch(dialog)
            }
            4 -> { // 继续刮
                val reward = dialog.pendingReward
                // Hiding the buttons, disabling scratching and clearing pendingReward before the
                // claim keeps the old reward from being claimed twice while the next card loads.
                if (reward != null) { // 先领取
                    dialog.binding.receiveReward.visibility = View.GONE
                    dialog.binding.continuePlay.visibility = View.GONE
                    dialog.binding.doubleReward.visibility = View.GONE
                    dialog.binding.shave.shaveEnabled = false
                    dialog.pendingReward = null
                    dialog.viewModel.receiveReward(reward, 1)
                }
                // Example: with shaveCount 1, startLottery draws a card and drops the count to 0,
                // so the next tap takes the else branch and shows the prompt.
                if (dialog.shaveCount > 0) {
                    dialog.startLottery()
                } else {
                    dialog.binding.shave.resetMask()
                    dialog.binding.loading.visibility = View.VISIBLE
                    dialog.binding.loading.text = "刮刮卡不足，点击此处获取刮刮卡"
                }
            }
        }

    }
}
