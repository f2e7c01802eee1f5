/*
 * Keeps the person screen's tab strip in step with its view pager: selecting a page selects the
 * tab at the same index, while the scroll callbacks do nothing.
 */
package app.person;

import androidx.viewpager.widget.ViewPager;

import com.normevo.box.module.person.PersonFragment;
import com.google.android.material.tabs.TabLayout;

import app.databinding.ViewIds;

public final class PersonPageChangeListener implements ViewPager.OnPageChangeListener {

  public final PersonFragment fragment;

  @Override
  public void onPageScrollStateChanged(int i) {
  }

  @Override
  public void onPageScrolled(int i, float v, int i2) {
  }

  /**
   * requireView throws if the fragment has no view, so this relies on the pager only firing while
   * the view exists.
   */
  @Override
  public void onPageSelected(int i) {
    ((TabLayout) fragment.requireView().findViewById(ViewIds.tabLayout)).selectTab(
        ((TabLayout) fragment.requireView().findViewById(ViewIds.tabLayout)).getTabAt(
            i), true);

  }

  public PersonPageChangeListener(PersonFragment fragment) {
    this.fragment = fragment;
  }
}
