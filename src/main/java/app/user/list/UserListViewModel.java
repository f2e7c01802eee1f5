/*
 * Loads the backpack contents as a list. loadData calls getBackpack with only the continuation and
 * no page number, so every page request makes the same call.
 */
package app.user.list;

import android.app.Application;

import com.normevo.box.data.bean.task.Backpack;
import com.normevo.box.data.net.MainApi;
import com.peldevia.base.arch.list.BaseListViewModel;

import java.util.List;

import kotlin.coroutines.Continuation;

public final class UserListViewModel extends BaseListViewModel<Backpack> {

  public final MainApi mainApi;

  @Override
  public Object loadData(Continuation<? super List<? extends Backpack>> continuation) {
    return mainApi.getBackpack(continuation);
  }

  public UserListViewModel(MainApi mainApi, Application application) {
    super(application);

    this.mainApi = mainApi;
  }
}
