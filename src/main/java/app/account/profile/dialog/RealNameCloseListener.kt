package app.account.profile.dialog

import android.view.View
import androidx.appcompat.app.AlertDialog
import com.normevo.box.module.account.editprofile.EditProfileActivity

/**
 * The real-name dialog's close button: closes the dialog without submitting.
 */
class RealNameCloseListener(private val activity: EditProfileActivity, private val dialog: AlertDialog) : View.OnClickListener {
    override fun onClick(v: View?) {
        dialog.dismiss()
    }
}
