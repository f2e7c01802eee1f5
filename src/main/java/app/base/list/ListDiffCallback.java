/*
 * DiffUtil item callback that also requires a hook comparing a whole old list with a new one.
 */
package app.base.list;

import androidx.recyclerview.widget.DiffUtil;

import java.util.List;

public abstract class ListDiffCallback<T> extends DiffUtil.ItemCallback<T> {

    public abstract void compareLists(List<? extends T> oldList, List<? extends T> newList);
}
