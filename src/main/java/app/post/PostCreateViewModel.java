/*
 * Seeds the post editor with a single text block. Every loadData call returns a one-item list
 * holding a fresh "text" PostContent with a placeholder hint. The counter starts at 0 and counts
 * down, so the first block gets 0, the next -1, and so on.
 */
package app.post;

import android.app.Application;
import android.os.Bundle;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import com.normevo.box.data.bean.post.PostContent;
import com.normevo.box.data.net.MainApi;
import com.peldevia.base.arch.list.BaseListViewModel;
import com.peldevia.net.upload.UploadClient;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import kotlin.coroutines.Continuation;

public final class PostCreateViewModel extends BaseListViewModel<PostContent> {

  /**
   * Atomic, so ids stay distinct even if two loads overlap.
   */
  public final AtomicInteger counter;

  /**
   * Returns at once without suspending; the list is immutable, being a singletonList.
   */
  @Override
  public Object loadData(Continuation<? super List<? extends PostContent>> continuation) {
    // the fields between the hint and the focus keep PostContent's defaults
    return Collections.singletonList(new PostContent("text", counter.getAndDecrement(), "请随便写点什么吧", null, null, 0L, 0L,
        null, new ObservableField<>(), new ObservableField<>(), null, null, 0L, new ObservableInt(0), new ObservableBoolean(true)));
  }

  /**
   * The bundle, MainApi and UploadClient are accepted, but only the application reaches the base
   * class.
   */
  public PostCreateViewModel(Bundle bundle, MainApi mainApi, UploadClient uploadClient,
      Application application) {
    super(application);
    this.counter = new AtomicInteger();
  }
}
