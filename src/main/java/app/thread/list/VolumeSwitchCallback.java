/*
 * Applies the volume switch to one play manager's player and records the new setting each time the
 * switch changes. The switch is shared through the manager's companion, while each callback
 * controls only its own manager's player.
 */
package app.thread.list;

import androidx.databinding.Observable;

import com.normevo.box.module.thread.list.ListVideoPlayManager;

import app.util.ApkChannelReader;

import com.google.android.exoplayer2.SimpleExoPlayer;

import kotlin.jvm.internal.Intrinsics;

public final class VolumeSwitchCallback extends Observable.OnPropertyChangedCallback {
    public final ListVideoPlayManager manager;

    public VolumeSwitchCallback(ListVideoPlayManager listVideoPlayManager) {
        this.manager = listVideoPlayManager;
    }

    /**
     * Reacts only to the shared volume switcher: on sets the player volume to maxPosition, off to 0.
     * The new state is then stored under "volume_switcher".
     */
    @Override
    public void onPropertyChanged(Observable observable, int i) {
        // Any other observable this callback is registered on is ignored.
        if (observable != null && Intrinsics.areEqual(observable, ListVideoPlayManager.Companion.getVolumeSwitcher())) {
            SimpleExoPlayer controller;
            float f;
            if (ListVideoPlayManager.Companion.getVolumeSwitcher().get()) {
                controller = this.manager.getVideoPlayer();
                f = this.manager.maxPosition;
            } else {
                controller = this.manager.getVideoPlayer();
                f = 0.0f;
            }
            controller.setVolume(f);
            // The stored value is read again from the switcher rather than taken from the volume
            // just set.
            ApkChannelReader.output(manager.context, "volume_switcher", Boolean.valueOf(ListVideoPlayManager.Companion.getVolumeSwitcher().get()));
        }
    }
}
