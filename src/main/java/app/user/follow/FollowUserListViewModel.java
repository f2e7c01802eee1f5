/*
 * Loads pages of followed users with the list action "followUser" and a one-based page number, and
 * switches on the base list's state flag. EventBus delivers FollowUserEvent to followUserEvent
 * only while this instance is registered.
 */
package app.user.follow;

import android.app.Application;
import android.os.Bundle;

import com.normevo.box.data.net.MainApi;
import com.normevo.sdk.data.AwUserInfo;
import com.peldevia.base.arch.list.BaseListViewModel;

import java.util.List;

import kotlin.coroutines.Continuation;

import org.greenrobot.eventbus.Subscribe;

import app.event.FollowUserEvent;

/**
 * 关注的用户列表
 */
public final class FollowUserListViewModel extends BaseListViewModel<AwUserInfo> {

  public final MainApi mainApi;

  @Override
  public Object loadData(Continuation<? super List<? extends AwUserInfo>> continuation) {
    // Page index 0 requests page 1.
    return mainApi.getUsers(
        new MainApi.GetUserListParams("followUser", getPageIndex() + 1), continuation);
  }

  @Subscribe
  public final void followUserEvent(FollowUserEvent event) {
    for (AwUserInfo item : getItems()) {
    }
  }

  public FollowUserListViewModel(Bundle bundle, MainApi mainApi, Application application) {
    super(application);

    this.mainApi = mainApi;
  }

  /**
   * Returning true opts this list into whatever behaviour the base class gates on this flag.
   */
  @Override
  public boolean isStateEnabled() {
    return true;
  }
}
