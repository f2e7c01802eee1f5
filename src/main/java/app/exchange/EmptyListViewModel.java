/*
 * A list view model whose loadData ignores its continuation and returns Kotlin's shared empty list
 * at once, so every load yields no items.
 */
package app.exchange;

import android.app.Application;

import com.peldevia.base.arch.list.BaseListViewModel;

import java.util.List;

import kotlin.collections.EmptyList;

import kotlin.coroutines.Continuation;

/**
 * 空的列表视图模型
 */
public final class EmptyListViewModel extends BaseListViewModel<Object> {

  public EmptyListViewModel(Application application) {
    super(application);
  }

  @Override
  public Object loadData(Continuation<? super List<? extends Object>> continuation) {
    return EmptyList.INSTANCE;
  }
}
