package app;

import com.normevo.box.R;

/**
 * Styleable arrays some widgets read, taken from the app's R (index 0 fixedHeight, 1 fixedWidth).
 */
public final class Styleable {
    public static final int[] FixedOneSizeImageView = R.styleable.FixedOneSizeImageView;
}
