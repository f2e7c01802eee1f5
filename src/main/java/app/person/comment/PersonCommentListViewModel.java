package app.person.comment;

import android.app.Application;
import android.os.Bundle;

import com.normevo.box.data.net.MainApi;
import com.peldevia.base.arch.list.BaseListViewModel;

import java.util.List;

import n.h.Continuation;

/**
 * 用户评论列表
 */
public final class PersonCommentListViewModel extends BaseListViewModel {

  public final Bundle arguments;
  public final MainApi mainApi;
  public final Long userId;
  public final String commentAction;


  /**
   * pageIndex 0 requests page 1; commentAction is "comment" or "commentBy" as set by the pager.
   */
  @Override
  public Object fetchData(Continuation<? super List> continuation) {
    // 2 为默认参数掩码，第二个参数取默认值
    return mainApi
        .getThreadComments(
            new MainApi.ForumThreadCommentListParams(userId, null, pageIndex + 1, commentAction, 2, null), continuation);
  }

  public PersonCommentListViewModel(Bundle bundle, MainApi mainApi, Application application) {
    super(application);
    this.arguments = bundle;
    this.mainApi = mainApi;

    // Bundle.getLong returns 0 when "user_id" is missing, so userId is null only without a bundle;
    // commentAction is null when its key is absent.
    this.userId = arguments == null ? null : arguments.getLong("user_id");
    this.commentAction = arguments == null ? null : arguments.getString("comment_action");
  }
}
