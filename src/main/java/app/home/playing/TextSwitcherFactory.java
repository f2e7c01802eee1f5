/*
 * Supplies the views a ViewSwitcher alternates between. Each makeView call builds a fresh TextView
 * with the fragment's context, using small, dark grey, vertically centred text.
 */
package app.home.playing;

import android.view.Gravity;
import android.view.View;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import com.normevo.box.module.home.playing.v2.PlayingFragmentV2;

public final class TextSwitcherFactory implements ViewSwitcher.ViewFactory {
    public final PlayingFragmentV2 playingFragment;

    public TextSwitcherFactory(PlayingFragmentV2 playingFragment) {
        this.playingFragment = playingFragment;
    }

    @Override
    public View makeView() {
        TextView tv = new TextView(playingFragment.requireContext());
        // setTextSize(float) takes scaled pixels (sp), and the colour is opaque ARGB.
        tv.setTextSize(11f);
        tv.setTextColor(0xFF494949);
        tv.setGravity(Gravity.CENTER_VERTICAL);
        return tv;
    }

}
