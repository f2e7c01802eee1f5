package app.imagegrid;

import android.content.Context;
import android.widget.ImageView;

import java.io.File;

public final class CacheFileLoader implements e.l.b.g.f {
    public final Context context;

    public CacheFileLoader(Context context) {
        this.context = context;
    }


    /**
     * Any failure is printed and yields null, so callers must handle a null file.
     */
    @Override
    public File a(Context context, Object url) {
        try {
            e.e.a.f request = e.e.a.b.c(context)
                    .a(File.class)
                    .a(e.e.a.g.n);
            request.G = url;
            request.K = true;
            e.e.a.o.b future = request.e();
            return (File) future.get();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public void a(int position, Object url, ImageView imageView) {
        // Uses the stored context, whereas the other overload uses the one passed in.
        e.e.a.f request = e.e.a.b.c(context).c();
        request.G = url;
        request.K = true;
        request.a(imageView);
    }
}
