/*
 * Stand-in for a caller of the capture SDK (com.drareza) other than this app: one bare activity
 * that makes the SDK calls the app itself doesn't make, against the stub server, and prints what
 * each returns. Robolectric plays the device and the user: the front and selfie screens are closed,
 * the flexible ID screen is shown a drawn DNI through the phone's camera (Phone.showToCamera), the
 * screen-capture consent is allowed (ScreenCaptureConsent), the web page closes its window. Not
 * part of the test suite; run it with the README's example command.
 */
package com.prirevio.stubserver;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Looper;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.drareza.capture.BitmapUtils;
import com.drareza.capture.DocumentSession;
import com.drareza.vuonboardingsdk.R;
import com.drareza.vuonboardingsdk.document.parameters.CaptureFrontParameters;
import com.drareza.vuonboardingsdk.document.utils.MediaRecordComponent;
import com.drareza.vuonboardingsdk.flexibleIDCapture.parameters.FlexIDParameters;
import com.drareza.vuonboardingsdk.selfie.parameters.CaptureSelfieParameters;
import com.drareza.vuonboardingsdk.service.GenericCallback;
import com.drareza.vuonboardingsdk.service.InitTraceTransactionCallback;
import com.drareza.vuonboardingsdk.service.LoginFaceCallback;
import com.drareza.vuonboardingsdk.service.OperationNewCallback;
import com.drareza.vuonboardingsdk.service.OperationStatusCallback;
import com.drareza.vuonboardingsdk.service.RegisterFaceCallback;
import com.drareza.vuonboardingsdk.service.ServerInformationCallback;
import com.drareza.vuonboardingsdk.service.VUOnboardingSDK;
import com.drareza.vuonboardingsdk.service.api.OperationScoreCallback;
import com.drareza.vuonboardingsdk.service.api.models.AttachmentBody;
import com.drareza.vuonboardingsdk.service.api.models.MediaRecordModel;
import com.drareza.vuonboardingsdk.service.api.models.SelfieBody;
import com.drareza.vuonboardingsdk.service.api.models.onboarding.OperationNewReponse;
import com.drareza.vuonboardingsdk.utils.LogUtils;
import com.drareza.vuonboardingsdk.utils.Storage;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Proxy;
import java.time.Duration;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.Consumer;

import retrofit2.Response;

@RunWith(Phone.class)
public class SdkExample {

    /** The caller's screen; named as the SDK names a caller's front capture, so its recording is listed. */
    public static class CaptureFrontActivity extends Activity {
        @Override
        protected void onActivityResult(int requestCode, int resultCode, Intent data) {
            super.onActivityResult(requestCode, resultCode, data);
            print("result of request " + requestCode, (resultCode == RESULT_OK ? "OK " : "CANCELED ")
                    + (data == null ? "" : data.getExtras()));
            if (requestCode == MediaRecordComponent.MEDIA_PROJECTION_REQUEST_CODE) VUOnboardingSDK.startRecording(resultCode, data);
        }
    }

    @Test
    public void run() throws Exception {
        StubServer server = StubServer.start(StubServer.DEFAULT_PORT);
        try {
            String url = server.baseUrl + "onboarding/", user = "30111222";
            String key = server.state.getAsJsonObject("configurations").get("SDK_VU_API_KEY_TLA").getAsString();
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
            Activity caller = Robolectric.buildActivity(CaptureFrontActivity.class).setup().get();

            // Remote logs and traces, then a front capture and a selfie that the user closes: both are traced.
            VUOnboardingSDK.initialize(url, key, null);
            VUOnboardingSDK.initializeLogger(url + "vu-onboarding-log-rest/", key);
            VUOnboardingSDK.initializeTraceLogger(url, key);
            VUOnboardingSDK sdk = VUOnboardingSDK.getInstance();
            call("initTraceTransaction", InitTraceTransactionCallback.class, cb -> sdk.initTraceTransaction("ejemplo", cb));
            LogUtils.log(DocumentSession.getInstance().getSelfieImagePath(), 0, "SdkExample", "Inicio del ejemplo");
            CaptureFrontParameters front = new CaptureFrontParameters();
            front.setDisableTutorial(true);
            sdk.captureFront(caller, 1, front);
            Activity screen = open(caller);
            screen.findViewById(R.id.ivClose).performClick();
            back(caller, screen);
            sdk.captureSelfie(caller, 2, new CaptureSelfieParameters());
            screen = open(caller);
            screen.findViewById(R.id.btClose).performClick();
            back(caller, screen);

            // Server operations, signed with the shared key; a face registered, then logged in with.
            sdk.setSharedKey(server.state.getAsJsonObject("identity").get("sharedKey").getAsString());
            call("getServerInformation", ServerInformationCallback.class, sdk::getServerInformation);
            long id = Long.parseLong(((OperationNewReponse) call("newOperation", OperationNewCallback.class, cb -> sdk.newOperationOnboardingService(
                    user, "127.0.0.1", "hash", false, "1.0", "Android", "15", "Google", "Pixel", true, cb))).getOperationId());
            call("addLocation", GenericCallback.class, cb -> sdk.addLocationOnboardingService(user, id, "-41.1335", "-71.3103", cb));
            String face = selfie(0xFFE0AC8C);
            call("addAttachment", GenericCallback.class, cb -> sdk.addAttachmentOnboardingService(
                    Collections.singletonList(new AttachmentBody(face, "servicio")), user, id, cb));
            call("score", OperationScoreCallback.class, cb -> sdk.scoreOnboardingService(user, id, cb));
            List<SelfieBody> selfies = Collections.singletonList(new SelfieBody(face, "neutral"));
            List<SelfieBody> other = Collections.singletonList(new SelfieBody(selfie(0xFF503020), "neutral"));
            call("registerFace", RegisterFaceCallback.class, cb -> sdk.registerFaceService(selfies, null, user, "1.0", "Android", "15", "Google", "Pixel", cb));
            call("loginFace", LoginFaceCallback.class, cb -> sdk.loginFaceService(selfies, null, user, "1.0", "Android", "15", "Google", "Pixel", "AR", cb));
            call("loginFace (another face)", LoginFaceCallback.class, cb -> sdk.loginFaceService(other, null, user, "1.0", "Android", "15", "Google", "Pixel", "AR", cb));

            // The web flow on the operation's page, which closes its window when done.
            sdk.beginWebFlow(caller, 7, url + "webFlow?operationId=" + id);
            screen = open(caller);
            WebView web = (WebView) ((ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0);
            print("beginWebFlow", "page " + shadowOf(web).getLastLoadedUrl());
            shadowOf(web).getWebChromeClient().onCloseWindow(web);
            back(caller, screen);
            call("cancelOperation", GenericCallback.class, cb -> sdk.cancelOperationOnboardingService(user, id, cb));
            call("statusOperation", OperationStatusCallback.class, cb -> sdk.statusOperationOnboardingService(user, id, cb));

            // The screen recording: permission, consent, start, stop, and the recordings listed.
            VUOnboardingSDK.requestPermission(caller, "Grabación no disponible en este sistema");
            print("requestPermission", "shows " + ShadowToast.getTextOfLatestToast());
            VUOnboardingSDK.prepare(caller, 2);
            Intent consent = shadowOf(caller).getNextStartedActivity();
            print("prepare", "asks consent of " + consent.getComponent().flattenToShortString());
            shadowOf(caller).receiveResult(consent, Activity.RESULT_OK, ScreenCaptureConsent.allowed());
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            String video = VUOnboardingSDK.stopRecording();
            print("stopRecording", video);
            for (MediaRecordModel m : VUOnboardingSDK.getVideoPaths()) print("getVideoPaths", m.getType() + " " + m.getPath());

            // Flexible ID: its capture screen on the phone's back camera, shown a DNI's front on a table.
            FlexIDParameters flexible = new FlexIDParameters();
            flexible.setDocumentType(FlexIDParameters.DocumentType.FRONT_ONLY);
            flexible.setShowTutorial(false);
            sdk.captureFlexibleID(caller, 8, flexible);
            Activity capture = open(caller);
            Bitmap dni = dniOnTable();
            for (int i = 0; i < 500 && shadowOf(capture).peekNextStartedActivity() == null; i++) {
                Phone.showToCamera(dni);
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(20);
            }
            print("captureFlexibleID", capture.getClass().getSimpleName() + " captured and opened "
                    + open(capture).getClass().getSimpleName() + "; face found on the document: "
                    + (Storage.getInstance().getFrontFaceImageBase64() != null));

            // What the log and trace services kept.
            Thread.sleep(500);
            shadowOf(Looper.getMainLooper()).idle();
            JsonObject identity = server.state.getAsJsonObject("identity");
            print("LogUtils.log", identity.getAsJsonArray("logs").size() + " entries saved, the first: " + identity.getAsJsonArray("logs").get(0));
            print("saveDocumentLog, sendSelfieLog", identity.getAsJsonObject("traces").toString());
        } finally {
            server.stop();
        }
    }

    /** Makes the call with a callback that keeps what it gets, waits for it, prints it; returns the body. */
    private static <C> Object call(String name, Class<C> type, Consumer<C> request) throws Exception {
        AtomicReference<Object> got = new AtomicReference<>();
        request.accept(type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (p, m, a) -> {
            if (m.getName().equals("onResult") || m.getName().equals("onError")) got.set(a[0]);
            return null;
        })));
        for (int i = 0; i < 500 && got.get() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        if (!(got.get() instanceof Response)) {
            print(name, String.valueOf(got.get()));
            return null;
        }
        Response<?> r = (Response<?>) got.get();
        print(name, r.code() + " " + (r.body() != null ? StubServer.GSON.toJson(r.body()) : r.errorBody().string()));
        return r.body();
    }

    /** The screen the caller started, created and shown. */
    private static Activity open(Activity caller) throws Exception {
        for (int i = 0; i < 250 && shadowOf(caller).peekNextStartedActivity() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        Intent intent = shadowOf(caller).getNextStartedActivity();
        return Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
    }

    /** The finished screen's result, handed back to the caller as Android does. */
    private static void back(Activity caller, Activity screen) {
        shadowOf(Looper.getMainLooper()).idle();
        shadowOf(caller).receiveResult(screen.getIntent(), shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
    }

    /** A DNI's front (light card, the holder's portrait, printed lines) lying on a dark table. */
    private static Bitmap dniOnTable() {
        Bitmap scene = Bitmap.createBitmap(480, 640, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(scene);
        canvas.drawColor(Color.rgb(40, 35, 30));
        Paint paint = new Paint();
        paint.setColor(Color.rgb(200, 205, 210));
        canvas.drawRect(92, 209, 388, 431, paint);
        paint.setColor(Color.rgb(224, 172, 140));
        canvas.drawOval(new RectF(120, 255, 194, 348), paint);
        paint.setColor(Color.rgb(30, 30, 30));
        canvas.drawOval(new RectF(138, 283, 148, 293), paint);
        canvas.drawOval(new RectF(166, 283, 176, 293), paint);
        canvas.drawRect(145, 325, 168, 329, paint);
        for (int y = 255; y < 357; y += 14) canvas.drawRect(222, y, 360, y + 5, paint);
        return scene;
    }

    /** A selfie of one colour, as the SDK encodes its captures. */
    private static String selfie(int argb) {
        Bitmap b = Bitmap.createBitmap(32, 24, Bitmap.Config.ARGB_8888);
        b.eraseColor(argb);
        return BitmapUtils.encodeBase64(b);
    }

    private static void print(String call, String result) {
        System.out.println("SDK " + call + ": " + result);
    }
}
