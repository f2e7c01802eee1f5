/*
 * Loads pages of forum thread likes received, calling getThreadLikes with the action "likeBy" and
 * a page number one above the base class's page index.
 */
package app.forum.thread.likedby;

import android.app.Application;
import android.os.Bundle;

import com.normevo.box.data.bean.forum.ForumThreadLike;
import com.normevo.box.data.net.MainApi;
import com.peldevia.base.arch.list.BaseListViewModel;

import java.util.List;

import kotlin.coroutines.Continuation;

/**
 * 被点赞的帖子列表
 */
public final class ForumThreadLikedByListViewModel extends BaseListViewModel<ForumThreadLike> {

  public final MainApi mainApi;

  @Override
  public Object loadData(Continuation<? super List<? extends ForumThreadLike>> continuation) {
    // Same request as the liked list except for the action string, so both lists share one
    // response shape.
    return mainApi.getThreadLikes(
        new MainApi.GetForumThreadLikeListParams("likeBy", getPageIndex() + 1), continuation);
  }

  public ForumThreadLikedByListViewModel(Bundle bundle, MainApi mainApi, Application application) {
    super(application);

    this.mainApi = mainApi;
  }
}
