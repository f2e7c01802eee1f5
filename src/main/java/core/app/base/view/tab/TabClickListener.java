package core.app.base.view.tab;

import android.view.View;
import android.view.ViewParent;

import com.normevo.box.widget.itab.IQMUITabSegment;

/**
 * A tab of the tab segment was clicked: its page is shown (the segment then selects the tab), or
 * without a pager the tab is selected directly.
 */
public class TabClickListener implements View.OnClickListener {

    private final View tabView;

    public TabClickListener(View tabView) {
        this.tabView = tabView;
    }

    @Override
    public void onClick(View v) {
        Object tag = tabView.getTag();
        ViewParent container = tabView.getParent();
        ViewParent parent = container == null ? null : container.getParent();
        if (!(tag instanceof Integer) || !(parent instanceof IQMUITabSegment)) {
            return;
        }
        IQMUITabSegment segment = (IQMUITabSegment) parent;
        int index = (Integer) tag;
        if (segment.viewPager != null) {
            segment.viewPager.setCurrentItem(index, true);
        } else {
            segment.selectTab(index, true);
        }
    }
}
