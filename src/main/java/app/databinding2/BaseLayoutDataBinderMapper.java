/*
 * Builds data binding objects for two layouts, base_fragment_contain_layout and
 * base_load_more_layout. getDataBinder turns a LayoutRes ID into a local index of 1 or 2, checks
 * the root view's tag, and then creates the matching binding class. getLayoutId runs the reverse
 * path, from a tag string back to a LayoutRes ID. convertBrIdToString names the two bindable
 * property ids. Reading the LayoutRes fields in the static blocks runs that class's own
 * initializer, so the IDs are set before they become keys.
 */
package app.databinding2;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.databinding3.AppDataBinderMapper;

import com.peldevia.base.databinding.BaseFragmentContainLayoutBindingImpl;
import com.peldevia.base.databinding.BaseLoadMoreLayoutBindingImpl;

import java.util.HashMap;

public class BaseLayoutDataBinderMapper extends DataBinderMapper {
    /**
     * Keys are LayoutRes IDs and values are the local indexes used by the switch in getDataBinder.
     * A missing key reads back as 0, which is why callers test for a value above 0.
     */
    public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(2);

    public static class InnerBrLookup {
        public static final SparseArray<String> sKeys = new SparseArray<>(2);

        static {
            sKeys.put(0, "_all");
            sKeys.put(1, "loadMoreState");
        }
    }

    public static class InnerLayoutIdLookup {
        public static final HashMap<String, Integer> sKeys = new HashMap<>(2);

        static {
            // Each tag string is the same literal that getDataBinder compares against, so a tag
            // accepted there maps back here to the same layout ID.
            sKeys.put("layout/base_fragment_contain_layout_0", LayoutRes.base_fragment_contain_layout);
            sKeys.put("layout/base_load_more_layout_0", LayoutRes.base_load_more_layout);
        }
    }

    static {
        INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.base_fragment_contain_layout, 1);
        INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.base_load_more_layout, 2);
    }

    @Override
    public java.util.List<androidx.databinding.DataBinderMapper> collectDependencies() {
        // Builds a fresh list and fresh mapper instances on every call: the library's base adapter
        // mapper and AppDataBinderMapper.
        java.util.ArrayList<androidx.databinding.DataBinderMapper> result = new  java.util.ArrayList<androidx.databinding.DataBinderMapper>(2);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new AppDataBinderMapper());
        return result;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // SparseArray.get yields null for ids other than 0 and 1. For example, 1 gives
        // "loadMoreState" and 2 gives null.
        return InnerBrLookup.sKeys.get(localId);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent mBindingComponent, View view, int layoutId) {
        // For base_load_more_layout the lookup gives 2. Any layout not in the table gives 0, skips
        // the tag check and ends at return null.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if (localizedLayoutId > 0) {
            Object tag = view.getTag();
            // A known layout whose root has no tag is rejected before the switch, because the tag
            // is what confirms which layout the view came from.
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // There is no default case. The table holds only 1 and 2, so a new table entry without
            // a matching case would reach return null.
            switch (localizedLayoutId) {
                case 1:
                    // Comparing with equals on the literal sends any other value, including a tag
                    // object that is not a String, to the IllegalArgumentException below.
                    if ("layout/base_fragment_contain_layout_0".equals(tag)) {
                        return new BaseFragmentContainLayoutBindingImpl(mBindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for base_fragment_contain_layout is invalid. Received: " + tag);
                case 2:
                    if ("layout/base_load_more_layout_0".equals(tag)) {
                        return new BaseLoadMoreLayoutBindingImpl(mBindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for base_load_more_layout is invalid. Received: " + tag);
            }
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent mBindingComponent, View[] views, int layoutId) {
        // Neither layout has a multi-root form, so this never builds a binding. It throws only
        // when the layout is known and the first view has no tag. The checks short-circuit in
        // order, so views[0] is read only after null and empty arrays are ruled out.
        if (views == null || views.length == 0 || INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId) <= 0 || views[0].getTag() != null) {
            return null;
        } else {
            throw new RuntimeException("view must have a tag");
        }
    }

    @Override
    public int getLayoutId(String tag) {
        // Null tags and unknown tags both give 0, the same value that marks a missing layout in
        // the table above.
        if (tag == null) {
            return 0;
        }
        Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }
}
