/*
 * Streams one slice of a task's file or content URI as an OkHttp request body. It opens a seekable
 * source by URI scheme, seeks to index times everyPartSize, copies that part's length in 2048-byte
 * chunks, reports progress at most every 500 ms and closes the source in a finally block.
 */
package app.upload

import android.content.ContentResolver
import android.content.Context
import android.os.SystemClock
import app.net.upload.ProgressListener
import app.net.upload.io.ContentSeekableSource
import app.net.upload.io.FileSeekableSource
import app.net.upload.io.SeekableSource
import com.peldevia.net.upload.Task
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okio.BufferedSink
import java.io.EOFException
import java.io.File

/**
 * 分片表单
 *
 * @property listener 进度侦听器
 * @property task 任务集合
 * @property index 索引值
 * @property context [Context]
 */
class UploadPartBody internal constructor(
    private val task: Task,
    private val index: Int,
    private val listener: ProgressListener,
    private val context: Context
) : RequestBody() {
    /**
     * Every part is sent as raw bytes, whatever the file type.
     */
    override fun contentType(): MediaType? = "application/octet-stream".toMediaType()

    override fun writeTo(sink: BufferedSink) {

        //根据不同的Uri Scheme生成不同的文件读写
        val uri = task.uri

        // Schemes other than file and content throw AssertionError before any byte is written.
        val fileSystem: SeekableSource = when (uri.scheme) {
            //File协议
            ContentResolver.SCHEME_FILE -> FileSeekableSource(File(uri.path!!), "r")
            //Content协议
            ContentResolver.SCHEME_CONTENT -> ContentSeekableSource(context, uri, "r")
            else -> throw AssertionError("Uri.getScheme() is unknown: Uri: $uri")
        }

        //固定步长 乘以 索引 = 前面累计跳过得文件字节数
        val calculationSkip = task.part.everyPartSize.times(index)
        // The try opens only after the source exists, so close runs whether copying succeeds or
        // throws.
        try {
        fileSystem.seek(calculationSkip)
        //可写的文件字节流 等于 固定步长 如果是中间分片 或者 等于 尾分片长度（尾分片）
        val partInfo = task.part
        // The last index, partCount minus 1, takes endPartSize; other indexes take everyPartSize,
        // e.g. everyPartSize 5 MiB and index 2 seek to 10 MiB.
        val partLength: Long = when (index) {
            0 -> partInfo.everyPartSize
            partInfo.partCount.minus(1) -> partInfo.endPartSize
            else -> partInfo.everyPartSize
        }
        timber.log.Timber.d("writeTo() start index $index calculationSkip $calculationSkip partLength $partLength fileSize ${task.size} ")

        val startTime: Long = SystemClock.elapsedRealtime()
        //当前分片写入的字节数
        var progressBytes = 0L
        //每500毫秒更新一次进度
        var lastProgressUpdate: Long = 0
        //切割传输过程的缓存流字节数
        val bufferBytes = 2048L.toInt()
        val buffer = ByteArray(bufferBytes)
        val outputStream = sink.outputStream()
        // 循环定长缓存，直到写完分片的长度
        while (partLength > progressBytes) {
            // Capping each read at 2048 keeps it inside the buffer and stops it at the part end: a
            // 5000-byte part reads 2048, 2048, then 904.
            var byteCount = partLength.minus(progressBytes)
            //如果超过默认的流长度
            if (byteCount > 2048L)
                byteCount = 2048L
            val read = fileSystem.read(buffer, 0, byteCount.toInt())
            // A negative read means the source ended early; throwing avoids looping forever.
            if (read < 0) throw EOFException("Source ended before part $index was complete")
            //递增
            progressBytes += read.toLong()
            outputStream.write(buffer, 0, read)
            val time: Long = SystemClock.elapsedRealtime()
            // Progress after the final chunk is reported only if 500 ms have passed since the last
            // report.
            val atMostEvery500Ms = time - lastProgressUpdate > 500
            if (atMostEvery500Ms) {
                this.listener.onProgress(
                    task,
                    this.index,
                    partLength,
                    progressBytes
                )
                lastProgressUpdate = time
            }
        }
        // Flush pushes buffered bytes into the sink before the source is closed.
        outputStream.flush()
        timber.log.Timber.d(
            "writeTo() end index $index calculationSkip $calculationSkip partLength $partLength fileSize ${task.size} cast ${SystemClock.elapsedRealtime() - startTime}"
        )
        } finally {
            //最终确定传输完毕
            fileSystem.close()
        }
    }

    companion object

}
