package core.graphics.color.blend;

public final class Colors {

    private Colors() {
    }

    public static final class ColorUtils {

        private ColorUtils() {
        }

        /** The color ratio of the way from color1 (0) to color2 (1). */
        public static int blendColors(int color1, int color2, float ratio) {
            return androidx.core.graphics.ColorUtils.blendARGB(color1, color2, ratio);
        }
    }
}
