package app.account.profile.dialog

import android.view.View
import androidx.appcompat.app.AlertDialog
import com.normevo.box.module.account.editprofile.EditProfileActivity

/**
 * The nickname dialog's cancel button: closes the dialog, the nickname stays as it was.
 */
class NicknameCancelListener(private val activity: EditProfileActivity, private val dialog: AlertDialog) : View.OnClickListener {
    override fun onClick(v: View?) {
        dialog.dismiss()
    }
}
