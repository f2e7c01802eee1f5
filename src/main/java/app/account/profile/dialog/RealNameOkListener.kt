package app.account.profile.dialog

import android.view.View
import androidx.appcompat.app.AlertDialog
import com.normevo.box.databinding.DialogRealNameCertificationBinding
import com.normevo.box.module.account.editprofile.EditProfileActivity

/**
 * The real-name dialog's OK button: with both the name and the identity number filled in, they
 * are submitted (user/me/identity/submit, then user/me) and the dialog closes.
 */
class RealNameOkListener(
    private val binding: DialogRealNameCertificationBinding,
    private val activity: EditProfileActivity,
    private val dialog: AlertDialog
) : View.OnClickListener {
    override fun onClick(v: View?) {
        val realName = binding.etRealName.text.toString().trim()
        val identityNo = binding.etIdentityNo.text.toString().trim()
        if (realName.isEmpty() || identityNo.isEmpty()) {
            return
        }
        activity.getViewModel().realNameVerified(realName, identityNo)
        dialog.dismiss()
    }
}
