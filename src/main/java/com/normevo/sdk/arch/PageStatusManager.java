/*
 * Shows loading, empty and error overlays above a content view and switches which one is visible.
 * genStatusView must run first. It inflates the three overlays from layout ids the helper
 * supplies, hides them, and stacks them in a container the helper names or in a FrameLayout that
 * wraps the content. The show and hide methods only change visibility on those stored views, so
 * calling them before genStatusView fails on the fields that are still null.
 */
package com.normevo.sdk.arch;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.normevo.sdk.tools.ResourceUtils;

/**
 * @desc: UI展示状态控制器
 */
public class PageStatusManager {
    /**
     * Supplies the three layout ids, the optional container id and the reload callback that the
     * error view's button invokes.
     */
    public IPageStatusHelper mPageStatusHelper;
    public Context mContext;

    /**
     * 加载中的view
     */
    public View mLoadingView;

    /**
     * 错误时候的view
     */
    public View mErrorView;

    /**
     * 空数据view
     */
    public View mEmptyView;

    public PageStatusManager(Context context, IPageStatusHelper pageStatusHelper) {
        mPageStatusHelper = pageStatusHelper;
        mContext = context;
    }

    /**
     * Returns the view to use as the page root: contentView itself when it is already a
     * FrameLayout, otherwise a new full-size FrameLayout holding it. In the second case
     * contentView must have no parent yet, because addView rejects a view that already has one.
     */
    public View genStatusView(LayoutInflater inflater, View contentView) {
        FrameLayout flyContent;
        if (contentView instanceof FrameLayout) {
            flyContent = (FrameLayout) contentView;
        } else {
            flyContent = new FrameLayout(mContext);
            flyContent.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            flyContent.addView(contentView);
        }

        //加载中
        mLoadingView = inflater.inflate(mPageStatusHelper.getLoadingViewLayoutId(), null);
        mLoadingView.setVisibility(View.GONE);

        //无数据
        mEmptyView = inflater.inflate(mPageStatusHelper.getEmptyViewLayoutId(), null);
        mEmptyView.setVisibility(View.GONE);

        mErrorView = inflater.inflate(mPageStatusHelper.getErrorViewLayoutId(), null);

        // The button is found by the resource name reloadBtn, so an error layout without that id
        // gets no reload handler.
        View reload_btn = mErrorView.findViewById(ResourceUtils.getResourceId(mContext, "reloadBtn"));
        if (reload_btn != null) {
            reload_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mPageStatusHelper.onClickErrorReload();
                }
            });
        }

        mErrorView.setVisibility(View.GONE);

        //看看有没有状态容纳View
        int si = mPageStatusHelper.getStatusContainViewId();
        // A zero id means no container is named. A non-zero id that is missing, or that is not a
        // FrameLayout, also falls through to the wrapper below.
        if (si != 0) {
            View statusContain = contentView.findViewById(si);
            if (statusContain != null && statusContain instanceof FrameLayout) {
                ((FrameLayout) statusContain).addView(mLoadingView);
                ((FrameLayout) statusContain).addView(mEmptyView);
                ((FrameLayout) statusContain).addView(mErrorView);
                return flyContent;
            }
        }

        //没有指定容器
        flyContent.addView(mLoadingView);
        flyContent.addView(mEmptyView);
        flyContent.addView(mErrorView);

        return flyContent;
    }

    public void hideLoadingView() {
        mLoadingView.setVisibility(View.GONE);
    }

    /**
     * Hides every overlay and leaves the content view underneath as it is.
     */
    public void showContentView() {
        mLoadingView.setVisibility(View.GONE);
        mEmptyView.setVisibility(View.GONE);
        mErrorView.setVisibility(View.GONE);
    }

    public void showEmptyView() {
        mLoadingView.setVisibility(View.GONE);
        mErrorView.setVisibility(View.GONE);

        mEmptyView.setVisibility(View.VISIBLE);
    }

    public void showErrorView() {
        mLoadingView.setVisibility(View.GONE);
        mEmptyView.setVisibility(View.GONE);

        mErrorView.setVisibility(View.VISIBLE);
    }

    public void showLoadingView() {
        mErrorView.setVisibility(View.GONE);
        mEmptyView.setVisibility(View.GONE);

        mLoadingView.setVisibility(View.VISIBLE);
    }
}
