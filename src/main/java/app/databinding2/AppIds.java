/*
 * Exposes the app's R.id values for the base layouts' root, content, toolbar, loading, load-more,
 * empty and retry-state views as constants, so code in other packages can refer to them by these
 * names.
 */
package app.databinding2;

import com.normevo.box.R;

/**
 * View ids of the base layouts, read from the app's R.
 */
public final class AppIds {
    public static final int appContent = R.id.appContent;
    public static final int appRoot = R.id.appRoot;
    public static final int appToolbar = R.id.appToolbar;
    public static final int fl_empty = R.id.fl_empty;
    public static final int load_more_content = R.id.load_more_content;
    public static final int loadingContainer = R.id.loadingContainer;
    public static final int pb_loading = R.id.pb_loading;
    public static final int state_view_bt_retry = R.id.state_view_bt_retry;
    public static final int state_view_msg = R.id.state_view_msg;
    public static final int states_content = R.id.states_content;
}
