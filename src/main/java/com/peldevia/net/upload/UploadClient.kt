/*
 * Uploads files picked by content Uri to a server, either as one multipart request or as 10 MiB
 * parts followed by a JSON request that completes the upload. A caller adds a task, which is
 * looked up or created, given its name, size, MD5 and part layout, and then gets one coroutine job
 * that runs the upload. Task state is shared through taskMap, keyed by Uri path, and jobMap, which
 * holds a task's job until that task succeeds or fails. Progress from the request bodies is posted
 * to a main-thread handler, which sums the bytes written per part. Outcomes reach the registered
 * UploadListener objects on the main thread.
 */
package com.peldevia.net.upload

import android.content.Context
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.os.Message
import app.databinding3.ResponseDispatcher
import app.net.converter.JsonResponseBodyConverter
import app.net.auth.AuthHeaderInterceptor
import app.net.upload.Part
import app.net.upload.ProgressListener
import app.net.upload.TaskPartMap
import app.net.upload.UriFileInfo
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.peldevia.net.CommonResponse
import com.peldevia.net.NetConfig
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.logging.HttpLoggingInterceptor
import app.upload.UploadPartBody
import timber.log.Timber
import java.io.InputStream
import java.lang.reflect.Type
import java.security.MessageDigest
import java.util.concurrent.TimeUnit

class UploadClient(
    private val config: ResponseDispatcher,
    private val context: Context
) : ProgressListener {
    /**
     * Keyed by Uri path, so adding the same file again reuses the Task it already built, even if
     * the task type or file type differs.
     */
    private val taskMap = mutableMapOf<String, Task>()

    private var httpClient: OkHttpClient

    /**
     * Holds a task's job while it runs. prepareTask checks this map and notifyError/notifySuccess
     * remove from it, always on the main dispatcher.
     */
    private val jobMap = mutableMapOf<Task, Job>()

    private val listeners = mutableListOf<UploadListener>()

    private var responseParser: JsonResponseBodyConverter<CommonResponse>

    /**
     * Holds the latest bytes written per part index for each task. progressHandler reads and
     * updates it on the main looper.
     */
    private val progressTracker = TaskPartMap()


    interface UploadListener {
        fun onProgress(task: Task, total: Long, uploaded: Long)
        fun onSuccess(task: Task, result: UploadResult)
        fun onError(task: Task, throwable: Throwable)
    }

    companion object {
        private val MEDIA_TYPE_JSON: MediaType = "application/json; charset=utf-8".toMediaType()
    }

    init {
        val builder = OkHttpClient.Builder()

        // All three timeouts are 200000 ms, that is 200 seconds per connect, read or write.
        builder.connectTimeout(200000, TimeUnit.MILLISECONDS)
        builder.readTimeout(200000, TimeUnit.MILLISECONDS)
        builder.writeTimeout(200000, TimeUnit.MILLISECONDS)
        val loggingInterceptor = HttpLoggingInterceptor()
        builder.addInterceptor(loggingInterceptor)
        builder.addInterceptor(AuthHeaderInterceptor(NetConfig.sessionStore))
        httpClient = builder.build()
        responseParser = JsonResponseBodyConverter(config.scheduler, config)
    }

    private fun findOrCreateTask(uri: Uri, type: Task.TaskType = Task.TaskType.Fragment, fileType: FileType): Task {
        // A Uri with no path gets a new Task that is never stored, so each call for it returns a
        // distinct task.
        val key = uri.path ?: return Task(uri, type, fileType)
        return synchronized(taskMap) { taskMap.getOrPut(key) { Task(uri, type, fileType) } }
    }

    // 用户入口方法
    fun addTask(uri: Uri, fileType: FileType, type: Task.TaskType = Task.TaskType.Single) {
        // The task is looked up on a GlobalScope coroutine. runBlocking then holds that coroutine
        // until prepareTask returns, so the Uri query and MD5 hashing run on an IO thread.
        GlobalScope.launch {
            val task = findOrCreateTask(uri, type, fileType)
            runBlocking(Dispatchers.IO) {
                prepareTask(task)
            }
        }
    }

    /**
     * Fills in the task's file details once, then starts at most one job per task on the main
     * dispatcher. It returns false, after notifying listeners of the error, when those details
     * could not be read.
     */
    private suspend fun prepareTask(task: Task): Boolean {
        var hasCreated = true
        // A task marked complete skips the Uri query and hashing, so re-adding a finished file
        // goes straight to starting a new job.
        if (!task.isComplete) {
            hasCreated = false
            run {
                val nameSize: Pair<String?, Long?>? = UriFileInfo.queryNameAndSize(task.uri, context)
                // A null result, a blank name or a zero size leaves the task incomplete, which
                // leads to the error path below.
                if (nameSize?.first.isNullOrBlank() || nameSize?.second == 0L) {
                    // 需要跳出闭包
                    return@run
                }

                val name = nameSize?.first
                val size = nameSize?.second

                task.name = name!!
                task.size = size!!

                // If the resolver gives no stream or hashing fails, computeMd5 returns null and
                // the task stays incomplete.
                val originFileMd5Value = computeMd5(context.getContentResolver().openInputStream(task.uri))
                if (originFileMd5Value.isNullOrBlank()) {
                    return@run
                }
                task.md5 = originFileMd5Value
                // Files of 10 MiB and more are split into 10 MiB parts
                task.part = if (task.size < 10 * 1024 * 1024) {
                    Part(1, task.size, task.size)
                } else {
                    // Example: 26214400 bytes (25 MiB) gives r = 5242880, so partCount = 20971520
                    // / 10485760 + 1 = 3 and lastPartSize = 5242880. For 20971520 bytes, r is 0,
                    // so partCount is 2 and lastPartSize is 0. Files under 10 MiB become Part(1,
                    // size, size).
                    val r = task.size % (10 * 1024 * 1024)
                    val partSize = 10 * 1024 * 1024
                    val partCount: Long
                    val lastPartSize: Long
                    if (r == 0L) {
                        partCount = task.size / partSize
                        lastPartSize  = 0
                    } else {
                        partCount = (task.size - r) / partSize + 1
                        lastPartSize = r
                    }
                    Part(partCount.toInt(), partSize.toLong(), lastPartSize)
                }
                Timber.d("null() create part ${task.part}")

                hasCreated = true
                task.isComplete = true
            }
        }
        // An incomplete task gets no job; its listeners hear of the failure as a job's would.
        if (!hasCreated) {
            withContext(Dispatchers.Main) {
                notifyError(task, RuntimeException(if (task.taskType == Task.TaskType.Single) "单文件上传失败" else "分片任务失败"))
            }
            return hasCreated
        }

        withContext(Dispatchers.Main) {
            // This check keeps a second addTask from starting a duplicate job while one is
            // running. Once notify removes the entry, the task can be uploaded again.
            if (jobMap[task] == null) {
                val job = if (task.taskType == Task.TaskType.Single) {
                    GlobalScope.launch {
                        runSingleTask(task)
                    }
                } else {
                    val requestList = mutableListOf<Request>()
                    // One request is built for each part index from 0 to partCount - 1, each
                    // carrying an UploadPartBody for that index.
                    for (i in 0 until task.part.partCount) {
                        requestList.add(BuildUploadRequest(task, i, this@UploadClient))
                    }

                    GlobalScope.launch {
                        runChunkTask(task, requestList)
                    }
                }
                jobMap[task] = job
            }
        }
        return hasCreated
    }

    /**
     * Reads the stream in 1024-byte blocks until read returns -1 and closes it on both paths. Each
     * of the 16 digest bytes becomes two lowercase hex digits, giving a 32-character string. Any
     * exception gives null.
     */
    private fun computeMd5(inputStream: InputStream?): String? {
        if (inputStream == null) {
            return null
        }

        val buffer = ByteArray(1024)
        val digest: MessageDigest
        try {
            digest = MessageDigest.getInstance("MD5")
            var numRead = 0
            while (numRead != -1) {
                numRead = inputStream.read(buffer, 0, 1024)
                if (numRead > 0) digest.update(buffer, 0, numRead)
            }
            inputStream.close()
        } catch (e: Exception) {
            e.printStackTrace()
            runCatching { inputStream.close() }
            return null
        }

        val sb = StringBuilder()
        for (b in digest.digest()) {
            sb.append(String.format("%02x", b))
        }
        return sb.toString()
    }

    /**
     * Builds the single-file request: a multipart form with the file type and the whole file as
     * part index 0, posted to the upload endpoint.
     */
    private fun BuildUploadRequest(task: Task, uploadProgressListener: ProgressListener): Request {
        val name = task.name

        val body = MultipartBody.Builder().setType(MultipartBody.FORM)
            .addFormDataPart("type", task.fileType.toString())
            .addPart(
                MultipartBody.Part.createFormData("file", name,
                    UploadPartBody(task, 0, uploadProgressListener, context)
                )
            ).build()

        return Request.Builder()
            .url(NetConfig.domain + "upload")
            .post(body)
            .build()
    }

    /**
     * Builds the request that completes a chunked upload. It holds the same type, part count, size
     * and name fields as each part, with the MD5 sent as uuid, encoded as JSON through Moshi's map
     * adapter.
     */
    private fun BuildDoneRequest(task: Task): Request {
        val params = mutableMapOf<String, Any>()
        params["type"] = task.fileType.toString()
        params["chunkNum"] = task.part.partCount
        params["filesize"] = task.size
        params["filename"] = task.name
        params["uuid"] = task.md5
        val moshi = Moshi.Builder().build()
        val jsonAdapter: JsonAdapter<Map<String, Any>> = moshi.adapter<Map<String, Any>>(Map::class.java as Type)
        val json: String = jsonAdapter.toJson(params)
        Timber.d("createSubmitFragmentRequestBody: $json")
        return Request.Builder()
            .url(NetConfig.domain + "upload/chunk/done")
            .post(json.toRequestBody(MEDIA_TYPE_JSON))
            .build()
    }

    /**
     * Each part's form repeats the file details so the server can match it to the others by uuid
     * and place it by chunkIndex.
     */
    private fun BuildUploadRequest(task: Task, index: Int, uploadProgressListener: ProgressListener): Request {
        val name = task.name

        val body = MultipartBody.Builder().setType(MultipartBody.FORM)
            .addFormDataPart("type", task.fileType.toString())
            .addFormDataPart("chunkIndex", index.toString())
            .addFormDataPart("chunkNum", task.part.partCount.toString())
            .addFormDataPart("filesize", task.size.toString())
            .addFormDataPart("filename", name)
            .addFormDataPart("uuid", task.md5)
            .addPart(
                MultipartBody.Part.createFormData("file", name, UploadPartBody(task, index, uploadProgressListener, context))
            ).build()

        Timber.d("createSubmitFragmentRequestBody: ${body.toString()}")

        return Request.Builder()
            .url(NetConfig.domain + "upload/chunk")
            .post(body)
            .build()
    }

    /**
     * A network or parse exception becomes a CommonResponse with status 1, so it fails the
     * non-zero status check in parseUploadResult, and listeners hear onError.
     */
    private suspend fun runSingleTask(task: Task) {
        val responseJson = withContext(Dispatchers.IO) {
            try {
                val call = httpClient.newCall(BuildUploadRequest(task, this@UploadClient))
                responseParser.convert(call.execute().body ?: throw NullPointerException())
            } catch (e: Exception) {
                Timber.d(e, "chunk done upload error ")
                CommonResponse(null, 1, e.message)
            }
        }

        withContext(Dispatchers.Main) {
            val pair = parseUploadResult(responseJson)
            val result = pair.second
            if (pair.first && result != null) notifySuccess(task, result)
            else notifyError(task, RuntimeException("单文件上传失败"))
        }
    }

    /**
     * Runs as an extension on the launching coroutine's scope, so the async part uploads are its
     * children. All parts are sent at once on IO, and the done request is sent only after every
     * part succeeds.
     */
    private suspend fun CoroutineScope.runChunkTask(task: Task, chunkRequestList: MutableList<Request>) {
        val calls = chunkRequestList.map { httpClient.newCall(it) }

        val chunkJsonList = calls.map { call ->
            async(Dispatchers.IO) {
                try {
                    responseParser.convert(call.execute().body ?: throw NullPointerException())
                } catch (e: Exception) {
                    Timber.d(e, "chunk upload error ")
                    CommonResponse(null, 1, e.message)
                }
            }
        }.awaitAll()

        // Any failed part stops the task before the done request, and the error goes to listeners
        // on the main thread.
        if (!allChunksSucceeded(chunkJsonList)) {
            withContext(Dispatchers.Main) {
                notifyError(task, RuntimeException("分片任务失败"))
            }
            return
        }

        val doneJson = withContext(Dispatchers.IO) {
            try {
                val doneCall = httpClient.newCall(BuildDoneRequest(task))
                responseParser.convert(doneCall.execute().body ?: throw NullPointerException())
            } catch (e: Exception) {
                Timber.d(e, "chunk done upload error ")
                CommonResponse(null, 1, e.message)
            }
        }

        withContext(Dispatchers.Main) {
            val pair = parseUploadResult(doneJson)
            val result = pair.second
            if (pair.first && result != null) notifySuccess(task, result)
            else notifyError(task, RuntimeException("分片任务提交失败"))
        }
    }

    // Collects per-part progress on the main thread and reports the summed total
    private val progressHandler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            when (msg.what) {
                1 -> {
                    // Each report replaces that part's previous byte count. For example, part 0 at
                    // 4194304 and part 1 at 2097152 give uploadSize 6291456, reported against
                    // task.size.
                    val bodyProgress = msg.obj as BodyProgress

                    val taskPartMap = progressTracker.partsByTask[bodyProgress.task]
                    val partMap = taskPartMap ?: mutableMapOf<Int, Long>().apply {
                        progressTracker.partsByTask[bodyProgress.task] = this
                    }
                    partMap[bodyProgress.index] = bodyProgress.written
                    val uploadSize = partMap.values.sum()
                    val task = bodyProgress.task

                    listeners.forEach { it.onProgress(task, task.size, uploadSize) }
                }
            }
        }
    }

    /**
     * Called by the request bodies on whatever thread writes them. Posting a BodyProgress to
     * progressHandler moves listener calls and progressTracker updates onto the main looper.
     */
    override fun onProgress(task: Task, index: Int, total: Long, written: Long) {
        progressHandler.obtainMessage(1, BodyProgress(task, index, total, written)).sendToTarget()
    }

    /**
     * Listeners are called before the job entry is removed, so a listener that checks jobs still
     * sees the task.
     */
    private fun notifyError(task: Task, throwable: Throwable) {
        listeners.forEach { it.onError(task, throwable) }
        jobMap.remove(task)
    }

    private fun notifySuccess(task: Task, result: UploadResult) {
        listeners.forEach { it.onSuccess(task, result) }
        jobMap.remove(task)
    }

    fun addListener(listener: UploadListener) {
        // The same listener is kept only once, so it gets each event only once.
        if (listeners.contains(listener)) return
        listeners.add(listener)
    }

    fun removeListener(listener: UploadListener) {
        if (listeners.contains(listener)) {
            listeners.remove(listener)
        }
    }

    /**
     * True only when every response is non-null with status 0. An empty list also passes.
     */
    private fun allChunksSucceeded(chunkJsonList: List<CommonResponse?>) =
        chunkJsonList.filter { it != null && it.status == 0 }.size == chunkJsonList.size

    /**
     * Status 0 counts as success, and the response's result is then converted to UploadResult
     * through the adapter from config.scheduler. A null conversion trips the !! and, like any
     * conversion exception, gives (false, null).
     */
    private fun parseUploadResult(chunkJson: CommonResponse?): Pair<Boolean, UploadResult?> {
        val success = chunkJson != null && chunkJson.status == 0
        if (success) {
            try {
                val result = config.scheduler.adapter(UploadResult::class.java)
                    .fromJsonValue(chunkJson?.result)!!
                return success to result
            } catch (e: Exception) {
                e.printStackTrace()
                Timber.d(e, "chunk done parse upload error $Unit")
                return false to null
            }
        }
        if (chunkJson != null) {
            Timber.e("chunk done parse upload error code ${chunkJson.msg}")
        }
        return false to null
    }

    /**
     * Carries one progress report from a request body to progressHandler. The handler uses task,
     * index and written, and sums totals against task.size instead of total.
     */
    data class BodyProgress(var task: Task, var index: Int, var total: Long, var written: Long)

    /** The task an upload of this uri is (or would be) tracked under. */
    fun createTask(uri: Uri, type: Task.TaskType = Task.TaskType.Fragment, fileType: FileType): Task =
        findOrCreateTask(uri, type, fileType)

    /** The running upload jobs, by task. */
    val jobs: MutableMap<Task, Job> get() = jobMap
}
