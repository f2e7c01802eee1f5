/*
 * Callback that receives the clicked view, its item and its adapter position.
 */
package app.base.list.holder;

import android.view.View;

public interface ItemClickCallback<T> {
    void onItemClick2(View view, T item, int position);
}
