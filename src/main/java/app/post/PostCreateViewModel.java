package app.post;

import android.app.Application;
import android.os.Bundle;

import androidx.databinding.ObservableBoolean;

import com.normevo.box.data.bean.post.PostContent;
import com.normevo.box.data.net.MainApi;
import com.peldevia.base.arch.list.BaseListViewModel;
import com.peldevia.net.upload.UploadClient;

import e.p.a.d.b.n.w;

import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import n.h.Continuation;

public final class PostCreateViewModel extends BaseListViewModel {

  public final AtomicInteger counter;

  /**
   * Each fetch yields one text placeholder; the counter value passed runs 0, -1, -2 on successive
   * fetches and never repeats.
   */
  @Override
  public Object fetchData(Continuation<? super List> continuation) {
    // 16376 为默认参数掩码，中间的参数取默认值
    return w
        .a(new PostContent[]{new PostContent("text", counter.getAndDecrement(), "请随便写点什么吧", null, null, 0L, 0L,
            null, null, null, null, null, null, null, new ObservableBoolean(true), 16376, null)});
  }

  public PostCreateViewModel(Bundle bundle, MainApi mainApi, UploadClient uploadClient,
      Application application) {
    super(application);
    // Starts at 0, so the first placeholder gets 0.
    this.counter = new AtomicInteger();
  }
}
