/*
 * Base activity that inflates a view binding, can wrap it with a top bar, and then hands off to
 * subclasses through initData. onCreate runs in a fixed order: it reads the finish_without_anim
 * extra, then calls initView, then initData, so binding and topBar are set before subclass data
 * code runs. It also provides a main-thread coroutine scope that is cancelled in onDestroy, and it
 * lets the current fragment claim back presses first. It ignores overridePendingTransition
 * requests, except for the zero-duration one that finish can make.
 */
package e.q.lifecycle.page

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.annotation.CallSuper
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import app.databinding2.AppIds
import app.databinding2.LayoutRes
import app.util.ApkProgressHelper
import com.normevo.sdk.extend.AwSDKExtend
import com.qmuiteam.qmui.widget.QMUITopBar
import com.peldevia.base.arch.BaseFragment
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import timber.log.Timber

abstract class BaseActivity2<VB : ViewBinding> : AppCompatActivity(), CoroutineScope {
    var tag = "aty-lifecycle: ".plus(this.javaClass.simpleName)
    private val scope = MainScope()
    private var binding: VB? = null
    /**
     * Throws if called before initView has inflated the binding.
     */
    fun getBinding() = binding!!

    open fun currentFragment(): Fragment? {
        return null
    }

    var finishWithoutAnim = false

    // 忽略转场动画设置，只打印日志
    override fun overridePendingTransition(enterAnim: Int, exitAnim: Int) {
        Timber.d("overridePendingTransition: ")
    }

    open fun useTopBar() = true

    /**
     * Holds either the QMUITopBar found in the inflated layout or the one from the wrapping
     * layout; it stays null when useTopBar returns false.
     */
    protected var topBar: QMUITopBar? = null

    open fun initView() {
        binding = ApkProgressHelper.inflateBinding(this, layoutInflater)
        var ret = binding!!.root
        if (useTopBar()) {
            val topBarView = ret.findViewById<View>(AppIds.appToolbar)
            if (topBarView != null && topBarView is QMUITopBar) {
                topBar = topBarView
            } else {
                // When the layout has no suitable top bar, the binding root goes inside the
                // content frame of a default layout that holds a top bar, and that layout becomes
                // the content view.
                val defaultView = layoutInflater.inflate(
                        LayoutRes.base_root_with_qmuitopbar_layout,
                        null, false
                ) as LinearLayout
                topBar = defaultView.findViewById(AppIds.appToolbar)
                val content = defaultView.findViewById<FrameLayout>(AppIds.appContent)!!
                content.addView(ret, FrameLayout.LayoutParams(MATCH_PARENT, MATCH_PARENT))
                ret = defaultView
            }
            topBar?.let {
                it.addLeftBackImageButton().setOnClickListener { finish() }
            }
        }
        setContentView(ret)
    }

    override fun onBackPressed() {
        val fragment = currentFragment()
        var isHandled = false
        // Only BaseFragment instances are asked; any other fragment, or null, falls through to the
        // default back handling.
        if (fragment != null && fragment is BaseFragment<*>) {
            if (fragment.handleBackPress(false)) {
                isHandled = true
                Timber.d("")
            }
        }
        if (!isHandled) {
            super.onBackPressed()
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    @CallSuper
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val finishWithoutAnimExtra = intent.getBooleanExtra("finish_without_anim", false)
        // The extra can only turn the flag on; a true value set earlier is never cleared here.
        if (!finishWithoutAnim && finishWithoutAnimExtra) {
            finishWithoutAnim = finishWithoutAnimExtra
        }
        initView()
        initData(savedInstanceState)
    }

    override val coroutineContext: CoroutineContext
        get() = scope.coroutineContext

    /**
     * 初始化数据
     */
    abstract fun initData(savedInstanceState: Bundle?)

    override fun onResume() {
        super.onResume()
    }

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        ev?.let {
            AwSDKExtend.onNewTouchEvent(it)
        }
        return super.dispatchTouchEvent(ev)
    }

    override fun onStop() {
        super.onStop()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancels the coroutines started in this activity's scope.
        cancel()
    }


    override fun finish() {
        super.finish()
        if (finishWithoutAnim) {
            // Calls the superclass version directly, because this class's own override only logs.
            super.overridePendingTransition(0, 0)
        }
    }
}
