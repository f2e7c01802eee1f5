/*
 * Pages through the boards of one forum, taking the forum id from the "forum_id" argument; each
 * loadData call asks the API for the page after the current page index.
 */
package app.ui.forum.board;

import android.app.Application;
import android.os.Bundle;

import com.normevo.box.data.net.MainApi;
import com.peldevia.base.arch.list.BaseListViewModel;

import kotlin.coroutines.Continuation;

public final class ForumBoardViewModel2 extends BaseListViewModel {

    public final Bundle args;
    public final MainApi api;
    /**
     * Null when no arguments were given, and 0 when the bundle lacks "forum_id".
     */
    public Integer forumId;

    public ForumBoardViewModel2(Bundle args, MainApi api, Application application) {
        super(application);
        this.args = args;
        this.api = api;
        if (args != null) forumId = args.getInt("forum_id");
    }

    @Override
    public Object loadData(Continuation continuation) {
        // The request page is the page index plus one, so index 0 asks for page 1; the two middle
        // parameters are passed as null.
        return api.getForumBoards(new MainApi.ForumBoardListParams(forumId, null, null, getPageIndex() + 1), continuation);
    }
}
