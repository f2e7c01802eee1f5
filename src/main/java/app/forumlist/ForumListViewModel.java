/*
 * Supplies a forum board list to the shared list base class straight from the arguments bundle,
 * with no other data source. It also broadcasts an event whenever a refresh runs. The bundle is
 * fixed at construction and read again on every load.
 */
package app.forumlist;

import android.app.Application;
import android.os.Bundle;

import com.peldevia.base.arch.list.BaseListViewModel;

import app.event.ForumRefreshEvent;

import com.normevo.box.data.bean.forum.ForumBoard;

import java.util.List;

import kotlin.collections.EmptyList;
import kotlin.coroutines.Continuation;

import org.greenrobot.eventbus.EventBus;

/**
 * Serves a list handed in through arguments; loadData reads nothing else.
 */
public final class ForumListViewModel extends BaseListViewModel<ForumBoard> {


    public ForumListViewModel(final Bundle bundle, Application application) {
        super(application);
        arguments = bundle;
    }

    @Override
    public Object loadData(Continuation<? super List<? extends ForumBoard>> continuation) {

        Bundle bundle = arguments;
        // A missing "forum_list" key gives null, which becomes Kotlin's empty list, so the base
        // class gets a list either way. The bundle itself must be non-null.
        Object data = bundle.getParcelableArrayList("forum_list");
        if (data == null) {
            data = EmptyList.INSTANCE;
        }
        return data;
    }

    @Override
    public void refreshData() {
        super.refreshData();
        // Posted after the base refresh starts, so EventBus subscribers to ForumRefreshEvent hear
        // of every refresh.
        EventBus.getDefault().post(new ForumRefreshEvent());
    }

    public final Bundle arguments;

}
