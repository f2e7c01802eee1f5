// Stand-in for Matisse's picker screen (com.zhihu.matisse, not served by any registry): opens the
// system picker for the requested types and returns the chosen Uris as Matisse's result.
package com.zhihu.matisse;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import java.util.ArrayList;

public class MatisseActivity extends Activity {
    static final String EXTRA_MIME_TYPES = "matisse.mime_types";
    static final String EXTRA_MAX_SELECTABLE = "matisse.max_selectable";
    static final String EXTRA_MEDIA_TYPE_EXCLUSIVE = "matisse.media_type_exclusive";
    private static final int PICK = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) return;
        String[] types = getIntent().getStringArrayExtra(EXTRA_MIME_TYPES);
        if (types == null || types.length == 0) types = new String[]{"image/*", "video/*"};
        Intent pick = new Intent(Intent.ACTION_GET_CONTENT)
                .addCategory(Intent.CATEGORY_OPENABLE)
                .setType(commonType(types))
                .putExtra(Intent.EXTRA_MIME_TYPES, types);
        // Unlike Matisse, whose own grid stops the user at maxSelectable, the system picker allows
        // any number of picks once multiple is on, so keepAllowed trims the surplus afterwards.
        if (getIntent().getIntExtra(EXTRA_MAX_SELECTABLE, 1) > 1) pick.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
        try {
            startActivityForResult(pick, PICK);
        } catch (ActivityNotFoundException e) {
            setResult(RESULT_CANCELED);
            finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != PICK) return;
        ArrayList<Uri> uris = new ArrayList<>();
        if (resultCode == RESULT_OK && data != null) {
            ClipData clip = data.getClipData();
            if (clip != null) {
                for (int i = 0; i < clip.getItemCount(); i++) uris.add(clip.getItemAt(i).getUri());
            } else if (data.getData() != null) {
                uris.add(data.getData());
            }
        }
        keepAllowed(uris);
        if (uris.isEmpty()) {
            setResult(RESULT_CANCELED);
        } else {
            setResult(RESULT_OK, new Intent().putParcelableArrayListExtra(Matisse.EXTRA_RESULT_SELECTION, uris));
        }
        finish();
    }

    /** At most max Uris, and with exclusive media types only those of the first Uri's kind. */
    private void keepAllowed(ArrayList<Uri> uris) {
        int max = getIntent().getIntExtra(EXTRA_MAX_SELECTABLE, 1);
        boolean exclusive = getIntent().getBooleanExtra(EXTRA_MEDIA_TYPE_EXCLUSIVE, true);
        String kind = null;
        ArrayList<Uri> kept = new ArrayList<>();
        for (Uri uri : uris) {
            if (kept.size() >= max) break;
            String type = getContentResolver().getType(uri);
            String k = type == null ? null : type.substring(0, type.indexOf('/') + 1);
            // Where Matisse's grid refuses to mix images and videos, here a Uri whose kind differs
            // from the first known kind is silently dropped.
            if (exclusive && kind != null && k != null && !kind.equals(k)) continue;
            if (kind == null) kind = k;
            kept.add(uri);
        }
        uris.clear();
        uris.addAll(kept);
    }

    /** "image/*" when all are images, "video/*" when all are videos, else any. */
    private static String commonType(String[] types) {
        String first = types[0].substring(0, types[0].indexOf('/'));
        for (String t : types) {
            if (!t.startsWith(first + "/")) return "*/*";
        }
        return first + "/*";
    }
}
