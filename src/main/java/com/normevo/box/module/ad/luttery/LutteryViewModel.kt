package com.normevo.box.module.ad.luttery

import android.app.Application
import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import app.util.ApkProgressHelper
import com.normevo.box.data.bean.task.Ruse
import com.normevo.box.data.bean.task.RuseReward
import com.normevo.box.data.net.MainApi
import com.normevo.sdk.data.AwUserInfo
import com.peldevia.base.arch.BaseViewModel
import org.greenrobot.eventbus.Subscribe

/**
 * The lucky wheel of the ruse named by the "ruse_name" argument: its prizes, the spins the cost
 * wallet pays for, and one draw after another.
 */
class LutteryViewModel(
    arguments: Bundle?,
    private val mainApi: MainApi,
    application: Application
) : BaseViewModel(application) {

    private val ruseName = arguments?.getString("ruse_name") ?: ""

    val lRuse = MutableLiveData<Ruse>()

    /** Spins left: the cost wallet's balance divided by the cost, truncated; 10000 when free. */
    val lRestTimes = MutableLiveData<Int>()

    val lCostTxt = MutableLiveData<String>()

    /** The reward of the last draw, for the reward dialog. */
    var ruseReward: RuseReward? = null

    /** Registered on the EventBus by the fragment, for onUserInfoChange. */
    override fun isStateEnabled(): Boolean = true

    fun loadRuse() {
        launchRequest {
            mainApi.getRuseDetail(MainApi.GetRuseDetailParams(ruseName))
        }.setOnSuccess { ruse ->
            val cost = ruse.useWalletAmount
            lRestTimes.value = if (cost > 0) ((ruse.useWallet?.walletUser?.amount ?: 0f) / cost).toInt() else 10000
            ruse.useWallet?.let { lCostTxt.value = "每次消耗$cost${it.unit}${it.title}" }
            lRuse.value = ruse
        }.setError {
            ApkProgressHelper.toast(getContext(), it.message.toString())
        }
    }

    /** One draw: the prize position the wheel stops at. */
    suspend fun submit(): Int {
        val result = mainApi.submitRuse(MainApi.SubmitRuseParams(ruseName))
        ruseReward = result.ruseReward
        lRestTimes.postValue((lRestTimes.value ?: 1) - 1)
        return result.idx ?: 0
    }

    /** A claimed reward or a watched video changes the wallets: the spins are counted again. */
    @Subscribe
    fun onUserInfoChange(userInfo: AwUserInfo) {
        loadRuse()
    }
}
