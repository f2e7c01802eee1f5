/*
 * A view model that adds nothing beyond the BaseViewModel it extends.
 */
package webapp.ui;

import android.app.Application;

import com.peldevia.base.arch.BaseViewModel;

public final class AppViewModel extends BaseViewModel {
    public AppViewModel(Application application) {
        super(application);
    }
}
