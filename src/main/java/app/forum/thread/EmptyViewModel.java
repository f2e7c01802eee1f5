/*
 * A view model with no state or behaviour of its own; only the application reaches the base class.
 */
package app.forum.thread;

import android.app.Application;
import android.os.Bundle;

import com.normevo.box.data.net.MainApi;
import com.peldevia.base.arch.BaseViewModel;

/**
 * 空白视图模型
 */
public final class EmptyViewModel extends BaseViewModel {

  public EmptyViewModel(Bundle bundle, MainApi mainApi, Application application) {
    super(application);
  }
}
