/*
 * Handles tab selection in ApplicationFragment. It first logs a "home_category_click" event
 * through StatService with the tab text. It then sets the view model's categories value from the
 * selected tab index.
 */
package app.home.application;

import android.content.Context;

import androidx.annotation.Nullable;

import com.normevo.box.module.home.application.ApplicationFragment;
import com.baidu.mobstat.StatService;
import com.google.android.material.tabs.TabLayout;

public final class CategoryTabListener implements TabLayout.OnTabSelectedListener {
	public final ApplicationFragment fragment;

	public CategoryTabListener(final ApplicationFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onTabSelected(@Nullable final TabLayout.Tab tab) {
		final Context context = fragment.getContext();
		// A detached fragment has no context, so this throws before the event is logged or
		// categories change.
		if (context == null) {
			throw new NullPointerException();
		}
		// A null tab is logged with the text "null", because String.valueOf turns a null reference
		// into that string.
		StatService.onEvent(context, "home_category_click", String.valueOf(tab == null ? null : tab.getText()), 1, null);
		// The index comes from the bound TabLayout, not the callback's tab. Tab 0 clears
		// categories to null. Any later tab i loads getNavChildren(i-1), e.g. tab 2 uses entry 1.
		if (fragment.getMViewBinding().tabLayout.getSelectedTabPosition() == 0) {
			fragment.getViewModel().getCategories().setValue(null);
		} else {
			fragment.getViewModel().getCategories().setValue(fragment.getNavChildren(fragment.getMViewBinding().tabLayout.getSelectedTabPosition() - 1));
		}
	}

	@Override
	public void onTabUnselected(final TabLayout.Tab tab) {}

	@Override
	public void onTabReselected(final TabLayout.Tab tab) {}


}
