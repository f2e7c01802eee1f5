/*
 * List decoration built on BaseDecoration that holds a fixed spacing value.
 */
package app.binding;

import com.peldevia.base.arch.list.BaseDecoration;

public final class SpaceItemDecoration extends BaseDecoration {
    public final int spacing;

    public SpaceItemDecoration(int i) {
        this.spacing = i;
    }
}
