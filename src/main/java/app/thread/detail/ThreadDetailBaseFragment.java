package app.thread.detail;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import app.databinding.ViewIds;

import com.normevo.box.R;
import com.normevo.box.databinding.LayoutForumThreadDetailHeaderBinding;
import com.normevo.box.module.thread.detail.ForumThreadDetailFragment;
import com.qmuiteam.qmui.nestedScroll.QMUIContinuousNestedBottomAreaBehavior;
import com.qmuiteam.qmui.nestedScroll.QMUIContinuousNestedScrollLayout;
import com.qmuiteam.qmui.nestedScroll.QMUIContinuousNestedTopAreaBehavior;
import com.peldevia.base.arch.list.BaseListFragment;
import com.peldevia.base.arch.list.BaseListViewModel;

import e.n.a.m.c;
import e.n.a.m.e_2;
import e.n.a.m.f;
import e.n.a.m.h;

/**
 * Builds the nested scroll layout's top and bottom areas by hand before the list base class runs
 * its own setup.
 */
public abstract class ThreadDetailBaseFragment<VB extends ViewBinding, VM extends BaseListViewModel<T>, T> extends BaseListFragment<VB, VM, T>
{
	public QMUIContinuousNestedScrollLayout scrollLayout;
	public View mHeaderView;
	public e_2 mBottomRecyclerView;

	@Override
	public void initViews(View view, @Nullable Bundle savedInstanceState) {
		// 1, 添加头部视图
		if(getContext()!=null&&(scrollLayout = getViewBinding().getRoot().findViewById(R.id.nestedScrollLayout))!=null){
			// Only a ForumThreadDetailFragment subclass works here; any other subclass throws
			// ClassCastException.
			ForumThreadDetailFragment detailFragment = (ForumThreadDetailFragment) this;
			h topLayout = new h(detailFragment.getContext());
			LayoutForumThreadDetailHeaderBinding b = LayoutForumThreadDetailHeaderBinding.inflate(LayoutInflater.from(detailFragment.getContext()),
					(QMUIContinuousNestedScrollLayout) detailFragment.findCachedView(ViewIds.nestedScrollLayout),false);
			if(b != null){
				b.setViewModel(detailFragment.getViewModel());
				b.setComponent(detailFragment);
				// The lifecycle owner lets the header binding follow LiveData in the view model.
				b.setLifecycleOwner(detailFragment);
				topLayout.addView(b.getRoot());
			}
			mHeaderView = topLayout;
			// 2, 添加底部视图
			Context context = getContext();
			if (context == null) {
				throw new NullPointerException();
			}
			mBottomRecyclerView = new e_2(context);
			// The view is added to the layout before super.initViews runs, so lookups by this id
			// there can find it.
			mBottomRecyclerView.setId(R.id.recyclerView);
		
			// 3, 初始化 HeaderView
			CoordinatorLayout.LayoutParams params = new CoordinatorLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT);
			QMUIContinuousNestedTopAreaBehavior topAreaBehavior = new QMUIContinuousNestedTopAreaBehavior(getContext(),null);
			params.setBehavior(topAreaBehavior);
			// This check runs before any old top view is removed, so a failure leaves the layout
			// untouched.
			if (!(mHeaderView instanceof c)) {
				throw new IllegalStateException("topView must implement from IQMUIContinuousNestedTopView");
			}
			// replace any previously attached top view
			c oldTopView = scrollLayout.a;
			if (oldTopView != null) {
				scrollLayout.removeView((View) oldTopView);
			}
			(scrollLayout.a = (c) mHeaderView).a(new f(scrollLayout));
			// The layout keeps the same behavior instance that the params carry.
			CoordinatorLayout.Behavior topBehavior = params.getBehavior();
			if (topBehavior instanceof QMUIContinuousNestedTopAreaBehavior) {
				scrollLayout.c = (QMUIContinuousNestedTopAreaBehavior) topBehavior;
			} else {
				params.setBehavior(scrollLayout.c = new QMUIContinuousNestedTopAreaBehavior(scrollLayout.getContext(), null));
			}
			scrollLayout.c.k = scrollLayout;
			// Index 0 puts the header first. The bottom view is added later, also at index 0, so
			// the children end up ordered bottom, then header.
			scrollLayout.addView(mHeaderView, 0, params);
			
			// 4, 初始化 BottomView
			CoordinatorLayout.LayoutParams bottomParams = new CoordinatorLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
			QMUIContinuousNestedBottomAreaBehavior behavior = new QMUIContinuousNestedBottomAreaBehavior();
			bottomParams.setBehavior(behavior);
			// replace any previously attached bottom view
			e.n.a.m.a oldBottomView = scrollLayout.b;
			if (oldBottomView != null) {
				scrollLayout.removeView((View) oldBottomView);
			}
			scrollLayout.b = mBottomRecyclerView;
			mBottomRecyclerView.a(new e.n.a.m.g(scrollLayout));
			CoordinatorLayout.Behavior bottomBehavior = bottomParams.getBehavior();
			if (bottomBehavior instanceof QMUIContinuousNestedBottomAreaBehavior) {
				scrollLayout.d = (QMUIContinuousNestedBottomAreaBehavior) bottomBehavior;
			} else {
				bottomParams.setBehavior(scrollLayout.d = new QMUIContinuousNestedBottomAreaBehavior());
			}
			scrollLayout.addView(mBottomRecyclerView, 0, bottomParams);
		}
		// Runs whether or not the nested layout was built.
		super.initViews(view, savedInstanceState);
	}
	
	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// Runs only after the base class has finished tearing down the view.
		onViewDestroyed();
	}
}
