/*
 * Keeps one fragment per tab in step with a FragmentManager. setup stores the manager and
 * container and registers the host as its own tab-change listener. onAttachedToWindow matches each
 * TabInfo in mTabs with a fragment the manager already holds under the tab's tag. doTabChanged
 * builds the transaction that swaps the previous tab's fragment for the selected one. An outside
 * listener is kept apart and told after the swap. setup must run before a tab changes while
 * attached, since doTabChanged uses mFragmentManager and mContainerId without a null check.
 */
package com.normevo.box.widget.tab;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TabHost;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import java.util.ArrayList;

/**
 * A TabHost whose tabs are fragments shown in a container of its own layout: the current tab's
 * fragment is attached, the others detached. The current tab is refilled whenever its fragment was
 * dropped (doTabChanged on a tab whose fragment is null adds a new one), and clearAllTabs starts a
 * new tab list, so the tabs can be built again.
 */
public class StableFragmentTabHost extends TabHost implements TabHost.OnTabChangeListener {

    public ArrayList<TabInfo> mTabs = new ArrayList<>();
    public Context mContext;
    public FragmentManager mFragmentManager;
    /**
     * True between onAttachedToWindow and onDetachedFromWindow. While false, onTabChanged only
     * forwards to the outside listener, and the attach pass brings the fragments in line later.
     */
    public boolean mAttached;
    private int mContainerId;
    private TabHost.OnTabChangeListener mOnTabChangeListener;
    /**
     * The tab whose fragment is currently attached; null before the first switch and after
     * clearAllTabs.
     */
    private TabInfo mLastTab;

    public StableFragmentTabHost(Context context) {
        super(context);
        mContext = context;
    }

    public StableFragmentTabHost(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
    }

    public void setup(Context context, FragmentManager manager, int containerId) {
        super.setup();
        mContext = context;
        mFragmentManager = manager;
        mContainerId = containerId;
        // Registers on the superclass directly, because the overridden setOnTabChangedListener
        // only stores an outside listener and would never hook this host in.
        super.setOnTabChangedListener(this);
        // Falls back to the platform tabhost id when the layout gave the view none.
        if (getId() == View.NO_ID) {
            setId(android.R.id.tabhost);
        }
    }

    @Override
    public void setOnTabChangedListener(TabHost.OnTabChangeListener listener) {
        mOnTabChangeListener = listener;
    }

    @Override
    public void clearAllTabs() {
        super.clearAllTabs();
        // Detaches the shown fragment so it does not stay in the container once its tab is gone.
        if (mLastTab != null && mLastTab.fragment != null) {
            mFragmentManager.beginTransaction().detach(mLastTab.fragment).commitAllowingStateLoss();
        }
        // A new list rather than clear(), so any reference to the old list keeps its entries.
        mTabs = new ArrayList<>();
        mLastTab = null;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        mAttached = true;
        // Without setup there is no manager to look fragments up in, so only the flag is set.
        if (mFragmentManager == null) {
            return;
        }
        String currentTag = getCurrentTabTag();
        FragmentTransaction ft = null;
        for (TabInfo tab : mTabs) {
            // Fragments already in the manager are found again by tag; a tab with none gets null
            // here and a new fragment later in doTabChanged.
            tab.fragment = mFragmentManager.findFragmentByTag(tab.tag);
            // Only attached fragments matter. The current tab's becomes mLastTab so doTabChanged
            // keeps it, and every other one is detached in one shared transaction begun on first
            // need.
            if (tab.fragment != null && !tab.fragment.isDetached()) {
                if (tab.tag.equals(currentTag)) {
                    mLastTab = tab;
                } else {
                    if (ft == null) {
                        ft = mFragmentManager.beginTransaction();
                    }
                    ft.detach(tab.fragment);
                }
            }
        }
        // doTabChanged reuses ft, so the detaches and the current tab's attach or add go out in a
        // single commit; with nothing to do ft stays null and nothing is committed.
        ft = doTabChanged(currentTag, ft);
        if (ft != null) {
            ft.commitAllowingStateLoss();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        mAttached = false;
    }

    @Override
    public void onTabChanged(String tabId) {
        // While detached only the listener is told; onAttachedToWindow later does the fragment
        // swap from the current tab tag.
        if (mAttached) {
            FragmentTransaction ft = doTabChanged(tabId, null);
            if (ft != null) {
                ft.commitAllowingStateLoss();
            }
        }
        if (mOnTabChangeListener != null) {
            mOnTabChangeListener.onTabChanged(tabId);
        }
    }

    /**
     * Returns ft, begun here if it was null, carrying the switch to tabId. The given ft comes back
     * unchanged when tabId names no tab, or when that tab is already shown with its fragment.
     * Example: going from tab "a", which has a fragment, to tab "b", which has none, detaches a's
     * fragment, instantiates b's class through the fragment factory with b's args, and adds it
     * under tag "b" in the container.
     */
    public FragmentTransaction doTabChanged(String tabId, FragmentTransaction ft) {
        TabInfo newTab = null;
        for (TabInfo tab : mTabs) {
            if (tab.tag.equals(tabId)) {
                newTab = tab;
                break;
            }
        }
        // A shown tab whose fragment is null still passes, which is how a dropped fragment gets
        // added again.
        if (newTab == null || (mLastTab == newTab && newTab.fragment != null)) {
            return ft;
        }
        if (ft == null) {
            ft = mFragmentManager.beginTransaction();
        }
        // Detach, not remove, keeps the fragment instance in the manager, so returning to that tab
        // attaches the same instance.
        if (mLastTab != null && mLastTab != newTab && mLastTab.fragment != null) {
            ft.detach(mLastTab.fragment);
        }
        // The fragment is created by class name through the manager's FragmentFactory with the
        // host context's class loader.
        if (newTab.fragment == null) {
            newTab.fragment = mFragmentManager.getFragmentFactory()
                    .instantiate(mContext.getClassLoader(), newTab.clss.getName());
            newTab.fragment.setArguments(newTab.args);
            ft.add(mContainerId, newTab.fragment, newTab.tag);
        } else {
            ft.attach(newTab.fragment);
        }
        mLastTab = newTab;
        return ft;
    }

    /**
     * One tab: its tag, which is also the fragment's tag in the manager; the class and arguments
     * used to create the fragment; and the live fragment once created or found.
     */
    public static final class TabInfo {
        public final String tag;
        public final Class<?> clss;
        public final Bundle args;
        public Fragment fragment;

        public TabInfo(String tag, Class<?> clss, Bundle args) {
            this.tag = tag;
            this.clss = clss;
            this.args = args;
        }
    }

    /** The empty view TabHost asks each tab for; the real content is the tab's fragment. */
    public static class DummyTabFactory implements TabHost.TabContentFactory {
        private final Context mContext;

        public DummyTabFactory(Context context) {
            mContext = context;
        }

        @Override
        public View createTabContent(String tag) {
            // A placeholder with zero minimum size, so the tab's own content takes no room next to
            // the fragment container.
            View v = new View(mContext);
            v.setMinimumWidth(0);
            v.setMinimumHeight(0);
            return v;
        }
    }
}
