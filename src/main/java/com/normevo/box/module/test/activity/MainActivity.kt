/*
 * A test screen whose buttons all route through onClickView to open other screens, fire
 * MainViewModel requests, simulate error codes, start APK downloads and pick images for upload.
 * initData binds this activity as the layout's component and binds the view model, which is how
 * the click handler and the message text get wired. Picked images come back in onActivityResult
 * keyed by request code: 553 for ImagePicker and 102 for Matisse. Both upload paths register the
 * view model as the upload listener before adding the task, and the results for codes 100 and 101
 * are only logged.
 */
package com.normevo.box.module.test.activity

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import android.util.Log
import android.view.Gravity
import android.view.View
import android.widget.Toast
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import app.databinding.ErrorCodeHandler
import e.q.lifecycle.page.ViewModelActivity
import app.base.util.FragmentLauncher
import app.image.SplashHelper
import com.normevo.box.R
import com.normevo.box.data.bean.forum.ForumBoard
import com.normevo.box.databinding.ActivityMainBinding
import com.normevo.box.databinding.ToastTaskBinding
import com.normevo.box.engine.MatisseImageEngine
import com.normevo.box.module.account.login.LoginActivity
import com.normevo.box.module.home.HomeActivity
import com.normevo.box.module.home.profile.task.center.TaskCenterFragment
import com.normevo.box.module.post.standard.PostStandardActivity
import com.normevo.box.module.select.forumboard.ForumSelectedActivity
import com.normevo.box.module.select.tag.TagSelectFragment
import com.normevo.box.module.test.list.TestListFragment
import com.normevo.box.module.test.pagestate.PageStateActivity
import com.normevo.box.module.test.webview.WebViewActivity
import com.esafirm.imagepicker.features.ImagePicker
import com.esafirm.imagepicker.features.ReturnMode
import com.esafirm.imagepicker.model.Image
import com.peldevia.apk.ApkEngine
import com.peldevia.net.CommonResponse
import com.peldevia.net.NetConfig
import com.peldevia.net.upload.FileType
import com.zhihu.matisse.Matisse
import com.zhihu.matisse.MimeType
import com.qmuiteam.qmui.util.QMUIDisplayHelper
import com.squareup.moshi.Moshi
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import timber.log.Timber
import java.io.File

class MainActivity : ViewModelActivity<ActivityMainBinding, MainViewModel>() {

    private val mViewModel by viewModel<MainViewModel>()
    override fun getViewModel(): MainViewModel {
        return mViewModel
    }

    /**
     * Dispatches on the clicked view's id, and ids not listed do nothing; each click builds a
     * fresh FragmentLauncher around this activity.
     */
    fun onClickView(view: View) {


        val launcher = FragmentLauncher(this)
        when (view.id) {

            R.id.enterLogin -> launcher.start(LoginActivity::class.java)

            R.id.btn_toast -> {
                // The toast uses an inflated custom layout instead of text, so its look comes
                // entirely from that layout.
                val inflate = ToastTaskBinding.inflate(layoutInflater)
                val toast = Toast(this)
                toast.view = inflate.root
                // Anchors the custom toast at the bottom centre, raised by 31 dp.
                toast.setGravity(Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL, 0, QMUIDisplayHelper.dp2px(this, 31))
                toast.duration = Toast.LENGTH_SHORT
                toast.show()
            }


            R.id.enterHome -> launcher.start(HomeActivity::class.java)
            // Both extra arguments are passed as null.
            R.id.bt_post -> PostStandardActivity.start(this, null, null)
            R.id.remind_to_do_task -> {
                mViewModel.submitTask()
            }

            // 添加一个网络请求
            R.id.bt_network_start -> mViewModel.requestStart()
            // 添加一个 response result ==null
            R.id.bt_network_result_null -> mViewModel.requestResultIsNull()
            R.id.bt_h5 -> launcher.start(WebViewActivity::class.java)

            R.id.bt_page_state -> launcher.start(PageStateActivity::class.java)

            // Each of these three branches builds a CommonResponse carrying only an error code, so
            // ErrorCodeHandler reacts as if the server had returned that code. inject resolves
            // Moshi from Koin at click time.
            R.id.bt_401 -> ErrorCodeHandler(
                this,
                CommonResponse(null, NetConfig.ERROR_CODE.NOT_PERMISSION.code, null),
                inject<Moshi>().value
            ).handleError()
            R.id.bt_403 -> ErrorCodeHandler(
                this,
                CommonResponse(null, NetConfig.ERROR_CODE.NEED_LOGIN.code, null),
                inject<Moshi>().value
            ).handleError()
            R.id.bt_400 -> ErrorCodeHandler(
                this,
                CommonResponse(null, NetConfig.ERROR_CODE.NOT_START.code, null),
                inject<Moshi>().value
            ).handleError()

            // 开屏
            R.id.select_icon -> {
                // A new helper is built on the application context at every click, and enabled is
                // flipped, so repeated clicks alternate the flag.
                val splashHelper = SplashHelper(applicationContext)
                splashHelper.enabled = !splashHelper.enabled
            }
            R.id.select_forum_borad -> {
                ForumSelectedActivity.start(this)
            }
            R.id.select_tag -> {
                TagSelectFragment.start(this, 5)
            }
            //apk download test
            R.id.bt_download_with_package_name -> with(inject<ApkEngine>().value) {
                val downloadUrl =
                    "https://b6.market.xiaomi.com/download/AppStore/069ac5954265525db40ac1ff9371df0caca42b3a6/com.renren.mobile.android.apk"
                this.createApkInfo(
                    downloadUrl,
                    "com.renren.mobile.android"
                )
                Timber.d("onClickView() called with: view = [$this]")
                this.setDownloadConfig(downloadUrl)
            }


            R.id.bt_download_without_package_name -> with(inject<ApkEngine>().value) {
                Timber.d("onClickView() called with: view = [$this]")
                val downloadUrl =
                    "https://b6.market.xiaomi.com/download/AppStore/0d47050cb2e5419d60b7ae432654c483cfa43bc0e/com.tencent.mobileqq.apk"
                setDownloadConfig(downloadUrl)
            }


            // Opens a fragment screen instead of an activity, through a new launcher rather than
            // the one built above.
            R.id.bt_list -> FragmentLauncher(this).startFragment(TestListFragment::class.java)

            R.id.bt_upload -> {
                // 单选图片，结果在 onActivityResult 中以 553 返回
                ImagePicker.create(this)
                    .single()
                    .folderMode(true)
                    .showCamera(true)
                    .returnMode(ReturnMode.ALL)
                    .start()
            }
            // The Matisse result comes back under request code 102 and is uploaded in
            // onActivityResult; 100 is the forum board selection's.
            R.id.bt_upload_uri -> {
                // Limits the picker to images only and one selection; the result returns as a Uri
                // list.
                Matisse.from(this)
                    .choose(MimeType.ofImage())
                    .maxSelectable(1)
                    .showSingleMediaType(true)
                    .imageEngine(MatisseImageEngine())
                    .forResult(102)
            }



            R.id.bt_test -> {
                mViewModel.requestUserName()
            }

            R.id.task_center -> TaskCenterFragment.start(this)
        }
    }

    /**
     * Logs every lifecycle event of the activity it is added to; initData registers it on this
     * activity.
     */
    class TestLifecycleEventObserver : LifecycleEventObserver {
        override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
            Timber.d("onStateChanged() called with: source = [$source], event = [$event]")
        }

    }



    override fun initData(savedInstanceState: Bundle?) {

        getBinding().apply {
            // A lifecycle owner lets LiveData expressions in the layout update on their own.
            lifecycleOwner = this@MainActivity
            component = this@MainActivity
            viewModel = this@MainActivity.mViewModel

            // Bound to the activity's lifecycle, so updates to tvTest stop once the activity is
            // destroyed.
            this@MainActivity.mViewModel.message.observe(this@MainActivity, Observer<String?> {
                getBinding().tvTest.text = it
            })

            lifecycle.addObserver(TestLifecycleEventObserver())
        }
    }

    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {
        super.onActivityResult(requestCode, resultCode, data)
        // Upload results are handled only on RESULT_OK; a cancelled pick falls through to the
        // second when, which ignores 553 and 102.
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                // 图片选择器返回
                553 -> {
                    data?.run {
                        val selectedImages =
                            getParcelableArrayListExtra<Image>("selectedImages")
                        // checkNotNull throws IllegalStateException with this message if the
                        // picker returned no image list or an empty one.
                        val image = checkNotNull(selectedImages?.firstOrNull()) { "image must not be null" }
                        println("image call back ${image.path}")
                        // The picker gives a file path, which is turned into a file Uri for the
                        // upload client.
                        val file = File(image.path)
                        val uploadClient = mViewModel.uploadClient
                        uploadClient.addListener(mViewModel)
                        mViewModel.uploadClient.addTask(Uri.fromFile(file), FileType.image)
                    }
                }
                // 图片 Uri 选择返回
                102 -> Matisse.obtainResult(data)?.firstOrNull()?.let {
                    mViewModel.uploadClient.addListener(mViewModel)
                    mViewModel.uploadClient.addTask(it, FileType.image)
                }
            }
        }
        // This second when runs for every result, whatever the code; codes 100 and 101 check
        // RESULT_OK themselves.
        when (requestCode) {
            // 论坛板块选择返回
            100 -> {
                if (resultCode == Activity.RESULT_OK) {
                    // With null data, board is null and the log prints "null".
                    val board = data?.getParcelableExtra<ForumBoard>("board")
                    Log.e("wcc", board.toString())
                }
            }
            // 标签选择返回
            101 -> {
                if (resultCode == Activity.RESULT_OK) {
                    val board =
                        data?.getParcelableArrayListExtra<Parcelable>("tag_list")
                    Log.e("wcc", board.toString())
                }
            }
        }


    }
}
