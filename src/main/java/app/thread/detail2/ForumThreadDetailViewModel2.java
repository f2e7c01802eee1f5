/*
 * Holds state for a forum thread detail screen: the thread id from the arguments, a title field
 * for data binding, and the main API handed in.
 */
package app.thread.detail2;

import android.app.Application;
import android.os.Bundle;

import androidx.databinding.ObservableField;

import com.normevo.box.data.net.MainApi;
import com.peldevia.base.arch.BaseViewModel;

public final class ForumThreadDetailViewModel2 extends BaseViewModel {

    public final MainApi mainApi;
    public final ObservableField<String> titleField;
    public Integer threadId;
    public final Bundle arguments;
    public boolean refreshing;

    public ForumThreadDetailViewModel2(Bundle bundle, MainApi mainApi, Application application) {
        super(application);
        this.arguments = bundle;
        this.mainApi = mainApi;
        this.titleField = new ObservableField<String>();

        Bundle bundle1 = this.arguments;
        // A null bundle leaves threadId null, and a bundle without "id" gives 0, the default of
        // Bundle.getInt.
        this.threadId = bundle1 != null ? Integer.valueOf(bundle1.getInt("id")) : null;
    }

}
