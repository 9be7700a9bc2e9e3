/*
 * Runs the onboarding SDK's flexible ID capture the way a caller app would, feeding synthetic
 * camera frames until each capture step moves on. The first round shows the tutorial and films a
 * DNI front laid on a dark background. It expects the result screen, a stored face image and
 * RESULT_OK at the capture. The second round reuses the parameters without the tutorial and films
 * a blank card: the face-not-found notice appears, and continuing ends on the failed screen with
 * the retry message.
 */
package com.prirevio.laanonimaplus.tla.tla.activities;

import static com.prirevio.laanonimaplus.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.view.View;
import android.widget.TextView;

import com.drareza.vuonboardingsdk.R;
import com.drareza.vuonboardingsdk.flexibleIDCapture.activities.FlexibleIDResultActivity;
import com.drareza.vuonboardingsdk.flexibleIDCapture.activities.FlexibleIDResultFailedActivity;
import com.drareza.vuonboardingsdk.flexibleIDCapture.parameters.FlexIDParameters;
import com.drareza.vuonboardingsdk.service.VUOnboardingSDK;
import com.drareza.vuonboardingsdk.utils.Storage;
import com.prirevio.stubserver.Phone;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;

/** Flexible ID capture from the SDK's public call, on camera frames. */
@RunWith(Phone.class)
public class FlexibleIDCaptureTest {

    /** The card lying on a dark table, as the camera sees it held over it. */
    private static Bitmap onTable(Bitmap card) {
        // The frame is 480x640 in portrait. The card is scaled into a 296x222 rectangle (a 4:3
        // shape) centred on both axes: (480 - 296) / 2 = 92 and (640 - 222) / 2 = 209.
        Bitmap scene = Bitmap.createBitmap(480, 640, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(scene);
        // A uniform dark fill so the lighter card stands apart from its surroundings.
        canvas.drawColor(Color.rgb(40, 35, 30));
        canvas.drawBitmap(card, null, new Rect(92, 209, 388, 431), null);
        return scene;
    }

    /** Shows the picture to the camera until the capture opens its next screen, which is returned. */
    private static Activity film(Activity capture, Bitmap picture) throws Exception {
        // The picture is shown again on every poll, so frames keep arriving until the capture has
        // started another activity, which open then returns.
        waitUntil(() -> {
            Phone.showToCamera(picture);
            return shadowOf(capture).peekNextStartedActivity() != null;
        });
        return CaptureDriver.open(capture);
    }

    /** A DNI's front reaches the caller with its face; a card with no portrait ends on the failed screen. */
    @Test
    public void documentFrontReachesTheCallerAndACardWithoutFaceFails() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        // Points the SDK at the local stub server's onboarding path, with test values for the key
        // and an empty map.
        VUOnboardingSDK.initialize("http://127.0.0.1:8089/onboarding/", "key", new HashMap<>());
        Activity caller = Robolectric.setupActivity(Activity.class);
        FlexIDParameters parameters = new FlexIDParameters();
        parameters.setDocumentType(FlexIDParameters.DocumentType.FRONT_ONLY);
        parameters.setShowTutorial(true);

        VUOnboardingSDK.getInstance().captureFlexibleID(caller, 7, parameters);
        Activity capture = CaptureDriver.open(caller);
        Activity tutorial = CaptureDriver.open(capture);
        tutorial.findViewById(R.id.btnOk).performClick();
        // The tutorial's result is passed back to the capture so that it goes on to the camera.
        CaptureDriver.returnResult(capture, tutorial);
        Activity result = film(capture, onTable(CaptureDriver.dniFront()));
        assertTrue(result instanceof FlexibleIDResultActivity);
        View proceed = result.findViewById(R.id.btnContinue);
        // The continue button shows only once the result screen has finished with the front, so
        // the test waits for it before checking the stored face.
        waitUntil(() -> proceed.getVisibility() == View.VISIBLE);
        assertNotNull(Storage.getInstance().getFrontFaceImageBase64());
        proceed.performClick();
        CaptureDriver.returnResult(capture, result);
        waitUntil(capture::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(capture).getResultCode());
        assertNotNull(Storage.getInstance().getFrontDocumentImageBase64());

        // The second round has no tutorial, so the capture goes straight to the camera.
        parameters.setShowTutorial(false);
        VUOnboardingSDK.getInstance().captureFlexibleID(caller, 7, parameters);
        Activity second = CaptureDriver.open(caller);
        // A landscape 640x480 card of uniform light grey with no portrait to find; onTable scales
        // it into the same rectangle as the DNI.
        Bitmap blank = Bitmap.createBitmap(640, 480, Bitmap.Config.ARGB_8888);
        blank.eraseColor(Color.rgb(200, 205, 210));
        Activity noFace = film(second, onTable(blank));
        waitUntil(() -> noFace.findViewById(R.id.tvFaceNotFound).getVisibility() == View.VISIBLE);
        noFace.findViewById(R.id.btnContinue).performClick();
        CaptureDriver.returnResult(second, noFace);
        // After continuing on the no-face screen, the capture opens the failed screen.
        Activity failed = CaptureDriver.open(second);
        assertTrue(failed instanceof FlexibleIDResultFailedActivity);
        assertEquals(failed.getString(R.string.face_not_found_retry),
                ((TextView) failed.findViewById(R.id.tvErrorMessage)).getText().toString());
    }
}
