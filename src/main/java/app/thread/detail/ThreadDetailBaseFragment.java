/*
 * List fragment base that builds a continuous nested-scroll layout before the base initViews runs.
 * A header inflated from the thread detail header binding sits on top, and a nested bottom
 * RecyclerView sits below. The extra setup is skipped when there is no context or the binding root
 * has no R.id.nestedScrollLayout. The header binding is wired to ForumThreadDetailFragment's view
 * model and view lifecycle, and the cast throws ClassCastException for any other subclass.
 * onDestroyView calls onViewDestroyed after the base teardown.
 */
package app.thread.detail;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.normevo.box.R;
import com.normevo.box.databinding.LayoutForumThreadDetailHeaderBinding;
import com.normevo.box.module.thread.detail.ForumThreadDetailFragment;
import com.qmuiteam.qmui.nestedScroll.QMUIContinuousNestedBottomAreaBehavior;
import com.qmuiteam.qmui.nestedScroll.QMUIContinuousNestedScrollLayout;
import com.qmuiteam.qmui.nestedScroll.QMUIContinuousNestedTopAreaBehavior;
import com.peldevia.base.arch.list.BaseListFragment;
import com.peldevia.base.arch.list.BaseListViewModel;

import com.qmuiteam.qmui.nestedScroll.IQMUIContinuousNestedTopView;
import com.qmuiteam.qmui.nestedScroll.QMUIContinuousNestedBottomRecyclerView;
import com.qmuiteam.qmui.nestedScroll.QMUIContinuousNestedTopDelegateLayout;

public abstract class ThreadDetailBaseFragment<VB extends ViewBinding, VM extends BaseListViewModel<T>, T> extends BaseListFragment<VB, VM, T>
{
	/**
	 * Assigned during initViews; stays null when the layout lacks nestedScrollLayout.
	 */
	public QMUIContinuousNestedScrollLayout scrollLayout;
	/**
	 * The top delegate layout that wraps the inflated header, not the header binding root itself.
	 */
	public View mHeaderView;
	/**
	 * Built in code and given the id R.id.recyclerView before it is attached as the bottom area.
	 */
	public QMUIContinuousNestedBottomRecyclerView mBottomRecyclerView;

	/**
	 * The nested setup runs before super.initViews, so both areas are attached when the base list
	 * setup starts.
	 */
	@Override
	public void initViews(View view, @Nullable Bundle savedInstanceState) {
		// 1, 添加头部视图
		if(getContext()!=null&&(scrollLayout = getMViewBinding().getRoot().findViewById(R.id.nestedScrollLayout))!=null){
			ForumThreadDetailFragment detailFragment = (ForumThreadDetailFragment) this;
			QMUIContinuousNestedTopDelegateLayout topLayout = new QMUIContinuousNestedTopDelegateLayout(detailFragment.getContext());
			LayoutForumThreadDetailHeaderBinding b = LayoutForumThreadDetailHeaderBinding.inflate(LayoutInflater.from(detailFragment.getContext()),
					scrollLayout, false);
			// When this branch is skipped, the top layout stays empty but is still installed as
			// the header.
			if(b != null){
				b.setViewModel(detailFragment.getViewModel());
				b.setComponent(detailFragment);
				// Binding to the view lifecycle stops header updates once the view is destroyed,
				// even if the fragment lives on.
				b.setLifecycleOwner(detailFragment.getViewLifecycleOwner());
				topLayout.addView(b.getRoot());
			}
			mHeaderView = topLayout;
			// 2, 添加底部视图
			Context context = getContext();
			if (context == null) {
				throw new NullPointerException();
			}
			mBottomRecyclerView = new QMUIContinuousNestedBottomRecyclerView(context);
			mBottomRecyclerView.setId(R.id.recyclerView);
		
			// 3, 初始化 HeaderView
			CoordinatorLayout.LayoutParams params = new CoordinatorLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT);
			// A null AttributeSet builds the behavior with default settings.
			QMUIContinuousNestedTopAreaBehavior topAreaBehavior = new QMUIContinuousNestedTopAreaBehavior(getContext(),null);
			params.setBehavior(topAreaBehavior);
			// The top view must be an IQMUIContinuousNestedTopView; setTopAreaView replaces any
			// previously attached top view and keeps the params' behavior.
			if (!(mHeaderView instanceof IQMUIContinuousNestedTopView)) {
				throw new IllegalStateException("topView must implement from IQMUIContinuousNestedTopView");
			}
			scrollLayout.setTopAreaView(mHeaderView, params);
			
			// 4, 初始化 BottomView
			CoordinatorLayout.LayoutParams bottomParams = new CoordinatorLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
			// The bottom params fill the parent, while the top params wrap their content height.
			QMUIContinuousNestedBottomAreaBehavior behavior = new QMUIContinuousNestedBottomAreaBehavior();
			bottomParams.setBehavior(behavior);
			// replaces any previously attached bottom view
			scrollLayout.setBottomAreaView(mBottomRecyclerView, bottomParams);
		}
		// Reached on every path, including when the nested layout is absent.
		super.initViews(view, savedInstanceState);
	}
	
	@Override
	public void onDestroyView() {
		// onViewDestroyed runs only after the base teardown has finished.
		super.onDestroyView();
		onViewDestroyed();
	}
}
