// Stand-in for pager2banner (com.to.aboomy.pager2banner, not served by any registry): what a Banner
// shows its page position with. The caller adds getView() to the Banner with getParams().
package com.to.aboomy.pager2banner;

import android.view.View;
import android.widget.RelativeLayout;

public interface Indicator {
    View getView();

    RelativeLayout.LayoutParams getParams();

    void setPageCount(int count);

    void onPageSelected(int position);
}
