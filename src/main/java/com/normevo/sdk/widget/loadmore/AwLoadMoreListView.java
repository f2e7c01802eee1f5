/*
 * A ListView that keeps a footer at its end and calls a LoadMoreListener when the last row, which
 * is that footer, scrolls into view. mStates decides whether the footer is attached and what it
 * shows, and isLoading blocks repeated requests until the caller reports back. After
 * onLoadMoreItems the caller is expected to call onFinishLoading or setError, because these are
 * the calls that clear isLoading. The list installs its own scroll listener and forwards events to
 * any listener set through setOnScrollListener.
 */
package com.normevo.sdk.widget.loadmore;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.AbsListView;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;

import androidx.core.view.ViewCompat;

import com.normevo.sdk.tools.AWLog;
import com.normevo.sdk.tools.ResourceUtils;

/**
 * 增强型ListView
 * @details 1)可以支持分页加载
 */
public class AwLoadMoreListView extends ListView {
    public static final String TAG = "AwLoadMoreListView";
    /**
     * When null, neither scrolling nor a footer click starts a load.
     */
    public LoadMoreListener pagingableListener;
    public AwLoadMoreFooterView loadingView;
    /**
     * Set just before each onLoadMoreItems call; reset to false by onFinishLoading, setError and
     * disableFooter.
     */
    public boolean isLoading;
    public OnScrollListener onScrollListener;
    /**
     * The noFooter state is kept only here, because setStates does not forward it to the footer.
     */
    public States mStates = States.loading;

    public AwLoadMoreListView(Context context) {
        super(context);
        init();
    }

    public AwLoadMoreListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public AwLoadMoreListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        isLoading = false;
        //添加加更多时显示的view
        loadingView =  new AwLoadMoreFooterView(getContext());
        // The footer is added in init, before any adapter is set, so getAdapter later returns the
        // HeaderViewListAdapter wrapper that setHasMoreItems unwraps.
        addFooterView(loadingView);
        // The call goes to super because the overridden setOnScrollListener only stores the
        // listener and would not install this one.
        super.setOnScrollListener(new OnScrollListener() {
            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                if(null != onScrollListener){
                    onScrollListener.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
                }
                // totalItemCount includes the footer, so the sum reaches it only when the footer
                // is on screen. For example, first 10 + visible 6 == total 16 fires, while 9 + 6
                // != 16 does not.
                if (!isLoading  //不是在加载中
                        && mStates.isNeedFooter()   //非不需要显示footer的模式
                        && mStates != States.end    //非end状态
                        && mStates != States.error  //非出错状态
                        && (firstVisibleItem + visibleItemCount == totalItemCount)  //最后一条数据
                        && null != pagingableListener//事件回调可用
                ) {
                    AWLog.d(TAG, "onScroll() called with: firstVisibleItem = [" + firstVisibleItem + "], visibleItemCount = [" + visibleItemCount  + "], totalItemCount = [" + totalItemCount+"] isLoading "+isLoading+" mStates "+mStates );
                    // The flag is set before the callback so that further scroll events cannot
                    // trigger a second load while this one runs.
                    isLoading = true;
                    pagingableListener.onLoadMoreItems();
                }
            }

            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                if(null != onScrollListener){
                    onScrollListener.onScrollStateChanged(view, scrollState);
                }
            }
        });
        loadingView.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                // A tap retries only in the error state. onFinishLoading(false) switches back to
                // loading and re-attaches the footer first.
                if (mStates == States.error && pagingableListener != null) {
                    onFinishLoading(false);
                    Log.d(TAG, "onClick() called with: v = [" + getAdapter().getCount() + "]");
                    // The count includes the footer, so a count above 1 means at least one other
                    // row exists.
                    if(getAdapter().getCount() > 1){
                        isLoading = true;
                        pagingableListener.onLoadMoreItems();
                    }
                }
            }
        });
    }

    /**
     * 计算loadingview是否在屏幕内
     */
    private void calculationLoadingViewIsInScreen() {
        //计算loadingview的位置是否在屏幕内
        if (null != loadingView && ViewCompat.isAttachedToWindow(loadingView)
                && mStates == States.loading) {
            //loadingView已经被添加到了ListView图中,可以在这时计算
            loadingView.post(new Runnable() {
                @Override
                public void run() {
                    Rect listR = new Rect();
                    Rect loadingViewR = new Rect();
                    getGlobalVisibleRect(listR);
                    loadingView.getGlobalVisibleRect(loadingViewR);
                    AWLog.d("listR", "listR:" + listR + " loadingViewR:" +loadingViewR);
                    // The footer's bottom edge being above the list's bottom edge means the
                    // content does not fill the list, so the footer is dropped. For example, a
                    // list bottom of 1800 and a footer bottom of 1200 leads to noFooter. The check
                    // is posted so that it runs after layout.
                    if(loadingViewR.bottom < listR.bottom){
                        setStates(States.noFooter);
                        setHasMoreItems();
                    }
                }
            });
        }
    }

    /**
     * Adds or removes the footer according to the current state
     */
    private void setHasMoreItems() {
        if(!mStates.isNeedFooter()){//不需要显示footer
            removeFooterView(loadingView);
        }else if (null == findViewById(ResourceUtils.getResourceId(getContext(),"lay_load_more_footer"))){//需要显示但当前却没有footer，则要把footer显示出来
            addFooterView(loadingView);
            setAdapter(((HeaderViewListAdapter) getAdapter()).getWrappedAdapter());
        }
    }

    public boolean isLoading() {
        return isLoading;
    }

    /**
     * call this method when a page has finished loading
     *
     * @param isFinishFullScreen true if there are no more items to load
     */
    public void onFinishLoading(boolean isFinishFullScreen) {
        AWLog.d(TAG, "onFinishLoading() called with: end = [" + isFinishFullScreen + "]");
        // true gives end, which shows the no-more text and stops onScroll from loading. false
        // gives loading, which allows the next page.
        setStates(isFinishFullScreen ? States.end : States.loading);
        setHasMoreItems();
        setIsLoading(false);
    }

    /**
     * Sets whether the ListView is currently loading items
     *
     * @param hasMoreElements
     *            true while loading
     */
    public void setIsLoading(boolean hasMoreElements) {
        // The argument becomes the loading flag as is.
        this.isLoading = hasMoreElements;
    }

    /**
     * @param pagingableListener
     * @see LoadMoreListener
     */
    public void setLoadMoreListener(LoadMoreListener pagingableListener) {
        this.pagingableListener = pagingableListener;
    }

    /**
     * Interface used when the list is in the final position,it is used to load
     * more items
     */
    public interface LoadMoreListener {

        /**
         * it is called when the list has reached the final position
         */
        void onLoadMoreItems();
    }

    /**
     * Only noFooter has needFooter false. end and error keep the footer but block automatic
     * loading.
     */
    public enum States {
        loading(true),//默认为加载中状态
        end(true),//数据加载完毕
        error(true),//加载出错
        noFooter(false);//不需要显示footer
        public boolean needFooter;
        States(boolean needFooter) {
            this.needFooter = needFooter;
        }
        /**
         * 是否在界面上显示footer
         * @return true 显示，false 不显示
         */
        public boolean isNeedFooter() {
            return needFooter;
        }
    }

    private void setStates(States mStates) {
        this.mStates = mStates;
        // Without this check the footer would be given noFooter; it keeps its last look while it
        // is detached.
        if (this.mStates != States.noFooter && null != loadingView) {
            loadingView.setStates(mStates);
        }
    }

    @Override
    public void setOnScrollListener(OnScrollListener onScrollListener) {
        // The listener is only stored. The internal listener forwards both callbacks to it before
        // running its paging check.
        this.onScrollListener = onScrollListener;
    }

    /**
     * 关闭footer显示
     */
    public void disableFooter() {
        // The footer is removed until a later onFinishLoading or setError re-attaches it.
        setStates(States.noFooter);
        setHasMoreItems();
        setIsLoading(false);
    }

    /**
     * The footer shows the error text and scrolling stops loading; tapping the footer is then the
     * way to retry.
     */
    public void setError() {
        setStates(States.error);
        setHasMoreItems();
        setIsLoading(false);
    }
}
