/*
 * RecyclerView view holder that keeps a data binding and acts as its own LifecycleOwner, so bound
 * data can observe a lifecycle scoped to one row.
 */
package app.base.list.holder;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;
import androidx.recyclerview.widget.RecyclerView;

public final class BindingViewHolder<V extends ViewDataBinding> extends RecyclerView.ViewHolder implements LifecycleOwner {
    public final V binding;
    public final LifecycleRegistry lifecycleRegistry;

    @Override
    public Lifecycle getLifecycle() {
        return this.lifecycleRegistry;
    }

    public BindingViewHolder(V binding) {
        super(binding.getRoot());
        this.binding = binding;
        // The registry starts in the INITIALIZED state.
        lifecycleRegistry = new LifecycleRegistry((LifecycleOwner) this);
    }

}
