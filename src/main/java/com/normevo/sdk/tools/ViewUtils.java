/*
 * View helpers: hiding a view that may be null, and turning a TextView's whole text into one
 * clickable link that opens ProtocolActivity.
 */
package com.normevo.sdk.tools;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import com.normevo.sdk.tools.url.UrlUtils;
import com.normevo.sdk.view.protocol.ProtocolActivity;

public class ViewUtils {

    /**
     * GONE, unlike INVISIBLE, also frees the view's layout space; a null view is ignored.
     */
    public static void hide(View view) {
        if (view != null) {
            view.setVisibility(View.GONE);
        }
    }

    /**
     * Makes the text a link that opens the user agreement (start/agreement) in ProtocolActivity,
     * titled with the link text.
     */
    public static void setTextLinked(final Context context, TextView textView) {
        if (textView == null) {
            return;
        }
        // A null TextView or empty text leaves the view untouched. The text is captured once here,
        // so the page title stays the text from this call.
        final CharSequence text = textView.getText();
        if (TextUtils.isEmpty(text)) {
            return;
        }
        SpannableString spannable = new SpannableString(text);
        // The span runs from 0 to the full length, so a tap anywhere on the text opens the page.
        // EXCLUSIVE_EXCLUSIVE keeps text inserted at either end outside the link.
        spannable.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                ProtocolActivity.start(context, text.toString(),
                        UrlUtils.getRootUrl(UrlUtils.getBaseUrl(), Constants.USER_PROCOCOL));
            }
        }, 0, spannable.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(spannable);
        // Without LinkMovementMethod a TextView does not pass taps on to ClickableSpan.onClick.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
    }
}
