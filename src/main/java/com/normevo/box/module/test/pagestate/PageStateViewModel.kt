package com.normevo.box.module.test.pagestate

import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.request.onSuccess
import com.peldevia.base.arch.BaseViewModel
import kotlinx.coroutines.delay
import timber.log.Timber

class PageStateViewModel(application: Application) : BaseViewModel(application) {
    val userName: MutableLiveData<String> by lazy { MutableLiveData<String>() }
    override fun onPageEnter() {
        loadingSuccess()
    }
    fun loadingSuccess() {
        Timber.d("called")
        // Sets the loading state, waits 2 s, then yields a fixed name. onSuccess stores it and
        // returns to the normal state.
        launchRequest<String> {
            setStateLoading()
            Timber.d("before")
            delay(2000)
            Timber.d("after")
            "小贱贱"
        }.onSuccess {
            userName.value = it
            Timber.d("success")
            setStateNormal()
        }
    }

    // Request that always fails after a delay, to show the error state
    fun loadingFail() {
        // The start callback runs before the block. The error callback hands the thrown exception
        // to setStateError.
        launchRequest<Void> {
            Timber.d("before")
            delay(2000)
            throw RuntimeException("I'am exception")
        }.setOnStart {
            setStateLoading()
        }.setError {
            setStateError(it)
        }.onSuccess {
            Timber.d("success")
            setStateNormal()
        }
    }
}
