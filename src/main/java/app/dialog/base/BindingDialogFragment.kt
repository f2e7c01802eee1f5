/*
 * Base dialog fragment that inflates a data binding, can show a banner ad in a container chosen by
 * the subclass, and reports page start and end to StatService. onCreateView inflates, loads the
 * ad, then calls setupViews. onDestroyView calls onViewDestroyed and then clears the binding.
 */
package app.dialog.base

import ads.provider.BannerAdProvider
import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.DialogFragment
import com.normevo.box.data.bean.profile.UserManager
import com.baidu.mobstat.StatService
import app.util.ApkProgressHelper

abstract class BindingDialogFragment<VB : ViewDataBinding> : DialogFragment() {

    private var _binding: VB? = null
    private val adLoader = BannerAdProvider()

    /**
     * Throws while no view exists, so timers that outlive the view must stop in onViewDestroyed.
     */
    val binding: VB
        get() = _binding!!

    @Suppress("UNCHECKED_CAST")
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The cast is unchecked and assumes the helper returns this subclass's VB.
        _binding = ApkProgressHelper.inflateBinding(this, inflater, container) as VB

        // The ad loads only when the ad flag is set and a container is returned. A null activity
        // skips it.
        if (UserManager.mAdIsOpen && getAdContainer() != null) {
            activity?.let {
                val size = mapOf("width" to 280, "height" to 140)
                adLoader.showBannerAd(it, "banner2/1", size, getAdContainer()!!, AdShowCallback())
            }
        }
        setupViews()
        return binding.root
    }

    abstract fun getAdContainer(): ViewGroup?

    override fun onPause() {
        getPageName()?.let { StatService.onPageEnd(context!!, it) }
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        getPageName()?.let { StatService.onPageStart(context!!, it) }
    }

    /**
     * This is the only place the banner ad is destroyed.
     */
    override fun dismiss() {
        adLoader.destroyAd()
        super.dismiss()
    }

    abstract fun setupViews()

    abstract fun onViewDestroyed()

    abstract fun getPageName(): String?

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = Dialog(requireContext(), theme)
        dialog.window!!.setBackgroundDrawable(null)
        dialog.window!!.decorView.background = null
        // 禁用点击外部取消对话框的功能
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)
        // Consume every key event so the back key cannot close the dialog
        dialog.setOnKeyListener { _, _, _ -> true }
        return dialog
    }

    override fun onDestroyView() {
        // onViewDestroyed runs while the binding is still set, so subclasses can still reach views
        // there.
        super.onDestroyView()
        onViewDestroyed()
        _binding = null
    }

}
