/*
 * Holds nothing beyond BaseViewModel; the constructor just forwards the Application to the base
 * class.
 */
package app.viewmodel.home;

import android.app.Application;

import androidx.annotation.NonNull;

import com.peldevia.base.arch.BaseViewModel;

public final class HomeViewModel2 extends BaseViewModel {
	public HomeViewModel2(@NonNull final Application application) {
		super(application);
	}
}
