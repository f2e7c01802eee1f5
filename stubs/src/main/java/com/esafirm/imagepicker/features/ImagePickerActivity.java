// Stand-in for esafirm ImagePicker's picker screen (com.esafirm.imagepicker, not served by any
// registry): opens the system image picker and returns the chosen images as files (content the
// picker hands over is copied into the app's cache).
package com.esafirm.imagepicker.features;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.esafirm.imagepicker.model.Image;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

/**
 * Sends picking to the system's ACTION_GET_CONTENT picker, where the library shows its own image
 * grid; content URIs are copied into the cache folder imagepicker and returned as file paths, and
 * a cancel, no picker app or no copied image gives RESULT_CANCELED.
 */
public class ImagePickerActivity extends Activity {
    static final String EXTRA_SINGLE = "imagepicker.single";
    private static final int PICK = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) return;
        Intent pick = new Intent(Intent.ACTION_GET_CONTENT).addCategory(Intent.CATEGORY_OPENABLE).setType("image/*");
        if (!getIntent().getBooleanExtra(EXTRA_SINGLE, false)) pick.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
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
        ArrayList<Image> images = new ArrayList<>();
        if (resultCode == RESULT_OK && data != null) {
            ClipData clip = data.getClipData();
            if (clip != null) {
                for (int i = 0; i < clip.getItemCount(); i++) addImage(images, clip.getItemAt(i).getUri());
            } else if (data.getData() != null) {
                addImage(images, data.getData());
            }
        }
        if (images.isEmpty()) {
            setResult(RESULT_CANCELED);
        } else {
            setResult(RESULT_OK, new Intent().putParcelableArrayListExtra(ImagePicker.EXTRA_SELECTED_IMAGES, images));
        }
        finish();
    }

    private void addImage(ArrayList<Image> images, Uri uri) {
        if ("file".equals(uri.getScheme())) {
            images.add(new Image(uri.getPath()));
            return;
        }
        File dir = new File(getCacheDir(), "imagepicker");
        dir.mkdirs();
        File file = new File(dir, System.currentTimeMillis() + "_" + images.size() + "_" + uri.getLastPathSegment());
        try (InputStream in = getContentResolver().openInputStream(uri); OutputStream out = new FileOutputStream(file)) {
            if (in == null) return;
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) out.write(buffer, 0, n);
            images.add(new Image(file.getAbsolutePath()));
        } catch (IOException e) {
            file.delete();
        }
    }
}
