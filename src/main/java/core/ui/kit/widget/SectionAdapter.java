package core.ui.kit.widget;

import android.view.View;
import android.view.ViewGroup;

import androidx.core.util.Pools;

import java.util.ArrayList;
import java.util.List;

/**
 * The items of a view group's sections and the views shown for them (views.get(i) shows
 * items.get(i)); views taken off the end go to a pool for reuse.
 */
public class SectionAdapter<T, V extends View> {

    public final ViewGroup parentView;
    public final List<T> items = new ArrayList<>();
    public final List<V> views = new ArrayList<>();
    public Pools.Pool<V> pool = new Pools.SimplePool<>(12);

    public SectionAdapter(ViewGroup parentView) {
        this.parentView = parentView;
    }

    public T getItem(int position) {
        return items.get(position);
    }

    public int getCount() {
        return items.size();
    }

    /** Takes the last count views out of the group. */
    public void removeViews(int count) {
        for (int i = 0; i < count && !views.isEmpty(); i++) {
            V view = views.remove(views.size() - 1);
            parentView.removeView(view);
            pool.release(view);
        }
    }
}
