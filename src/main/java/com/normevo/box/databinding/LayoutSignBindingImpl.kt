/*
 * Data-binding implementation for a sign-in layout that shows a MissionTask: memo text, a title
 * made from the task title plus the user's heap count, the sign button state, and a 7-column grid
 * of rewards. Setters and invalidateAll only set bits in mDirtyFlags and request a rebind.
 * executeBindings later takes and clears those bits under the object's lock, then pushes the
 * model's values into the five mapped views. Bit 0x1 marks a new view model and bit 0x2 a full
 * refresh.
 */
package com.normevo.box.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.image.ListDiffUtil
import app.binding.SignInAdapter
import com.normevo.box.data.adapter.setTaskState
import com.normevo.kwhttp.data.task.ListTaskReward
import com.normevo.kwhttp.data.task.MissionTask
import com.normevo.kwhttp.data.task.MissionUser
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton
import app.base.list.holder.DataBindingAdapter

class LayoutSignBindingImpl : LayoutSignBinding {
	/**
	 * Starts with every bit set; the constructor's invalidateAll call then replaces this with 0x2.
	 */
	var mDirtyFlags = -1L
	val mboundView0: ConstraintLayout

	/**
	 * Finds the 5 tagged views under root; the array indices used below depend on this count.
	 */
	constructor(bindingComponent: DataBindingComponent?, root: View) : this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds))

	/**
	 * Array slots: 0 is the root layout, 1 tvTitle, 2 memo, 3 qrbSign, 4 rvHeader; the superclass
	 * takes them in the order memo, button, list, title.
	 */
	constructor(bindingComponent: DataBindingComponent?, root: View, bindings: Array<out Any?>): super(bindingComponent, root, 0, bindings[2] as TextView, bindings[3] as QMUIRoundButton, bindings[4] as RecyclerView, bindings[1] as TextView)  {
		this.mboundView0 = bindings[0] as ConstraintLayout
		this.mboundView0.setTag(null)
		this.memo.setTag(null)
		this.qrbSign.setTag(null)
		this.rvHeader.setTag(null)
		this.tvTitle.setTag(null)
		setRootTag(root)
		invalidateAll()
	}

	override fun invalidateAll() {
		synchronized(this) {
			// Plain assignment rather than OR, so any pending 0x1 bit is folded into the full
			// refresh.
			mDirtyFlags = 0x2L
		}
		requestRebind()
	}

	override fun hasPendingBindings(): Boolean {
		synchronized(this) {
			return mDirtyFlags != 0L
		}
	}

	/**
	 * No observable fields are tracked, so changes inside the model never trigger a rebind by
	 * themselves.
	 */
	override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
		return false
	}

	override fun setVariable(variableId: Int, variable: Any?): Boolean {
		var variableSet = true
		when(variableId) {
			// 19 is the id of the viewModel variable; any other id reports false so the caller
			// knows it was not handled.
			19 -> {
				setViewModel(variable as MissionTask?)
			}
			else -> {
				variableSet = false
			}
		}
		return variableSet
	}

	override fun setViewModel(ViewModel: MissionTask?) {
		this.mViewModel = ViewModel
		synchronized(this) {
			// OR keeps a pending 0x2 refresh bit intact.
			mDirtyFlags = mDirtyFlags or 0x1L
		}
		notifyPropertyChanged(19)
		super.requestRebind()
	}

	override fun executeBindings() {
		var dirtyFlags = 0L
		// Snapshot and clear under the lock so a setter called during binding sets fresh bits and
		// schedules another pass.
		synchronized(this) {
			dirtyFlags = mDirtyFlags
			mDirtyFlags = 0L
		}
		val viewModel = mViewModel
		var viewModelTitle: String? = null
		var viewModelMemo: String? = null
		var viewModelMissionUser: MissionUser? = null
		// Mask 0x3 is true for either a new view model or a full refresh.
		if ((dirtyFlags and 0x3L) != 0L) {
			if (viewModel != null) {
				viewModelMemo = viewModel.memo
				viewModelTitle = viewModel.title
				viewModelMissionUser = viewModel.missionUser
			}
		}
		// With no model or no user the count is 0.
		val viewModelMissionUserLoopTaskHeapCount = viewModelMissionUser?.loopTaskHeapCount ?: 0
		var stringFormatStringTvTitleAndroidStringTvTitle0dCommonDayAndroidStringTvTitle0dCommonDay = ""
		if ((dirtyFlags and 0x3L) != 0L) {
			// Title and count are joined with no separator, e.g. "Day " and 3 give "Day 3".
			stringFormatStringTvTitleAndroidStringTvTitle0dCommonDayAndroidStringTvTitle0dCommonDay = "" + viewModelTitle + viewModelMissionUserLoopTaskHeapCount + ""
		}

		if ((dirtyFlags and 0x3L) != 0L) {
			TextViewBindingAdapter.setText(this.memo, viewModelMemo)
			// Called even when viewModel is null.
			setTaskState(this.qrbSign, viewModel)
			if (viewModel != null) {
				// Each pass builds a new GridLayoutManager and SignInAdapter, so earlier list
				// state is dropped.
				this.rvHeader.apply {
					layoutManager = GridLayoutManager(context, 7)
					adapter = SignInAdapter(viewModel, ListDiffUtil.createItemCallback<ListTaskReward>(), 19)
					// Indices are written into the reward objects themselves before submitList, so
					// rows see them when bound; a null list skips this and submitList receives
					// null.
					if (viewModel.listTaskReward != null) {
						// rewards are numbered from 1
						viewModel.listTaskReward?.withIndex()?.forEach {
							(it.value as ListTaskReward).index = it.index + 1
						}
					}
					(adapter as DataBindingAdapter<ListTaskReward>).submitList(viewModel.listTaskReward)
				}
			}
			TextViewBindingAdapter.setText(this.tvTitle, stringFormatStringTvTitleAndroidStringTvTitle0dCommonDayAndroidStringTvTitle0dCommonDay)
		}
	}
	companion object {
		/**
		 * With no includes and no id map, mapBindings locates views only through their binding
		 * tags.
		 */
		private val sIncludes: ViewDataBinding.IncludedLayouts? = null
		private val sViewsWithIds: SparseIntArray? = null
	}
}
