/*
 * Checks a photo around a detected face. hasWhiteBackground averages the colors outside the
 * central part of the face box and tests that average against lightness, saturation and hue
 * limits, and measureDifference compares the same small face patch in two images. Both round the
 * face box edges up with Math.ceil.
 */
package com.drareza.capture;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.util.Log;

import androidx.core.graphics.ColorUtils;

public abstract class WhiteBackgroundDetector {
    private static int[] averageBorderColor(Bitmap image, FaceInfo face) {
        int width = image.getWidth();
        int height = image.getHeight();
        int pixels[] = new int[width * height];
        int faceWidth = (int) Math.ceil(face.getWidth());
        int faceHeight = (int) Math.ceil(face.getHeight());
        int faceLeft = (int) Math.ceil(face.getPosition().x);
        int faceTop = (int) Math.ceil(face.getPosition().y);

        image.getPixels(pixels, 0, width, 0, 0, width, height);

        if (faceLeft < 0) {
            return null;
        }

        // inner half of the face box, left out of the average
        int innerLeft = faceLeft + (faceWidth / 4);
        int innerTop = faceTop + (faceHeight / 4);
        int innerWidth = faceWidth / 2;
        int innerHeight = faceHeight / 2;
        // fails when the inner region is not inside the image
        Bitmap.createBitmap(image, innerLeft, innerTop, innerWidth, innerHeight);

        int r_total = 0;
        int g_total = 0;
        int b_total = 0;

        int r_avg = 0;
        int g_avg = 0;
        int b_avg = 0;
        int c = 0;
        int step = 2;

        // Samples every second row and column from the top of the image down to the bottom of the
        // inner region; on rows below its top edge, columns strictly inside it are skipped. The
        // average thus covers the area above and beside the face centre, and integer division
        // gives the mean channels.
        for (int i = 0; i < innerTop + innerHeight; i += step) {
            int offset = i * width;

            for (int j = 0; j < width; j += step) {
                if (i > innerTop) {
                    if (innerLeft < j && j < (innerLeft + innerWidth)) {
                        continue;
                    }
                }

                int color = pixels[offset + j];
                int red = Color.red(color);
                int green = Color.green(color);
                int blue = Color.blue(color);
                r_total += red;
                g_total += green;
                b_total += blue;
                c++;
            }
        }

        r_avg = r_total / c;
        g_avg = g_total / c;
        b_avg = b_total / c;

        Log.d("WhiteBackground", r_avg + "\t" + g_avg + "\t" + b_avg + "\t" + c);
        return new int[]{r_avg, g_avg, b_avg};
    }

    public static boolean hasWhiteBackground(Bitmap image, FaceInfo face) {
        // Covers every case in which averageBorderColor would return null, since the ceiling of x
        // is negative only when x is.
        if (face.getPosition().x < 0) {
            return false;
        }

        int[] avgColor = averageBorderColor(image, face);
        float[] hsv = new float[3];
        ColorUtils.colorToHSL(Color.rgb(avgColor[0], avgColor[1], avgColor[2]), hsv);

        float h = hsv[0];  /* hue in degrees */
        float s = hsv[1];  /* saturation, 0 = gray, 1 = solid color */
        float l = hsv[2];  /* lightness, 0 = black, 1 = white */

        boolean isWhite = true;
        // Lightness must be 0.7 to 0.8 inclusive; then saturation up to 0.1 passes at any hue, and
        // 0.1 to 0.4 passes only for hue 0.3 to 70 degrees. Example: an average of 190, 190, 190
        // has lightness about 0.745 and saturation 0, so it counts as white, while 230, 230, 230
        // has lightness about 0.902 and fails.
        if (isWhite) isWhite = (l >= 0.7 && l <= 0.8);
        if (isWhite) isWhite = (s <= 0.1 || (s >= 0.1 && s <= 0.4 && h >= 0.3 && h <= 70));

        return isWhite;
    }

    public static double measureDifference(Bitmap img1, Bitmap img2, FaceInfo face) {
        int faceWidth = (int) Math.ceil(face.getWidth());
        int faceHeight = (int) Math.ceil(face.getHeight());
        int faceLeft = (int) Math.ceil(face.getPosition().x);
        int faceTop = (int) Math.ceil(face.getPosition().y);
        // The patch starts three eighths across and halfway down the face box and is a quarter of
        // its width and height; a face 80 by 80 at 100, 50 gives a 20 by 20 patch at 130, 90. Both
        // images are cut at these coordinates, so they must share one frame.
        int left = faceLeft + (3 * faceWidth / 8);
        int top = faceTop + (4 * faceHeight / 8);
        int regionWidth = faceWidth / 4;
        int regionHeight = faceHeight / 4;
        Bitmap bitmap1 = Bitmap.createBitmap(img1, left, top, regionWidth, regionHeight);
        bitmap1 = ImageMath.toGrayMatrix(bitmap1, 1, 2);

        Bitmap bitmap2 = Bitmap.createBitmap(img2, left, top, regionWidth, regionHeight);
        bitmap2 = ImageMath.toGrayMatrix(bitmap2, 1, 2);

        float[][] differences = ImageMath.difference(bitmap1, bitmap2);
        float sum = ImageMath.sum(differences);
        // Dividing the sum by the row and column counts gives the mean difference per cell.
        return sum / differences.length / differences[0].length;
    }

}
