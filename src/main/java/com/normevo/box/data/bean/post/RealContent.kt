/*
 * Describes the post payload that is submitted: board id, optional thread id, content entries, tag
 * ids and title.
 */
package com.normevo.box.data.bean.post

/**
 * <pre>
 * desc: 发帖时实际内容
 * </pre>
 */
data class RealContent(
    val forumBoardId: Long,
    val forumBoardThreadId:Long?,
    val content: List<Content>?,
    val tag: List<Long?>?,
    val title: String?
){
    /**
     * Data is typed Any?, so one list can carry entries of different shapes.
     */
    data class Content(
        val name: String?,
        val data: Any?
    )

    /**
     * VideoData reuses this for its image.
     */
    data class Data(
        val id: Long,
        val memo: String?
    )

    data class VideoData(
        val id: Long,
        val image: Data?,
        val memo: String?
    )
}
