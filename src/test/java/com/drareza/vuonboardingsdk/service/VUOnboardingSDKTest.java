/*
 * Robolectric tests drive the onboarding SDK against a stub server, checking both the server's
 * JSON state and the activities, dialogs and toasts the SDK opens. Before each test, setUp starts
 * a fresh server, resets the app's singletons, points the SDK at the server's onboarding path with
 * the API key from the server's seed configuration, and builds a caller activity. After each test,
 * tearDown turns the logger off and clears the document session, so the next test starts empty.
 * The call helper turns each asynchronous SDK callback into a blocking wait that returns the
 * Retrofit response, and code and message read the generic body from it.
 */
package com.drareza.vuonboardingsdk.service;

import static com.prirevio.laanonimaplus.AppTestSupport.next;
import static com.prirevio.laanonimaplus.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.hardware.display.DisplayManager;
import android.os.Looper;
import android.view.Display;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.drareza.capture.BitmapUtils;
import com.drareza.capture.DocumentSession;
import com.drareza.vuonboardingsdk.R;
import com.drareza.vuonboardingsdk.document.DocumentFrontActivity;
import com.drareza.vuonboardingsdk.document.PreviewActivity;
import com.drareza.vuonboardingsdk.document.model.Document;
import com.drareza.vuonboardingsdk.document.parameters.CaptureBackParameters;
import com.drareza.vuonboardingsdk.document.parameters.CaptureFrontParameters;
import com.drareza.vuonboardingsdk.document.utils.MediaRecordComponent;
import com.drareza.vuonboardingsdk.selfie.parameters.CaptureSelfieParameters;
import com.drareza.vuonboardingsdk.service.api.OperationScoreCallback;
import com.drareza.vuonboardingsdk.service.api.models.AttachmentBody;
import com.drareza.vuonboardingsdk.service.api.models.GenericResponse;
import com.drareza.vuonboardingsdk.service.api.models.MediaRecordModel;
import com.drareza.vuonboardingsdk.service.api.models.SelfieBody;
import com.drareza.vuonboardingsdk.service.api.models.onboarding.InitTraceTransactionResponse;
import com.drareza.vuonboardingsdk.service.api.models.onboarding.OperationNewReponse;
import com.drareza.vuonboardingsdk.service.api.models.onboarding.OperationNewReponseAdapter;
import com.drareza.vuonboardingsdk.service.api.models.onboarding.OperationScoreReponse;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.prirevio.laanonimaplus.AppTestSupport;
import com.prirevio.laanonimaplus.tla.tla.activities.CaptureDriver;
import com.prirevio.laanonimaplus.tla.tla.activities.CardRequestSupport;
import com.prirevio.stubserver.Phone;
import com.prirevio.stubserver.ScreenCaptureConsent;
import com.prirevio.stubserver.StubServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Proxy;
import java.time.Duration;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.Consumer;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import retrofit2.Response;

/**
 * The capture SDK's jobs for a caller that the app itself doesn't run: the back capture's blur
 * rule, the server operations, the screen recording, the remote logs and traces, and the web flow.
 */
@RunWith(Phone.class)
public class VUOnboardingSDKTest {

    /**
     * DNI used for every operation and face below; the back capture test expects the same digits
     * read from its barcode.
     */
    private static final String USER = "30111222";
    /**
     * Replaced before each test; its state object is read to check what the SDK sent.
     */
    private StubServer server;
    /**
     * Onboarding base URL; the logger, the trace logger and the web flow page are all built from
     * it.
     */
    private String url;
    private Activity caller;

    /** A caller's front-capture screen, which hands the screen-capture consent on to the SDK. */
    public static class CaptureFrontActivity extends Activity {
        @Override
        protected void onActivityResult(int requestCode, int resultCode, Intent data) {
            super.onActivityResult(requestCode, resultCode, data);
            // Only the media-projection request is forwarded, so its result code and consent
            // intent start the SDK's screen recording.
            if (requestCode == MediaRecordComponent.MEDIA_PROJECTION_REQUEST_CODE) VUOnboardingSDK.startRecording(resultCode, data);
        }
    }

    @Before
    public void setUp() throws Exception {
        // Any server left from the previous test is stopped first, so the default port is free
        // again.
        server = AppTestSupport.freshServer();
        // Clears singletons that would otherwise keep the previous test's application preferences.
        AppTestSupport.freshApp();
        url = server.baseUrl + "onboarding/";
        // The API key is read from the server's seeded configurations, so the SDK sends the key
        // the server expects.
        VUOnboardingSDK.initialize(url, server.state.getAsJsonObject("configurations").get("SDK_VU_API_KEY_TLA").getAsString(), null);
        // setup runs the caller through create, start and resume, so it can start other activities
        // for result.
        caller = Robolectric.buildActivity(CaptureFrontActivity.class).setup().get();
    }

    @After
    public void tearDown() {
        // Only logsAndTraces initializes the logger; disabling it here keeps the following tests
        // from sending logs.
        VUOnboardingSDK.disableLogger();
        // DocumentSession is a singleton, so one test's barcode data and face path would otherwise
        // be seen by the next test.
        DocumentSession.getInstance().setBarcodeData(null);
        DocumentSession.getInstance().setFaceImagePath(null);
    }

    /** Blur prevention on: a blurred back is refused with the blurred-image message, then a sharp one is read. */
    @Test
    public void blurredBackIsRefused() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        CaptureBackParameters back = new CaptureBackParameters();
        back.setCaptureTimeOutSeconds(5);
        back.setDisableScreenRecording(true);
        back.setDisableAudio(true);
        // With prevention on and a threshold of 200, a frame judged blurred raises the refusal
        // dialog instead of being read.
        back.setBlurThreshold(200);
        back.setPreventCaptureWhenBlurDetected(true);
        Phone.cameras();
        VUOnboardingSDK.getInstance().captureBack(caller, 3, back);
        Activity capture = CaptureDriver.open(caller);
        CaptureDriver.passTutorial(capture);
        Bitmap sharp = CaptureDriver.dniBack(CardRequestSupport.BARCODE);
        // Shrinking to 80x60 and scaling back to 640x480 spreads each remaining pixel over about
        // 8x8, so the barcode arrives blurred at full size.
        Bitmap blurred = Bitmap.createScaledBitmap(Bitmap.createScaledBitmap(sharp, 80, 60, true), 640, 480, true);
        // Films until any dialog exists; that latest dialog is then taken to be the refusal.
        CaptureDriver.film(capture, blurred, () -> ShadowDialog.getLatestDialog() != null);
        Dialog refused = ShadowDialog.getLatestDialog();
        assertEquals(caller.getString(R.string.imageBlurredMessage), ((TextView) refused.findViewById(R.id.tvMessage)).getText().toString());
        // Answers the refusal, so the sharp frames below are filmed on the same capture screen.
        refused.findViewById(R.id.btnPositive).performClick();

        // Stops once the capture screen starts another activity, which is the preview.
        CaptureDriver.film(capture, sharp, () -> shadowOf(capture).peekNextStartedActivity() != null);
        CaptureDriver.confirmPreview(capture);
        waitUntil(capture::isFinishing);
        // The document decoded from the sharp back's barcode must carry the same number as USER.
        assertEquals("30111222", ((Document) shadowOf(capture).getResultIntent().getSerializableExtra("key_document_data")).getNumber());
    }

    /** A capture screen paused and resumed, as when a call comes in, films again up to its preview. */
    @Test
    public void captureGoesOnAfterAPause() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        CaptureFrontParameters front = new CaptureFrontParameters();
        front.setCaptureTimeOutSeconds(7);
        front.setDisableScreenRecording(true);
        Phone.cameras();
        VUOnboardingSDK.getInstance().captureFront(caller, 1, front);
        // The intent the caller started is built into a real DocumentFrontActivity, so the test
        // can pause and resume it.
        ActivityController<DocumentFrontActivity> screen =
                Robolectric.buildActivity(DocumentFrontActivity.class, shadowOf(caller).getNextStartedActivity()).setup();
        CaptureDriver.passTutorial(screen.get());
        // Pause and resume as an interruption would; the cameras are set up again before the
        // resume, just as they were before the first start.
        screen.pause();
        Phone.cameras();
        screen.resume();
        CaptureDriver.film(screen.get(), CaptureDriver.dniFront(), () -> shadowOf(screen.get()).peekNextStartedActivity() != null);
        // Reaching PreviewActivity shows that filming worked again after the resume.
        assertEquals(PreviewActivity.class.getName(), shadowOf(screen.get()).getNextStartedActivity().getComponent().getClassName());
    }

    /** Signed operations on a new operation, a face registered and logged in with, from the server's state. */
    @Test
    public void serverOperations() throws Exception {
        VUOnboardingSDK sdk = VUOnboardingSDK.getInstance();
        // Requests are signed with this shared key from the server's identity state, as the 401 at
        // the end shows.
        sdk.setSharedKey(server.state.getAsJsonObject("identity").get("sharedKey").getAsString());
        // The seed state starts with no operations and no registered faces.
        assertEquals("Onboarding en " + server.baseUrl + ": 0 operaciones, 0 rostros registrados",
                message(call(ServerInformationCallback.class, sdk::getServerInformation)));
        OperationNewReponse created = (OperationNewReponse) call(OperationNewCallback.class, cb -> sdk.newOperationOnboardingService(
                USER, "127.0.0.1", "hash", false, "1.0", "Android", "15", "Google", "Pixel", true, cb)).body();
        // The operation id comes back as text and is parsed, because the later services take a
        // long.
        long id = Long.parseLong(created.getOperationId());
        Gson adapted = new GsonBuilder().registerTypeAdapter(OperationNewReponse.class, new OperationNewReponseAdapter()).create();
        JsonObject answer = adapted.toJsonTree(created).getAsJsonObject();
        // An extra status property is added before parsing back; the adapter must still return the
        // same operation id.
        answer.addProperty("status", "created");
        assertEquals(created.getOperationId(), adapted.fromJson(answer, OperationNewReponse.class).getOperationId());
        // An encoded solid-colour image, used both as the face and as the attachment.
        String skin = selfie(0xFFE0AC8C);
        // Coordinates within range get 918.
        assertEquals(918, code(call(GenericCallback.class, cb -> sdk.addLocationOnboardingService(USER, id, "-41.1335", "-71.3103", cb))));
        // A latitude of -141 lies outside -90 to 90, and the server answers with a different code,
        // 919.
        assertEquals(919, code(call(GenericCallback.class, cb -> sdk.addLocationOnboardingService(USER, id, "-141", "0", cb))));
        // One attachment named servicio, so the message counts 1.
        assertEquals("Adjuntos agregados: 1", message(call(GenericCallback.class, cb -> sdk.addAttachmentOnboardingService(
                Collections.singletonList(new AttachmentBody(skin, "servicio")), USER, id, cb))));
        // Confidence comes back as formatted text; with one plain attachment it reads 0.00.
        assertEquals("0.00", ((OperationScoreReponse) call(OperationScoreCallback.class, cb -> sdk.scoreOnboardingService(USER, id, cb)).body()).getConfidence());
        // The server keys each operation by its id as text, so String.valueOf(id) finds it.
        JsonObject op = server.state.getAsJsonObject("identity").getAsJsonObject("operations").getAsJsonObject(String.valueOf(id));
        // The stored longitude must match the sent text exactly, hence a delta of 0.
        assertEquals(-71.3103, op.getAsJsonObject("location").get("longitude").getAsDouble(), 0);
        assertTrue(op.getAsJsonObject("attachments").has("servicio"));

        List<SelfieBody> face = Collections.singletonList(new SelfieBody(skin, "neutral"));
        // A darker solid colour than the registered face, used to get a mismatch.
        List<SelfieBody> other = Collections.singletonList(new SelfieBody(selfie(0xFF503020), "neutral"));
        // Logging in before any face is registered gets HTTP 404 instead of a body code.
        assertEquals(404, call(LoginFaceCallback.class, cb -> sdk.loginFaceService(face, null, USER, "1.0", "Android", "15", "Google", "Pixel", "AR", cb)).code());
        // Registering gives 923; logging in with the same image then gives 924, and with the other
        // colour 925.
        assertEquals(923, code(call(RegisterFaceCallback.class, cb -> sdk.registerFaceService(face, null, USER, "1.0", "Android", "15", "Google", "Pixel", cb))));
        assertEquals(924, code(call(LoginFaceCallback.class, cb -> sdk.loginFaceService(face, null, USER, "1.0", "Android", "15", "Google", "Pixel", "AR", cb))));
        assertEquals(925, code(call(LoginFaceCallback.class, cb -> sdk.loginFaceService(other, null, USER, "1.0", "Android", "15", "Google", "Pixel", "AR", cb))));

        // Cancelling answers 906, and the status afterwards reads CANCELLED.
        assertEquals(906, code(call(GenericCallback.class, cb -> sdk.cancelOperationOnboardingService(USER, id, cb))));
        assertEquals("CANCELLED", message(call(OperationStatusCallback.class, cb -> sdk.statusOperationOnboardingService(USER, id, cb))));
        // A body signed with another key is refused.
        sdk.setSharedKey("otra-clave");
        // The 401 must arrive as a Response and not as a Throwable, or call would throw.
        assertEquals(401, call(OperationStatusCallback.class, cb -> sdk.statusOperationOnboardingService(USER, id, cb)).code());
    }

    /** Permission, consent as Android hands it back, recording on a virtual display, then listed. */
    @Test
    public void screenRecordingIsListed() throws Exception {
        VUOnboardingSDK.requestPermission(caller, "Grabación no disponible");
        // The text passed to requestPermission comes back as the latest toast.
        assertEquals("Grabación no disponible", ShadowToast.getTextOfLatestToast());
        VUOnboardingSDK.prepare(caller, 2);
        ShadowActivity.IntentForResult consent = shadowOf(caller).getNextStartedActivityForResult();
        // The consent is requested with the code that CaptureFrontActivity forwards to the SDK.
        assertEquals(MediaRecordComponent.MEDIA_PROJECTION_REQUEST_CODE, consent.requestCode);
        // Feeding the allowed consent to the caller goes through
        // CaptureFrontActivity.onActivityResult, which starts the recording.
        shadowOf(caller).receiveResult(consent.intent, Activity.RESULT_OK, ScreenCaptureConsent.allowed());
        // Runs 200 ms of main-looper time, so the recording can create its display first.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        Display[] displays = caller.getSystemService(DisplayManager.class).getDisplays();
        // The newest display is the recording's virtual display, named Activity.
        assertEquals("Activity", displays[displays.length - 1].getName());

        // Stopping returns the file path, which must be the only listed video, with the type
        // Front.
        String path = VUOnboardingSDK.stopRecording();
        List<MediaRecordModel> videos = VUOnboardingSDK.getVideoPaths();
        assertEquals(1, videos.size());
        assertEquals(path, videos.get(0).getPath());
        assertEquals("Front", videos.get(0).getType());
    }

    /** The log and trace services once initialized: a front capture and a selfie the user closes are traced. */
    @Test
    public void logsAndTraces() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        String key = server.state.getAsJsonObject("configurations").get("SDK_VU_API_KEY_TLA").getAsString();
        // The log service sits on its own path below the onboarding URL, while traces use the
        // onboarding URL itself.
        VUOnboardingSDK.initializeLogger(url + "vu-onboarding-log-rest/", key);
        VUOnboardingSDK.initializeTraceLogger(url, key);
        // The trace id from the server keys this transaction's traces in the server state.
        String trace = ((InitTraceTransactionResponse) call(InitTraceTransactionCallback.class,
                cb -> VUOnboardingSDK.getInstance().initTraceTransaction("cliente", cb)).body()).getTraceId();

        CaptureFrontParameters front = new CaptureFrontParameters();
        // With the tutorial off, the screen opened next is expected to hold the close button.
        front.setDisableTutorial(true);
        VUOnboardingSDK.getInstance().captureFront(caller, 1, front);
        android.widget.ImageView close = next(caller).findViewById(R.id.ivClose);
        assertNotNull(close.getDrawable());
        close.performClick();
        VUOnboardingSDK.getInstance().captureSelfie(caller, 2, new CaptureSelfieParameters());
        next(caller).findViewById(R.id.btClose).performClick();

        JsonObject traced = server.state.getAsJsonObject("identity").getAsJsonObject("traces").getAsJsonObject(trace);
        // The server adds to its state under its own lock while the two logs may still be arriving.
        waitUntil(() -> { synchronized (server) { return traced.has("saveDocumentLog") && traced.has("saveSelfieLog"); } });
        // The closed document capture must be traced with 101, and the closed selfie with 301.
        assertEquals(101, traced.getAsJsonArray("saveDocumentLog").get(0).getAsJsonObject().get("captureResponseNumber").getAsInt());
        assertEquals(301, traced.getAsJsonArray("saveSelfieLog").get(0).getAsJsonObject().get("captureResponseNumber").getAsInt());
        // The selfie path is read from the shared session, and the first remote log must mention
        // it.
        String session = DocumentSession.getInstance().getSelfieImagePath();
        // Waits for the saveSelfieLog event in the logs, reading under the server's lock as above.
        waitUntil(() -> { synchronized (server) {
            return server.state.getAsJsonObject("identity").getAsJsonArray("logs").toString().contains("\"event\":\"saveSelfieLog\""); } });
        assertTrue(server.state.getAsJsonObject("identity").getAsJsonArray("logs").get(0).toString().contains(session));
        // The logger stays initialized after sending, until tearDown disables it.
        assertTrue(VUOnboardingSDK.loggerInitialized());
    }

    /** The web flow opens the operation's page and ends with RESULT_OK when the page closes its window. */
    @Test
    public void webFlowEndsWhenThePageCloses() throws Exception {
        OperationNewReponse created = (OperationNewReponse) call(OperationNewCallback.class, cb -> VUOnboardingSDK.getInstance()
                .newOperationOnboardingService(USER, "127.0.0.1", "hash", false, "1.0", "Android", "15", "Google", "Pixel", true, cb)).body();
        // The page URL carries the operation id as a query parameter, and the web flow must load
        // exactly this string.
        String page = url + "webFlow?operationId=" + created.getOperationId();
        VUOnboardingSDK.getInstance().beginWebFlow(caller, 7, page);
        Activity flow = next(caller);
        // The WebView is the content view's first child.
        WebView web = (WebView) ((ViewGroup) flow.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(page, shadowOf(web).getLastLoadedUrl());
        // Robolectric's WebView only records the URL, so the page is fetched with OkHttp to check
        // its content.
        String served = new OkHttpClient().newCall(new Request.Builder().url(page).build()).execute().body().string();
        // A new operation shows as OPEN on its page.
        assertTrue(served.contains("<h1>Operación " + created.getOperationId() + ": OPEN</h1>"));

        // Fires the chrome client's close-window hook, as a page closing its own window would.
        shadowOf(web).getWebChromeClient().onCloseWindow(web);
        assertTrue(flow.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(flow).getResultCode());
    }

    /** Makes the call with a callback of the given type and waits for its response. */
    private static <C> Response<?> call(Class<C> type, Consumer<C> request) throws InterruptedException {
        // Holds the callback's first argument and stays null until a reply arrives.
        AtomicReference<Object> out = new AtomicReference<>();
        // A dynamic proxy implements any callback interface; only onResult and onError record
        // their first argument, and every other method does nothing and returns null.
        request.accept(type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (p, m, a) -> {
            if (m.getName().equals("onResult") || m.getName().equals("onError")) out.set(a[0]);
            return null;
        })));
        // Bounded by waitUntil's 15 seconds, during which the main looper keeps running so replies
        // get delivered.
        waitUntil(() -> out.get() != null);
        // A Throwable from onError fails the test with it as cause; any other value must be a
        // Response, or the cast below throws ClassCastException.
        if (out.get() instanceof Throwable) throw new AssertionError((Throwable) out.get());
        return (Response<?>) out.get();
    }

    private static int code(Response<?> r) {
        // The body must be a GenericResponse, or the cast throws ClassCastException.
        return ((GenericResponse) r.body()).getCode();
    }

    private static String message(Response<?> r) {
        return ((GenericResponse) r.body()).getMessage();
    }

    /** A selfie of one colour, as the SDK encodes its captures. */
    private static String selfie(int argb) {
        // A small 32x24 ARGB_8888 bitmap filled with one colour, so different colours give
        // different images.
        Bitmap b = Bitmap.createBitmap(32, 24, Bitmap.Config.ARGB_8888);
        b.eraseColor(argb);
        return BitmapUtils.encodeBase64(b);
    }
}
