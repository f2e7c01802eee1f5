package app.grid;

import com.normevo.box.module.post.standard.PostStandardActivity;

/**
 * The post editor whose view model's items the adapter reads.
 */
public final class AdapterOwner {
    public final PostStandardActivity host;

    public AdapterOwner(PostStandardActivity host) {
        this.host = host;
    }
}
