/*
 * Loads pages of boards for one forum. The constructor reads the forum id from the arguments
 * bundle once, and each loadData call asks MainApi for the next page with that id.
 */
package app.forum.board;

import android.app.Application;
import android.os.Bundle;

import com.normevo.box.data.bean.forum.ForumBoard;
import com.normevo.box.data.net.MainApi;
import com.peldevia.base.arch.list.BaseListViewModel;

import java.util.List;

import kotlin.coroutines.Continuation;

/**
 * 版块列表
 */
public final class ForumBoardListViewModel extends BaseListViewModel<ForumBoard> {

  public final Bundle args;
  public final MainApi mainApi;
  public final Integer forumId;

  @Override
  public Object loadData(Continuation<? super List<? extends ForumBoard>> continuation) {
    // Page numbers sent are one-based: a page index of 0 requests page 1.
    return mainApi.getForumBoards(
        new MainApi.ForumBoardListParams(forumId, null, true, getPageIndex() + 1), continuation);
  }

  public ForumBoardListViewModel(Bundle bundle, MainApi mainApi,
      Application application) {

    super(application);
    this.args = bundle;
    this.mainApi = mainApi;

    // With no bundle the id stays null; a bundle lacking "forum_id" yields 0 from getInt.
    this.forumId = args == null ? null : args.getInt("forum_id");
  }
}
