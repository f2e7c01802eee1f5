package app.thread.list;

import com.normevo.box.module.thread.list.ForumThreadListFragment;
import com.normevo.box.module.thread.list.ListVideoPlayManager;

import e.l.b.g.d;

public final class ForumThreadDismissListener extends d {
    public ForumThreadDismissListener(final ForumThreadListFragment forumThreadListFragment) {
        this.fragment = forumThreadListFragment;
    }

    /**
     * Calls c(true) on the video player. Nothing happens when there is no play manager.
     */
    @Override
    public void onDismiss() {
        ListVideoPlayManager videoPlayManager = this.fragment.getListVideoPlayManager();
        if (videoPlayManager != null) {
            videoPlayManager.getVideoPlayer().c(true);
        }
    }

    public final ForumThreadListFragment fragment;
}
