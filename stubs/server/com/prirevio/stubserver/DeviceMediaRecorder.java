/*
 * Stand-in for the phone's media encoder: Robolectric's MediaRecorder records nothing, so on stop()
 * this one leaves at the output path the file a device's encoder writes (an empty MP4 box, with no
 * frames). Registered for every run in src/test/resources/robolectric.properties (see Phone).
 */
package com.prirevio.stubserver;

import android.media.MediaRecorder;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowMediaRecorder;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Paths;

@Implements(MediaRecorder.class)
public class DeviceMediaRecorder extends ShadowMediaRecorder {

    @Implementation
    @Override
    protected void stop() {
        super.stop();
        try {
            Files.write(Paths.get(getOutputPath()), new byte[]{0, 0, 0, 8, 'f', 't', 'y', 'p'});
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
