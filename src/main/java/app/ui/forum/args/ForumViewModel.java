package app.ui.forum.args;

import android.app.Application;
import android.os.Bundle;

import com.peldevia.base.arch.BaseViewModel;

public final class ForumViewModel extends BaseViewModel {

    public final Bundle args;

    public ForumViewModel(Bundle args, Application application) {
        super(application);
        this.args = args;
        // The arguments are read here but their values are not kept.
        if (args != null) {
            args.getInt("index");
        }
        if (args != null) {
            args.getParcelableArrayList("forum_list");
        }
    }

}
