/*
 * Shows each value it observes as formatted HTML text in the playing header's text switcher.
 * onChanged fills the user_make_money_info string resource with the value's four parts and parses
 * the result as HTML using the fragment's context. It then hands the text to the TextSwitcher,
 * which swaps to the new line.
 */
package app.home.playing;

import androidx.lifecycle.Observer;

import com.normevo.box.R;
import com.normevo.box.databinding.PlayingV2HeaderViewBinding;
import com.normevo.box.module.home.playing.v2.PlayingFragmentV2;
import com.normevo.box.module.home.playing.v2.PlayingViewModelV2;
import com.normevo.sdk.view.task.utils.HtmlUtils;

import kotlin.jvm.internal.Intrinsics;

public final class HeaderInfoObserver<T> implements Observer<T> {
    public final PlayingFragmentV2 playingFragment;
    public final PlayingV2HeaderViewBinding headerBinding;

    public HeaderInfoObserver(PlayingFragmentV2 playingFragment, PlayingV2HeaderViewBinding headerBinding) {
        this.playingFragment = playingFragment;
        this.headerBinding = headerBinding;
    }

    @Override
    public void onChanged(T t) {
        // The type parameter is not checked, so a value that is not a
        // PlayingViewModelV2.StringQuad fails here with a ClassCastException; this observer may
        // only observe a source of StringQuad values.
        PlayingViewModelV2.StringQuad item = (PlayingViewModelV2.StringQuad) t;
        String s = playingFragment.getResources().getString(
                R.string.user_make_money_info,
                item.getFirst(),
                item.getSecond(),
                item.getThird(),
                item.getUnit());
        Intrinsics.checkNotNullExpressionValue(s, "resources.getString(\n   \u2026    it.unit\n            )");
        // requireContext throws IllegalStateException if a value arrives while the fragment is
        // detached, so values must only be delivered while it is attached.
        headerBinding.textSwitcher.setText(HtmlUtils.fromHtml(playingFragment.requireContext(), s));
    }
}
