/*
 * Plain class holding a nullable title and an id; instances compare by reference, not value.
 */
package com.normevo.box.data.bean.task

class TaskType(val title: String?, val id: Int)
