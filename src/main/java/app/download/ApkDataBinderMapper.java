/*
 * Data binding mapper for a module with no bound layouts. Its layout tables are created empty and
 * nothing here fills them, so the layout lookups give null or 0. Only convertBrIdToString yields
 * names, for the nine bindable property ids. collectDependencies hands back the library's base
 * adapter mapper.
 */
package app.download;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.HashMap;

public class ApkDataBinderMapper extends DataBinderMapper {
    public static final SparseIntArray layoutIndexes;

    static {
        // Created with size 0 and never filled in this class, so every get here reads the default
        // 0.
        layoutIndexes = new android.util.SparseIntArray(0);
    }

    public static class BrIdNames {
        /**
         * Holds ids 0 to 8. For example, 4 names downloadedBytesPerSecond and 8 names total; any
         * other id gives null from convertBrIdToString.
         */
        public static final SparseArray<String> names = new SparseArray<>(9);

        static {
            names.put(0, "_all");
            names.put(1, "apkState");
            names.put(2, "downloadProgress");
            names.put(3, "downloaded");
            names.put(4, "downloadedBytesPerSecond");
            names.put(5, "downloadingState");
            names.put(6, "etaInMilliSeconds");
            names.put(7, "infoSource");
            names.put(8, "total");
        }
    }

    public static class LayoutIdMap {
        public static final HashMap<String, Integer> layoutIds = new HashMap<>(0);
    }

    @Override
    public java.util.List<androidx.databinding.DataBinderMapper> collectDependencies() {
        java.util.ArrayList<androidx.databinding.DataBinderMapper> result = new  java.util.ArrayList<androidx.databinding.DataBinderMapper>(1);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }

    @Override
    public String convertBrIdToString(int localId) {
        return BrIdNames.names.get(localId);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent mBindingComponent, View view, int layoutId) {
        // While the table is empty, localizedLayoutId is 0, the tag check is skipped and any view
        // gets null.
        int localizedLayoutId = layoutIndexes.get(layoutId);
        if (localizedLayoutId > 0) {
            Object tag = view.getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent mBindingComponent, View[] views, int layoutId) {
        // Returns null for every non-empty array while the table is empty, because the layout test
        // is true before views[0] is examined. The throw needs a known layout and an untagged
        // first view.
        if (views == null || views.length == 0 || layoutIndexes.get(layoutId) <= 0 || views[0].getTag() != null) {
            return null;
        } else {
            throw new RuntimeException("view must have a tag");
        }
    }

    @Override
    public int getLayoutId(String tag) {
        if (tag == null) {
            return 0;
        }
        // The map is empty, so any non-null tag also gives 0.
        Integer tmpVal = LayoutIdMap.layoutIds.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }
}
