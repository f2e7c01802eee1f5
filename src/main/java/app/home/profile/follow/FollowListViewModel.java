/*
 * Paged list of users for a follow list, built on BaseListViewModel. loadData is a Kotlin suspend
 * function seen from Java. It asks MainApi.getUsers for the followBy list and returns either the
 * result or the coroutine suspension marker.
 */
package app.home.profile.follow;

import android.app.Application;
import android.os.Bundle;

import app.event.FollowUserEvent;

import com.normevo.box.data.net.MainApi;
import com.normevo.sdk.data.AwUserInfo;
import com.peldevia.base.arch.list.BaseListViewModel;

import java.util.List;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;

import org.greenrobot.eventbus.Subscribe;

public final class FollowListViewModel extends BaseListViewModel<AwUserInfo> {

    public final MainApi mainApi;

    public FollowListViewModel(Bundle navigationSavedState, MainApi mainApi, Application application) {
        super(application);
        this.mainApi = mainApi;
    }

    @Override
    public boolean isStateEnabled() {
        return true;
    }

    @Override
    public Object loadData(@NotNull Continuation<? super List<? extends AwUserInfo>> $completion) {
        // The page sent to the API is always one above getPageIndex: index 0 fetches page 1, and
        // index 2 fetches page 3.
        return mainApi.getUsers(new MainApi.GetUserListParams("followBy", getPageIndex() + 1), $completion);
    }

    /**
     * EventBus delivers FollowUserEvent here only while this object is registered, and by default
     * on the thread that posted the event.
     */
    @Subscribe
    public final void followUserEvent(FollowUserEvent event) {
        for (AwUserInfo item : getItems()) {
        }
    }
}
