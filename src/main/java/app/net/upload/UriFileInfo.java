/*
 * Reads a display name and byte size for a Uri: from the File for file: URIs, and from the content
 * resolver's _display_name and _size columns otherwise.
 */
package app.net.upload;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import androidx.core.net.UriKt;

import kotlin.Pair;

import kotlin.text.StringsKt;

public final class UriFileInfo {

    public static final Pair<String, Long> queryNameAndSize(Uri uri, Context context) {
        String filename = null;
        long size = 0L;
        if ("file".equals(uri.getScheme())) {
            filename = uri.getLastPathSegment();
            size = UriKt.toFile(uri).length();
        } else {
            String[] proj = new String[]{"_display_name", "_size"};
            Cursor cursor = context.getContentResolver().query(uri, proj, null, null, null);
            if (cursor != null) {
                try {
                    // Only the first row is read, and the cursor is closed even when reading
                    // throws.
                    if (cursor.moveToFirst()) {
                        filename = cursor.getString(0);
                        size = cursor.getLong(1);
                    }
                } finally {
                    cursor.close();
                }
            }
        }

        // Returns null when the name is missing or blank or the size is zero or less, so an empty
        // file also yields null.
        return filename != null && !StringsKt.isBlank(filename) && size > 0L ? new Pair<>(filename, size) : null;
    }
}
