/*
 * Loads one forum board when created and exposes it through LiveData, together with a first tag
 * that the loader inserts ahead of the server's tags and that carries the board's thread count.
 * followBoard sends the follow request, then flips the cached board's follow flag and broadcasts
 * the change so other screens can react.
 */
package com.normevo.box.module.home.community.board

import android.app.Application
import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import com.normevo.box.data.bean.forum.ForumBoard
import com.normevo.box.data.bean.forum.ForumBoardTag
import com.normevo.box.data.bean.forum.ForumTag
import com.normevo.box.data.net.MainApi
import com.peldevia.base.arch.BaseViewModel
import org.greenrobot.eventbus.EventBus
import shared.app.box.home.event.ForumBoardFollowEvent

class ForumBoardViewModel(var arguments: Bundle?, private val mainApi: MainApi, application: Application) : BaseViewModel(application) {
  /**
   * A missing Bundle falls back to 0 through the elvis operator, and a Bundle without the key also
   * yields 0 from getInt.
   */
  var boardId = arguments?.getInt("id") ?: 0 // 板块id
  @JvmField
  val boardLiveData = MutableLiveData<ForumBoard>()
  @JvmField
  val tagLiveData = MutableLiveData<ForumBoardTag?>()

  @JvmField
  val followedLiveData = MutableLiveData<Boolean>(false)
  val loadingLiveData = MutableLiveData<Boolean>(false)
  val nonAdminLiveData = MutableLiveData<Boolean>(false)

  init {
    launchRequest {
      mainApi.getForumBoard(boardId).also { forumBoard ->
        (forumBoard.forumBoardTag as? MutableList<ForumBoardTag>)?.add(0, ForumBoardTag( forumBoard.forumBoardThreadCount, ForumTag(0, 0, ""), 0, isAdmin = false))
      }
    }.setOnSuccess {
      boardLiveData.value = it
      // After the insertion above, this selects the synthetic thread-count tag. An empty or null
      // tag list leaves the value null.
      tagLiveData.value = it?.forumBoardTag?.takeIf { it.isNotEmpty() }?.get(0)
    }
  }

  fun followBoard(follow: Int, onSucceed: () -> Unit) {
    boardId.let { boardId ->
      launchRequest {
        mainApi.followForumBoard(boardId, MainApi.FollowForumBoardParams(follow))
      }.setOnSuccess {
        // The local flag is inverted rather than set from follow, so it assumes the request
        // changed the state.
        boardLiveData.value?.isFollowed?.run {
          set(!get())
        }
        EventBus.getDefault().post(ForumBoardFollowEvent(boardId, follow))
        onSucceed()
      }
    }
  }
}
