package core.app.base.view.tab;

import androidx.viewpager.widget.ViewPager;

import com.normevo.box.widget.itab.IQMUITabSegment;

/**
 * A tab segment's pager listener: a swipe between page p and p+1 is passed on as the scroll
 * progress between those two tabs, and the page the pager settles on becomes the selected tab.
 */
public class PageChangeAdapter implements ViewPager.OnPageChangeListener {

    public interface OnSegmentScrollListener {
        void onScroll(int startIndex, int endIndex, float scrollProgress);
    }

    private final OnSegmentScrollListener listener;

    public PageChangeAdapter(OnSegmentScrollListener listener) {
        this.listener = listener;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        listener.onScroll(position, position + 1, positionOffset);
    }

    @Override
    public void onPageSelected(int position) {
        if (listener instanceof IQMUITabSegment.ScrollListener) {
            IQMUITabSegment segment = ((IQMUITabSegment.ScrollListener) listener).segmentRef.get();
            if (segment != null) {
                segment.selectTab(position, true);
            }
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
