/*
 * Popup callback that resumes list video playback when a popup over the forum thread list closes.
 */
package app.thread.list;

import com.normevo.box.module.thread.list.ForumThreadListFragment;
import com.normevo.box.module.thread.list.ListVideoPlayManager;

import com.lxj.xpopup.interfaces.SimpleCallback;

public final class ForumThreadDismissListener extends SimpleCallback {
    public ForumThreadDismissListener(final ForumThreadListFragment forumThreadListFragment) {
        this.fragment = forumThreadListFragment;
    }

    /**
     * Resumes the list's video player. Nothing happens when there is no play manager.
     */
    @Override
    public void onDismiss() {
        ListVideoPlayManager videoPlayManager = this.fragment.getVideoPlayManager();
        if (videoPlayManager != null) {
            // Only playWhenReady is set, so the player continues from its current position.
            videoPlayManager.getVideoPlayer().setPlayWhenReady(true);
        }
    }

    public final ForumThreadListFragment fragment;
}
