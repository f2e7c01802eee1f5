/*
 * Fragment counterpart of ViewModelActivity. Page state from the ViewModel is observed against the
 * view lifecycle; errors become a toast plus a reset to normal, and other states go to mStateView.
 * The StateView is built in onActivityCreated. The ViewModel is registered on the default EventBus
 * in initViews when its state is enabled. onViewDestroyed gives subclasses a hook after the view
 * is torn down.
 */
package e.q.lifecycle.page

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.CallSuper
import androidx.lifecycle.Observer
import androidx.viewbinding.ViewBinding
import app.util.ApkProgressHelper
import com.peldevia.base.arch.BaseFragment
import com.peldevia.base.arch.BaseViewModel
import com.peldevia.base.arch.PageStateType
import com.peldevia.base.arch.stateview.StateView
import org.greenrobot.eventbus.EventBus
import timber.log.Timber

abstract class ViewModelFragment<VB : ViewBinding, VM : BaseViewModel> : BaseFragment<VB>() {

    abstract fun getViewModel(): VM

    protected lateinit var mStateView: StateView

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        // The observer added in createContentView delivers only once the fragment is started,
        // which happens after this point, so mStateView is ready by then.
        mStateView = StateView(createStateConfig())
        if (activity is BaseActivity2<*>) {
            val targetActivity = activity!! as BaseActivity2<*>
            // A fragment argument can only turn the host's finish_without_anim flag on, never off.
            // Hosts not derived from BaseActivity2 are left alone.
            val thisFinishWithoutAnim = arguments?.getBoolean("finish_without_anim", false) ?: false
            if (!targetActivity.finishWithoutAnim && thisFinishWithoutAnim) {
                targetActivity.finishWithoutAnim = thisFinishWithoutAnim
            }
        }
        super.onActivityCreated(savedInstanceState)
    }

    open fun createStateConfig(): StateView.StateViewConfig {
        return StateView.StateViewConfig(this, retryListener = FragmentRetryAction(this))
    }

    /**
     * Subclasses overriding this must call super, or the ViewModel is never registered for events.
     */
    @CallSuper
    override fun initViews(rootView: View, savedInstanceState: Bundle?) {
        if (getViewModel().isStateEnabled()) {
            if (!EventBus.getDefault().isRegistered(getViewModel())) {
                EventBus.getDefault().register(getViewModel())
            }
        }
    }

    override fun createContentView(inflater: LayoutInflater, container: ViewGroup?): View {
        val rootView = super.createContentView(inflater, container)
        // Observing with viewLifecycleOwner removes the observer when the view is destroyed. A
        // recreated view gets a fresh observer, and old views get no updates.
        getViewModel().getPageState().observe(viewLifecycleOwner, Observer { pageState ->
            dispatchPageState(pageState)
        })
        return rootView
    }

    open fun dispatchPageState(pageState: PageState?) {
        Timber.d("[$pageState]")
        pageState?.let {
            if (pageState.pageStateType == PageStateType.ERROR) {
                showError(pageState)
            } else {
                mStateView.showState(pageState)
            }
        }
    }

    open fun showError(pageState: PageState) {
        val errorMessage = pageState.getErrorMessage()
        if (errorMessage != null) {
            ApkProgressHelper.toast(requireActivity(), errorMessage)
        }
        getViewModel().setStateNormal()
    }

    override fun onViewDestroyed() {
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Runs after the superclass has torn down the view; it is empty by default.
        onViewDestroyed()
    }
}
