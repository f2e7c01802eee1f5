package app.home;

import androidx.lifecycle.Observer;

import com.normevo.box.data.bean.MarketInfo;
import com.normevo.box.module.home.HomeActivity;

import java.util.List;

/**
 * Passes every emitted list to HomeActivity.openRecommendApp unchanged, with no null check.
 */
public final class HomeListObserver<T> implements Observer<List<? extends T>> {
	public final HomeActivity activity;

	public HomeListObserver(final HomeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onChanged(final List<? extends T> it) {
		activity.openRecommendApp((List<MarketInfo>) it);
	}
}
