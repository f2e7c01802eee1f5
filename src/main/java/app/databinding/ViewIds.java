package app.databinding;

import com.normevo.box.R;

/**
 * Ids of the tab, pager, refresh and scroll views the page listeners look up, read from the
 * app's R.
 */
public final class ViewIds {
    public static final int appBarLayout = R.id.appBarLayout;
    public static final int nestedScrollLayout = R.id.nestedScrollLayout;
    public static final int refreshLayoutView = R.id.refreshLayoutView;
    public static final int tabLayout = R.id.tabLayout;
    public static final int toolbarLayout = R.id.toolbarLayout;
    public static final int viewPager = R.id.viewPager;
}
