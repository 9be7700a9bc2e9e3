/*
 * Stand-in for the phone: what every real device has and Robolectric lacks, given alike to the
 * start (AppLauncher) and to every test, which all run with @RunWith(Phone.class). Before each run
 * it gives the install its ANDROID_ID, the public folders under the external-storage root, the
 * device's cameras (a back and a front one, for the old Camera API and for camera2, which CameraX
 * binds) and a media player that plays the app's sounds. The rest of the phone is registered for
 * every run elsewhere: its PDF engine (PdfRendererShadow), geocoder (DeviceGeocoder) and media
 * encoder (DeviceMediaRecorder) in src/test/resources/robolectric.properties;
 * spinner selection as on a device, native graphics and java.io opened to the JVM in surefire's
 * configuration (pom.xml).
 */
package com.prirevio.stubserver;

import android.content.Context;
import android.graphics.ImageFormat;
import android.hardware.Camera;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.hardware.camera2.CameraMetadata;
import android.os.Environment;
import android.provider.Settings;
import android.util.Size;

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

import java.lang.reflect.Method;
import java.security.SecureRandom;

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
}
