package com.normevo.box.module.thread.list;

/**
 * The list video manager whose player a player listener follows.
 */
public final class VideoPlayerOwner {
    public final ListVideoPlayManager manager;

    public VideoPlayerOwner(ListVideoPlayManager manager) {
        this.manager = manager;
    }
}
