/*
 * Formats how long ago a date was as a short Chinese phrase, choosing the unit from the
 * millisecond difference to now.
 */
package app.log;

import java.util.Date;

public final class RelativeTimeUtils {
    public static final String formatRelativeTime(Date date) {
        long diff = (new Date()).getTime() - date.getTime();
        long relative;
        String suffix;
        StringBuilder builder;
        // Every count is clamped to at least 1, so a future date or a gap under one second prints
        // "1秒前".
        if (diff < 60000L) {
            relative = diff / 1000L;
            builder = new StringBuilder();
            builder.append(String.valueOf(relative > 0L ? relative : 1L));
            suffix = "秒前";
        } else if (diff < 2700000L) {
            relative = diff / 1000L / 60L;
            builder = new StringBuilder();
            builder.append(String.valueOf(relative > 0L ? relative : 1L));
            suffix = "分钟前";
        } else if (diff < 86400000L) {
            relative = diff / 1000L / 60L / 60L;
            builder = new StringBuilder();
            builder.append(String.valueOf(relative > 0L ? relative : 1L));
            suffix = "小时前";
        } else if (diff < 172800000L) {
            return "昨天";
        } else if (diff < 2592000000L) {
            relative = diff / 1000L / 60L / 60L / 24L;
            builder = new StringBuilder();
            builder.append(String.valueOf(relative > 0L ? relative : 1L));
            suffix = "天前";
        } else if (diff < 29030400000L) {
            relative = diff / 1000L / 60L / 60L / 24L / 30L;
            builder = new StringBuilder();
            builder.append(String.valueOf(relative > 0L ? relative : 1L));
            suffix = "月前";
        } else {
            relative = diff / 1000L / 60L / 60L / 24L / 365L;
            builder = new StringBuilder();
            builder.append(String.valueOf(relative > 0L ? relative : 1L));
            suffix = "年前";
        }

        return builder.append(suffix).toString();
    }
}
