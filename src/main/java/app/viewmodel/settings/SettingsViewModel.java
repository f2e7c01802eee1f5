/*
 * Adds no fields or methods to BaseViewModel; construction only passes the Application through to
 * it.
 */
package app.viewmodel.settings;

import android.app.Application;

import androidx.annotation.NonNull;

import com.peldevia.base.arch.BaseViewModel;

public final class SettingsViewModel extends BaseViewModel {

	public SettingsViewModel(@NonNull Application application) {
		super(application);
	}
}
