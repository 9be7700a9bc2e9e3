/*
 * Drives an identity onboarding flow through the onboarding SDK with one shared instance whose
 * fields carry state from step to step. initOBProcess configures the SDK.
 * runNewOperationOnboardingService stores the user id and the operation id and GUID that later
 * service calls send. The capture screens start by intent under request codes 1 to 3, and their
 * results come back through processDocumentFrontResult and processDocumentBackResult, which keep
 * images and document data for the add-front, add-document-image, add-back and add-barcode calls.
 * The add-front response sets requireBackSide and scanCountry, which the document-image call and
 * the back capture then read.
 */
package com.prirevio.laanonimaplus.tla.vu.managers;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import com.prirevio.common.DebugTools;
import com.prirevio.customLogger.Logger;
import com.prirevio.laanonimaplus.BaseActivity;
import com.prirevio.laanonimaplus.R;
import com.prirevio.laanonimaplus.loans.managers.LoansManger;
import com.prirevio.laanonimaplus.tla.log.TlaTestingLogger;
import com.prirevio.laanonimaplus.tla.tla.activities.ActivityError2006;
import com.prirevio.laanonimaplus.tla.tla.activities.ActivityError954;
import com.prirevio.laanonimaplus.tla.tla.managers.TlaManager;
import com.prirevio.laanonimaplus.tla.vu.VUConstants;
import com.prirevio.laanonimaplus.tla.vu.events.OnScoreResponse;
import com.prirevio.laanonimaplus.tla.vu.events.OnServiceResponse;
import com.prirevio.laanonimaplus.utils.Constants;
import com.prirevio.laanonimaplus.utils.PreferencesManager;
import com.prirevio.laanonimaplus.utils.Utils;
import com.drareza.vuonboardingsdk.document.DocumentBackActivity;
import com.drareza.vuonboardingsdk.document.DocumentFrontActivity;
import com.drareza.vuonboardingsdk.document.model.Document;
import com.drareza.vuonboardingsdk.selfie.SelfieActivity;
import com.drareza.vuonboardingsdk.service.AddFrontCallback;
import com.drareza.vuonboardingsdk.service.GenericCallback;
import com.drareza.vuonboardingsdk.service.OperationEndCallback;
import com.drareza.vuonboardingsdk.service.OperationNewCallback;
import com.drareza.vuonboardingsdk.service.OperationStatusCallback;
import com.drareza.vuonboardingsdk.service.VUOnboardingSDK;
import com.drareza.vuonboardingsdk.service.api.OperationScoreCallback;
import com.drareza.vuonboardingsdk.service.api.models.GenericResponse;
import com.drareza.vuonboardingsdk.service.api.models.onboarding.AddFrontResponse;
import com.drareza.vuonboardingsdk.service.api.models.onboarding.OperationEndResponse;
import com.drareza.vuonboardingsdk.service.api.models.onboarding.OperationNewReponse;
import com.drareza.vuonboardingsdk.service.api.models.onboarding.OperationScoreReponse;
import com.drareza.vuonboardingsdk.service.api.models.onboarding.OperationStatusReponse;
import com.drareza.vuonboardingsdk.utils.DocumentParser;
import com.drareza.vuonboardingsdk.utils.Storage;

import java.io.IOException;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

import retrofit2.Response;

/**
 * Held as a lazily created singleton in a static field. Nothing here resets the instance fields,
 * so ids, images and flags from an earlier onboarding stay until a later step overwrites them.
 */
public class OBManager {
    /**
     * Static and replaced on every getInstance call. Callbacks of a request already in flight
     * therefore use whichever activity was passed last, not the one that started the request, for
     * resources, logging and error screens.
     */
    private static BaseActivity activity;
    private static OBManager obManager = null;
    /**
     * Set from a successful new-operation response and sent with later service calls. It is null
     * until then, and the same holds for obOperationId.
     */
    private String obOperationGuid;
    /**
     * Boxed Long, so string concatenation such as obOperationId + "" in the log calls yields
     * "null" before a new operation succeeds, rather than throwing.
     */
    private Long obOperationId;
    /**
     * Holds the document number passed to runNewOperationOnboardingService and is reused as the
     * user id for every later service call.
     */
    private String userId;
    /**
     * Set only from a capture result with a non-empty number or raw value, or through
     * setDocumentData. processDocumentBackResult replaces it with the parsed form, and
     * runAddBarcodeOnboardingService sends it.
     */
    private Document documentData;
    /**
     * Second image from the front capture, sent by runAddDocumentImageOnboardingService. It starts
     * as an empty string rather than null.
     */
    private String documentPhoto;
    private String documentFrontBase64;
    /**
     * Unlike the front image, this is not initialised in the constructor and stays null until a
     * back result or setter stores it. cutString passes null through unchanged, so logging it
     * before a back capture does not throw.
     */
    private String documentBackBase64;
    /**
     * Written only by a successful add-front response and read by
     * runAddDocumentImageOnboardingService. While it is false, that call reports failure even when
     * the server answers with a body.
     */
    private boolean requireBackSide;
    /**
     * Used both as the country id extra of the back capture and as an index into the SDK's
     * Countries values during parsing. It is 0 until an add-front response reports a non-empty
     * detected country.
     */
    private int scanCountry;
    /**
     * Device details default to "Unknown" and are overwritten by initOBProcess.
     * runNewOperationOnboardingService sends whatever values are present when it runs.
     */
    private String versionName;
    private String operativeSystem;
    private String operativeSystemVersion;
    private String deviceManufacture;
    private String deviceName;
    /**
     * Request codes for startActivityForResult. The hosting activity gets each capture result
     * under one of these codes and must route it to the matching process method.
     */
    public static final int REQ_CODE_DNI_FRONT = 1;
    public static final int REQ_CODE_DNI_BACK = 2;
    public static final int REQ_CODE_SELFIE = 3;

    /**
     * Sent in place of a captured image by the add-front and add-back calls when the mock
     * environment is enabled.
     */
    private final String EMPTY_DOCUMENT;


    /**
     * Set by processDocumentBackResult: true when the parsed document number is non-empty, false
     * when parsing throws or the number is empty. The public setter can also change it.
     */
    private boolean documentScanned;

    /**
     * Private, so instances come only from getInstance. userId, documentData, documentBackBase64
     * and both operation fields start as null.
     */
    private OBManager() {
        EMPTY_DOCUMENT = "";
        requireBackSide = false;
        scanCountry = 0;
        documentFrontBase64 = "";
        versionName = "Unknown";
        operativeSystem = "Unknown";
        operativeSystemVersion = "Unknown";
        deviceManufacture = "Unknown";
        deviceName = "Unknown";
        documentScanned = false;
        documentPhoto = "";
    }

    /**
     * Creates the instance on the first call and returns the same one afterwards. The activity is
     * overwritten each time, so every caller should pass the activity that is currently in front.
     */
    public static OBManager getInstance(BaseActivity _activity) {
        if (obManager == null) {
            obManager = new OBManager();
        }
        activity = _activity;
        return obManager;
    }

    public boolean isDocumentScanned() {
        return documentScanned;
    }

    public void setDocumentScanned(boolean documentScanned) {
        this.documentScanned = documentScanned;
    }

    /* ---------------------------------------------------------------------------------------------
        Metodos de inicializacion
    --------------------------------------------------------------------------------------------- */
    public void initOBProcess(boolean isLoans) {



        // Both the server URL and the SDK key come from the configuration held by
        // PreferencesManager. The key differs between the loans flow and the other flow.
        PreferencesManager preferencesManager = PreferencesManager.getInstance();

        String serverUrl = preferencesManager.getConfig(Constants.CONFIGURATION.SDK_VU_URL);
        String API_KEY = preferencesManager.getConfig(Constants.CONFIGURATION.SDK_VU_API_KEY_TLA);
        // The loans flow swaps in its own key, read from a separate configuration entry, before
        // initialize is called.
        if (isLoans) {
            API_KEY = preferencesManager.getConfig(Constants.CONFIGURATION.SDK_VU_API_KEY_LOANS);
        }

        // When the mock environment is enabled, a fixed mock URL replaces the configured one.
        // Otherwise the configured URL is read again, giving the same value as above.
        if (preferencesManager.mockEnvEnable()) {
            serverUrl = "https://onboarding-mock.example/";
        } else {
            serverUrl = preferencesManager.getConfig(Constants.CONFIGURATION.SDK_VU_URL);
        }


        // Device Info
        // 1. App Version
        try {
            // The version read here is sent later by runNewOperationOnboardingService.
            // initOBProcess therefore has to run before a new operation, or that call sends the
            // "Unknown" default.
            PackageInfo pInfo = activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0);
            versionName = pInfo.versionName;
        } catch (PackageManager.NameNotFoundException exc) {
            // Se mantiene "Unknown"
        }

        // 2. Operative System
        operativeSystem = "Android";

        // 3. Operative System Version
        operativeSystemVersion = android.os.Build.VERSION.RELEASE;

        // 4. Device Manufacture
        deviceManufacture = android.os.Build.MANUFACTURER;

        // 5. Device Name
        deviceName = Build.MODEL;

        // Additional Device Info
        HashMap<String, String> additionalDeviceInfo = new HashMap<>();
        // This map goes to initialize together with the URL and key. Both entries are fixed
        // strings.
        additionalDeviceInfo.put("device-info", "info");

        additionalDeviceInfo.put("tokenSeguridad", "token");

        try {
            // Only a shortened form of the key reaches the test log. For example, a 32-character
            // key is logged as its first three characters followed by "...".
            TlaTestingLogger.getInstance().logRequest("initialize",serverUrl, cutString(API_KEY), additionalDeviceInfo.toString(),"r/jCdJ1rXzCwm+m/bw/flzrSFj0bt6LdRCyBspvbP6T=");
            VUOnboardingSDK.initialize(serverUrl, API_KEY, additionalDeviceInfo);
        } catch (Exception e) {
            // The catch only rethrows, so any exception from logging or from initialize reaches
            // the caller of initOBProcess unchanged.
            throw e;
        }


    }

    /* ---------------------------------------------------------------------------------------------
        Metodos de micro-servicios
    --------------------------------------------------------------------------------------------- */
    public void runNewOperationOnboardingService(String documentNumber, final OnServiceResponse onNewOperationListener) {
        try {
            String userIpAddress = "100.0.0.0";
            // The document number becomes the user id for this call and all later ones. It stays
            // set even if the request fails.
            userId = documentNumber;



            // The logged arguments mirror the SDK call below, with the booleans written as
            // strings. Keep both in step when a parameter changes.
            TlaTestingLogger.getInstance().logRequest("newOperationOnboardingService", userId, userIpAddress, "", "false", versionName, operativeSystem, operativeSystemVersion, deviceManufacture, deviceName, "true");

            // Request and response logging through Logger happens only when the
            // debug_options_enabled resource is true. The TlaTestingLogger calls run in every
            // build.
            if(activity.getResources().getBoolean(R.bool.debug_options_enabled)) {
                Logger.Companion.getInstance(activity).info("Request runNewOperationOnboardingService","", TlaTestingLogger.getInstance().getLogRequest("newOperationOnboardingService", userId, userIpAddress, "", "false", versionName, operativeSystem, operativeSystemVersion, deviceManufacture, deviceName, "true"),null);
            }

            // The SDK call returns before the server answers. Outcomes arrive later through
            // onResult when a response exists, or through onError when the request fails without
            // one.
            VUOnboardingSDK.getInstance().newOperationOnboardingService(
                    userId,
                    userIpAddress,
                    "",
                    false,
                    versionName,
                    operativeSystem,
                    operativeSystemVersion,
                    deviceManufacture,
                    deviceName,
                    true,
                    new OperationNewCallback() {
                        @Override
                        public void onResult(Response<OperationNewReponse> response) {
                            try {

                                if(activity.getResources().getBoolean(R.bool.debug_options_enabled)) {
                                    Logger.Companion.getInstance(activity).info("Response newOperationOnboardingService","", response.body(),null);
                                }

                                // In Retrofit, a body is present only for a successful HTTP
                                // status. A non-2xx answer arrives here with a null body and is
                                // reported as a failure with the code, message and error body
                                // logged.
                                if (response.body() != null) {
                                    TlaTestingLogger.getInstance().logResultBody("newOperationOnboardingService");
                                    // If Long.valueOf throws NumberFormatException here, the catch
                                    // below runs. In that case neither the id nor the GUID is
                                    // stored, and the listener is not called at all.
                                    obOperationId = Long.valueOf(response.body().getOperationId());
                                    obOperationGuid = response.body().getOperationGuid();
                                    TlaTestingLogger.getInstance().logResultBodyParams("newOperationOnboardingService", obOperationId + "", obOperationGuid);
                                    // onSuccess comes only after both the id and the GUID are
                                    // stored, so the listener can start the next service call
                                    // right away.
                                    onNewOperationListener.onSuccess();
                                } else {
                                    TlaTestingLogger.getInstance().logResultNoBody("newOperationOnboardingService", response.code(), response.message(), response.errorBody());
                                    onNewOperationListener.onFail("No se pudo iniciar la operacion");
                                }
                            } catch (NumberFormatException nfe) {
                                // Only NumberFormatException is caught in this callback. Any other
                                // exception thrown here is not handled inside it.
                                activity.showGenericError(nfe);
                            }

                        }

                        @Override
                        public void onError(Throwable e) {
                            // Reached when the request produced no HTTP response at all, for
                            // example a connection failure.
                            try {

                                if(activity.getResources().getBoolean(R.bool.debug_options_enabled)) {
                                    Logger.Companion.getInstance(activity).error("Response newOperationOnboardingService","", null,e);
                                }

                                TlaTestingLogger.getInstance().logResultFail("newOperationOnboardingService", e);
                                onNewOperationListener.onFail("No se pudo iniciar la operacion");
                            } catch (Exception ex) {
                                // If logging throws, the listener still gets the same failure
                                // text, so a logging error does not hide the failure.
                                onNewOperationListener.onFail("No se pudo iniciar la operacion");
                            }
                        }
                    });
        } catch (Exception e) {
            // Any exception thrown while building or queuing the request is reported with the same
            // text as a failed response. In that case no callback follows.
            onNewOperationListener.onFail("No se pudo iniciar la operacion");
        }

    }


    /**
     * Sends the front image. It needs userId, obOperationId and obOperationGuid from a successful
     * new operation, and documentFrontBase64 from processDocumentFrontResult or its setter.
     */
    public void runAddFrontOnboardingService(final OnServiceResponse onAddFrontListener) {
        try {



            // The image is logged through cutString: a long base64 string shows only its first
            // three characters plus "...".
            TlaTestingLogger.getInstance().logRequest("addFrontOnboardingService", userId, obOperationId + "", cutString(documentFrontBase64), obOperationGuid);

            if(activity.getResources().getBoolean(R.bool.debug_options_enabled)) {
                Logger.Companion.getInstance(activity).info("Request runAddFrontOnboardingService","", TlaTestingLogger.getInstance().getLogRequest("addFrontOnboardingService", userId, obOperationId + "", cutString(documentFrontBase64), obOperationGuid),null);
            }


            // This local variable shadows the documentScanned field. It holds the image text to
            // send, not the scan flag.
            String documentScanned = PreferencesManager.getInstance().mockEnvEnable() ? EMPTY_DOCUMENT : documentFrontBase64;
            VUOnboardingSDK.getInstance().addFrontOnboardingService(
                    userId,
                    obOperationId,
                    documentScanned,
                    obOperationGuid,
                    new AddFrontCallback() {
                        @Override
                        public void onResult(Response<AddFrontResponse> response) {

                            // This logging runs outside the try below, so an exception thrown here
                            // is not caught by that block.
                            if(activity.getResources().getBoolean(R.bool.debug_options_enabled)) {
                                Logger.Companion.getInstance(activity).info("Response runAddFrontOnboardingService","", response.body(),null);
                            }


                            try {
                                if (response.body() == null) {
                                    TlaTestingLogger.getInstance().logResultNoBody("addFrontOnboardingService", response.code(), response.message(), response.errorBody());
                                    onAddFrontListener.onFail("No se pudo procesar la foto del frente del documento.");
                                } else {
                                    TlaTestingLogger.getInstance().logResultBody("addFrontOnboardingService");
                                    // getDetectedCountry().equals("") is evaluated for the log. If
                                    // the detected country is null, this throws, the catch at the
                                    // end shows a generic error, and the listener is not called.
                                    TlaTestingLogger.getInstance().logResultBodyParams("addFrontOnboardingService", response.body().getCode() + "", response.body().getMessage(), response.body().isAddBackRequired() + "", response.body().getDetectedCountry().equals("") + "");
                                    // Any code other than ADD_FRONT_OK, 2006, 954 and 964 fails here. The error body
                                    // text is preferred over the body message and is prefixed with
                                    // ": ". If reading the error body throws IOException, no
                                    // detail is appended. A response body's string() can be read
                                    // only once.
                                    if (!VUConstants.ADD_FRONT_OK.equals(response.body().getCode()) && !Arrays.asList(2006, 954, 964).contains(response.body().getCode())) {
                                        String errMessage = "";
                                        try {
                                            errMessage = response.errorBody() != null ? response.errorBody().string() : response.body().getMessage();
                                            errMessage = ": " + errMessage;
                                        } catch (IOException ioex) {
                                            errMessage = "";
                                        }
                                        onAddFrontListener.onFail("No se pudo procesar la foto del frente del documento" + errMessage);
                                    } else {

                                        // Codes 2006 and 954 each open their own error screen and
                                        // return without calling the listener. A caller waiting on
                                        // the listener gets no callback for these codes.
                                        if (Integer.valueOf(response.body().getCode()).equals(2006)) {
                                            Intent intent = new Intent(activity, ActivityError2006.class);
                                            activity.startActivity(intent);
                                        } else if (Integer.valueOf(response.body().getCode()).equals(954)) {

                                            Intent intent = new Intent(activity, ActivityError954.class);
                                            activity.startActivity(intent);

                                        } else if (Integer.valueOf(response.body().getCode()).equals(964)) {

                                            // Code 964 fails with the fixed prefix
                                            // ANALYZE_DOCUMENT_FAIL instead of the usual
                                            // front-photo text. Detail is appended as for other
                                            // failing codes, for example a body message "x" gives
                                            // "ANALYZE_DOCUMENT_FAIL: x".
                                            String errMessage = "";
                                            try {
                                                errMessage = response.errorBody() != null ? response.errorBody().string() : response.body().getMessage();
                                                errMessage = ": " + errMessage;
                                            } catch (IOException ioex) {
                                                errMessage = "";
                                            }

                                            onAddFrontListener.onFail("ANALYZE_DOCUMENT_FAIL" + errMessage);

                                        } else {

                                            // The back side is required when the server asks for
                                            // it or when no country was detected. For example,
                                            // add-back not required with an empty country gives
                                            // true, and add-back not required with a non-empty
                                            // country gives false.
                                            requireBackSide = response.body().isAddBackRequired() || response.body().getDetectedCountry().equals("") ? true : false;
                                            // Any non-empty detected country sets scanCountry to
                                            // the Argentina value, whatever country was reported.
                                            // An empty or null country leaves scanCountry as it
                                            // was, possibly from an earlier run.
                                            if (response.body().getDetectedCountry() != null && !response.body().getDetectedCountry().isEmpty()) {
                                                scanCountry = com.drareza.vuonboardingsdk.document.utils.Constants.Countries.ARGENTINA.getValue();
                                            }
                                            // Reached only for the ADD_FRONT_OK code. Both
                                            // requireBackSide and scanCountry are updated before
                                            // the listener runs, so it can start the
                                            // document-image call or the back capture right away.
                                            onAddFrontListener.onSuccess();
                                        }
                                    }
                                }
                            } catch (Exception e) {
                                // Any exception while handling the response, such as a null field
                                // in the body, shows a generic error. The listener is not called
                                // in that case.
                                activity.showGenericError(e);
                            }

                        }

                        @Override
                        public void onError(Throwable e) {
                            try {

                                if(activity.getResources().getBoolean(R.bool.debug_options_enabled)) {
                                    Logger.Companion.getInstance(activity).error("Response newOperationOnboardingService","", null,e);
                                }

                                TlaTestingLogger.getInstance().logResultFail("addFrontOnboardingService", e);
                                onAddFrontListener.onFail("No se pudo procesar el frente del documento.");
                            } catch (Exception ex) {
                                // Here a logging failure shows a generic error instead of calling
                                // the listener, unlike the error path of the new-operation call.
                                activity.showGenericError(ex);
                            }
                        }
                    });
        } catch (Exception e) {
            onAddFrontListener.onFail("No se pudo procesar el frente del documento.");
        }
    }

    /**
     * Sends the second front image (documentPhoto) under the current operation. It must follow
     * runAddFrontOnboardingService, because its result depends on the requireBackSide value that
     * call sets.
     */
    public void runAddDocumentImageOnboardingService(final OnServiceResponse onAddDocumentImageListener) {
        try {


            TlaTestingLogger.getInstance().logRequest("addDocumentImageOnboardingService", userId, obOperationId + "", cutString(documentPhoto), obOperationGuid);

            if(activity.getResources().getBoolean(R.bool.debug_options_enabled)) {
                Logger.Companion.getInstance(activity).info("Request runAddDocumentImageOnboardingService","", TlaTestingLogger.getInstance().getLogRequest("addDocumentImageOnboardingService", userId, obOperationId + "", cutString(documentPhoto), obOperationGuid),null);
            }

            VUOnboardingSDK.getInstance().addDocumentImageOnboardingService(
                    userId,
                    obOperationId,
                    documentPhoto,
                    obOperationGuid,
                    new GenericCallback() {
                        @Override
                        public void onResult(Response<GenericResponse> response) {

                            if(activity.getResources().getBoolean(R.bool.debug_options_enabled)) {
                                Logger.Companion.getInstance(activity).info("Response runAddDocumentImageOnboardingService","", response.body(),null);
                            }

                            try {
                                if (response.body() != null) {

                                    TlaTestingLogger.getInstance().logResultBody("addDocumentImageOnboardingService");
                                    // A body alone is not success. With requireBackSide false,
                                    // which is also its value before any add-front response, the
                                    // listener gets the front-photo failure text even though the
                                    // server accepted the image.
                                    if (OBManager.this.requireBackSide) {
                                        onAddDocumentImageListener.onSuccess();
                                    } else {
                                        onAddDocumentImageListener.onFail("No se pudo procesar la foto del frente del documento.");
                                    }

                                } else {
                                    TlaTestingLogger.getInstance().logResultNoBody("addDocumentImageOnboardingService", response.code(), response.message(), response.errorBody());
                                    onAddDocumentImageListener.onFail("No se pudo procesar la foto del frente del documento.");
                                }
                            } catch (Exception ex) {
                                // Exceptions in handling show a generic error and leave the
                                // listener uncalled, as in the other service callbacks.
                                activity.showGenericError(ex);
                            }

                        }

                        @Override
                        public void onError(Throwable e) {
                            try {

                                if(activity.getResources().getBoolean(R.bool.debug_options_enabled)) {
                                    Logger.Companion.getInstance(activity).error("Response addDocumentImageOnboardingService","", null,e);
                                }

                                TlaTestingLogger.getInstance().logResultFail("addDocumentImageOnboardingService", e);
                                onAddDocumentImageListener.onFail("No se pudo procesar la foto del frente del documento.");
                            } catch (Exception ex) {
                                activity.showGenericError(ex);
                            }
                        }
                    });
        } catch (Exception e) {
            // Synchronous exceptions before the request is queued, for example from logging, get
            // the same failure text as a rejected image.
            onAddDocumentImageListener.onFail("No se pudo procesar la foto del frente del documento.");
        }
    }

    /* ---------------------------------------------------------------------------------------------
        Metodos de SDK VU
    --------------------------------------------------------------------------------------------- */

    public void runDocumentFrontActivity() {
        // Builds and starts the front capture. The result comes back to the current activity under
        // REQ_CODE_DNI_FRONT, and the analytics event is logged before the screen starts.
        Intent intent = new Intent(activity, DocumentFrontActivity.class);
        // The front capture always uses the Argentina country id. The back capture instead uses
        // scanCountry as set by the add-front response.
        intent.putExtra("scanCountryId", com.drareza.vuonboardingsdk.document.utils.Constants.Countries.ARGENTINA.getValue());
        // The capture screens get a 7-second capture timeout, the tutorial enabled, Spanish titles
        // and instructions, and one accent colour.
        intent.putExtra("captureTimeOutSeconds", 7);
        intent.putExtra("disableTutorial", false);
        intent.putExtra("captureTitle", "FRENTE DE DOCUMENTO");
        intent.putExtra("tutorialTitle", "FRENTE DE DOCUMENTO");
        intent.putExtra("captureInstructionsMessage", "Centre el documento ocupando toda la pantalla");
        intent.putExtra("tutorialDescriptionMessage", "Ubicá el documento dentro de la pantalla y sostené firmemente");
        intent.putExtra("tutorialNextButtonLabel", "Continuar");
        intent.putExtra("colorHex", "#029CDC");
        intent.putExtra("disablePreview ", false);
        intent.putExtra("disableFocusOnTouch", false);
        activity.logEvents("tla_run_scan_front");
        activity.startActivityForResult(intent, REQ_CODE_DNI_FRONT);
    }

    /**
     * Same extras as runDocumentFrontActivity, but the intent is returned for the caller to launch
     * and no analytics event is logged. Keep the two extra lists in step when one changes.
     */
    public Intent getDocumentFrontActivity() {
        Intent intent = new Intent(activity, DocumentFrontActivity.class);
        intent.putExtra("scanCountryId", com.drareza.vuonboardingsdk.document.utils.Constants.Countries.ARGENTINA.getValue());
        intent.putExtra("captureTimeOutSeconds", 7);
        intent.putExtra("disableTutorial", false);
        intent.putExtra("captureTitle", "FRENTE DE DOCUMENTO");
        intent.putExtra("tutorialTitle", "FRENTE DE DOCUMENTO");
        intent.putExtra("captureInstructionsMessage", "Centre el documento ocupando toda la pantalla");
        intent.putExtra("tutorialDescriptionMessage", "Ubicá el documento dentro de la pantalla y sostené firmemente");
        intent.putExtra("tutorialNextButtonLabel", "Continuar");
        intent.putExtra("colorHex", "#029CDC");
        intent.putExtra("disablePreview ", false);
        intent.putExtra("disableFocusOnTouch", false);
        return intent;
    }

    /**
     * Starts the back capture under REQ_CODE_DNI_BACK. The country id is scanCountry, so it is 0
     * unless an add-front response reported a country during this or an earlier run.
     */
    public void runDocumentBackActivity() {

        TlaTestingLogger.getInstance().log("OBManager.runDocumentBackActivity()");
        Intent intent = new Intent(activity, DocumentBackActivity.class);
        intent.putExtra("scanCountryId", scanCountry);
        intent.putExtra("captureTimeOutSeconds", 7);
        intent.putExtra("disableTutorial", false);
        intent.putExtra("captureTitle", "DORSO DE DOCUMENTO");
        intent.putExtra("tutorialTitle", "DORSO DE DOCUMENTO");
        intent.putExtra("captureInstructionsMessage", "Centre el documento ocupando toda la pantalla");
        intent.putExtra("tutorialDescriptionMessage", "Ubicá el documento dentro de la pantalla y sostené firmemente");
        intent.putExtra("tutorialNextButtonLabel", "Continuar");
        intent.putExtra("colorHex", "#029CDC");
        intent.putExtra("disablePreview ", false);
        intent.putExtra("disableFocusOnTouch", false);
        activity.logEvents("tla_run_scan_back");
        activity.startActivityForResult(intent, REQ_CODE_DNI_BACK);
    }

    /**
     * Returns the back-capture intent without starting it and without the analytics event. The
     * test-log line is the same as in runDocumentBackActivity.
     */
    public Intent getDocumentBackActivity() {

        TlaTestingLogger.getInstance().log("OBManager.runDocumentBackActivity()");
        Intent intent = new Intent(activity, DocumentBackActivity.class);
        intent.putExtra("scanCountryId", scanCountry);
        intent.putExtra("captureTimeOutSeconds", 7);
        intent.putExtra("disableTutorial", false);
        intent.putExtra("captureTitle", "DORSO DE DOCUMENTO");
        intent.putExtra("tutorialTitle", "DORSO DE DOCUMENTO");
        intent.putExtra("captureInstructionsMessage", "Centre el documento ocupando toda la pantalla");
        intent.putExtra("tutorialDescriptionMessage", "Ubicá el documento dentro de la pantalla y sostené firmemente");
        intent.putExtra("tutorialNextButtonLabel", "Continuar");
        intent.putExtra("colorHex", "#029CDC");
        intent.putExtra("disablePreview ", false);
        intent.putExtra("disableFocusOnTouch", false);

        return intent;
    }

    /**
     * Starts the liveness selfie capture under REQ_CODE_SELFIE. Face-move and wink gestures are
     * disabled, and smile and eyes-closed gestures stay enabled. No analytics event is logged
     * here, unlike the document captures.
     */
    public void runSelfieActivity() {

        TlaTestingLogger.getInstance().log("OBManager.runSelfieActivity()");

        Intent intent = new Intent(activity, SelfieActivity.class);
        intent.putExtra("disableFaceMoveGesture", true);
        intent.putExtra("disableWinkGesture", true); //Para desactivar el gesto de guiñar.
        intent.putExtra("disableSmileGesture", false); //Para desactivar el gesto de sonreír.
        intent.putExtra("disableEyesClosedGesture", false);
        // With debug options enabled, zero gestures are requested, so the selfie completes without
        // any gesture check. Otherwise three gestures are requested.
        intent.putExtra("gesturesAmount", activity.getResources().getBoolean(R.bool.debug_options_enabled) ? 0 : 3); //Para setear la cantidad de gestos que se van a pedir.
        intent.putExtra("tutorialNextButtonLabel", "Entendido"); //Para especificar el texto del botón de continuar del tutorial.
        intent.putExtra("closeText", "CERRAR"); //Para especificar el texto del botón de cerrar.
        // The tutorial is turned on with the key showTutorial and value 1. getSelfieActivity
        // passes disableTutorial false instead, so the two builders differ in this extra.
        intent.putExtra("showTutorial", 1); //Para mostrar el tutorial.
        intent.putExtra("tutorialTitle", "Recomendaciones"); //Texto de título del tutorial.
        intent.putExtra("tutorialDescriptionMessage", "Texto de descripcion"); //Texto de descripción del tutorial.
        intent.putExtra("hideCloseButton", false); // Para ocultar el botón para interrumpir el proceso.
        intent.putExtra("neutralMinSeconds", 1); //Tiempo mínimo en segundos antes del gesto inicial.
        intent.putExtra("neutralMaxSeconds", 2); //Tiempo máximo en segundos antes del gesto inicial.

        intent.putExtra("winkMinSeconds", 4); //Tiempo mínimo que el usuario tiene para realizar el gesto de guiñar.
        intent.putExtra("winkMaxSeconds", 6); //Tiempo máximo que el usuario tiene para realizar el gesto de guiñar.
        intent.putExtra("smileMinSeconds", 4); //Tiempo mínimo que el usuario tiene para realizar el gesto de sonreír.
        intent.putExtra("smileMaxSeconds", 6); //Tiempo máximo que el usuario tiene para realizar el gesto de sonreír.
        intent.putExtra("eyesClosedMinSeconds", 4); //Tiempo mínimo que el usuario tiene para realizar el gesto de cerrar los ojos.
        intent.putExtra("eyesClosedMaxSeconds", 6); //Tiempo máximo que el usuario tiene para realizar el gesto de cerrar los ojos.

        intent.putExtra("minimumAngle", 22); //Ángulo mínimo de la cara.
        intent.putExtra("maxAngleJumpAllowed", 30); //Ángulo máximo que puede saltar el usuario durante la prueba.
        intent.putExtra("smileMinimumScore", 10); //Puntaje mínimo que debe tener el usuario al sonreír.
        intent.putExtra("winkMinimumScore", 10); //Puntaje mínimo que debe tener el usuario al guiñar.
        intent.putExtra("eyesClosedMinimumScore", 10); //Puntaje mínimo que debe tener el usuario al cerrar los ojos.
        intent.putExtra("smileMessage", "Sonreí..."); //Instrucción a mostrar cuando debe sonreír.
        intent.putExtra("closeEyesMessage", "Cerrá los ojos..."); //Instrucción a mostrar cuando debe cerrar los ojos.

        // Turns an ARGB resource colour into a "#rrggbb" string by dropping the first two hex
        // digits, the alpha byte. For example, opaque 0xFF029CDC gives "ff029cdc", then "029cdc",
        // then "#029cdc".
        intent.putExtra("backgroundColor", "#" + Integer.toHexString(activity.getResources().getColor(R.color.white)).substring(2));
        intent.putExtra("textColor", "#" + Integer.toHexString(activity.getResources().getColor(R.color.colorTextBlue)).substring(2));
        intent.putExtra("stageIndicatorColor", "#" + Integer.toHexString(activity.getResources().getColor(R.color.colorTextBlue)).substring(2));
        intent.putExtra("color", "#" + Integer.toHexString(activity.getResources().getColor(R.color.colorButton)).substring(2));

        activity.startActivityForResult(intent, REQ_CODE_SELFIE);
    }

    /**
     * Same selfie configuration returned as an intent for the caller to launch. It differs from
     * runSelfieActivity only in the tutorial extra noted there.
     */
    public Intent getSelfieActivity() {

        TlaTestingLogger.getInstance().log("OBManager.runSelfieActivity()");

        Intent intent = new Intent(activity, SelfieActivity.class);
        intent.putExtra("disableFaceMoveGesture", true);
        intent.putExtra("disableWinkGesture", true); //Para desactivar el gesto de guiñar.
        intent.putExtra("disableSmileGesture", false); //Para desactivar el gesto de sonreír.
        intent.putExtra("disableEyesClosedGesture", false);
        // Same debug-dependent gesture count as runSelfieActivity: 0 with debug options enabled,
        // otherwise 3.
        intent.putExtra("gesturesAmount", activity.getResources().getBoolean(R.bool.debug_options_enabled) ? 0 : 3); //Para setear la cantidad de gestos que se van a pedir.
        intent.putExtra("tutorialNextButtonLabel", "Entendido"); //Para especificar el texto del botón de continuar del tutorial.
        intent.putExtra("closeText", "CERRAR"); //Para especificar el texto del botón de cerrar.
        intent.putExtra("disableTutorial", false); //Para mostrar el tutorial.
        intent.putExtra("tutorialTitle", "Recomendaciones"); //Texto de título del tutorial.
        intent.putExtra("tutorialDescriptionMessage", "Texto de descripcion"); //Texto de descripción del tutorial.
        intent.putExtra("hideCloseButton", false); // Para ocultar el botón para interrumpir el proceso.
        intent.putExtra("neutralMinSeconds", 1); //Tiempo mínimo en segundos antes del gesto inicial.
        intent.putExtra("neutralMaxSeconds", 2); //Tiempo máximo en segundos antes del gesto inicial.

        intent.putExtra("winkMinSeconds", 4); //Tiempo mínimo que el usuario tiene para realizar el gesto de guiñar.
        intent.putExtra("winkMaxSeconds", 6); //Tiempo máximo que el usuario tiene para realizar el gesto de guiñar.
        intent.putExtra("smileMinSeconds", 4); //Tiempo mínimo que el usuario tiene para realizar el gesto de sonreír.
        intent.putExtra("smileMaxSeconds", 6); //Tiempo máximo que el usuario tiene para realizar el gesto de sonreír.
        intent.putExtra("eyesClosedMinSeconds", 4); //Tiempo mínimo que el usuario tiene para realizar el gesto de cerrar los ojos.
        intent.putExtra("eyesClosedMaxSeconds", 6); //Tiempo máximo que el usuario tiene para realizar el gesto de cerrar los ojos.

        intent.putExtra("minimumAngle", 22); //Ángulo mínimo de la cara.
        intent.putExtra("maxAngleJumpAllowed", 30); //Ángulo máximo que puede saltar el usuario durante la prueba.
        intent.putExtra("smileMinimumScore", 10); //Puntaje mínimo que debe tener el usuario al sonreír.
        intent.putExtra("winkMinimumScore", 10); //Puntaje mínimo que debe tener el usuario al guiñar.
        intent.putExtra("eyesClosedMinimumScore", 10); //Puntaje mínimo que debe tener el usuario al cerrar los ojos.
        intent.putExtra("smileMessage", "Sonreí..."); //Instrucción a mostrar cuando debe sonreír.
        intent.putExtra("closeEyesMessage", "Cerrá los ojos..."); //Instrucción a mostrar cuando debe cerrar los ojos.

        intent.putExtra("backgroundColor", "#" + Integer.toHexString(activity.getResources().getColor(R.color.white)).substring(2));
        intent.putExtra("textColor", "#" + Integer.toHexString(activity.getResources().getColor(R.color.colorTextBlue)).substring(2));
        intent.putExtra("stageIndicatorColor", "#" + Integer.toHexString(activity.getResources().getColor(R.color.colorTextBlue)).substring(2));
        intent.putExtra("color", "#" + Integer.toHexString(activity.getResources().getColor(R.color.colorButton)).substring(2));

        return intent;
    }

    /**
     * Stores both front images without checks, so null or empty values are kept as given. The
     * document replaces documentData only when it has a number or raw value. document must not be
     * null, because its getters are called directly.
     */
    public void processDocumentFrontResult(String base64Front, String base64Document, Document document) {


        this.documentFrontBase64 = base64Front;
        this.documentPhoto = base64Document;

        // For example, an empty number with a non-empty raw value still qualifies. An empty number
        // with an empty raw value leaves any earlier documentData in place.
        if ((document.getNumber() != null && !document.getNumber().equals("")) || (document.getRawValue() != null && !document.getRawValue().isEmpty())) {
            documentData = document;
        }

    }

    /**
     * Stores the back image and decides whether a usable document exists, then parses it with the
     * country from scanCountry. The outcome is left in documentScanned and documentData.
     */
    public void processDocumentBackResult(String base64Back, Document document) {

        this.documentBackBase64 = base64Back;

        // Prefers the document from the front capture. If it already has a number or raw value,
        // the back document is ignored even when it also has data.
        if (documentData != null && ((documentData.getNumber() != null && !documentData.getNumber().equals("")) || (documentData.getRawValue() != null && !documentData.getRawValue().isEmpty()))) {

            documentScanned = true;

        } else if ((document.getNumber() != null && !document.getNumber().equals("")) || (document.getRawValue() != null && !document.getRawValue().isEmpty())) {

            this.documentData = document;
            documentScanned = true;

        }

        if (documentScanned) {

            try {

                // scanCountry serves as an index into the SDK's Countries values, so it must be
                // within that array's range. The parsed document replaces documentData before its
                // number is checked.
                this.documentData = DocumentParser.parseDocument(
                        this.documentData,
                        com.drareza.vuonboardingsdk.document.utils.Constants.Countries.values()[scanCountry],
                        activity);

                // A null number throws here and lands in the catch. Like an empty number, it ends
                // with documentScanned false.
                if (documentData.getNumber().isEmpty()) {
                    documentScanned = false;


                } else {

                    documentScanned = true;

                }


            } catch (Exception e) {

                // If parseDocument itself throws, documentData keeps the unparsed document. If the
                // check above fails instead, documentData already holds the parsed one.
                documentScanned = false;


            }


        }
    }


    /* ---------------------------------------------------------------------------------------------
        Metodos de micro-servicios pasada la VU
    --------------------------------------------------------------------------------------------- */
    public void runAddBarcodeOnboardingService(final OnServiceResponse onServiceResponse) {
        // Sends documentData as the barcode. If documentData is null, its toString throws here,
        // and the outer catch reports the barcode failure before any request is sent.
        try {
            TlaTestingLogger.getInstance().logRequest("addBarcodeOnboardingService", userId, obOperationId + "", documentData.toString(), obOperationGuid);

            if(activity.getResources().getBoolean(R.bool.debug_options_enabled)) {
                Logger.Companion.getInstance(activity).info("Request runAddBarcodeOnboardingService","", TlaTestingLogger.getInstance().getLogRequest("addBarcodeOnboardingService", userId, obOperationId + "", documentData.toString(), obOperationGuid),null);
            }

            VUOnboardingSDK.getInstance().addBarcodeOnboardingService(
                    userId,
                    obOperationId,
                    documentData,
                    obOperationGuid,
                    new GenericCallback() {
                        @Override
                        public void onResult(Response<GenericResponse> response) {

                            if(activity.getResources().getBoolean(R.bool.debug_options_enabled)) {
                                Logger.Companion.getInstance(activity).info("Response runAddBarcodeOnboardingService","", response.body(),null);
                            }

                            try {
                                // Any body counts as success here. Unlike add-front and add-back,
                                // no response code is checked.
                                if (response.body() != null) {
                                    TlaTestingLogger.getInstance().logResultBody("addBarcodeOnboardingService");
                                    onServiceResponse.onSuccess();
                                } else {
                                    TlaTestingLogger.getInstance().logResultNoBody("addBarcodeOnboardingService", response.code(), response.message(), response.errorBody());
                                    onServiceResponse.onFail("No se pudo agregar el barcode.");
                                }
                            } catch (Exception ex) {
                                activity.showGenericError(ex);
                            }

                        }

                        @Override
                        public void onError(Throwable e) {
                            try {

                                if(activity.getResources().getBoolean(R.bool.debug_options_enabled)) {
                                    Logger.Companion.getInstance(activity).error("Response addBarcodeOnboardingService","", null,e);
                                }

                                TlaTestingLogger.getInstance().logResultFail("addBarcodeOnboardingService", e);
                                onServiceResponse.onFail("No se pudo agregar el barcode.");
                            } catch (Exception ex) {
                                activity.showGenericError(ex);
                            }
                        }
                    });
        } catch (Exception e) {
            onServiceResponse.onFail("No se pudo agregar el barcode.");
        }
    }

    /**
     * Sends the back image under the current operation. In the mock environment EMPTY_DOCUMENT
     * goes instead, through a local variable that shadows the documentScanned field as in the
     * add-front call.
     */
    public void runAddBackOnboardingService(final OnServiceResponse onServiceResponse) {
        try {
            TlaTestingLogger.getInstance().logRequest("addBackOnboardingService", userId, obOperationId + "", cutString(documentBackBase64), obOperationGuid);

            if(activity.getResources().getBoolean(R.bool.debug_options_enabled)) {
                Logger.Companion.getInstance(activity).info("Request runAddBackOnboardingService","", TlaTestingLogger.getInstance().getLogRequest("addBackOnboardingService", userId, obOperationId + "", cutString(documentBackBase64), obOperationGuid),null);
            }

            String documentScanned = PreferencesManager.getInstance().mockEnvEnable() ? EMPTY_DOCUMENT : documentBackBase64;
            VUOnboardingSDK.getInstance().addBackOnboardingService(
                    userId,
                    obOperationId,
                    documentScanned,
                    obOperationGuid,
                    new GenericCallback() {
                        @Override
                        public void onResult(Response<GenericResponse> response) {

                            if(activity.getResources().getBoolean(R.bool.debug_options_enabled)) {
                                Logger.Companion.getInstance(activity).info("Response runAddBackOnboardingService","", response.body(),null);
                            }


                            try {
                                // This branch needs all three conditions: a body, no error body, and
                                // code 912, 2006, 964 or 954. Everything else goes to the failure branch below.
                                if (response.body() != null && response.errorBody() == null && Arrays.asList(912, 2006, 964, 954).contains(response.body().getCode())) {

                                    // Codes 2006 and 954 open their error screens without calling
                                    // the listener. Of the four accepted codes, only 912 reaches
                                    // the final else and onSuccess.
                                    if (Integer.valueOf(response.body().getCode()).equals(2006)) {

                                        Intent intent = new Intent(activity, ActivityError2006.class);
                                        activity.startActivity(intent);

                                    } else if (Integer.valueOf(response.body().getCode()).equals(964)) {
                                        String errMessage = "";
                                        try {
                                            // The branch condition already requires no error body,
                                            // so the detail appended here comes from the body
                                            // message. For example, message "bad" yields
                                            // "ANALYZE_DOCUMENT_FAIL: bad".
                                            errMessage = response.errorBody() != null ? response.errorBody().string() : response.body().getMessage();
                                            errMessage = ": " + errMessage;
                                        } catch (IOException ioex) {
                                            errMessage = "";
                                        }

                                        onServiceResponse.onFail("ANALYZE_DOCUMENT_FAIL" + errMessage);

                                    } else if (Integer.valueOf(response.body().getCode()).equals(954)) {

                                        Intent intent = new Intent(activity, ActivityError954.class);

                                        activity.startActivity(intent);

                                    } else {

                                        onServiceResponse.onSuccess();

                                    }
                                } else {
                                    // The failure text always ends with a separator. An error body
                                    // that can be read supplies the detail first. Failing that, a
                                    // body message is used, and if neither exists only ": "
                                    // remains. For example, code 900 with message "m" gives the
                                    // back-photo text followed by ": m".
                                    String messageError = ": ";
                                    if (response.body() == null) {
                                        TlaTestingLogger.getInstance().logResultNoBody("addBackOnboardingService", response.code(), response.message(), response.errorBody());
                                    }
                                    if (response.errorBody() != null) {
                                        try {
                                            messageError = ": " + response.errorBody().string();
                                        } catch (IOException ioex) {
                                            // Se mantiene el separador por defecto
                                        }
                                    } else if (response.body() != null) {
                                        // The result body is logged only when a body is present
                                        // without an error body. A null body was already logged
                                        // above.
                                        TlaTestingLogger.getInstance().logResultBody("addBackOnboardingService");
                                        TlaTestingLogger.getInstance().logResultBodyParams("addBackOnboardingService", response.body().getCode() + "", response.body().getMessage());
                                        messageError = ": " + response.body().getMessage();
                                    }
                                    onServiceResponse.onFail("No se pudo procesar la foto del dorso del documento" + messageError);
                                }
                            } catch (Exception ex) {
                                // Exceptions while handling the response show a generic error. The
                                // listener is not called.
                                activity.showGenericError(ex);
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            try {

                                if(activity.getResources().getBoolean(R.bool.debug_options_enabled)) {
                                    Logger.Companion.getInstance(activity).error("Response addBackOnboardingService","", null,e);
                                }

                                TlaTestingLogger.getInstance().logResultFail("addBackOnboardingService", e);
                                onServiceResponse.onFail("No se pudo procesar la foto del dorso del documento.");
                            } catch (Exception ex) {
                                activity.showGenericError(ex);
                            }
                        }
                    });
        } catch (Exception e) {
            onServiceResponse.onFail("No se pudo procesar la foto del dorso del documento.");
        }
    }

    /**
     * Requests the confidence score for the current operation. There is no outer try, so an
     * exception thrown before the request is queued reaches the caller instead of onFail.
     */
    public void runScoreOnboardingService(final OnScoreResponse onScoreResponse) {
        TlaTestingLogger.getInstance().logRequest("scoreOnboardingService", userId, obOperationId + "", obOperationGuid);
        VUOnboardingSDK.getInstance().scoreOnboardingService(
                userId,
                obOperationId,
                obOperationGuid,
                new OperationScoreCallback() {
                    @Override
                    public void onResult(Response<OperationScoreReponse> response) {
                        try {
                            if (response.body() != null) {
                                TlaTestingLogger.getInstance().logResultBody("scoreOnboardingService");
                                TlaTestingLogger.getInstance().logResultBodyParams("scoreOnboardingService", response.body().getConfidence());
                                // On success, the listener gets the confidence in a display
                                // string, for example "Score: " followed by the returned value.
                                onScoreResponse.onSuccess("Score: " + response.body().getConfidence());
                            } else {
                                TlaTestingLogger.getInstance().logResultNoBody("scoreOnboardingService", response.code(), response.message(), response.errorBody());
                                onScoreResponse.onFail("Get Score Error.");
                            }
                        } catch (Exception e) {
                            activity.showGenericError(e);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        try {
                            TlaTestingLogger.getInstance().logResultFail("scoreOnboardingService", e);
                            onScoreResponse.onFail("Get Score Error.");
                        } catch (Exception ex) {
                            activity.showGenericError(ex);
                        }
                    }
                });
    }


    /**
     * Closes the operation and checks the face match. Only userId and obOperationId are sent here;
     * the GUID is used only in the log line.
     */
    public void runEndOperationBarcodeOnboardingService(final OnServiceResponse onServiceResponse) {
        try {
            TlaTestingLogger.getInstance().logRequest("endOperationBarcodeOnboardingService", userId, obOperationId + "", obOperationGuid);

            if(activity.getResources().getBoolean(R.bool.debug_options_enabled)) {
                Logger.Companion.getInstance(activity).info("Request runEndOperationBarcodeOnboardingService","", TlaTestingLogger.getInstance().getLogRequest("endOperationBarcodeOnboardingService", userId, obOperationId + "", obOperationGuid),null);
            }

            VUOnboardingSDK.getInstance().endOperationBarcodeOnboardingService(
                    userId,
                    obOperationId,
                    new OperationEndCallback() {
                        @Override
                        public void onResult(Response<OperationEndResponse> response) {

                            try {

                                if(activity.getResources().getBoolean(R.bool.debug_options_enabled)) {
                                    Logger.Companion.getInstance(activity).info("Response runEndOperationBarcodeOnboardingService","", response.body(),null);
                                }

                                if (response.body() == null) {
                                    TlaTestingLogger.getInstance().logResultNoBody("endOperationBarcodeOnboardingService", response.code(), response.message(), response.errorBody());
                                    onServiceResponse.onFail("No se pudo finalizar la operacion.");
                                } else {
                                    TlaTestingLogger.getInstance().logResultBody("endOperationBarcodeOnboardingService");
                                    TlaTestingLogger.getInstance().logResultBodyParams("endOperationBarcodeOnboardingService", response.body().getOperationStatusId() + "", response.body().getIdentical() + "", response.body().getConfidence());
                                    // A non-identical result fails with the returned confidence in
                                    // the text. A caller can show it and let the user retry.
                                    if (!response.body().getIdentical()) {
                                        onServiceResponse.onFail("Similitud: " + response.body().getConfidence() + " - No autorizado, intente nuevamente...");
                                    } else {
                                        // "AR" is kept whenever the nationality cannot be read:
                                        // any null in the OCR, extra or MRZ chain, MRZ text that
                                        // is not JSON, or a JSON object with no "Nationality"
                                        // field throws inside the inner try.
                                        String nationality = "AR";
                                        try {
                                            try {
                                                nationality = Utils.getCountryCode(new JSONObject(response.body().getOcr().getExtra().getMrz()).getString("Nationality"));
                                            } catch (Exception ex) {
                                                // Se mantiene la nacionalidad por defecto
                                            }
                                            // The nationality is stored in both LoansManger and
                                            // TlaManager before onSuccess, so both hold it by the
                                            // time the listener runs.
                                            LoansManger.Companion.getInstance().setNationality(nationality);
                                            TlaManager.getInstance().setNationality(nationality);
                                            onServiceResponse.onSuccess();
                                        } catch (Exception ex) {
                                            // A failure while storing the nationality shows a
                                            // generic error, and the listener is not called.
                                            activity.showGenericError(ex);
                                        }
                                    }
                                }
                            } catch (Exception ex) {
                                activity.showGenericError(ex);
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            try {

                                if(activity.getResources().getBoolean(R.bool.debug_options_enabled)) {
                                    Logger.Companion.getInstance(activity).error("Response endOperationBarcodeOnboardingService","", null,e);
                                }

                                TlaTestingLogger.getInstance().logResultFail("endOperationBarcodeOnboardingService", e);
                                onServiceResponse.onFail("No se pudo finalizar la operacion.");
                            } catch (Exception ex) {
                                activity.showGenericError(ex);
                            }
                        }
                    });
        } catch (Exception e) {
            onServiceResponse.onFail("No se pudo finalizar la operacion.");
        }
    }

    /**
     * Sends the captured selfies and their analysis data, both read from the SDK's Storage, under
     * the current operation.
     */
    public void runRegisterOnboardingService(final OnServiceResponse onServiceResponse) {
        try {
            List selfieData = Storage.getInstance().getSelfies();
            List analysisSelfieData = Storage.getInstance().getAnalysisSelfies();
            // The full selfie list goes to the test log, but the analysis list is shortened by
            // cutString to its first three characters plus "...".
            TlaTestingLogger.getInstance().logRequest("registerOnboardingService", selfieData.toString(), cutString(analysisSelfieData.toString()), userId, obOperationId + "", obOperationGuid);

            if(activity.getResources().getBoolean(R.bool.debug_options_enabled)) {
                Logger.Companion.getInstance(activity).info("Request runRegisterOnboardingService","", TlaTestingLogger.getInstance().getLogRequest("registerOnboardingService", selfieData.toString(), cutString(analysisSelfieData.toString()), userId, obOperationId + "", obOperationGuid),null);
            }


            // With debug options enabled, fixed test identifiers overwrite userId, obOperationId
            // and obOperationGuid on the shared instance. These values remain for every later call
            // until a new operation or a setter replaces them.
            if (activity.getResources().getBoolean(R.bool.debug_options_enabled)) {
                userId = "userIdTest";
                obOperationId = new Long(0);
                obOperationGuid = "obOperationGuidTest";
            }

            // In the mock environment, both lists are emptied with clear() before sending. This
            // happens after they were logged, so the log still shows their earlier contents.
            if (PreferencesManager.getInstance().mockEnvEnable()) {
                selfieData.clear();
                analysisSelfieData.clear();
            }
            VUOnboardingSDK.getInstance().registerOnboardingService(
                    selfieData,
                    analysisSelfieData,
                    userId,
                    obOperationId,
                    obOperationGuid,
                    new GenericCallback() {
                        @Override
                        public void onResult(Response<GenericResponse> response) {
                            try {
                                if(activity.getResources().getBoolean(R.bool.debug_options_enabled)) {
                                    Logger.Companion.getInstance(activity).info("Response runRegisterOnboardingService","", response.body(),null);
                                }
                                // Any body counts as success, with no code check, as in the
                                // barcode call.
                                if (response.body() != null) {
                                    TlaTestingLogger.getInstance().logResultBody("registerOnboardingService");
                                    onServiceResponse.onSuccess();
                                } else {
                                    TlaTestingLogger.getInstance().logResultNoBody("registerOnboardingService", response.code(), response.message(), response.errorBody());
                                    onServiceResponse.onFail("No se pudo realizar el registro.");
                                }
                            } catch (Exception ex) {
                                activity.showGenericError(ex);
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            try {

                                if(activity.getResources().getBoolean(R.bool.debug_options_enabled)) {
                                    Logger.Companion.getInstance(activity).error("Response registerOnboardingService","", null,e);
                                }

                                TlaTestingLogger.getInstance().logResultFail("registerOnboardingService", e);
                                onServiceResponse.onFail("No se pudo realizar el registro.");
                            } catch (Exception ex) {
                                activity.showGenericError(ex);
                            }
                        }
                    });
        } catch (Exception e) {
            onServiceResponse.onFail("No se pudo realizar el registro.");
        }
    }

    /**
     * Queries the operation status. Code 908 is success, 2006 and 954 open error screens without
     * calling the listener, and any other code fails. There is no outer try, so exceptions thrown
     * before queuing reach the caller.
     */
    public void runStatusOperationOnboardingService(final OnServiceResponse onServiceResponse) {
        TlaTestingLogger.getInstance().logRequest("statusOperationOnboardingService", userId, obOperationId + "", obOperationGuid);
        VUOnboardingSDK.getInstance().statusOperationOnboardingService(
                userId,
                obOperationId,
                obOperationGuid,
                new OperationStatusCallback() {
                    @Override
                    public void onResult(Response<OperationStatusReponse> response) {
                        try {
                            if (response.body() != null) {
                                TlaTestingLogger.getInstance().logResultBody("statusOperationOnboardingService");
                                TlaTestingLogger.getInstance().logResultBodyParams("statusOperationOnboardingService", response.body().getCode() + "");
                                // Compared with == here, while the other branches box the code
                                // with Integer.valueOf before comparing. The two forms give the
                                // same result for a numeric code.
                                if (response.body().getCode() == 908) {
                                    onServiceResponse.onSuccess();
                                } else {

                                    if (Integer.valueOf(response.body().getCode()).equals(2006)) {

                                        Intent intent = new Intent(activity, ActivityError2006.class);
                                        activity.startActivity(intent);

                                    } else if (Integer.valueOf(response.body().getCode()).equals(954)) {

                                        Intent intent = new Intent(activity, ActivityError954.class);
                                        activity.startActivity(intent);

                                    } else {

                                        onServiceResponse.onFail("No se pudo realizar la consulta de status.");
                                    }

                                }
                            } else {
                                TlaTestingLogger.getInstance().logResultNoBody("statusOperationOnboardingService", response.code(), response.message(), response.errorBody());
                                onServiceResponse.onFail("No se pudo realizar la consulta de status.");
                            }
                        } catch (Exception ex) {
                            activity.showGenericError(ex);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        try {
                            TlaTestingLogger.getInstance().logResultFail("statusOperationOnboardingService", e);
                            onServiceResponse.onFail("No se pudo realizar la consulta de status.");
                        } catch (Exception ex) {
                            activity.showGenericError(ex);
                        }
                    }
                });
    }

    /* ---------------------------------------------------------------------------------------------
        Utilidades
    --------------------------------------------------------------------------------------------- */
    public Document getDocumentData() {
        return documentData;
    }

    /**
     * Returns the same field as getObOperationId. Either getter is null before a new operation
     * succeeds.
     */
    public Long getOperationId() {
        return obOperationId;
    }

    public String getDocumentFrontBase64() {
        return documentFrontBase64;
    }

    public String getDocumentBackBase64() {
        return documentBackBase64;
    }

    /**
     * Shortens text for logs. A string longer than 10 characters becomes its first three plus
     * "...", for example "abcdefghijk" gives "abc...". Strings of 10 characters or fewer, and
     * null, come back unchanged.
     */
    private String cutString(String str) {
        if (str != null) {
            if (str.length() > 10) str = str.substring(0, 3) + "...";
        }
        return str;
    }

    public void setDocumentFrontBase64(String documentFrontBase64) {
        this.documentFrontBase64 = documentFrontBase64;
    }

    public void setDocumentBackBase64(String documentBackBase64) {
        this.documentBackBase64 = documentBackBase64;
    }

    public void setDocumentData(Document documentData) {
        this.documentData = documentData;
    }

    /**
     * Replaces the id that later service calls send. Setting it out of step with the GUID sends
     * the pair as they are.
     */
    public void setObOperationId(Long obOperationId) {
        this.obOperationId = obOperationId;
    }

    public String getObOperationGuid() {
        return obOperationGuid;
    }

    public void setObOperationGuid(String obOperationGuid) {
        this.obOperationGuid = obOperationGuid;
    }

    /**
     * Returns the activity from the most recent getInstance call. It is null if getInstance has
     * never been called.
     */
    public static BaseActivity getActivity() {
        return activity;
    }

    public Long getObOperationId() {
        return obOperationId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
