/*
 * Converts an HTML string into styled text, using the legacy-mode overload on API 24 and later and
 * the one-argument call before that.
 */
package com.normevo.sdk.view.task.utils;

import android.content.Context;
import android.os.Build;
import android.text.Html;

public class HtmlUtils {

    public static CharSequence fromHtml(Context context, String htmlString) {
        if (Build.VERSION.SDK_INT >= 24) {
            return Html.fromHtml(htmlString, Html.FROM_HTML_MODE_LEGACY);
        } else {
            return Html.fromHtml(htmlString);
        }
    }
}
