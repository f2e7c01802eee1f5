/*
 * Once the nickname dialog is shown, waits 500 ms using a post on the nickname field. It then
 * focuses that field and asks the input method manager to show the soft keyboard for it.
 */
package app.account.profile.dialog

import android.content.Context
import android.content.DialogInterface
import android.view.inputmethod.InputMethodManager
import com.normevo.box.databinding.DialogChangeNicknameBinding
import com.normevo.box.module.account.editprofile.EditProfileActivity

class NicknameShowListener(private val activity: EditProfileActivity, private val binding: DialogChangeNicknameBinding) : DialogInterface.OnShowListener {
    override fun onShow(di: DialogInterface?) {
        //显示软键盘
        binding.etNickname.postDelayed({
            binding.etNickname?.run {
                val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                // Focus comes first because the input method shows the keyboard only for the
                // focused view.
                requestFocus()
                imm.showSoftInput(this, 0)
            }
        }, 500)
    }
}
