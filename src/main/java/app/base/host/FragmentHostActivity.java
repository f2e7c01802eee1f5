/*
 * Activity base that, on first creation only, gets its content fragment from createFragment and
 * puts it into the root container AppIds.appRoot. The top bar is turned off. The activity's intent
 * extras become the fragment's arguments unless the fragment already has some.
 */
package app.base.host;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewbinding.ViewBinding;

import app.databinding2.AppIds;
import e.q.lifecycle.page.BaseActivity2;

import kotlin.jvm.internal.Intrinsics;

/**
 * 描述 ：自己创建Fragment， 并用fragment填充根布局
 */
public abstract class FragmentHostActivity<T extends ViewBinding> extends BaseActivity2<T> {

    public Fragment fragment;

    @Override
    public boolean useTopBar() {
        return false;
    }
    
    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // This runs only on first creation. After recreation the fragment manager restores its
        // fragments itself, and the fragment field stays null.
        if (savedInstanceState == null) {
            fragment = createFragment();
            if (fragment != null) {
                Bundle arguments = fragment.getArguments();
                if (getIntent() != null && arguments == null) {
                    fragment.setArguments(getIntent().getExtras());
                }
            }
            Fragment fragment = this.fragment;
            // createFragment must not return null on first creation, or this throws.
            if (fragment == null) {
                throw new NullPointerException();
            }
            if (!fragment.isAdded()) {
                FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                Intrinsics.checkNotNullExpressionValue(transaction, "supportFragmentManager.beginTransaction()");
                transaction.replace(AppIds.appRoot, fragment);
                transaction.commit();
            }
            
        }
    }

    /**
     * 创建用于显示内容的Fragment
     */
    public abstract Fragment createFragment();

}
