/*
 * Lets the user edit their profile. It binds the view model and this activity into the layout,
 * seeds the view model with the stored user info, and routes layout taps through handleClickEvent.
 * An avatar tap passes a permission check and opens a single-image picker, and the picked image
 * goes to the view model's upload client. Real-name and nickname taps open width-scaled dialogs
 * driven by listener objects, and a phone tap picks a screen from bindMobile. Request code 101
 * marks the permission request and 100 the picker result.
 */
package com.normevo.box.module.account.editprofile

import android.app.Application
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import com.normevo.box.R
import com.normevo.box.data.bean.profile.UserManager
import com.normevo.box.databinding.ActivityEditProfileBinding
import com.normevo.box.databinding.DialogChangeNicknameBinding
import com.normevo.box.databinding.DialogRealNameCertificationBinding
import com.normevo.box.module.account.editprofile.phonenumber.PhoneNumberModifiedActivity
import com.normevo.box.module.account.login.LoginActivity
import com.peldevia.net.upload.FileType
import com.zhihu.matisse.Matisse
import com.zhihu.matisse.MimeType
import com.normevo.box.engine.MatisseImageEngine
import com.qmuiteam.qmui.util.QMUIDisplayHelper
import e.q.lifecycle.page.ViewModelActivity
import app.base.util.FragmentLauncher
import app.account.profile.dialog.NicknameCancelListener
import app.account.profile.dialog.NicknameConfirmListener
import app.account.profile.dialog.NicknameShowListener
import app.account.profile.dialog.RealNameCloseListener
import app.account.profile.dialog.RealNameOkListener
import app.account.profile.dialog.RealNameShowListener
import org.koin.androidx.viewmodel.ext.android.viewModel
import pub.devrel.easypermissions.EasyPermissions

/**
 * @description 编辑个人资料 Activity
 */
class EditProfileActivity : ViewModelActivity<ActivityEditProfileBinding, EditProfileViewModel>(), EasyPermissions.PermissionCallbacks {

    /**
     * Resolved lazily through Koin's viewModel delegate and returned to the base class through
     * getViewModel.
     */
    private val mViewModel: EditProfileViewModel by viewModel()
    override fun getViewModel(): EditProfileViewModel = mViewModel

    override fun initData(savedInstanceState: Bundle?) {
        // The layout gets the view model, this activity as component for its click bindings, and a
        // lifecycle owner so its observable bindings follow the activity's lifecycle.
        getBinding().apply {
            viewModel = this@EditProfileActivity.mViewModel
            component = this@EditProfileActivity
            lifecycleOwner = this@EditProfileActivity
        }

        topBar?.apply {
            setTitle("")
            setTitleGravity(Gravity.CENTER)
        }

        // 初始化用户信息
        mViewModel.run {
            // The same user info is kept as a plain field and pushed into userInfoObservable,
            // which the layout and the phone-number branch below read.
            userInfo = UserManager.getUserInfo(getApplication<Application>())
            userInfoObservable.value = userInfo
        }
    }

    fun handleClickEvent(view: View) {
        when (view.id) {
            R.id.iv_avater -> {
                // With permission the picker opens at once; otherwise EasyPermissions shows the
                // rationale and requests under code 101.
                if (EasyPermissions.hasPermissions(this)) {
                    openImagePicker()
                } else {
                    EasyPermissions.requestPermissions(
                        this,
                        getString(R.string.permission_rationale),
                        101
                    )
                }
            }
            R.id.rl_real_name -> {
                val dialogViewBinding = DialogRealNameCertificationBinding.inflate(layoutInflater)
                val dialog = AlertDialog.Builder(this)
                    .setView(dialogViewBinding.root)
                    .create()
                val transparentColor = ContextCompat.getColor(this, android.R.color.transparent)
                // A transparent window background lets the dialog layout's own shape show instead
                // of the default dialog frame.
                dialog.window?.setBackgroundDrawable(ColorDrawable(transparentColor))
                dialog.setOnShowListener(RealNameShowListener(this, dialogViewBinding))
                dialog.show()
                val windowHeight = dialog.window?.attributes?.height
                // Only the width is changed, to 85% of the screen width (1080 px gives 918 px),
                // while the height read from the shown window is kept; the non-null assertion
                // throws if the window has no attributes.
                dialog.window?.setLayout((QMUIDisplayHelper.getScreenWidth(this) * 0.85f).toInt(), windowHeight!!)
                dialogViewBinding.ivClose.setChangeAlphaWhenPress(true)
                dialogViewBinding.qrbOk.setChangeAlphaWhenPress(true)
                dialogViewBinding.ivClose.setOnClickListener(RealNameCloseListener(this, dialog))
                dialogViewBinding.qrbOk.setOnClickListener(RealNameOkListener(dialogViewBinding, this, dialog))
            }
            R.id.rl_nickname -> {
                val dialogViewBinding = DialogChangeNicknameBinding.inflate(layoutInflater)
                val dialog = AlertDialog.Builder(this)
                    .setView(dialogViewBinding.root)
                    .create()
                val transparentColor = ContextCompat.getColor(this, android.R.color.transparent)
                dialog.setOnShowListener(NicknameShowListener(this, dialogViewBinding))
                dialog.window?.setBackgroundDrawable(ColorDrawable(transparentColor))
                dialog.show()
                val windowHeight = dialog.window?.attributes?.height
                // Same sizing as the real-name dialog but at 80% (1080 px gives 864 px).
                dialog.window?.setLayout((QMUIDisplayHelper.getScreenWidth(this) * 0.80f).toInt(), windowHeight!!)
                dialogViewBinding.qrbCancel.setChangeAlphaWhenPress(true)
                dialogViewBinding.qrbConfirm.setChangeAlphaWhenPress(true)
                // The current nickname is taken from the page's text view, pre-filled with the
                // cursor at its end, and also passed to the confirm listener.
                val nickName = getBinding().tvNickname.text.toString()
                dialogViewBinding.etNickname.setText(nickName)
                dialogViewBinding.etNickname.setSelection(nickName.length)
                dialogViewBinding.qrbCancel.setOnClickListener(NicknameCancelListener(this, dialog))
                dialogViewBinding.qrbConfirm.setOnClickListener(NicknameConfirmListener(dialogViewBinding, nickName, this, dialog))
            }
            R.id.rl_phone_number -> {
                val userInfo = mViewModel.userInfoObservable.value

                // A null user info, a null flag and false all count as not bound and open
                // PhoneNumberModifiedActivity; only bindMobile == true opens LoginActivity.
                if (userInfo?.bindMobile != true)
                    FragmentLauncher(this).start(PhoneNumberModifiedActivity::class.java)
                else
                    FragmentLauncher(this).start(LoginActivity::class.java)
            }
            else -> {

            }
        }
    }

    fun openImagePicker() {
        // 单选图片，结果在 onActivityResult 中以请求码 100 返回
        val creator = Matisse.from(this).choose(MimeType.ofImage())
        creator.maxSelectable(1)
        creator.showSingleMediaType(true)
        creator.imageEngine(MatisseImageEngine())
        // The picker result comes back to onActivityResult under request code 100.
        creator.forResult(100)
    }

    override fun onPermissionsGranted(requestCode: Int, perms: MutableList<String>) {
        // Opens the picker for any granted request code, not only 101.
        openImagePicker()
    }

    override fun onPermissionsDenied(requestCode: Int, perms: MutableList<String>) {
    }

    @Suppress("DEPRECATION")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Only a successful picker result is handled; for that case data is asserted non-null, so
        // a null intent throws.
        if (requestCode == 100 && resultCode == RESULT_OK) {
            val selectResult = data!!.getParcelableArrayListExtra<Uri>("extra_result_selection")
            // maxSelectable(1) allows one image, and any list not of size exactly one is ignored
            // without an upload.
            if (selectResult != null && selectResult.size == 1) {
                val model = mViewModel
                val uri: Uri? = selectResult[0]
                if (uri != null) {
                    // The chosen image is queued as an image-type task on the view model's upload
                    // client.
                    model.uploadClient.addTask(uri, FileType.image)
                }
            }
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // The platform's permission result is also handed to EasyPermissions.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    companion object

}
