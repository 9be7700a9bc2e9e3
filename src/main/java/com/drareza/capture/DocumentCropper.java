/*
 * Finds a face in an image held at an unknown rotation and returns that face cut out upright, or
 * null if none qualifies. It tries twelve rotations in 30-degree steps, in random order without
 * repeats, and detects a face on each rotated copy. It then straightens the copy by the face's
 * roll angle and crops the first face box that lies fully inside the image.
 */
package com.drareza.capture;

import android.graphics.Bitmap;
import android.graphics.Matrix;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public abstract class DocumentCropper {
    public static Bitmap cropUpright(Bitmap originalBitmap) {
        FaceDetectorWrapper detector = new FaceDetectorWrapper(true);
        Bitmap workingBitmap = null;

        List<Integer> angles = new ArrayList<>();
        angles.add(30);
        angles.add(60);
        angles.add(90);
        angles.add(120);
        angles.add(150);
        angles.add(180);
        angles.add(210);
        angles.add(240);
        angles.add(270);
        angles.add(300);
        angles.add(330);
        angles.add(360);

        while (!angles.isEmpty()) {
            // Picks a random index in 0..size-1; with 12 angles left this is nextInt(12). Because
            // the order is random, the angle that wins can differ between runs when more than one
            // rotation shows a face.
            int index = new Random().nextInt((angles.size() - 1 - 0) + 1) + 0;
            Matrix matrix = new Matrix();

            matrix.postRotate(angles.get(index));

            workingBitmap = Bitmap.createBitmap(originalBitmap, 0, 0, originalBitmap.getWidth(), originalBitmap.getHeight(), matrix, false);

            FaceInfo face = detector.detectFirstFace(workingBitmap);
            if (face != null) {
                // A non-zero roll leads to a deskew and a second detection on the straightened
                // image, and the box from that detection is the one cropped.
                if (face.getEulerZ() != 0) {
                    workingBitmap = ImageQualityChecker.deskew(workingBitmap, face.getEulerZ());
                    face = detector.detectFirstFace(workingBitmap);
                }

                // x and y must be strictly positive, so a face touching the top or left edge is
                // rejected and the next angle is tried.
                if (face != null && face.getPosition().x > 0 && face.getPosition().y > 0
                        && (face.getPosition().y + face.getHeight()) <= workingBitmap.getHeight()
                        && (face.getPosition().x + face.getWidth()) <= workingBitmap.getWidth()) {
                    return Bitmap.createBitmap(workingBitmap, (int) face.getPosition().x, (int) face.getPosition().y, (int) face.getWidth(), (int) face.getHeight());
                }
            }

            angles.remove(index);
        }

        return null;
    }
}
