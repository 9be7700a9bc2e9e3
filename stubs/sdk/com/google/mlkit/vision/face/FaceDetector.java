// Stand-in for ML Kit's FaceDetector (com.google.mlkit:face-detection, not served; its model is
// native code): a plain pixel measure instead of a model. Faces are the large skin-coloured regions
// of the frame (YCbCr skin rule, on a grid of at most 160 cells a side); inside each box the eye
// band (30-55% of its height) is split at the middle, and an eye counts as open by the share of
// dark non-skin pixels there (pupils; closed lids are skin). The subject's left eye is on the
// image's right. Roll (Z) is the slope between the two eyes' dark centroids, yaw (Y) how far their
// midpoint sits from the box centre (positive towards the image's right, up to 60 degrees), and the
// smile how wide the non-skin mouth band (65-90%) spreads across the face. Tracking ids follow a
// face whose centre stays within half its width of where it was.
package com.google.mlkit.vision.face;

import android.graphics.Rect;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.mlkit.vision.common.InputImage;
import com.google.mlkit.vision.common.internal.UprightPixels;

import java.util.ArrayList;
import java.util.List;

public class FaceDetector {
    private static final int GRID = 160;
    private static final float MIN_AREA = 0.015f;

    private final FaceDetectorOptions options;
    private List<Face> previous = new ArrayList<>();
    private int nextTrackingId = 1;
    private boolean closed;

    FaceDetector(FaceDetectorOptions options) {
        this.options = options;
    }

    public void close() {
        closed = true;
    }

    public synchronized Task<List<Face>> process(InputImage image) {
        if (closed) return Tasks.forException(new IllegalStateException("This detector is already closed!"));
        UprightPixels frame = UprightPixels.upright(image);
        int step = Math.max(1, (Math.max(frame.width, frame.height) + GRID - 1) / GRID);
        int gw = frame.width / step, gh = frame.height / step;
        boolean[] skin = new boolean[gw * gh];
        float[] luma = new float[gw * gh];
        for (int y = 0; y < gh; y++) {
            for (int x = 0; x < gw; x++) {
                int c = frame.pixels[y * step * frame.width + x * step];
                int r = (c >> 16) & 0xff, g = (c >> 8) & 0xff, b = c & 0xff;
                float lum = 0.299f * r + 0.587f * g + 0.114f * b;
                float cb = 128 - 0.168736f * r - 0.331264f * g + 0.5f * b;
                float cr = 128 + 0.5f * r - 0.418688f * g - 0.081312f * b;
                luma[y * gw + x] = lum;
                skin[y * gw + x] = lum > 40 && cb >= 77 && cb <= 127 && cr >= 133 && cr <= 173;
            }
        }
        List<Face> faces = new ArrayList<>();
        int[] label = new int[gw * gh];
        int[] queue = new int[gw * gh];
        int next = 0;
        for (int start = 0; start < skin.length; start++) {
            if (!skin[start] || label[start] != 0) continue;
            next++;
            int head = 0, tail = 0, area = 0, x0 = gw, y0 = gh, x1 = 0, y1 = 0;
            queue[tail++] = start;
            label[start] = next;
            while (head < tail) {
                int p = queue[head++], px = p % gw, py = p / gw;
                area++;
                x0 = Math.min(x0, px); x1 = Math.max(x1, px); y0 = Math.min(y0, py); y1 = Math.max(y1, py);
                int[] around = {px > 0 ? p - 1 : -1, px < gw - 1 ? p + 1 : -1, py > 0 ? p - gw : -1, py < gh - 1 ? p + gw : -1};
                for (int q : around) {
                    if (q >= 0 && skin[q] && label[q] == 0) { label[q] = next; queue[tail++] = q; }
                }
            }
            int bw = x1 - x0 + 1, bh = Math.min(y1 - y0 + 1, bw * 13 / 10); // a taller region includes the neck
            if (area < MIN_AREA * gw * gh || bh < bw * 7 / 10) continue;
            // each row's span of this region: eyes and mouth are the non-skin cells inside it
            int[] from = new int[bh], to = new int[bh];
            for (int y = 0; y < bh; y++) {
                from[y] = x0 + bw;
                to[y] = x0 - 1;
                for (int x = x0; x < x0 + bw; x++) {
                    if (label[(y0 + y) * gw + x] == next) { from[y] = Math.min(from[y], x); to[y] = x; }
                }
            }
            faces.add(measure(skin, luma, gw, x0, y0, bw, bh, from, to, step));
        }
        faces.sort((a, b) -> b.getBoundingBox().width() * b.getBoundingBox().height() - a.getBoundingBox().width() * a.getBoundingBox().height());
        previous = faces;
        return Tasks.forResult(faces);
    }

    private Face measure(boolean[] skin, float[] luma, int gw, int x0, int y0, int bw, int bh, int[] from, int[] to, int step) {
        float skinLuma = 0;
        int skinCount = 0;
        for (int y = y0; y < y0 + bh; y++) {
            for (int x = from[y - y0]; x <= to[y - y0]; x++) if (skin[y * gw + x]) { skinLuma += luma[y * gw + x]; skinCount++; }
        }
        float dark = 0.6f * skinLuma / Math.max(1, skinCount);
        int midX = x0 + bw / 2;
        float[] imageLeftEye = darkSpot(skin, luma, gw, x0, midX, y0, bh * 30 / 100, bh * 55 / 100, from, to, dark);
        float[] imageRightEye = darkSpot(skin, luma, gw, midX, x0 + bw, y0, bh * 30 / 100, bh * 55 / 100, from, to, dark);

        float roll = 0, yaw = 0;
        if (imageLeftEye[1] > 0 && imageRightEye[1] > 0) {
            roll = (float) -Math.toDegrees(Math.atan2(imageRightEye[3] - imageLeftEye[3], imageRightEye[2] - imageLeftEye[2]));
            float eyesMid = (imageLeftEye[2] + imageRightEye[2]) / 2;
            yaw = Math.max(-60, Math.min(60, (eyesMid - (x0 + bw / 2f)) / (bw / 2f) * 60));
        }

        // the mouth's width: columns of the mouth band where a tenth of the cells are not skin
        int mouthTop = bh * 65 / 100, mouthBottom = bh * 90 / 100, first = -1, last = -1;
        for (int x = x0; x < x0 + bw; x++) {
            int open = 0;
            for (int y = mouthTop; y < mouthBottom; y++) if (x > from[y] && x < to[y] && !skin[(y0 + y) * gw + x]) open++;
            if (open > 0 && open * 10 >= mouthBottom - mouthTop) { if (first < 0) first = x; last = x; }
        }
        float mouthWidth = first < 0 ? 0 : (last - first + 1) / (float) bw;

        boolean classify = options.classificationMode == FaceDetectorOptions.CLASSIFICATION_MODE_ALL;
        Rect box = new Rect(x0 * step, y0 * step, (x0 + bw) * step, (y0 + bh) * step);
        return new Face(box, options.trackingEnabled ? trackingId(box) : null,
                classify ? clamp((mouthWidth - 0.35f) / 0.2f) : null,
                classify ? clamp(imageRightEye[0] / 0.06f) : null,
                classify ? clamp(imageLeftEye[0] / 0.06f) : null,
                yaw, roll);
    }

    /** {share of dark non-skin cells, their count, centroid x, centroid y} in rows yFrom..yTo of the box, inside the region's span. */
    private static float[] darkSpot(boolean[] skin, float[] luma, int gw, int xFrom, int xTo, int y0, int yFrom, int yTo, int[] from, int[] to, float dark) {
        int count = 0, total = 0;
        float sx = 0, sy = 0;
        for (int y = y0 + yFrom; y < y0 + yTo; y++) {
            for (int x = Math.max(xFrom, from[y - y0] + 1); x < Math.min(xTo, to[y - y0]); x++) {
                total++;
                int i = y * gw + x;
                if (!skin[i] && luma[i] < dark) { count++; sx += x; sy += y; }
            }
        }
        return new float[]{total == 0 ? 0 : count / (float) total, count, count == 0 ? 0 : sx / count, count == 0 ? 0 : sy / count};
    }

    private int trackingId(Rect box) {
        for (Face before : previous) {
            Rect b = before.getBoundingBox();
            if (before.getTrackingId() != null
                    && Math.hypot(b.centerX() - box.centerX(), b.centerY() - box.centerY()) < b.width() / 2.0) {
                return before.getTrackingId();
            }
        }
        return nextTrackingId++;
    }

    private static float clamp(float v) {
        return Math.max(0f, Math.min(1f, v));
    }
}
