/*
 * Hosts the lucky wheel view and connects it to LutteryViewModel, which Koin builds with the
 * fragment's arguments. initViews wires the back button, gives the wheel a listener and starts
 * loadRuse. When lRuse emits, the wheel gets its remaining count and, after layout, its prize
 * list. A spin asks the listener for the prize position, which comes from submit, and
 * onPrizeResult then shows the reward dialog with the view model's ruseReward. Dismissing that
 * dialog calls startLottery again.
 */
package com.normevo.box.module.ad.luttery

import android.os.Bundle
import android.view.View
import app.common.util.android.ext.context.toast
import androidx.core.view.doOnLayout
import app.dialog.promo.LuckyRewardDialog
import com.normevo.box.databinding.FragmentCircleLotteryBinding
import com.normevo.box.widget.CircleLuckyPanelView
import e.q.lifecycle.page.ViewModelFragment
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

/**
 * The lucky wheel page (make-money menu item 0). Its arguments carry "ruse_name"; each spin draws
 * on the server, the wheel stops on the prize, and the reward dialog claims it (×1, or ×2 after a
 * video).
 */
class LutteryFragment : ViewModelFragment<FragmentCircleLotteryBinding, LutteryViewModel>() {

    private val mViewModel: LutteryViewModel by viewModel { parametersOf(arguments) }

    override fun getViewModel(): LutteryViewModel = mViewModel

    override val hasTopBar: Boolean
        get() = false

    /** Continue in the reward dialog spins again. */
    private val rewardDialog = LuckyRewardDialog(object : LuckyRewardDialog.DismissCallback {
        override fun onDismiss() {
            mViewBinding.lucky.startLottery()
        }
    }).apply { prizeName = "幸运大转盘" }

    override fun initViews(view: View, savedInstanceState: Bundle?) {
        super.initViews(view, savedInstanceState)
        mViewBinding.lifecycleOwner = this
        mViewBinding.viewModel = mViewModel
        mViewBinding.back.setOnClickListener { finishActivity() }

        mViewBinding.lucky.mLuckyPanelListener = object : CircleLuckyPanelView.LuckyPanelListener {
            override suspend fun fetchPrizePosition(): Int {
                try {
                    return mViewModel.submit()
                } catch (e: Exception) {
                    toast(e.message.toString())
                    // The exception is rethrown after the toast, so the wheel's suspend call fails
                    // too rather than receiving a position.
                    throw e
                }
            }

            override fun onNoRestTimes() {
                toast("你的抽奖次数已用完，快去做任务吧")
            }

            override fun onPrizeResult(position: Int) {
                rewardDialog.reward = mViewModel.ruseReward
                // Any earlier dialog under the same tag is removed synchronously first, so show
                // does not add a second fragment with that tag.
                val shown = childFragmentManager.findFragmentByTag(LuckyRewardDialog::class.java.simpleName)
                if (shown != null) {
                    childFragmentManager.beginTransaction().remove(shown).commitNowAllowingStateLoss()
                }
                rewardDialog.show(childFragmentManager.beginTransaction(), LuckyRewardDialog::class.java.simpleName)
            }
        }

        mViewModel.lRuse.observe(this) { ruse ->
            val lucky = mViewBinding.lucky
            // lRestTimes may not hold a value yet, and 0 is used in that case.
            lucky.mRestTimes = mViewModel.lRestTimes.value ?: 0
            // The wheel lays its prizes out from its measured size, once.
            lucky.doOnLayout {
                // The null check keeps the first list, so later lRuse emissions do not replace it.
                // A prize without a wallet gets a null icon and the fixed fallback label.
                if (lucky.mPrizeList == null) lucky.mPrizeList = ruse.configuration?.map {
                    Pair(
                        it.wallet?.icon,
                        if (it.wallet != null) "${it.amount}${it.wallet?.unit}${it.wallet?.title}" else "谢谢参与"
                    )
                }
            }
        }
        mViewModel.loadRuse()
    }
}
