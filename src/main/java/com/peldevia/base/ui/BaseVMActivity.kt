package com.peldevia.base.ui

import androidx.viewbinding.ViewBinding
import com.peldevia.base.arch.BaseViewModel
import e.q.lifecycle.page.ViewModelActivity

/**
 * A view-model page (binding, view model, page states) whose log lines carry its class name.
 */
abstract class BaseVMActivity<VB : ViewBinding, VM : BaseViewModel> : ViewModelActivity<VB, VM>() {
    val TAG: String = javaClass.simpleName
}
