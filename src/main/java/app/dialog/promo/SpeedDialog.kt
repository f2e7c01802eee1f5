/*
 * Dialog with close, watch-ad and speed-download buttons, where close stays hidden for a 5-second
 * countdown. The two action buttons dismiss the dialog and pass the clicked view to the
 * constructor callback, whose Boolean result is ignored. The timer is started in setupViews and
 * cancelled when the view is destroyed.
 */
package app.dialog.promo

import android.os.CountDownTimer
import android.view.View
import android.view.ViewGroup
import app.dialog.base.BindingDialogFragment
import com.normevo.box.databinding.DialogSpeedBinding

class SpeedDialog(val clickCallback: (View) -> Boolean) : BindingDialogFragment<DialogSpeedBinding>() {

    private val countDownTimer = object : CountDownTimer(5000, 1000) {
        override fun onTick(millisUntilFinished: Long) {
            binding.restSeconds.text = (millisUntilFinished / 1000).toString()
        }

        override fun onFinish() {
            binding.restSeconds.visibility = View.INVISIBLE
            binding.close.visibility = View.VISIBLE
        }
    }

    /**
     * Index 0 only dismisses. Indexes 1 and 2 share a path, so the callback tells the buttons
     * apart by the view it receives.
     */
    class SpeedClickListener(val index: Int, val dialog: SpeedDialog) : View.OnClickListener {
        override fun onClick(v: View) {
            when (index) {
                0 -> {
                    dialog.dismiss()
                }
                1,2 -> {
                    dialog.dismiss()
                    dialog.clickCallback.invoke(v)
                }
            }
        }
    }

    override fun getAdContainer(): ViewGroup? {
        return binding.adContainer
    }

    override fun getPageName(): String {
        return "SpeedDialog"
    }

    override fun setupViews() {
        binding.close.setOnClickListener(SpeedClickListener(0, this))
        binding.gotoAd.setOnClickListener(SpeedClickListener(1, this))
        binding.gotoSpeedDownload.setOnClickListener(SpeedClickListener(2, this))

        binding.restSeconds.visibility = View.VISIBLE
        binding.restSeconds.text = "5"
        binding.close.visibility = View.INVISIBLE

        // Cancelling before starting resets the countdown to 5 on every setup.
        countDownTimer.cancel()
        countDownTimer.start()
    }

    override fun onViewDestroyed() {
        // Prevents onTick or onFinish from reading the binding after it is cleared.
        countDownTimer.cancel()

    }

    override fun onDestroyView() {
        super.onDestroyView()

    }
}
