package app.databinding3;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.baseAdapters.DataBinderMapperImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * A Data Binder Mapper specific to the module, used to retrieve a ViewDataBinding
 * instance
 */
@SuppressWarnings("unused")
public class AppDataBinderMapper extends DataBinderMapper {

    /**
     * This array is empty, so get() returns 0 for every id. The tag checks below never run, and
     * both getDataBinder overloads return null, leaving binding to the mapper from
     * collectDependencies().
     */
    public static final SparseIntArray emptyIds = new SparseIntArray(0);

    public static class BrIdMap {

        public static final SparseArray<String> brIds = new SparseArray<>(1);

        static {
            // Id 0 is the data binding "_all" id, used when every property changed.
            brIds.put(0, "_all");
        }
    }

    public static class LayoutIdMap {

        public static final HashMap<String, Integer> layoutIds = new HashMap<>(0);
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
        result.add(new DataBinderMapperImpl());
        return result;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // Check if this layout id belongs to this module
        if (emptyIds.get(layoutId) > 0) {
            // Verify that the view is tagged properly
            if (view.getTag() == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // Null or empty views yield null before views[0] is read.
        if (views == null || views.length == 0) {
            return null;
        }
        // Check if this layout id belongs to this module
        if (emptyIds.get(layoutId) > 0) {
            // Verify that the first view is tagged properly
            if (views[0].getTag() == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // Null and unknown tags map to 0. The layout map is empty, so every tag does.
        if (tag == null) {
            return 0;
        }
        Integer tmpVal = LayoutIdMap.layoutIds.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    @Override
    public String convertBrIdToString(int localId) {
        return BrIdMap.brIds.get(localId);
    }
}
