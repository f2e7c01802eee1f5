/*
 * Fills the popup's child views from a MissionTask: title and memo text, an optional logo loaded
 * through AWImage, a styled reward line and the submit button label. PopDoTaskView builds it from
 * views found in its inflated layout and calls bindData once, before wiring click listeners.
 */
package com.normevo.sdk.popdotask;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.widget.ImageView;
import android.widget.TextView;

import com.normevo.kwhttp.data.task.MissionTask;
import com.normevo.kwhttp.data.task.NextTaskReward;
import com.normevo.kwhttp.image.AWImage;
import com.normevo.sdk.tools.url.UrlUtils;

import java.util.List;

public class PopDoTaskBinding {
    public final TextView mTitle;
    public final TextView mDes;
    public final TextView mReward;
    public final ImageView mLogo;
    public final TextView mBtSubmit;

    public PopDoTaskBinding(TextView tvTitle, TextView tvDes,
                            TextView reward, ImageView ivLogo, TextView btSubmit) {
        mTitle = tvTitle;
        mDes = tvDes;
        mReward = reward;
        mLogo = ivLogo;
        mBtSubmit = btSubmit;
    }

    public void bindData(MissionTask task) {
        mTitle.setText(task.getTitle());
        mDes.setText(task.getMemo());
        final String icon = task.getIcon();
        // The logo is only requested for a non-empty icon path; otherwise the ImageView keeps what
        // it already shows.
        if (!TextUtils.isEmpty(icon)) {
            final String imageUrl = UrlUtils.getImageUrl(icon);
            AWImage.getInstance().show(imageUrl, mLogo);
        }

        final List<NextTaskReward> nextTaskReward = task.getNextTaskReward();
        final String constPrefix = "奖励";
        final SpannableStringBuilder ssb = new SpannableStringBuilder(constPrefix);
        for (NextTaskReward reward : nextTaskReward) {
            // Each reward entry sums its task and loop amounts, so taskAmount 10 and loopAmount 5
            // append "+15" followed by the wallet's unit and title.
            final String amount = String.valueOf(reward.getTaskAmount() + reward.getLoopAmount());
            final String unitTitle = reward.getWallet().getUnit() + reward.getWallet().getTitle();
            ssb.append("+").append(amount).append(unitTitle);
        }
        // Both spans start after the prefix, so only the appended amounts get the fixed colour and
        // the 13dp size; the true flag makes the size density-independent.
        ssb.setSpan(new ForegroundColorSpan(0xFFFFE827), constPrefix.length(), ssb.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        ssb.setSpan(new AbsoluteSizeSpan(13, true), constPrefix.length(), ssb.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        mReward.setText(ssb);

        // Every event value reaches the default branch, so all tasks get the same button label.
        switch (task.getTaskEvent()) {
            default:
                mBtSubmit.setText("去完成");
        }

    }


}
