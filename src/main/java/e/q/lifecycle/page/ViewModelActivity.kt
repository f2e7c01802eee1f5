/*
 * Activity base that connects a BaseViewModel's page-state LiveData to the screen. initView runs
 * from BaseActivity2.onCreate; it creates the StateView and starts observing. Errors then become a
 * toast followed by a reset to normal state, and every other state goes to the StateView. After
 * that setup, the ViewModel is registered on the default EventBus when its state is enabled.
 */
package e.q.lifecycle.page

import android.os.Bundle
import androidx.lifecycle.Observer
import androidx.viewbinding.ViewBinding
import app.util.ApkProgressHelper
import com.peldevia.base.arch.BaseViewModel
import com.peldevia.base.arch.PageStateType
import com.peldevia.base.arch.stateview.StateView
import org.greenrobot.eventbus.EventBus
import timber.log.Timber

/**
 * Description: VM形式的Activity基类
 */
abstract class ViewModelActivity<VB : ViewBinding, VM : BaseViewModel> : BaseActivity2<VB>() {

    abstract fun getViewModel(): VM

    protected lateinit var mStateView: StateView

    open fun showError(pageState: PageState) {
        val errorMessage = pageState.getErrorMessage()
        if (errorMessage != null) {
            ApkProgressHelper.toast(this, errorMessage)
        }
        // Runs whether or not a message was shown, returning the ViewModel to its normal state
        // after each error.
        getViewModel().setStateNormal()
    }

    open fun dispatchPageState(pageState: PageState?) {
        Timber.d("dispatchPageState() called with: pageState = [$pageState]")
        pageState?.let {
            if (pageState.pageStateType == PageStateType.ERROR) {
                showError(pageState)
            } else {
                // mStateView is assigned in initView before the observer is attached.
                mStateView.showState(pageState)
            }
        }
    }

    override fun initView() {
        super.initView()
        mStateView = StateView(createStateConfig())
        getViewModel().getPageState().observe(this, Observer { pageState ->
            dispatchPageState(pageState)
        })
    }

    open fun createStateConfig(): StateView.StateViewConfig {
        return StateView.StateViewConfig(
                this,
                retryListener = ActivityRetryAction(this)
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (getViewModel().isStateEnabled()) {
            if (!EventBus.getDefault().isRegistered(getViewModel())) {
                // Registration comes after initView and initData have run. The isRegistered check
                // keeps a shared ViewModel from being registered twice.
                EventBus.getDefault().register(getViewModel())
            }
        }
    }
}
