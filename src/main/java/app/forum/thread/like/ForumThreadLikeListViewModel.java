/*
 * Loads pages of liked forum threads by calling getThreadLikes with the action "like" and a page
 * number one above the base class's page index.
 */
package app.forum.thread.like;

import android.app.Application;
import android.os.Bundle;

import com.normevo.box.data.bean.forum.ForumThreadLike;
import com.normevo.box.data.net.MainApi;
import com.peldevia.base.arch.list.BaseListViewModel;

import java.util.List;

import kotlin.coroutines.Continuation;

/**
 * 点赞的帖子列表
 */
public final class ForumThreadLikeListViewModel extends BaseListViewModel<ForumThreadLike> {

  public final MainApi mainApi;

  @Override
  public Object loadData(Continuation<? super List<? extends ForumThreadLike>> continuation) {
    // The "like" action is what separates this list from the liked-by list, which calls the same
    // method with "likeBy".
    return mainApi.getThreadLikes(
        new MainApi.GetForumThreadLikeListParams("like", getPageIndex() + 1), continuation);
  }

  public ForumThreadLikeListViewModel(Bundle bundle, MainApi mainApi, Application application) {
    super(application);

    this.mainApi = mainApi;
  }
}
