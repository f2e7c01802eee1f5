/*
 * Places every layout set through setContentView(int) inside the shared kw_activity_base_half
 * frame before handing it to BaseActivity.
 */
package com.normevo.sdk.arch;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.normevo.sdk.tools.ResourceUtils;

public abstract class BaseHalfActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void setContentView(int layoutResID) {
        // The subclass layout goes into the frame's "container" view, so that view must exist in
        // the frame.
        View layout = LayoutInflater.from(this).inflate(ResourceUtils.getLayoutId(this, "kw_activity_base_half"), null, true);
        ViewGroup container = layout.findViewById(ResourceUtils.getResourceId(this, "container"));
        LayoutInflater.from(this).inflate(layoutResID, container, true);
        super.setContentView(layout);
    }
}
