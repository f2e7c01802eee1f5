package app.thread.list;

import com.normevo.box.module.thread.list.ForumThreadListFragment;

/**
 * The thread list page whose view model's items the adapter reads.
 */
public final class AdapterOwner {
    public final ForumThreadListFragment host;

    public AdapterOwner(ForumThreadListFragment host) {
        this.host = host;
    }
}
