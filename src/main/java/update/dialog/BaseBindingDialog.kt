/*
 * Base for dialogs built from a ViewBinding of type VB. onCreate makes the window non-cancelable
 * and resize-on-keyboard, then inflates the binding through ApkProgressHelper and sets its root as
 * the content. Subclasses may touch binding only after super.onCreate, because it is lateinit
 * until then.
 */
package update.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.MotionEvent
import android.view.WindowManager
import androidx.viewbinding.ViewBinding
import com.normevo.box.R
import com.normevo.sdk.extend.AwSDKExtend
import app.util.ApkProgressHelper

abstract class BaseBindingDialog<VB : ViewBinding>(context: Context) :
    Dialog(context, R.style.Theme_Light_NoTitle_Dialog) {

    lateinit var binding: VB

    override fun onCreate(savedInstanceState: Bundle?) {
        window?.run {
            if (windowManager != null) {
                val layoutParams = attributes
                attributes = layoutParams
                setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
                setCancelable(false)
                setCanceledOnTouchOutside(false)
            }
        }
        super.onCreate(savedInstanceState)

        binding = ApkProgressHelper.inflateBinding(this, layoutInflater) as VB
        setContentView(binding.root)
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        // Each touch is reported to AwSDKExtend before normal dispatch.
        AwSDKExtend.onNewTouchEvent(ev)
        return super.dispatchTouchEvent(ev)
    }

    override fun dismiss() { super.dismiss() }

    companion object
}
