/*
 * Holds the player screen's playback settings, read once from its argument bundle: URL, title,
 * start position, orientation flag, play flag and an extra id. Progress and play state stay
 * mutable for later updates, and the rest is fixed.
 */
package app.ui.player;

import android.app.Application;
import android.os.Bundle;

import com.normevo.box.data.net.MainApi;
import com.peldevia.base.arch.BaseViewModel;

public final class PlayerViewModel extends BaseViewModel {
    public final Bundle arguments;

    public final Long playerExtraId;
    public final String playerTitle;
    public final String playerUrl;
    public long playerProgress;
    public final boolean playerOrientation;
    public boolean playerIsPlay;

    public PlayerViewModel(Bundle bundle, MainApi mainApi, Application application) {
        super(application);
        this.arguments = bundle;
        this.playerUrl = bundle != null ? bundle.getString("player_url") : null;
        Bundle bundle2 = this.arguments;
        // With no bundle, the defaults are progress 0, orientation true, play false, and null for
        // the URL, title and extra id. With a bundle that lacks a key, Bundle's own defaults apply
        // instead, so orientation becomes false and the extra id becomes 0.
        this.playerProgress = bundle2 != null ? bundle2.getLong("player_progress") : 0;
        Bundle bundle3 = this.arguments;
        this.playerOrientation = bundle3 != null ? bundle3.getBoolean("player_orientation") : true;
        Bundle bundle4 = this.arguments;
        this.playerTitle = bundle4 != null ? bundle4.getString("player_title") : null;
        Bundle bundle5 = this.arguments;
        this.playerIsPlay = bundle5 != null ? bundle5.getBoolean("player_isplay") : false;
        Bundle bundle6 = this.arguments;
        this.playerExtraId = bundle6 != null ? Long.valueOf(bundle6.getLong("player_extra_id")) : null;
    }
}
