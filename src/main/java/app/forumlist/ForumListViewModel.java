package app.forumlist;

import android.app.Application;
import android.os.Bundle;

import com.peldevia.base.arch.list.BaseListViewModel;

import app.event.ForumRefreshEvent;

import kotlin.collections.EmptyList;
import kotlin.coroutines.Continuation;

/**
 * Serves a list handed in through arguments; fetchData reads nothing else.
 */
public final class ForumListViewModel extends BaseListViewModel {


    public ForumListViewModel(final Bundle bundle, Application application) {
        super(application);
        arguments = bundle;
    }

    /**
     * bundle must not be null. A missing "forum_list" gives an empty list.
     */
    @Override
    public Object fetchData(Continuation continuation) {

        Bundle bundle = arguments;
        Object data = bundle.getParcelableArrayList("forum_list");
        if (data == null) {
            data = EmptyList.INSTANCE;
        }
        return data;
    }

    /**
     * ForumRefreshEvent is posted after the base refresh runs.
     */
    @Override
    public void refreshData() {
        super.refreshData();
        r.a.a.c.b().b(new ForumRefreshEvent());
    }

    public final Bundle arguments;

}
