package app.account.profile.dialog

import android.view.View
import androidx.appcompat.app.AlertDialog
import com.normevo.box.databinding.DialogChangeNicknameBinding
import com.normevo.box.module.account.editprofile.EditProfileActivity

/**
 * The nickname dialog's confirm button: a new, non-empty nickname is sent with user/me/edit
 * (the avatar stays), then the dialog closes.
 */
class NicknameConfirmListener(
    private val binding: DialogChangeNicknameBinding,
    private val oldNickname: String,
    private val activity: EditProfileActivity,
    private val dialog: AlertDialog
) : View.OnClickListener {
    override fun onClick(v: View?) {
        val nickname = binding.etNickname.text.toString().trim()
        if (nickname.isNotEmpty() && nickname != oldNickname) {
            activity.getViewModel().modifyProfile(nickname = nickname)
        }
        dialog.dismiss()
    }
}
