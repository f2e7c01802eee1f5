// Stand-in for esafirm ImagePicker (com.esafirm.imagepicker, not served by any registry): picks
// images through the system picker (see ImagePickerActivity); the result comes back to the activity
// under REQUEST_CODE with the chosen images under EXTRA_SELECTED_IMAGES.
package com.esafirm.imagepicker.features;

import android.app.Activity;
import android.content.Intent;

public final class ImagePicker {
    public static final int REQUEST_CODE = 553;
    /** The result extra: an ArrayList of model.Image. */
    public static final String EXTRA_SELECTED_IMAGES = "selectedImages";

    private final Activity activity;
    private boolean single;

    private ImagePicker(Activity activity) {
        this.activity = activity;
    }

    public static ImagePicker create(Activity activity) {
        return new ImagePicker(activity);
    }

    public ImagePicker single() {
        single = true;
        return this;
    }

    /** The system picker shows its own folders. */
    public ImagePicker folderMode(boolean folderMode) {
        return this;
    }

    /** The system picker offers the sources the device has. */
    public ImagePicker showCamera(boolean showCamera) {
        return this;
    }

    public ImagePicker returnMode(ReturnMode returnMode) {
        return this;
    }

    public void start() {
        activity.startActivityForResult(new Intent(activity, ImagePickerActivity.class)
                .putExtra(ImagePickerActivity.EXTRA_SINGLE, single), REQUEST_CODE);
    }
}
