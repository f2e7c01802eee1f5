/*
 * Tracks one file upload by uri. Equality and hash use only uri and fileType, so two tasks for the
 * same file and type match whatever their progress fields hold.
 */
package com.peldevia.net.upload

import android.net.Uri
import app.net.upload.Part

class Task(val uri: Uri, val taskType: TaskType = TaskType.Fragment, val fileType: FileType) {
    var isComplete = false
    /**
     * md5, name and part must be assigned before toString, which reads all three.
     */
    lateinit var md5: String
    var size: Long = 0
    lateinit var name: String
    lateinit var part: Part

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as Task

        if (uri != other.uri) return false
        return fileType == other.fileType
    }

    override fun hashCode(): Int {
        var result = uri.hashCode()
        result = 31 * result + fileType.hashCode()
        return result
    }

    override fun toString(): String {
        return "Task(uri=$uri, taskType=$taskType, fileType=$fileType, part=$part, md5='$md5', name='$name', size=$size)"
    }

    enum class TaskType { Single, Fragment }

}
