package com.normevo.box.module.test.pagestate

import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.request.onSuccess
import com.peldevia.base.arch.BaseViewModel
import kotlinx.coroutines.delay
import v.a.a

class PageStateViewModel(application: Application) : BaseViewModel(application) {
    val userName: MutableLiveData<String> by lazy { MutableLiveData<String>() }
    override fun onPageEnter() {
        loadingSuccess()
    }
    fun loadingSuccess() {
        a.d.a("called")
        // Sets the loading state, waits 2 s, then yields a fixed name. onSuccess stores it and
        // returns to the normal state.
        launchApiRequest<String> {
            setStateLoading()
            a.d.a("before")
            delay(2000)
            a.d.a("after")
            "小贱贱"
        }.onSuccess {
            userName.value = it
            a.d.a("success")
            setStateNormal()
        }
    }

    // Request that always fails after a delay, to show the error state
    fun loadingFail() {
        // The first lambda runs before the block. The second hands the thrown exception to
        // setStateError.
        launchApiRequest<Void>({
            setStateLoading()
        }, {
            setStateError(it)
        }) {
            a.d.a("before")
            delay(2000)
            throw RuntimeException("I'am exception")
        }.onSuccess {
            a.d.a("success")
            setStateNormal()
        }
    }
}
