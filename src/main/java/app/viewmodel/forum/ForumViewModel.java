/*
 * ViewModel with no state or behavior of its own; it only hands the Application to BaseViewModel.
 */
package app.viewmodel.forum;

import android.app.Application;

import androidx.annotation.NonNull;

import com.peldevia.base.arch.BaseViewModel;

public final class ForumViewModel extends BaseViewModel {

	public ForumViewModel(@NonNull final Application application) {
		super(application);
	}
}
