/*
 * A footer view for the paging list that switches between a loading panel and an end panel with a
 * status line, driven by an AwLoadMoreListView.States value. Its layout, child ids and strings are
 * all looked up by resource name through ResourceUtils, so those names must exist in the host
 * app's resources. setStates stores the state and then calls setLoading or setText to toggle the
 * two panels.
 */
package com.normevo.sdk.widget.loadmore;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.normevo.sdk.tools.ResourceUtils;

/**
 * AwLoadMoreListView的footer，显示加载中、加载完毕或加载出错状态
 */
public class AwLoadMoreFooterView extends FrameLayout {
	/**
	 * Only the field starts as loading; no code here applies it in the constructors, so the first
	 * look of the panels comes from the inflated layout.
	 */
	public AwLoadMoreListView.States mStates = AwLoadMoreListView.States.loading;
	public View mLoadMoreView;
	public TextView mTvStatues;
	public View mLoadEndView;

	public AwLoadMoreFooterView(@NonNull Context context) {
		super(context);
		init();
	}

	public AwLoadMoreFooterView(@NonNull Context context, @Nullable AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public AwLoadMoreFooterView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		init();
	}

	private void init() {
		// The layout is inflated only when the frame has no children yet; the three lookups below
		// then search whatever children are present.
		if(getChildCount() == 0){
			int childLayout = ResourceUtils.getLayoutId(getContext(), "kw_load_more_footer");
			LayoutInflater.from(getContext()).inflate(childLayout, this, true);
		}
		mLoadMoreView = findViewById(ResourceUtils.getResourceId(getContext(),"layLoadMore"));
		mLoadEndView = findViewById(ResourceUtils.getResourceId(getContext(),"layLoadEnd"));
		mTvStatues = (TextView) findViewById(ResourceUtils.getResourceId(getContext(),"tvLoadEndStatus"));
	}

	public AwLoadMoreListView.States getStates() {
		return mStates;
	}

	public void setLoading(){
		mLoadMoreView.setVisibility(VISIBLE);
		mLoadEndView.setVisibility(GONE);
	}

	/**
	 * noFooter matches no case, so only the field changes and the panels keep their previous
	 * visibility.
	 */
	public void setStates(AwLoadMoreListView.States states) {
		mStates = states;
		switch (mStates){
			case loading:
				setLoading();
				break;
			case end:
				setText(ResourceUtils.getString(getContext(),"aw_no_more_data"));
				break;
			case error:
				setText(ResourceUtils.getString(getContext(),"aw_load_error"));
				break;
		}
	}

	/**
	 * Used for both end and error, which differ only in the text; the loading panel is hidden
	 * here.
	 */
	public void setText(String text){
		mLoadMoreView.setVisibility(GONE);
		mLoadEndView.setVisibility(VISIBLE);
		mTvStatues.setText(text);
	}
}
