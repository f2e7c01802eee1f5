/*
 * Shows an update prompt filled from an UpdateBean, with the memo text placed in the content view.
 * The submit and close buttons each dismiss the dialog and then report to the UpdateListener, and
 * a forced update hides the close button.
 */
package update.dialog

import android.content.Context
import android.os.Bundle
import android.view.View
import com.normevo.box.R
import com.normevo.box.data.bean.UpdateBean
import com.normevo.box.databinding.DialogUpdateBinding

class UpdateDialog(context: Context, private val updateBean: UpdateBean, private val listener: UpdateListener): BaseBindingDialog<DialogUpdateBinding>(context), View.OnClickListener {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (updateBean.force == true).apply {
            if (this) {
                binding.ivClose.visibility = View.GONE
            }
        }
        binding.tvContent.text = updateBean.appVersion.memo
        binding.run {
            ivClose.setOnClickListener(this@UpdateDialog)
            btSubmit.setOnClickListener(this@UpdateDialog)
        }

    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.bt_submit -> {
                // Because dismiss comes first, the listener runs with the dialog already closed.
                dismiss()
                listener.onSubmit()
            }
            R.id.iv_close -> {
                dismiss()
                listener.onCancel()
            }
            else -> {}
        }
    }

    interface UpdateListener {

        fun onSubmit()

        fun onCancel()
    }

}
