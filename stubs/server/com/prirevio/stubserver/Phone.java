/*
 * Stand-in for the phone: what every real device has and Robolectric lacks, given alike to the
 * start (AppLauncher) and to every test, which all run with @RunWith(Phone.class). Before each run
 * it gives the install its ANDROID_ID, the public folders under the external-storage root, the
 * device's cameras (a back and a front one, for the old Camera API and for camera2, which CameraX
 * binds) and a media player that plays the app's sounds (a second each). What the cameras see is a
 * caller's picture, shown to them with showToCamera, which hands CameraX's analyzers the frames the
 * camera would give. The rest of the phone is registered for every run elsewhere: its PDF engine
 * (PdfRendererShadow), geocoder (DeviceGeocoder), media encoder (DeviceMediaRecorder) and CameraX's
 * image-processing library (ImageProcessingUtilShadow) in
 * src/test/resources/robolectric.properties; spinner selection as on a device, native graphics and
 * java.io opened to the JVM in surefire's configuration (pom.xml).
 */
package com.prirevio.stubserver;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.ImageFormat;
import android.hardware.Camera;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.hardware.camera2.CameraMetadata;
import android.media.Image;
import android.os.Environment;
import android.provider.Settings;
import android.util.Size;

import androidx.camera.core.ImageAnalysis;
import androidx.camera.core.ImageProxy;
import androidx.camera.core.ResolutionInfo;
import androidx.camera.core.UseCase;
import androidx.camera.lifecycle.LifecycleCamera;
import androidx.camera.lifecycle.ProcessCameraProvider;

import org.junit.runners.model.InitializationError;
import org.robolectric.DefaultTestLifecycle;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.TestLifecycle;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowCameraCharacteristics;
import org.robolectric.shadows.ShadowCameraManager;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.StreamConfigurationMapBuilder;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.lang.reflect.Method;
import java.nio.ByteBuffer;
import java.security.SecureRandom;
import java.util.Collection;
import java.util.Map;
import java.util.WeakHashMap;

public class Phone extends RobolectricTestRunner {

    public Phone(Class<?> testClass) throws InitializationError {
        super(testClass);
    }

    @Override
    protected Class<? extends TestLifecycle> getTestLifecycleClass() {
        return Device.class;
    }

    /** Runs inside each test's Android environment, after the application is set up. */
    public static class Device extends DefaultTestLifecycle {
        @Override
        public void beforeTest(Method method) {
            Context app = RuntimeEnvironment.getApplication();
            Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID,
                    String.format("%016x", new SecureRandom().nextLong()));
            ShadowEnvironment.setExternalStoragePublicDirectory(Environment.getExternalStorageDirectory().toPath());
            for (String dir : new String[]{Environment.DIRECTORY_DOWNLOADS, Environment.DIRECTORY_DCIM,
                    Environment.DIRECTORY_PICTURES, Environment.DIRECTORY_MOVIES, Environment.DIRECTORY_DOCUMENTS}) {
                Environment.getExternalStoragePublicDirectory(dir).mkdirs();
            }
            cameras();
            ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo());
            CameraManager manager = (CameraManager) app.getSystemService(Context.CAMERA_SERVICE);
            ShadowCameraManager shadow = Shadow.extract(manager);
            for (int id = 0; id < CAMERAS.length; id++) {
                CameraCharacteristics characteristics = ShadowCameraCharacteristics.newCameraCharacteristics();
                ShadowCameraCharacteristics c = Shadow.extract(characteristics);
                c.set(CameraCharacteristics.LENS_FACING, CAMERAS[id][2]);
                c.set(CameraCharacteristics.SENSOR_ORIENTATION, CAMERAS[id][1]);
                c.set(CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL, CameraMetadata.INFO_SUPPORTED_HARDWARE_LEVEL_LIMITED);
                // Output formats in the HAL's terms: YUV_420_888, BLOB (JPEG) and implementation-defined (PRIVATE).
                StreamConfigurationMapBuilder map = StreamConfigurationMapBuilder.newBuilder();
                for (Size size : SIZES) {
                    map.addOutputSize(ImageFormat.YUV_420_888, size).addOutputSize(0x21, size).addOutputSize(0x22, size);
                }
                c.set(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP, map.build());
                shadow.addCamera(String.valueOf(id), characteristics);
            }
        }
    }

    /** The frame sizes both cameras give. */
    private static final Size[] SIZES = {new Size(640, 480), new Size(320, 240)};

    /** Back (id 0) and front (id 1): old API facing, mounting orientation, camera2 lens facing. */
    private static final int[][] CAMERAS = {
            {Camera.CameraInfo.CAMERA_FACING_BACK, 90, CameraMetadata.LENS_FACING_BACK},
            {Camera.CameraInfo.CAMERA_FACING_FRONT, 270, CameraMetadata.LENS_FACING_FRONT}};

    /**
     * Describes the cameras to the old Camera API. Robolectric's Camera.setDisplayOrientation
     * overwrites the stored orientation, so a run that opens the camera more than once describes
     * them again before each opening.
     */
    public static void cameras() {
        ShadowCamera.clearCameraInfo();
        for (int id = 0; id < CAMERAS.length; id++) {
            Camera.CameraInfo info = new Camera.CameraInfo();
            info.facing = CAMERAS[id][0];
            info.orientation = CAMERAS[id][1];
            ShadowCamera.addCameraInfo(id, info);
        }
    }

    /** The frame each analysis was last handed, kept while the analyzer holds it open. */
    private static final Map<UseCase, Frame> FRAMES = new WeakHashMap<>();

    /**
     * Shows {@code picture} (what is in front of the camera, upright as the screen shows it) to
     * every ImageAnalysis bound to an active camera, as CameraX hands it a frame: a YUV_420_888
     * image at the analysis's resolution in the sensor's orientation, wrapped in CameraX's own
     * ImageProxy and passed through CameraX's analyzer, which adds the rotation and runs the app's
     * analyzer on the app's executor. As with KEEP_ONLY_LATEST, an analyzer still holding its
     * last frame misses this one. Returns whether any analyzer was handed the frame.
     */
    public static boolean showToCamera(Bitmap picture) {
        ProcessCameraProvider provider = ReflectionHelpers.getStaticField(ProcessCameraProvider.class, "sAppInstance");
        Object repository = ReflectionHelpers.getField(ReflectionHelpers.getField(provider, "lifecycleCameraProvider"),
                "lifecycleCameraRepository");
        Collection<LifecycleCamera> cameras = ReflectionHelpers.callInstanceMethod(repository, "getLifecycleCameras");
        boolean shown = false;
        for (LifecycleCamera camera : cameras) {
            if (!camera.isActive()) continue;
            for (UseCase useCase : camera.getUseCases()) {
                ResolutionInfo resolution = useCase instanceof ImageAnalysis ? ((ImageAnalysis) useCase).getResolutionInfo() : null;
                Frame last = FRAMES.get(useCase);
                if (resolution == null || (last != null && last.open())) continue;
                Frame frame = new Frame(picture, resolution.getResolution(), resolution.getRotationDegrees());
                FRAMES.put(useCase, frame);
                ImageProxy proxy = ReflectionHelpers.callConstructor(ReflectionHelpers.loadClass(ImageAnalysis.class
                        .getClassLoader(), "androidx.camera.core.AndroidImageProxy").asSubclass(ImageProxy.class),
                        ClassParameter.from(Image.class, frame));
                ReflectionHelpers.callInstanceMethod(ReflectionHelpers.getField(useCase, "mImageAnalysisAbstractAnalyzer"),
                        "analyzeImage", ClassParameter.from(ImageProxy.class, proxy));
                shown = true;
            }
        }
        return shown;
    }

    /**
     * A camera frame: YUV_420_888 as three planes (Y, then U and V at half resolution, BT.601 video
     * range), the picture scaled to the frame and turned back by the rotation CameraX reports, so
     * that turning the frame by that rotation shows the picture upright.
     */
    private static final class Frame extends Image {
        private final int width, height;
        private final long timestamp = System.nanoTime();
        private final Plane[] planes;

        Frame(Bitmap picture, Size size, int rotation) {
            width = size.getWidth();
            height = size.getHeight();
            boolean turned = rotation % 180 != 0;
            int uw = turned ? height : width, uh = turned ? width : height;
            int[] upright = new int[uw * uh];
            Bitmap.createScaledBitmap(picture, uw, uh, true).getPixels(upright, 0, uw, 0, 0, uw, uh);
            byte[] y = new byte[width * height], u = new byte[width * height / 4], v = new byte[width * height / 4];
            for (int by = 0; by < height; by++) {
                for (int bx = 0; bx < width; bx++) {
                    int ux = rotation == 90 ? height - 1 - by : rotation == 180 ? width - 1 - bx : rotation == 270 ? by : bx;
                    int uy = rotation == 90 ? bx : rotation == 180 ? height - 1 - by : rotation == 270 ? width - 1 - bx : by;
                    int c = upright[uy * uw + ux], r = (c >> 16) & 0xff, g = (c >> 8) & 0xff, b = c & 0xff;
                    y[by * width + bx] = (byte) (((66 * r + 129 * g + 25 * b + 128) >> 8) + 16);
                    if (by % 2 == 0 && bx % 2 == 0) {
                        u[by / 2 * (width / 2) + bx / 2] = (byte) (((-38 * r - 74 * g + 112 * b + 128) >> 8) + 128);
                        v[by / 2 * (width / 2) + bx / 2] = (byte) (((112 * r - 94 * g - 18 * b + 128) >> 8) + 128);
                    }
                }
            }
            planes = new Plane[]{plane(y, width), plane(u, width / 2), plane(v, width / 2)};
            mIsImageValid = true;
        }

        private static Plane plane(byte[] bytes, int rowStride) {
            ByteBuffer buffer = ByteBuffer.wrap(bytes);
            return new Plane() {
                @Override public int getRowStride() { return rowStride; }
                @Override public int getPixelStride() { return 1; }
                @Override public ByteBuffer getBuffer() { return buffer; }
            };
        }

        @Override public int getFormat() { return ImageFormat.YUV_420_888; }
        @Override public int getWidth() { return width; }
        @Override public int getHeight() { return height; }
        @Override public long getTimestamp() { return timestamp; }
        @Override public int getTransform() { return 0; }
        @Override public int getScalingMode() { return 0; }
        @Override public Plane[] getPlanes() { return planes; }
        @Override public void close() { mIsImageValid = false; }

        boolean open() {
            return mIsImageValid;
        }
    }
}
