/*
 * Turns upload events and request results into text on the message LiveData. Registration in init
 * and removal in onCleared tie this view model's upload callbacks to its lifetime. Each request
 * method wraps a suspend call in launchRequest and chains handlers that either set message or show
 * a message through ApkProgressHelper.
 */
package com.normevo.box.module.test.activity

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.normevo.box.data.bean.Start
import com.normevo.box.data.net.MainApi
import com.peldevia.base.arch.BaseViewModel
import com.peldevia.net.upload.Task
import com.peldevia.net.upload.UploadClient
import com.peldevia.net.upload.UploadResult
import app.log.FileUtils2
import app.util.ApkProgressHelper
import kotlinx.coroutines.delay

class MainViewModel(
    val uploadClient: UploadClient, private val api: MainApi, application: Application
) : BaseViewModel(application), UploadClient.UploadListener {

    init {
        uploadClient.addListener(this)
    }

    override fun onCleared() {
        super.onCleared()
        uploadClient.removeListener(this)
    }

    override fun onProgress(task: Task, total: Long, uploaded: Long) {
        // setValue must run on the main thread, so these callbacks rely on the client delivering
        // them there.
        message.value =
            "upload process  total ${FileUtils2.formatSize(total)} uploaded: ${
                FileUtils2.formatSize(
                    uploaded
                )
            }"
    }

    override fun onSuccess(task: Task, result: UploadResult) {
        message.value = "upload success $result"
    }

    override fun onError(task: Task, exception: Throwable) {
        message.value = "upload fail ${exception.message}"
    }

    /**
     * Created on first access, whether by an upload callback or an observer.
     */
    val message by lazy {
        MutableLiveData<String?>()
    }

    private suspend fun fetchName(): String? {
        // Suspends for five seconds without blocking a thread, then returns a fixed name.
        delay(5000)
        return "Xiao ming is coming ~"
    }

    // Runs the request block, then hands its result or failure to the callbacks
    fun requestUserName() {
        // The logs mark the order: 1 before launching, 2 inside the block, then 3 on success or 4
        // on failure.
        ApkProgressHelper.log("1")
        launchRequest {
            ApkProgressHelper.log("2")
            // postValue can be called from any thread, so this works whichever dispatcher
            // launchRequest uses.
            message.postValue("start loading...")
            fetchName()
        }.setOnSuccess {
            requestUserNameSuccess(it)
        }.setError {
            requestUserNameError(it)
        }
    }

    private fun requestUserNameSuccess(name: String?) {
        ApkProgressHelper.log("3")
        message.value = name
    }

    private fun requestUserNameError(it: Throwable) {
        ApkProgressHelper.log("4")
        message.value = it.message
    }

    fun requestStart() {
        launchRequest {
            api.getStart()
        }.setOnSuccess {
            requestStartSuccess(it)
        }
    }

    private fun requestStartSuccess(it: Start) {
        ApkProgressHelper.showMessage(getApplication<Application>(), "startSuccess")
    }

    fun requestResultIsNull() {
        launchRequest {
            api.fetchGithubHome()
        }.setOnSuccess {
            requestResultIsNullSuccess(it)
        }
    }

    private fun requestResultIsNullSuccess(result: String?) {
        ApkProgressHelper.showMessage(
            getApplication<Application>(),
            "github $result"
        )
    }

    fun submitTask() {
        // No handlers are chained, so the response is not used here.
        launchRequest {
            api.submitTask(MainApi.SubmitTaskParams("custom:153syapp", 1))
        }
    }

}
