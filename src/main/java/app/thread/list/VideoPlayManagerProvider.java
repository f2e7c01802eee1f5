/*
 * Contract for objects that hand out a list video play manager.
 */
package app.thread.list;

import com.normevo.box.module.thread.list.ListVideoPlayManager;

public interface VideoPlayManagerProvider {
    ListVideoPlayManager getVideoPlayManager();
}
