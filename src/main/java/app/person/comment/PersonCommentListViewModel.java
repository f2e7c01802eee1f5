/*
 * Loads pages of one user's comments. The constructor reads the user id and the comment action,
 * "comment" or "commentBy" as set by the person pager, from the arguments. Each loadData call
 * sends both with a one-based page number.
 */
package app.person.comment;

import android.app.Application;
import android.os.Bundle;

import com.normevo.box.data.bean.content.CommentInfo;
import com.normevo.box.data.net.MainApi;
import com.peldevia.base.arch.list.BaseListViewModel;

import java.util.List;

import kotlin.coroutines.Continuation;

/**
 * 用户评论列表
 */
public final class PersonCommentListViewModel extends BaseListViewModel<CommentInfo> {

  public final Bundle arguments;
  public final MainApi mainApi;
  public final Long userId;
  public final String commentAction;


  @Override
  public Object loadData(Continuation<? super List<? extends CommentInfo>> continuation) {
    return mainApi
        .getThreadComments(
            new MainApi.ForumThreadCommentListParams(userId, null, getPageIndex() + 1, commentAction), continuation);
  }

  public PersonCommentListViewModel(Bundle bundle, MainApi mainApi, Application application) {
    super(application);
    this.arguments = bundle;
    this.mainApi = mainApi;

    // Without a bundle both fields stay null; a bundle without "user_id" gives 0 from getLong, and
    // a missing action gives null.
    this.userId = arguments == null ? null : arguments.getLong("user_id");
    this.commentAction = arguments == null ? null : arguments.getString("comment_action");
  }
}
