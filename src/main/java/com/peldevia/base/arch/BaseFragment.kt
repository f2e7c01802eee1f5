/*
 * Base Fragment that inflates its ViewBinding through ApkProgressHelper and can wrap the result in
 * a layout that carries a QMUITopBar. It is also a coroutine scope on the main dispatcher, backed
 * by a Job that is cancelled in onDestroy. Subclasses must implement initViews, which runs from
 * onViewCreated. They may override hasTopBar, isBackButtonEnabled, handleBackPress and pageName. A
 * non-null pageName is reported to StatService as a page start on resume and a page end on pause.
 */
package com.peldevia.base.arch

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import com.baidu.mobstat.StatService
import com.qmuiteam.qmui.widget.QMUITopBar
import com.normevo.box.R
import app.util.ApkProgressHelper
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import timber.log.Timber

/**
 * 基于ViewBinding的Fragment基类
 */
abstract class BaseFragment<VB : ViewBinding> : Fragment(), CoroutineScope {
    /**
     * Once onDestroy cancels this Job, anything launched in this scope is cancelled, so the
     * instance cannot run coroutines again.
     */
    private val mJob by lazy { Job() }
    override val coroutineContext: CoroutineContext
        get() = mJob + Dispatchers.Main

    /**
     * Return true to consume the press. finishActivity passes true here, and when this returns
     * false it finishes the activity with RESULT_CANCELED.
     */
    open fun handleBackPress(fromBackButton: Boolean): Boolean {
        return false
    }

    override fun onDestroy() {
        super.onDestroy()
        mJob.cancel()
    }

    var logTag = "frag-lifecycle: ${this::class.java.simpleName}"

    /**
     * 创建ViewBinding，需要标题栏时用带QMUITopBar的根布局包裹内容
     */
    @Suppress("UNCHECKED_CAST")
    protected open fun createContentView(inflater: LayoutInflater, parent: ViewGroup?): View {
        // Assigned before any wrapping, so initViews can use it because onCreateView runs before
        // onViewCreated. Reading it before that throws UninitializedPropertyAccessException.
        mViewBinding = ApkProgressHelper.inflateBinding(this, inflater, parent) as VB
        var rootView: View = mViewBinding.root
        // With a null container no top bar is set up, and the binding root is returned unchanged.
        if (hasTopBar && parent != null) {
            val topBar = rootView.findViewById<View>(R.id.appToolbar)
            // A layout that already contains a QMUITopBar with id appToolbar is used as it is.
            // Otherwise the root is placed inside the wrapper's appContent, filling it.
            if (topBar != null && topBar is QMUITopBar) {
                this.topBar = topBar
            } else {
                val newRootView =
                    LayoutInflater.from(context)
                        .inflate(R.layout.base_root_with_qmuitopbar_layout, parent, false) as LinearLayout
                this.topBar = newRootView.findViewById(R.id.appToolbar)
                // The wrapper layout must contain appContent, or this throws NullPointerException.
                val content = newRootView.findViewById<FrameLayout>(R.id.appContent)!!
                content.addView(
                    rootView,
                    FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                )
                rootView = newRootView
            }

            val bar = this.topBar
            // The back button is added in both branches, but only when a bar was actually found.
            if (bar != null && isBackButtonEnabled) {
                bar.addLeftBackImageButton().setOnClickListener { finishActivity() }
            }
        }
        return rootView
    }

    lateinit var mViewBinding: VB

    protected var topBar: QMUITopBar? = null

    protected open fun finishActivity() {
        if (!handleBackPress(true)) {
            val activity = activity
            if (activity != null && !activity.isFinishing) {
                activity.setResult(Activity.RESULT_CANCELED)
                activity.finish()
            } else {
                Timber.d("IntentUtils activity is null or is finishing")
            }
        }
    }

    protected open val pageName: String? = null

    /**
     * Called after super.onDestroyView. mViewBinding still refers to the old views at that point,
     * because nothing here clears it.
     */
    protected open fun onViewDestroyed() {

    }

    abstract fun initViews(view: View, savedInstanceState: Bundle?)

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews(view, savedInstanceState)
    }

    open val isBackButtonEnabled: Boolean
        get() = true

    open val hasTopBar: Boolean
        get() = true

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return createContentView(inflater, container)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        onViewDestroyed()
    }

    override fun onStop() {
        super.onStop()
    }

    override fun onPause() {
        // The page end is reported before super.onPause, mirroring onResume, which reports the
        // start after super.onResume.
        pageName?.let {
            StatService.onPageEnd(context, it)
        }
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        pageName?.let {
            StatService.onPageStart(context, it)
        }
    }
}
