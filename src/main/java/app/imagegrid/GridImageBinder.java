package app.imagegrid;

import android.view.View;
import android.widget.ImageView;

import com.hr.ninegridimagelayout.NineGridImageLayout;

public final class GridImageBinder implements e.l.b.g.c {
    public final NineGridImageLayout layout;

    public GridImageBinder(NineGridImageLayout layout) {
        this.layout = layout;
    }

    @Override
    public final void a(e.l.b.e.g holder, int position) {
        // getChildAt returns null for an out-of-range position. A child that is not an ImageView
        // is also passed on as null.
        View view = layout.getChildAt(position);
        holder.a(view instanceof ImageView ? (ImageView) view : null, holder.y);
        holder.l();
    }
}
