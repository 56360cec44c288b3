/*
 * Stand-in for the Android support library's Palette: the colour that most of an image's pixels
 * have, computed from the bitmap.
 */
package android.support.v7.graphics;

import android.graphics.Bitmap;
import android.graphics.Color;

public final class Palette {
    private final int dominantColor;

    private Palette(int dominantColor) {
        this.dominantColor = dominantColor;
    }

    public static Builder from(Bitmap bitmap) {
        return new Builder(bitmap);
    }

    public static final class Builder {
        private final Bitmap bitmap;

        Builder(Bitmap bitmap) {
            this.bitmap = bitmap;
        }

        /**
         * Sorts the opaque pixels into buckets of 4 bits a channel and takes the mean colour of the
         * fullest bucket.
         */
        public Palette generate() {
            // Counts every full-size pixel and keeps black and white, unlike the support library,
            // which scales down first and filters those out.
            int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
            bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
            int[] counts = new int[4096];
            long[][] sums = new long[4096][3];
            int best = -1;
            for (int pixel : pixels) {
                if (Color.alpha(pixel) < 128) {
                    continue;
                }
                int r = Color.red(pixel), g = Color.green(pixel), b = Color.blue(pixel);
                int bucket = (r >> 4) << 8 | (g >> 4) << 4 | (b >> 4);
                counts[bucket]++;
                sums[bucket][0] += r;
                sums[bucket][1] += g;
                sums[bucket][2] += b;
                if (best < 0 || counts[bucket] > counts[best]) {
                    best = bucket;
                }
            }
            if (best < 0) {
                return new Palette(Color.TRANSPARENT);
            }
            int n = counts[best];
            return new Palette(Color.rgb((int) (sums[best][0] / n), (int) (sums[best][1] / n), (int) (sums[best][2] / n)));
        }
    }

    /** The dominant colour, or the given default when the image has no opaque pixel. */
    public int getDominantColor(int defaultColor) {
        return dominantColor == Color.TRANSPARENT ? defaultColor : dominantColor;
    }
}
