package app.core.base;

import com.normevo.box.R;

/**
 * Ids the base layer uses for its state views and item tags, read from the app's R.
 */
public final class BaseIds {
    public static final int appContent = R.id.appContent;
    public static final int item_data_tag = R.id.item_data_tag;
    public static final int state_view = R.id.state_view;
    public static final int state_view_bt_retry = R.id.state_view_bt_retry;
    public static final int state_view_msg = R.id.state_view_msg;
}
