/*
 * Holds the configuration of an onboarding service and a separate trace-log service in static
 * fields, launches the capture and web-flow activities, and sends onboarding requests through
 * Retrofit. The initialize methods write the fields, and getInstance refuses to hand out the
 * singleton until the service URL and API key are set. Each request method builds a fresh loader
 * from whatever the fields hold at call time, enqueues the call, and reports to the caller's
 * callback from onResponse or onFailure. DocumentSession slots carry state between calls: a
 * logging session identifier, the trace id and the created operation id.
 */
package com.drareza.vuonboardingsdk.service;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.util.Log;

import com.drareza.capture.DocumentSession;
import com.drareza.vuonboardingsdk.R;
import com.drareza.vuonboardingsdk.document.DocumentBackActivity;
import com.drareza.vuonboardingsdk.document.DocumentFrontActivity;
import com.drareza.vuonboardingsdk.document.model.Document;
import com.drareza.vuonboardingsdk.document.parameters.CaptureBackParameters;
import com.drareza.vuonboardingsdk.document.parameters.CaptureFrontParameters;
import com.drareza.vuonboardingsdk.document.utils.MediaRecordComponent;
import com.drareza.vuonboardingsdk.flexibleIDCapture.activities.FlexibleIDDocumentActivity;
import com.drareza.vuonboardingsdk.flexibleIDCapture.parameters.FlexIDParameters;
import com.drareza.vuonboardingsdk.selfie.SelfieActivity;
import com.drareza.vuonboardingsdk.selfie.parameters.CaptureSelfieParameters;
import com.drareza.vuonboardingsdk.service.api.OnboardingLoader;
import com.drareza.vuonboardingsdk.service.api.OnboardingLogLoader;
import com.drareza.vuonboardingsdk.service.api.OnboardingLogTraceLoader;
import com.drareza.vuonboardingsdk.service.api.OperationScoreCallback;
import com.drareza.vuonboardingsdk.service.api.models.AttachmentBody;
import com.drareza.vuonboardingsdk.service.api.models.GenericResponse;
import com.drareza.vuonboardingsdk.service.api.models.MediaRecordModel;
import com.drareza.vuonboardingsdk.service.api.models.OnboardingLogInfoResponse;
import com.drareza.vuonboardingsdk.service.api.models.OperationAttachmentsBody;
import com.drareza.vuonboardingsdk.service.api.models.SelfieBody;
import com.drareza.vuonboardingsdk.service.api.models.UserBody;
import com.drareza.vuonboardingsdk.service.api.models.onboarding.DataBody;
import com.drareza.vuonboardingsdk.service.api.models.onboarding.DocumentBody;
import com.drareza.vuonboardingsdk.service.api.models.onboarding.InitTraceTransactionBody;
import com.drareza.vuonboardingsdk.service.api.models.onboarding.InitTraceTransactionResponse;
import com.drareza.vuonboardingsdk.service.api.models.onboarding.LocationBody;
import com.drareza.vuonboardingsdk.service.api.models.onboarding.OperationBody;
import com.drareza.vuonboardingsdk.service.api.models.onboarding.OperationNewBody;
import com.drareza.vuonboardingsdk.service.api.models.onboarding.OperationNewReponse;
import com.drareza.vuonboardingsdk.utils.LogUtils;
import com.drareza.vuonboardingsdk.utils.Storage;
import com.drareza.vuonboardingsdk.webFlow.WebFlowActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.UUID;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * A class that exposes methods of Onboarding Service.
 */
public class VUOnboardingSDK {
    /**
     * Created lazily by getInstance and never reset. The object itself holds no state, so
     * reinitializing the static configuration changes what the existing instance sends without
     * creating a new one.
     */
    private static VUOnboardingSDK instance = null;

    /**
     * Base URL and API key of the onboarding service, written only by the five-argument
     * initialize. Both must be non-null for getInstance and hasBeenInitialized to succeed, and
     * every onboarding request passes them to a new OnboardingLoader.
     */
    private static String instanceServiceURL;
    private static String instanceServiceAPIKEY;
    /**
     * Stored by reference exactly as passed to initialize and may be null. Each request hands this
     * same map object to its new loader, so entries changed through the caller's map or the getter
     * are seen by later requests.
     */
    private static HashMap<String, String> instanceServiceArgs;
    /**
     * Query fragment produced once by getQuery from the URL-argument map, or null when no map or
     * an empty map was given. It goes as the second argument to every OnboardingLoader request
     * call.
     */
    private static String instanceServiceUrlArgs;

    /**
     * Configuration of the trace-log service, written only by the four-argument
     * initializeTraceLogger and read by initTraceTransaction. All four stay null until
     * initializeTraceLogger runs, and they are independent of the onboarding fields above.
     */
    private static String instanceLogTraceServiceURL;
    private static String instanceLogTraceServiceAPIKEY;
    private static HashMap<String, String> instanceLogTraceServiceArgs;
    /**
     * Built by getQuery in the same format as instanceServiceUrlArgs, so an empty or null map is
     * stored as null.
     */
    private static String instanceLogTraceServiceUrlArgs;

    /**
     * Optional PIN handed to each OnboardingLoader. initialize always overwrites it, so the
     * three-argument initialize and initializeUrl reset a PIN set earlier back to null.
     */
    private static String instanceOnboardingPin;

    /**
     * Created by requestPermission. prepare and startRecording dereference it without a null
     * check, so requestPermission must run first or those calls throw NullPointerException;
     * stopRecording alone tolerates a null value.
     */
    private static MediaRecordComponent mediaRecordComponent;

    /**
     * Turned on by initializeLogger before its server check completes and turned off by
     * disableLogger, which that check also calls on any failure. A later initializeLogger call
     * with valid arguments can turn it on again.
     */
    private static boolean loggerInitialized = false;

    private VUOnboardingSDK() {}

    /**
     * Disables the Onboarding Log feature. It will have effect only after initializeLogger method was called.
     */
    public static void disableLogger() {
        // Only clears the flag. Requests already queued and the session values written by
        // initializeLogger, including the logging UUID, remain as they were.
        Log.d("ONBOARDING_LOG", "ONBOARDING_LOG: Disabling logger");

        loggerInitialized = false;
    }

    /**
     * Get the singleton instance of the Class.
     * @return Returns the singleton instance of the Class (same for every caller).
     * @throws IllegalArgumentException if the class has not been initialized.
     */
    public static synchronized VUOnboardingSDK getInstance() {
        // The check reads the current fields on every call, so a later initialize with a null URL
        // or key makes this throw again even though the singleton already exists.
        if (instanceServiceURL == null || instanceServiceAPIKEY == null) {
            throw new IllegalArgumentException("Impossible to get the instance. This class must be initialized before");
        }

        // The method is synchronized on the class, so two threads calling it for the first time
        // cannot create two instances.
        if (instance == null) {
            instance = new VUOnboardingSDK();
        }

        return instance;
    }

    public static String getInstanceLogTraceServiceAPIKEY() {
        return instanceLogTraceServiceAPIKEY;
    }

    /**
     * Returns the stored map itself, the same object given to initializeTraceLogger, not a copy.
     * initTraceTransaction passes that object to each new loader, so changes made through it apply
     * to later trace requests.
     */
    public static HashMap<String, String> getInstanceLogTraceServiceArgs() {
        return instanceLogTraceServiceArgs;
    }

    public static String getInstanceLogTraceServiceURL() {
        return instanceLogTraceServiceURL;
    }

    public static String getInstanceLogTraceServiceUrlArgs() {
        return instanceLogTraceServiceUrlArgs;
    }

    public static String getInstanceOnboardingPin() { return instanceOnboardingPin; }

    public static String getInstanceServiceAPIKEY() {
        return instanceServiceAPIKEY;
    }

    /**
     * Returns the same map object initialize received, so mutating it alters the arguments every
     * subsequent onboarding request hands to its loader.
     */
    public static HashMap<String, String> getInstanceServiceArgs() {
        return instanceServiceArgs;
    }

    public static String getInstanceServiceURL() {
        return instanceServiceURL;
    }

    public static String getInstanceServiceUrlArgs() {
        return instanceServiceUrlArgs;
    }

    /**
     * Joins the entries as &key=value in the map's iteration order, with keys and values inserted
     * as given. For a map holding a=1 and b=2 the loop yields "&a=1" and then "&a=1&b=2", though
     * HashMap may visit b first. A null or empty map never enters the loop, so the result is null
     * rather than a string.
     */
    private static String getQuery(HashMap<String, String> urlArgs) {
        String query = null;

        if (urlArgs != null) {
            for (Map.Entry<String, String> entry : urlArgs.entrySet()) {
                // The null check makes the first entry start from an empty string; concatenating
                // the null reference directly would put the text null in front of the first
                // ampersand.
                query = (query == null ? "" : query) + "&" + entry.getKey() + "=" + entry.getValue();
            }
        }

        return query;
    }

    /**
     * Returns a constant compiled into the class; no build metadata or package information is
     * read.
     */
    public static String getVersionName() {
        return "2.5.3";
    }

    /**
     * Lists the capture recordings found in the public DCIM folder, where MediaRecordComponent
     * writes them.
     */
    public static ArrayList<MediaRecordModel> getVideoPaths() throws NullPointerException{
        // Scans only the top level of the public DCIM folder. Subfolders are not searched.
        File root = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
        // Each matching file adds one MediaRecordModel holding its absolute path and a tag naming
        // the capture kind found in its file name.
        ArrayList<MediaRecordModel> strings = new ArrayList<MediaRecordModel>();

        // listFiles returns null when the path is not a readable directory. requireNonNull turns
        // that into the NullPointerException the throws clause declares, carrying the given
        // message, instead of failing later inside the loop.
        File[] files = root.listFiles();
        Objects.requireNonNull(files, "Error al leer el almacenamiento interno , revisar permisos");

        // The four tests are separate ifs, not else-ifs, so a name containing two markers, for
        // example CaptureFront_CaptureQR, produces two entries for the same file. Matching is a
        // case-sensitive substring test, so a lower-case captureFront name is not listed.
        for (File file : files) {
            if(file.getName().contains("CaptureFront")){
                strings.add(new MediaRecordModel(file.getAbsolutePath(), "Front"));
            }
            if(file.getName().contains("CaptureBack")){
                strings.add(new MediaRecordModel(file.getAbsolutePath(), "Back"));
            }
            if(file.getName().contains("CaptureSelfie")){
                strings.add(new MediaRecordModel(file.getAbsolutePath(), "Selfie"));
            }
            if(file.getName().contains("CaptureQR")){
                strings.add(new MediaRecordModel(file.getAbsolutePath(), "Barcode"));
            }
        }

        return strings;
    }

    /**
     * Check if the Class(initialize method) has been initialized or not.
     * @return Returns TRUE if its initialized, and FALSE otherwise.
     */
    public static boolean hasBeenInitialized() {
        // Same condition getInstance checks, so true here means getInstance will not throw. The
        // trace-log configuration and the logger flag play no part.
        return (instanceServiceURL != null && instanceServiceAPIKEY != null);
    }

    /**
     * This method initialize the class with the service parameters.
     * @param onboardingServiceURL  (@NonNull URL to Onboarding Service)
     * @param onboardingServiceAPIKEY (@NonNull API KEY of Onboarding Service)
     * @param onboardingServiceArgs (@Nullable List of Arguments for the Onboarding Service in a Key-Value map)
     */
    public static void initialize(String onboardingServiceURL, String onboardingServiceAPIKEY, HashMap<String, String> onboardingServiceArgs) {
        // Delegates with a null PIN and null URL arguments, which clears any PIN or query fragment
        // stored by an earlier five-argument call.
        initialize(onboardingServiceURL, onboardingServiceAPIKEY, onboardingServiceArgs, null, null);
    }

    public static void initializeLogger(String logUrl, String logApiKey) {
        // When either argument is null or empty the method does nothing at all: the flag, the
        // session values and the logging UUID stay unchanged.
        if (logUrl != null && !logUrl.isEmpty() && logApiKey != null && !logApiKey.isEmpty()) {
            // Set before the asynchronous check runs, so loggerInitialized() reports true from
            // here until that check fails and calls disableLogger.
            loggerInitialized = true;

            //Initialize Log session info
            DocumentSession.getInstance().setFrontImagePath(logUrl);
            DocumentSession.getInstance().setBackImagePath(logApiKey);
            DocumentSession.getInstance().setSelfieImagePath(UUID.randomUUID().toString());

            // The loader receives the log URL with every occurrence of the vu-onboarding-log-rest/
            // segment removed, while the value kept in the session slot above still contains it.
            OnboardingLogLoader onboardingLog = new OnboardingLogLoader(logUrl.replace("vu-onboarding-log-rest/", ""), logApiKey);

            // Retrofit calls onFailure for network or conversion errors and onResponse for any
            // HTTP reply, so both callbacks need their own handling here.
            onboardingLog.getInfo().enqueue(new Callback() {
                @Override
                public void onFailure(Call call, Throwable t) {
                    //Disable the logger in case of any error
                    disableLogger();
                }

                @Override
                public void onResponse(Call call, Response response) {
                    // Any missing piece counts as failure: no response, no body (as with an HTTP
                    // error status, whose content is only in errorBody), no data object, or an
                    // empty version string. Only a reply with data and a non-empty version keeps
                    // the logger enabled.
                    if (response == null || response.body() == null || ((OnboardingLogInfoResponse) response.body()).getData() == null || ((OnboardingLogInfoResponse) response.body()).getData().getVersion().isEmpty()) {
                        //Disable the logger in case of any error
                        disableLogger();
                    } else {
                        // The success path only writes the server message and the session UUID to
                        // the system log; the flag was already set before the call.
                        Log.d("ONBOARDING_LOG", "ONBOARDING_LOG: " + ((OnboardingLogInfoResponse) response.body()).getMessage() + " " + DocumentSession.getInstance().getSelfieImagePath());
                    }
                }
            });
        }
    }

    public static void initializeTraceLogger (String logTraceUrl, String logTraceApiKey) {
        // Delegates through the three-argument overload to the four-argument one, so service
        // arguments and URL arguments end up null and replace any stored earlier.
        initializeTraceLogger(logTraceUrl, logTraceApiKey, null);
    }

    public static void initializeUrl(String onboardingServiceURL, String onboardingServiceAPIKEY, HashMap<String, String> onboardingServiceArgs, HashMap<String, String> urlArgs) {

        // Passes a null PIN to the five-argument initialize, so a PIN stored by an earlier call is
        // cleared even though URL arguments are now set.
        initialize(onboardingServiceURL, onboardingServiceAPIKEY, onboardingServiceArgs, null, urlArgs);
    }

    public static boolean loggerInitialized() {
        return loggerInitialized;
    }

    public static void prepare(Activity activity, Integer videoQuality) {
        // Forwards to the component built by requestPermission; videoQuality is passed through
        // unchanged.
        mediaRecordComponent.prepare(activity, videoQuality);
    }

    public static void requestPermission(Activity activity, String message) {
        // Each call replaces the component, so a recording started through an earlier instance can
        // no longer be stopped through stopRecording, which only sees the newest one.
        mediaRecordComponent = new MediaRecordComponent(activity);
        mediaRecordComponent.requestPermission(activity, message);
    }

    public static void startRecording(Integer resultCode, Intent data) {
        // resultCode and data are forwarded unchanged to the component that requestPermission
        // created.
        mediaRecordComponent.start(resultCode, data);
    }

    public static String stopRecording() {
        // Returns the component's stop result, or an empty string when requestPermission was never
        // called, instead of throwing.
        if (mediaRecordComponent != null) {
            return mediaRecordComponent.stop();
        }

        return "";
    }

    /**
     * Adds attachment Service.
     * @param attachmentBodyList list of attachments
     * @param userName
     * @param operationId
     * @param genericCallback
     */
    public void addAttachmentOnboardingService(List<AttachmentBody> attachmentBodyList, String userName, Long operationId, GenericCallback genericCallback) {
        // Passes a null operationGuid, so the request body carries no GUID and is identified by
        // operationId alone.
        addAttachmentOnboardingService(attachmentBodyList, userName, operationId, null, genericCallback);
    }

    public void addAttachmentOnboardingService(List<AttachmentBody> attachmentBodyList, String userName, Long operationId, String operationGuid, GenericCallback genericCallback) {
        // Every onboarding request method in this class follows these steps: log the start under a
        // fixed method name with the session UUID, build a loader from the current static
        // configuration, fill a request body, and enqueue it. Creating the loader per call means a
        // later initialize takes effect on the next request without touching the singleton.
        LogUtils.logInit(DocumentSession.getInstance().getSelfieImagePath(), operationId, "addAttachmentOnboardingService");

        OnboardingLoader onboardingLoader = new OnboardingLoader(instanceServiceURL, instanceServiceAPIKEY, instanceServiceArgs, instanceOnboardingPin);

        OperationAttachmentsBody attachmentsBody = new OperationAttachmentsBody();
        attachmentsBody.setOperationId(operationId);
        attachmentsBody.setUserName(userName);
        attachmentsBody.setAttachmentBodyList(attachmentBodyList);
        attachmentsBody.setOperationGuid(operationGuid);

        // enqueue returns immediately and the callback fires later. onResponse is reached for HTTP
        // error statuses too, so the caller's onResult must inspect the Response, for example
        // isSuccessful or errorBody, while onError only sees transport or conversion failures.
        onboardingLoader.onboardingAddAttachment(attachmentsBody, instanceServiceUrlArgs).enqueue(new Callback() {
            @Override
            public void onResponse(Call call, Response response) {
                // body() is null for an error reply; the cast of a null reference succeeds, and
                // the error content reaches the log through errorBody() instead.
                LogUtils.log(DocumentSession.getInstance().getSelfieImagePath(), operationId, "addAttachmentOnboardingService", (GenericResponse) response.body(), response.errorBody());
                genericCallback.onResult(response);
            }

            @Override
            public void onFailure(Call call, Throwable t) {
                LogUtils.log(DocumentSession.getInstance().getSelfieImagePath(), operationId, "addAttachmentOnboardingService", t);
                genericCallback.onError(t);
            }
        });
    }

    /**
     * Adds Back Card ID service.
     * @param userName
     * @param operationId
     * @param imageBase64
     * @param genericCallback
     */
    public void addBackOnboardingService(String userName, Long operationId, String imageBase64, GenericCallback genericCallback) {
        // Supplies null for both extraImages and operationGuid, so the body is sent with only the
        // main image.
        addBackOnboardingService(userName, operationId, imageBase64, null, null, genericCallback);
    }

    public void addBackOnboardingService(String userName, Long operationId, String imageBase64, List<String> extraImages, GenericCallback genericCallback) {
        addBackOnboardingService(userName, operationId, imageBase64, extraImages, null, genericCallback);
    }

    /**
     * Chosen when the fourth argument has static type String. A bare null literal in that position
     * matches both this overload and the List one, which the compiler rejects as ambiguous, so
     * such a call needs a cast.
     */
    public void addBackOnboardingService(String userName, Long operationId, String imageBase64, String operationGuid, GenericCallback genericCallback) {
        addBackOnboardingService(userName, operationId, imageBase64, null, operationGuid, genericCallback);
    }

    public void addBackOnboardingService(String userName, Long operationId, String imageBase64, List<String> extraImages, String operationGuid, GenericCallback genericCallback) {
        LogUtils.logInit(DocumentSession.getInstance().getSelfieImagePath(), operationId, "addBackOnboardingService");

        OnboardingLoader onboardingLoader = new OnboardingLoader(instanceServiceURL, instanceServiceAPIKEY, instanceServiceArgs, instanceOnboardingPin);

        DocumentBody documentBody = new DocumentBody();
        documentBody.setUserName(userName);
        documentBody.setOperationId(operationId);
        documentBody.setOperationId(operationId);
        documentBody.setFile(imageBase64);
        // Country, document type, version and the barcode and analysis settings are fixed here
        // rather than taken from the caller: AR, 0, "1", no barcode with an empty barcode type,
        // and both anomaly and OCR analysis switched on.
        documentBody.setCountry("AR");
        documentBody.setDocumentType(0L);
        documentBody.setDocumentVersion("1");
        documentBody.setHasBarcode(false);
        documentBody.setBarcodeType("");
        documentBody.setAnalyzeAnomalies(true);
        documentBody.setAnalyzeOcr(true);
        documentBody.setOperationGuid(operationGuid);
        documentBody.setExtraImages(extraImages);

        // The body is built exactly as in addFrontOnboardingService, so the two differ only in
        // endpoint, logged name and callback type.
        onboardingLoader.onboardingAddBack(documentBody, instanceServiceUrlArgs).enqueue(new Callback() {
            @Override
            public void onResponse(Call call, Response response) {
                LogUtils.log(DocumentSession.getInstance().getSelfieImagePath(), operationId, "addBackOnboardingService", (GenericResponse) response.body(), response.errorBody());
                genericCallback.onResult(response);
            }

            @Override
            public void onFailure(Call call, Throwable t) {
                LogUtils.log(DocumentSession.getInstance().getSelfieImagePath(), operationId, "addBackOnboardingService", t);
                genericCallback.onError(t);
            }
        });
    }

    /**
     * Adds Barcode ID service.
     * @param document
     * @param userName
     * @param operationId
     * @param callback
     */
    public void addBarcodeOnboardingService(String userName, Long operationId, Document document, GenericCallback callback) {
        // Passes a null operationGuid to the five-argument form.
        addBarcodeOnboardingService(userName, operationId, document, null, callback);
    }

    public void addBarcodeOnboardingService(String userName, Long operationId, Document document, String operationGuid, GenericCallback callback) {
        LogUtils.logInit(DocumentSession.getInstance().getSelfieImagePath(), operationId, "addBarcodeOnboardingService");

        OnboardingLoader onboardingLoader = new OnboardingLoader(instanceServiceURL, instanceServiceAPIKEY, instanceServiceArgs, instanceOnboardingPin);

        DataBody dataBody = new DataBody();
        dataBody.setUserName(userName);
        dataBody.setOperationId(operationId);
        dataBody.setDocument(document);
        // document must not be null: getData is called on it after the start has been logged but
        // before anything is enqueued, so a null document throws NullPointerException here and the
        // callback is never invoked.
        dataBody.setData(document.getData());
        // Both the whole Document and its extracted data travel in the same body.
        dataBody.setOperationGuid(operationGuid);

        onboardingLoader.onboardingAddBarcode(dataBody, instanceServiceUrlArgs).enqueue(new Callback() {
            @Override
            public void onResponse(Call call, Response response) {
                LogUtils.log(DocumentSession.getInstance().getSelfieImagePath(), operationId, "addBarcodeOnboardingService", (GenericResponse) response.body(), response.errorBody());
                callback.onResult(response);
            }

            @Override
            public void onFailure(Call call, Throwable t) {
                LogUtils.log(DocumentSession.getInstance().getSelfieImagePath(), operationId, "addBarcodeOnboardingService", t);
                callback.onError(t);
            }
        });
    }

    /**
     * Adds Document Image service.
     * @param userName
     * @param operationId
     * @param imageBase64
     * @param genericCallback
     */
    public void addDocumentImageOnboardingService(String userName, Long operationId, String imageBase64, GenericCallback genericCallback) {
        // Passes a null operationGuid to the five-argument form.
        addDocumentImageOnboardingService(userName, operationId, imageBase64, null, genericCallback);
    }

    public void addDocumentImageOnboardingService(String userName, Long operationId, String imageBase64, String operationGuid, GenericCallback callback) {
        LogUtils.logInit(DocumentSession.getInstance().getSelfieImagePath(), operationId, "addDocumentImageOnboardingService");

        OnboardingLoader onboardingLoader = new OnboardingLoader(instanceServiceURL, instanceServiceAPIKEY, instanceServiceArgs, instanceOnboardingPin);

        // Only user, operation, image and GUID are set; country, type and analysis flags keep
        // whatever DocumentBody holds by default, unlike the front and back requests that fix them
        // explicitly.
        DocumentBody documentBody = new DocumentBody();
        documentBody.setUserName(userName);
        documentBody.setOperationId(operationId);
        documentBody.setFile(imageBase64);
        documentBody.setOperationGuid(operationGuid);

        onboardingLoader.onboardingAddDocumentImage(documentBody, instanceServiceUrlArgs).enqueue(new Callback() {
            @Override
            public void onResponse(Call call, Response response) {
                LogUtils.log(DocumentSession.getInstance().getSelfieImagePath(), operationId, "addDocumentImageOnboardingService", (GenericResponse) response.body(), response.errorBody());
                callback.onResult(response);
            }

            @Override
            public void onFailure(Call call, Throwable t) {
                LogUtils.log(DocumentSession.getInstance().getSelfieImagePath(), operationId, "addDocumentImageOnboardingService", t);
                callback.onError(t);
            }
        });
    }

    /**
     * Adds Front Card ID service.
     * @param userName
     * @param operationId
     * @param imageBase64
     * @param genericCallback
     */
    public void addFrontOnboardingService(String userName, Long operationId, String imageBase64, AddFrontCallback genericCallback) {
        // Supplies null for extraImages and operationGuid.
        addFrontOnboardingService(userName, operationId, imageBase64, null, null, genericCallback);
    }

    public void addFrontOnboardingService(String userName, Long operationId, String imageBase64, List<String> extraImages, AddFrontCallback genericCallback) {
        addFrontOnboardingService(userName, operationId, imageBase64, extraImages, null, genericCallback);
    }

    /**
     * Like the back variant, a bare null as the fourth argument is ambiguous between this and the
     * List overload and must be cast.
     */
    public void addFrontOnboardingService(String userName, Long operationId, String imageBase64, String operationGuid, AddFrontCallback genericCallback) {
        addFrontOnboardingService(userName, operationId, imageBase64, null, operationGuid, genericCallback);
    }

    public void addFrontOnboardingService(String userName, Long operationId, String imageBase64, List<String> extraImages, String operationGuid, AddFrontCallback genericCallback) {
        LogUtils.logInit(DocumentSession.getInstance().getSelfieImagePath(), operationId, "addFrontOnboardingService");

        OnboardingLoader onboardingLoader = new OnboardingLoader(instanceServiceURL, instanceServiceAPIKEY, instanceServiceArgs, instanceOnboardingPin);

        DocumentBody documentBody = new DocumentBody();
        documentBody.setUserName(userName);
        documentBody.setOperationId(operationId);
        documentBody.setFile(imageBase64);
        // Same fixed country, type, version, barcode and analysis values as
        // addBackOnboardingService; only the endpoint and the AddFrontCallback type differ.
        documentBody.setCountry("AR");
        documentBody.setDocumentType(0L);
        documentBody.setDocumentVersion("1");
        documentBody.setHasBarcode(false);
        documentBody.setBarcodeType("");
        documentBody.setAnalyzeAnomalies(true);
        documentBody.setAnalyzeOcr(true);
        documentBody.setOperationGuid(operationGuid);
        documentBody.setExtraImages(extraImages);

        onboardingLoader.onboardingAddFront(documentBody, instanceServiceUrlArgs).enqueue(new Callback() {
            @Override
            public void onResponse(Call call, Response response) {
                LogUtils.log(DocumentSession.getInstance().getSelfieImagePath(), operationId, "addFrontOnboardingService", (GenericResponse) response.body(), response.errorBody());
                genericCallback.onResult(response);
            }

            @Override
            public void onFailure(Call call, Throwable t) {
                LogUtils.log(DocumentSession.getInstance().getSelfieImagePath(), operationId, "addFrontOnboardingService", t);
                genericCallback.onError(t);
            }
        });
    }

    /**
     * Adds Location service.
     * @param userName
     * @param operationId
     * @param latitude
     * @param longitude
     * @param genericCallback
     */
    public void addLocationOnboardingService(String userName, Long operationId, String latitude, String longitude, GenericCallback genericCallback) {
        // No overload takes an operationGuid, so location requests are identified by user and
        // operation id alone. Latitude and longitude are strings and are forwarded exactly as
        // given, with no parsing or range check.
        LogUtils.logInit(DocumentSession.getInstance().getSelfieImagePath(), operationId, "addLocationOnboardingService");

        OnboardingLoader onboardingLoader = new OnboardingLoader(instanceServiceURL, instanceServiceAPIKEY, instanceServiceArgs, instanceOnboardingPin);

        LocationBody locationBody = new LocationBody();
        locationBody.setUserName(userName);
        locationBody.setOperationId(operationId);
        locationBody.setLatitude(latitude);
        locationBody.setLongitude(longitude);

        onboardingLoader.onboardingAddLocation(locationBody, instanceServiceUrlArgs).enqueue(new Callback() {
            @Override
            public void onResponse(Call call, Response response) {
                LogUtils.log(DocumentSession.getInstance().getSelfieImagePath(), operationId, "addLocationOnboardingService", (GenericResponse) response.body(), response.errorBody());
                genericCallback.onResult(response);
            }

            @Override
            public void onFailure(Call call, Throwable t) {
                LogUtils.log(DocumentSession.getInstance().getSelfieImagePath(), operationId, "addLocationOnboardingService", t);
                genericCallback.onError(t);
            }
        });
    }

    /**
     * Cancels operation Service.
     * @param userName
     * @param operationId
     * @param genericCallback
     */
    public void cancelOperationOnboardingService(String userName, Long operationId, GenericCallback genericCallback) {
        // Passes a null operationGuid to the four-argument form.
        cancelOperationOnboardingService(userName, operationId, null, genericCallback);
    }

    public void cancelOperationOnboardingService(String userName, Long operationId, String operationGuid, GenericCallback genericCallback) {
        LogUtils.logInit(DocumentSession.getInstance().getSelfieImagePath(), operationId, "cancelOperationOnboardingService");

        OnboardingLoader onboardingLoader = new OnboardingLoader(instanceServiceURL, instanceServiceAPIKEY, instanceServiceArgs, instanceOnboardingPin);

        OperationBody body = new OperationBody();
        body.setUserName(userName);
        body.setOperationId(operationId);
        body.setOperationGuid(operationGuid);

        // Cancellation shares the OperationBody shape used by the end, score and status requests;
        // only the loader method differs.
        onboardingLoader.onboardingCancelOperation(body, instanceServiceUrlArgs).enqueue(new Callback() {
            @Override
            public void onResponse(Call call, Response response) {
                LogUtils.log(DocumentSession.getInstance().getSelfieImagePath(), operationId, "cancelOperationOnboardingService", (GenericResponse) response.body(), response.errorBody());
                genericCallback.onResult(response);
            }

            @Override
            public void onFailure(Call call, Throwable t) {
                LogUtils.log(DocumentSession.getInstance().getSelfieImagePath(), operationId, "cancelOperationOnboardingService", t);
                genericCallback.onError(t);
            }
        });
    }

    /**
     * Opens WebFlowActivity for a result with the URL under the literal key webFlowUrl. The
     * outcome returns to the caller's onActivityResult tagged with requestCode.
     */
    public void beginWebFlow(Activity activity, int requestCode, String webFlowUrl) {
        Intent intent = new Intent(activity, WebFlowActivity.class);
        intent.putExtra("webFlowUrl", webFlowUrl);

        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * Each parameter is stored under a key taken from a string resource at call time through
     * activity.getString, so DocumentBackActivity must look up the same resources; a key written
     * out literally on the reading side would stop matching if a resource value changed.
     */
    public void captureBack(Activity activity, int requestCode, CaptureBackParameters parameters) {
        Intent intent = new Intent(activity, DocumentBackActivity.class);

        intent.putExtra(activity.getString(R.string.CAPTURE_TITLE), parameters.getCaptureTitle());
        intent.putExtra(activity.getString(R.string.CAPTURE_INSTRUCTIONS_MESSAGE), parameters.getCaptureInstructionsMessage());
        intent.putExtra(activity.getString(R.string.SCAN_COUNTRY_ID), parameters.getScanCountryId());
        intent.putExtra(activity.getString(R.string.CAPTURE_TIME_OUT_SECONDS), parameters.getCaptureTimeOutSeconds());
        intent.putExtra(activity.getString(R.string.TUTORIAL_TITLE), parameters.getTutorialTitle());
        intent.putExtra(activity.getString(R.string.TUTORIAL_DESCRIPTION_MESSAGE), parameters.getTutorialDescriptionMessage());
        intent.putExtra(activity.getString(R.string.DISABLE_PREVIEW), parameters.getDisablePreview());
        intent.putExtra(activity.getString(R.string.PREVIEW_CONFIRMATION_MESSAGE), parameters.getPreviewConfirmationMessage());
        intent.putExtra(activity.getString(R.string.HIDE_TUTORIAL_CLOSE_BUTTON), parameters.getHideTutorialCloseButton());
        intent.putExtra(activity.getString(R.string.DISABLE_FOCUS_ON_TOUCH), parameters.getDisableFocusOnTouch());
        intent.putExtra(activity.getString(R.string.PREVIEW_CONFIRMATION_TITLE), parameters.getPreviewConfirmationTitle());
        intent.putExtra(activity.getString(R.string.YES_PREVIEW_LABEL), parameters.getYesPreviewLabel());
        intent.putExtra(activity.getString(R.string.NO_PREVIEW_LABEL), parameters.getNoPreviewLabel());
        intent.putExtra(activity.getString(R.string.DISABLE_AUDIO), parameters.getDisableAudio());
        intent.putExtra(activity.getString(R.string.DISABLE_CUSTOM_BACKGROUND), parameters.getDisableCustomBackground());
        intent.putExtra(activity.getString(R.string.DISABLE_BLUR_DETECTION), parameters.isDisableBlurDetection());
        intent.putExtra(activity.getString(R.string.BLUR_THRESHOLD), parameters.getBlurThreshold());
        intent.putExtra(activity.getString(R.string.PREVENT_CAPTURE_WHEN_BLUR_DETECTED), parameters.isPreventCaptureWhenBlurDetected());
        intent.putExtra(activity.getString(R.string.IMAGE_BLURRED_TITLE), parameters.getImageBlurredTitle());
        intent.putExtra(activity.getString(R.string.IMAGE_BLURRED_MESSAGE), parameters.getImageBlurredMessage());
        intent.putExtra(activity.getString(R.string.DISABLE_DARK_DETECTION), parameters.isDisableDarkDetection());
        intent.putExtra(activity.getString(R.string.DARK_THRESHOLD), parameters.getDarkThreshold());
        intent.putExtra(activity.getString(R.string.PREVENT_CAPTURE_WHEN_DARK_DETECTED), parameters.isPreventCaptureWhenDarkDetected());
        intent.putExtra(activity.getString(R.string.IMAGE_DARKENED_TITLE), parameters.getImageDarkenedTitle());
        intent.putExtra(activity.getString(R.string.IMAGE_DARKENED_MESSAGE), parameters.getImageDarkenedMessage());
        intent.putExtra(activity.getString(R.string.DISABLE_GLARE_DETECTION), parameters.isDisableGlareDetection());
        intent.putExtra(activity.getString(R.string.GLARE_THRESHOLD), parameters.getGlareThreshold());
        intent.putExtra(activity.getString(R.string.PREVENT_CAPTURE_WHEN_GLARE_DETECTED), parameters.isPreventCaptureWhenGlareDetected());
        intent.putExtra(activity.getString(R.string.IMAGE_GLARED_TITLE), parameters.getImageGlaredTitle());
        intent.putExtra(activity.getString(R.string.IMAGE_GLARED_MESSAGE), parameters.getImageGlaredMessage());
        intent.putExtra(activity.getString(R.string.DISABLE_EXTRA_IMAGES_RESULT), parameters.getDisableExtraImagesResult());
        intent.putExtra(activity.getString(R.string.EXTRA_IMAGES_AMOUNT), parameters.getExtraImagesAmount());
        intent.putExtra(activity.getString(R.string.ENABLE_PORTRAIT_MODE), parameters.isEnablePortraitMode());
        // Document-not-detected texts, the code-not-read message and the yes and no labels appear
        // only in the back capture; captureFront sends face-not-found texts, an OK label and an
        // exit label in their place, and the remaining keys match.
        intent.putExtra(activity.getString(R.string.DOCUMENT_NOT_DETECTED_TITLE), parameters.getDocumentNotDetectedTitle());
        intent.putExtra(activity.getString(R.string.DOCUMENT_NOT_DETECTED_MESSAGE), parameters.getDocumentNotDetectedMessage());
        intent.putExtra(activity.getString(R.string.CODE_NOT_READ_MESSAGE), parameters.getCodeNotReadMessage());
        intent.putExtra(activity.getString(R.string.YES_LABEL), parameters.getYesLabel());
        intent.putExtra(activity.getString(R.string.NO_LABEL), parameters.getNoLabel());
        intent.putExtra(activity.getString(R.string.DISABLE_TUTORIAL), parameters.getDisableTutorial());
        intent.putExtra(activity.getString(R.string.TUTORIAL_NEXT_BUTTON_LABEL), parameters.getTutorialNextButtonLabel());
        intent.putExtra(activity.getString(R.string.COLOR_HEX), parameters.getColorHex());
        intent.putExtra(activity.getString(R.string.DISABLE_SCREEN_RECORDING), parameters.getDisableScreenRecording());
        intent.putExtra(activity.getString(R.string.VIDEO_QUALITY_LEVEL), parameters.getVideoQualityLevel());
        intent.putExtra(activity.getString(R.string.STORAGE_NEEDED_MESSAGE), parameters.getStorageNeededMessage());
        intent.putExtra(activity.getString(R.string.DEVICE_NOT_SUITABLE_MESSAGE), parameters.getDeviceNotSuitableMessage());
        intent.putExtra(activity.getString(R.string.RECORDING_NOT_AVAILABLE_MESSAGE), parameters.getRecordingNotAvailableMessage());

        // requestCode lets the caller tell this capture's result apart from others in
        // onActivityResult.
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * Unlike the other capture methods, keys here are literal strings, so
     * FlexibleIDDocumentActivity must read exactly these spellings. A mismatch on either side
     * drops the value silently, because a missing extra is read back as the getter's default.
     */
    public void captureFlexibleID(Activity activity, int requestCode, FlexIDParameters parameters) {
        Intent intent = new Intent(activity, FlexibleIDDocumentActivity.class);

        intent.putExtra("showTutorial", parameters.isShowTutorial());
        intent.putExtra("disableResultsScreen", parameters.isDisableResultsScreen());
        intent.putExtra("isFaceMandatory", parameters.isFaceMandatory());
        intent.putExtra("preventFrontFaceDetection", parameters.isPreventFrontFaceDetection());
        intent.putExtra("preventBackFaceDetection", parameters.isPreventBackFaceDetection());
        intent.putExtra("isDebugMode", parameters.isDebugMode());
        intent.putExtra("detectionMinimumScore", parameters.getDetectionMinimumScore());
        intent.putExtra("documentType", parameters.getDocumentType());
        // Front and back sides each get their own autocapture timeout, barcode scanner setting and
        // barcode formats.
        intent.putExtra("frontAutocaptureTimeout", parameters.getFrontAutocaptureTimeOut());
        intent.putExtra("frontBarcodeScanner", parameters.getFrontBarcodeScanner());
        intent.putExtra("frontBarcodeFormats", parameters.getFrontBarcodeFormats());
        intent.putExtra("backAutocaptureTimeout", parameters.getBackAutocaptureTimeOut());
        intent.putExtra("backBarcodeScanner", parameters.getBackBarcodeScanner());
        intent.putExtra("backBarcodeFormats", parameters.getBackBarcodeFormats());
        intent.putExtra("blurThreshold", parameters.getBlurThreshold());
        intent.putExtra("preventCaptureWhenBlurDetected", parameters.isPreventCaptureWhenBlurDetected());
        intent.putExtra("primaryColor", parameters.getPrimaryColor());

        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * Uses the same resource-key scheme as captureBack and launches DocumentFrontActivity; the
     * result arrives in onActivityResult under requestCode.
     */
    public void captureFront(Activity activity, int requestCode, CaptureFrontParameters parameters) {
        Intent intent = new Intent(activity, DocumentFrontActivity.class);

        intent.putExtra(activity.getString(R.string.CAPTURE_TITLE), parameters.getCaptureTitle());
        intent.putExtra(activity.getString(R.string.CAPTURE_INSTRUCTIONS_MESSAGE), parameters.getCaptureInstructionsMessage());
        intent.putExtra(activity.getString(R.string.SCAN_COUNTRY_ID), parameters.getScanCountryId());
        intent.putExtra(activity.getString(R.string.CAPTURE_TIME_OUT_SECONDS), parameters.getCaptureTimeOutSeconds());
        intent.putExtra(activity.getString(R.string.TUTORIAL_TITLE), parameters.getTutorialTitle());
        intent.putExtra(activity.getString(R.string.TUTORIAL_DESCRIPTION_MESSAGE), parameters.getTutorialDescriptionMessage());
        intent.putExtra(activity.getString(R.string.DISABLE_PREVIEW), parameters.getDisablePreview());
        intent.putExtra(activity.getString(R.string.PREVIEW_CONFIRMATION_MESSAGE), parameters.getPreviewConfirmationMessage());
        intent.putExtra(activity.getString(R.string.HIDE_TUTORIAL_CLOSE_BUTTON), parameters.getHideTutorialCloseButton());
        intent.putExtra(activity.getString(R.string.DISABLE_FOCUS_ON_TOUCH), parameters.getDisableFocusOnTouch());
        intent.putExtra(activity.getString(R.string.PREVIEW_CONFIRMATION_TITLE), parameters.getPreviewConfirmationTitle());
        intent.putExtra(activity.getString(R.string.YES_PREVIEW_LABEL), parameters.getYesPreviewLabel());
        intent.putExtra(activity.getString(R.string.NO_PREVIEW_LABEL), parameters.getNoPreviewLabel());
        intent.putExtra(activity.getString(R.string.DISABLE_AUDIO), parameters.getDisableAudio());
        intent.putExtra(activity.getString(R.string.DISABLE_CUSTOM_BACKGROUND), parameters.getDisableCustomBackground());
        intent.putExtra(activity.getString(R.string.DISABLE_BLUR_DETECTION), parameters.isDisableBlurDetection());
        intent.putExtra(activity.getString(R.string.BLUR_THRESHOLD), parameters.getBlurThreshold());
        intent.putExtra(activity.getString(R.string.PREVENT_CAPTURE_WHEN_BLUR_DETECTED), parameters.isPreventCaptureWhenBlurDetected());
        intent.putExtra(activity.getString(R.string.IMAGE_BLURRED_TITLE), parameters.getImageBlurredTitle());
        intent.putExtra(activity.getString(R.string.IMAGE_BLURRED_MESSAGE), parameters.getImageBlurredMessage());
        intent.putExtra(activity.getString(R.string.DISABLE_DARK_DETECTION), parameters.isDisableDarkDetection());
        intent.putExtra(activity.getString(R.string.DARK_THRESHOLD), parameters.getDarkThreshold());
        intent.putExtra(activity.getString(R.string.PREVENT_CAPTURE_WHEN_DARK_DETECTED), parameters.isPreventCaptureWhenDarkDetected());
        intent.putExtra(activity.getString(R.string.IMAGE_DARKENED_TITLE), parameters.getImageDarkenedTitle());
        intent.putExtra(activity.getString(R.string.IMAGE_DARKENED_MESSAGE), parameters.getImageDarkenedMessage());
        intent.putExtra(activity.getString(R.string.DISABLE_GLARE_DETECTION), parameters.isDisableGlareDetection());
        intent.putExtra(activity.getString(R.string.GLARE_THRESHOLD), parameters.getGlareThreshold());
        intent.putExtra(activity.getString(R.string.PREVENT_CAPTURE_WHEN_GLARE_DETECTED), parameters.isPreventCaptureWhenGlareDetected());
        intent.putExtra(activity.getString(R.string.IMAGE_GLARED_TITLE), parameters.getImageGlaredTitle());
        intent.putExtra(activity.getString(R.string.IMAGE_GLARED_MESSAGE), parameters.getImageGlaredMessage());
        intent.putExtra(activity.getString(R.string.DISABLE_EXTRA_IMAGES_RESULT), parameters.getDisableExtraImagesResult());
        intent.putExtra(activity.getString(R.string.EXTRA_IMAGES_AMOUNT), parameters.getExtraImagesAmount());
        intent.putExtra(activity.getString(R.string.ENABLE_PORTRAIT_MODE), parameters.isEnablePortraitMode());
        // Face-not-found title and message and the OK label are front-only, as is the exit label
        // further down, so DocumentFrontActivity reads keys DocumentBackActivity never receives.
        intent.putExtra(activity.getString(R.string.FACE_NOT_FOUND_MESSAGE), parameters.getFaceNotFoundMessage());
        intent.putExtra(activity.getString(R.string.FACE_NOT_FOUND_TITLE), parameters.getFaceNotFoundTitle());
        intent.putExtra(activity.getString(R.string.OK_LABEL), parameters.getOkLabel());
        intent.putExtra(activity.getString(R.string.DISABLE_TUTORIAL), parameters.getDisableTutorial());
        intent.putExtra(activity.getString(R.string.TUTORIAL_NEXT_BUTTON_LABEL), parameters.getTutorialNextButtonLabel());
        intent.putExtra(activity.getString(R.string.COLOR_HEX), parameters.getColorHex());
        intent.putExtra(activity.getString(R.string.DISABLE_SCREEN_RECORDING), parameters.getDisableScreenRecording());
        intent.putExtra(activity.getString(R.string.VIDEO_QUALITY_LEVEL), parameters.getVideoQualityLevel());
        intent.putExtra(activity.getString(R.string.EXIT_LABEL), parameters.getExitLabel());
        intent.putExtra(activity.getString(R.string.STORAGE_NEEDED_MESSAGE), parameters.getStorageNeededMessage());
        intent.putExtra(activity.getString(R.string.DEVICE_NOT_SUITABLE_MESSAGE), parameters.getDeviceNotSuitableMessage());
        intent.putExtra(activity.getString(R.string.RECORDING_NOT_AVAILABLE_MESSAGE), parameters.getRecordingNotAvailableMessage());

        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * Uses the same resource-key scheme as the document captures. The first eight extras mirror
     * theirs, though boolean flags here come from is-prefixed getters; the rest configure
     * gestures, texts, colors, audio and layout of SelfieActivity.
     */
    public void captureSelfie(Activity activity, int requestCode, CaptureSelfieParameters parameters) {
        Intent intent = new Intent(activity, SelfieActivity.class);

        intent.putExtra(activity.getString(R.string.DISABLE_TUTORIAL), parameters.isDisableTutorial());
        intent.putExtra(activity.getString(R.string.TUTORIAL_NEXT_BUTTON_LABEL), parameters.getTutorialNextButtonLabel());
        intent.putExtra(activity.getString(R.string.COLOR_HEX), parameters.getColorHex());
        intent.putExtra(activity.getString(R.string.DISABLE_SCREEN_RECORDING), parameters.isDisableScreenRecording());
        intent.putExtra(activity.getString(R.string.VIDEO_QUALITY_LEVEL), parameters.getVideoQualityLevel());
        intent.putExtra(activity.getString(R.string.STORAGE_NEEDED_MESSAGE), parameters.getStorageNeededMessage());
        intent.putExtra(activity.getString(R.string.DEVICE_NOT_SUITABLE_MESSAGE), parameters.getDeviceNotSuitableMessage());
        intent.putExtra(activity.getString(R.string.RECORDING_NOT_AVAILABLE_MESSAGE), parameters.getRecordingNotAvailableMessage());

        // Gesture count, per-gesture minimum and maximum durations, angles and minimum scores are
        // copied as given; no range or ordering check, such as minimum below maximum, happens
        // here.
        intent.putExtra(activity.getString(R.string.GESTURES_AMOUNT), parameters.getGesturesAmount());
        intent.putExtra(activity.getString(R.string.DISABLE_FACE_MOVE_GESTURE), parameters.isDisableFaceMoveGesture());
        intent.putExtra(activity.getString(R.string.MAX_INACTIVITY_SECONDS), parameters.getMaxInactivitySeconds());
        intent.putExtra(activity.getString(R.string.MAX_FAILS_UNTIL_EXIT), parameters.getMaxFailsUntilExit());
        intent.putExtra(activity.getString(R.string.SMILE_MESSAGE), parameters.getSmileMessage());
        intent.putExtra(activity.getString(R.string.CLOSE_EYES_MESSAGE), parameters.getCloseEyesMessage());
        intent.putExtra(activity.getString(R.string.CLOSE_EYES_HELP_MESSAGE), parameters.getCloseEyesHelpMessage());
        intent.putExtra(activity.getString(R.string.WINK_EYE_MESSAGE), parameters.getWinkEyeMessage());
        intent.putExtra(activity.getString(R.string.MOVE_FACE_TO_LEFT_MESSAGE), parameters.getMoveFaceToLeftMessage());
        intent.putExtra(activity.getString(R.string.MOVE_FACE_TO_RIGHT_MESSAGE), parameters.getMoveFaceToRightMessage());
        intent.putExtra(activity.getString(R.string.SMILE_MIN_SECONDS), parameters.getSmileMinSeconds());
        intent.putExtra(activity.getString(R.string.SMILE_MAX_SECONDS), parameters.getSmileMaxSeconds());
        intent.putExtra(activity.getString(R.string.WINK_MIN_SECONDS), parameters.getWinkMinSeconds());
        intent.putExtra(activity.getString(R.string.WINK_MAX_SECONDS), parameters.getWinkMaxSeconds());
        intent.putExtra(activity.getString(R.string.EYES_CLOSED_MIN_SECONDS), parameters.getEyesClosedMinSeconds());
        intent.putExtra(activity.getString(R.string.EYES_CLOSED_MAX_SECONDS), parameters.getEyesClosedMaxSeconds());
        intent.putExtra(activity.getString(R.string.MINIMUM_ANGLE), parameters.getMinimumAngle());
        intent.putExtra(activity.getString(R.string.MAX_ANGLE_JUMP_ALLOWED), parameters.getMaxAngleJumpAllowed());
        intent.putExtra(activity.getString(R.string.CLOSE_LABEL), parameters.getCloseLabel());
        intent.putExtra(activity.getString(R.string.HIDE_CLOSE_BUTTON), parameters.isHideCloseButton());
        intent.putExtra(activity.getString(R.string.FACE_CENTER_MESSAGE), parameters.getFaceCenterMessage());
        intent.putExtra(activity.getString(R.string.SMILE_MINIMUM_SCORE), parameters.getSmileMinimumScore());
        intent.putExtra(activity.getString(R.string.WINK_MINIMUM_SCORE), parameters.getWinkMinimumScore());
        intent.putExtra(activity.getString(R.string.EYES_CLOSED_MINIMUM_SCORE), parameters.getEyesClosedMinimumScore());
        intent.putExtra(activity.getString(R.string.MINIMUM_VALID_GESTURES), parameters.getMinimumValidGestures());
        intent.putExtra(activity.getString(R.string.HIDE_CIRCLE_PROGRESS_BAR), parameters.isHideCircleProgressBar());
        intent.putExtra(activity.getString(R.string.HIDE_GESTURE_INSTRUCTION_ANIMATION), parameters.isHideGestureInstructionAnimation());
        intent.putExtra(activity.getString(R.string.BACKGROUND_COLOR_HEX), parameters.getBackgroundColorHex());
        intent.putExtra(activity.getString(R.string.TEXT_COLOR_HEX), parameters.getTextColorHex());
        intent.putExtra(activity.getString(R.string.RETURN_ANALYSIS_SELFIES), parameters.isReturnAnalysisSelfies());
        intent.putExtra(activity.getString(R.string.SHOW_INSTRUCTIONS_AT_BOTTOM), parameters.isShowInstructionsAtBottom());
        intent.putExtra(activity.getString(R.string.PROGRESS_BAR_COLOR_HEX), parameters.getProgressBarColorHex());
        intent.putExtra(activity.getString(R.string.PROGRESS_CIRCLES_COLOR_HEX), parameters.getProgressCirclesColorHex());
        intent.putExtra(activity.getString(R.string.DISABLE_FRAMES_VALIDATION), parameters.isDisableFramesValidation());
        intent.putExtra(activity.getString(R.string.CLEAR_BACKGROUND_INSTRUCTION_MESSAGE), parameters.getClearBackgroundInstructionMessage());
        intent.putExtra(activity.getString(R.string.LIGHT_ENVIRONMENT_INSTRUCTION_MESSAGE), parameters.getLightEnvironmentInstructionMessage());
        intent.putExtra(activity.getString(R.string.CLEAR_FACE_INSTRUCTION_MESSAGE), parameters.getClearFaceInstructionMessage());
        intent.putExtra(activity.getString(R.string.CENTER_MOBILE_INSTRUCTION_MESSAGE), parameters.getCenterMobileInstructionMessage());
        intent.putExtra(activity.getString(R.string.RESULTS_TITLE), parameters.getResultsTitle());
        intent.putExtra(activity.getString(R.string.RESULTS_SUBTITLE), parameters.getResultsSubtitle());
        intent.putExtra(activity.getString(R.string.RESULTS_CONTINUE_BUTTON_LABEL), parameters.getResultsContinueButtonLabel());
        intent.putExtra(activity.getString(R.string.WATCH_RECOMMENDATIONS_AGAIN_LABEL), parameters.getWatchRecommendationsAgainLabel());
        intent.putExtra(activity.getString(R.string.WATCH_RECOMMENDATIONS_AGAIN_COLOR_HEX), parameters.getWatchRecommendationsAgainColorHex());
        intent.putExtra(activity.getString(R.string.SMILE_HELP_MESSAGE), parameters.getSmileHelpMessage());
        intent.putExtra(activity.getString(R.string.WINK_HELP_MESSAGE), parameters.getWinkHelpMessage());
        intent.putExtra(activity.getString(R.string.MOVE_FACE_HELP_MESSAGE), parameters.getMoveFaceHelpMessage());
        intent.putExtra(activity.getString(R.string.PLACE_FACE_IN_SILHOUETTE_MESSAGE), parameters.getPlaceFaceInSilhouetteMessage());
        intent.putExtra(activity.getString(R.string.KEEP_MOBILE_FIRM_MESSAGE), parameters.getKeepMobileFirmMessage());
        intent.putExtra(activity.getString(R.string.AVOID_MOBILE_MOVEMENTS_MESSAGE), parameters.getAvoidMobileMovementsMessage());
        intent.putExtra(activity.getString(R.string.CLEAR_BACKGROUND_RECOMMENDATION_MESSAGE), parameters.getClearBackgroundRecommendationMessage());
        intent.putExtra(activity.getString(R.string.CAMERA_NOT_AVAILABLE_TITLE), parameters.getCameraNotAvailableTitle());
        intent.putExtra(activity.getString(R.string.CAMERA_NOT_AVAILABLE_MESSAGE), parameters.getCameraNotAvailableMessage());
        intent.putExtra(activity.getString(R.string.UNDERSTOOD_LABEL), parameters.getUnderstoodLabel());
        intent.putExtra(activity.getString(R.string.PROCESSING_LABEL), parameters.getProcessingLabel());
        intent.putExtra(activity.getString(R.string.HIDE_ROUNDED_TOP_BAR), parameters.isHideRoundedTopBar());
        intent.putExtra(activity.getString(R.string.TOP_BAR_TITLE), parameters.getTopBarTitle());
        intent.putExtra(activity.getString(R.string.HIDE_INSTRUCTIONS_TEXT), parameters.isHideInstructionsText());
        intent.putExtra(activity.getString(R.string.HIDE_SOUND_BUTTON), parameters.isHideSoundButton());
        intent.putExtra(activity.getString(R.string.SHOW_CLOSE_BUTTON_BORDERS), parameters.isShowCloseButtonBorders());
        intent.putExtra(activity.getString(R.string.HIDE_STAGE_INDICATOR), parameters.isHideStageIndicator());
        intent.putExtra(activity.getString(R.string.STAGE_INDICATOR_COLOR_HEX), parameters.getStageIndicatorColorHex());
        intent.putExtra(activity.getString(R.string.DISABLE_PREVIEW_AT_STARTUP), parameters.isDisablePreviewAtStartup());
        intent.putExtra(activity.getString(R.string.PLACE_INSTRUCTION_IMAGES_AT_CENTER), parameters.isPlaceInstructionImagesAtCenter());
        intent.putExtra(activity.getString(R.string.DISPLAY_LARGE_SOUND_INDICATOR), parameters.isDisplayLargeSoundIndicator());
        intent.putExtra(activity.getString(R.string.SOUND_INDICATOR_MESSAGE), parameters.getSoundIndicatorMessage());
        intent.putExtra(activity.getString(R.string.DISABLE_WINK_GESTURE), parameters.isDisableWinkGesture());
        intent.putExtra(activity.getString(R.string.DISABLE_EYES_CLOSED_GESTURE), parameters.isDisableEyesClosedGesture());
        intent.putExtra(activity.getString(R.string.DISABLE_SMILE_GESTURE), parameters.isDisableSmileGesture());
        intent.putExtra(activity.getString(R.string.DISABLE_FAILURE_RESULTS), parameters.isDisableFailureResults());
        intent.putExtra(activity.getString(R.string.DISABLE_FULL_SCREEN_LOADER), parameters.isDisableFullScreenLoader());
        intent.putExtra(activity.getString(R.string.VALIDATING_LABEL), parameters.getValidatingLabel());
        intent.putExtra(activity.getString(R.string.PLACE_INSTRUCTION_IMAGES_AT_MIDDLE), parameters.isPlaceInstructionImagesAtMiddle());
        intent.putExtra(activity.getString(R.string.WELCOME_MESSAGE), parameters.getWelcomeMessage());
        intent.putExtra(activity.getString(R.string.DISABLE_FINAL_MESSAGE), parameters.isDisableFinalMessage());
        intent.putExtra(activity.getString(R.string.FINAL_SUCCESS_MESSAGE), parameters.getFinalSuccessMessage());
        intent.putExtra(activity.getString(R.string.FINAL_FAIL_MESSAGE), parameters.getFinalFailMessage());
        intent.putExtra(activity.getString(R.string.DISABLE_RESULTS_COMPACT_VERSION), parameters.isDisableResultsCompactVersion());
        intent.putExtra(activity.getString(R.string.DISABLE_CENTER_PROGRESS_CIRCLE), parameters.isDisableCenterProgressCircle());
        intent.putExtra(activity.getString(R.string.CENTER_PROGRESS_CIRCLE_COLOR_HEX), parameters.getCenterProgressCircleColorHex());
        intent.putExtra(activity.getString(R.string.DISABLE_WELCOME_AUDIO), parameters.isDisableWelcomeAudio());
        intent.putExtra(activity.getString(R.string.DISABLE_INSTRUCTIONS_AUDIOS), parameters.isDisableInstructionsAudios());
        intent.putExtra(activity.getString(R.string.PLACE_INSTRUCTION_IMAGES_AT_LEFT_CORNER), parameters.isPlaceInstructionImagesAtLeftCorner());
        intent.putExtra(activity.getString(R.string.DISABLE_HORIZONTAL_PROGRESS_BAR), parameters.isDisableHorizontalProgressBar());
        intent.putExtra(activity.getString(R.string.DISABLE_BOTTOM_TIP), parameters.isDisableBottomTip());
        intent.putExtra(activity.getString(R.string.BOTTOM_TIP_MESSAGE), parameters.getBottomTipMessage());
        intent.putExtra(activity.getString(R.string.HIDE_BOTTOM_CLOSE_TEXT), parameters.isHideBottomCloseText());
        intent.putExtra(activity.getString(R.string.BOTTOM_CLOSE_TEXT_COLOR_HEX), parameters.getBottomCloseTextColorHex());
        intent.putExtra(activity.getString(R.string.BOTTOM_CLOSE_LABEL), parameters.getBottomCloseLabel());
        intent.putExtra(activity.getString(R.string.DISABLE_STARTUP_DARK_EFFECT), parameters.isDisableStartupDarkEffect());
        intent.putExtra(activity.getString(R.string.USE_BACK_CAMERA), parameters.isUsedBackCamera());

        // Every selfie setting travels as an Intent extra, so the values must be types
        // Intent.putExtra accepts; the result returns under requestCode.
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * End operation barcode Service.
     * @param userName
     * @param operationId
     * @param operationEndCallback
     **/
    public void endOperationBarcodeOnboardingService(String userName, Long operationId, OperationEndCallback operationEndCallback) {
        // Passes a null operationGuid to the four-argument form.
        endOperationBarcodeOnboardingService(userName, operationId, null, operationEndCallback);
    }

    public void endOperationBarcodeOnboardingService(String userName, Long operationId, String operationGuid, OperationEndCallback callback) {
        // Start, response and failure are all logged under the name endOperationOnboardingService
        // and the call goes to onboardingEndOperation, so logs never show this method's own name.
        LogUtils.logInit(DocumentSession.getInstance().getSelfieImagePath(), operationId, "endOperationOnboardingService");

        OnboardingLoader onboardingLoader = new OnboardingLoader(instanceServiceURL, instanceServiceAPIKEY, instanceServiceArgs, instanceOnboardingPin);

        OperationBody operationBody = new OperationBody();
        operationBody.setUserName(userName);
        operationBody.setOperationId(operationId);
        operationBody.setOperationGuid(operationGuid);

        onboardingLoader.onboardingEndOperation(operationBody, instanceServiceUrlArgs).enqueue(new Callback() {
            @Override
            public void onResponse(Call call, Response response) {
                LogUtils.log(DocumentSession.getInstance().getSelfieImagePath(), operationId, "endOperationOnboardingService", (GenericResponse) response.body(), response.errorBody());
                callback.onResult(response);
            }

            @Override
            public void onFailure(Call call, Throwable t) {
                LogUtils.log(DocumentSession.getInstance().getSelfieImagePath(), operationId, "endOperationOnboardingService", t);
                callback.onError(t);
            }
        });
    }

    /**
     * Get server information.
     * @param serverInformationCallback
     */
    public void getServerInformation(ServerInformationCallback serverInformationCallback) {
        // Unlike the other request methods, nothing is logged before or after this call and no
        // request body is sent; the Response is handed to the callback as received.
        OnboardingLoader onboardingLoader = new OnboardingLoader(instanceServiceURL, instanceServiceAPIKEY, instanceServiceArgs, instanceOnboardingPin);

        onboardingLoader.getServerInformation().enqueue(new Callback() {
            @Override
            public void onFailure(Call call, Throwable t) {
                serverInformationCallback.onError(t);
            }

            @Override
            public void onResponse(Call call, Response response) {
                serverInformationCallback.onResult(response);
            }
        });
    }

    /**
     * Initializes the Trace Transaction.
     * @param clientId
     * @param initTraceTransactionCallback
     */
    public void initTraceTransaction(String clientId, InitTraceTransactionCallback initTraceTransactionCallback) {
        // Logged without an operation id, as no operation exists yet at this point.
        LogUtils.logInit(DocumentSession.getInstance().getSelfieImagePath(), "initTraceTransaction");

        // Uses the trace-log configuration instead of the onboarding one; if initializeTraceLogger
        // has not run, the loader receives null URL, key and arguments.
        OnboardingLogTraceLoader onboardingLoader = new OnboardingLogTraceLoader(instanceLogTraceServiceURL, instanceLogTraceServiceAPIKEY, instanceLogTraceServiceArgs);

        InitTraceTransactionBody traceTransactionBody = new InitTraceTransactionBody();
        // Platform is fixed to Android; clientId is the only value taken from the caller.
        traceTransactionBody.setPlatform("Android");
        traceTransactionBody.setClientId(clientId);

        onboardingLoader.initTraceTransaction(traceTransactionBody, instanceLogTraceServiceUrlArgs).enqueue(new Callback() {
            @Override
            public void onResponse(Call call, Response response) {
                LogUtils.log(DocumentSession.getInstance().getSelfieImagePath(), "initTraceTransaction", (GenericResponse) response.body(), response.errorBody());
                // A returned trace id is kept in DocumentSession's face image path slot, where
                // loginFaceService, registerFaceService and newOperationOnboardingService read it.
                // Those calls carry the id only if this one has already completed; when the body
                // is null the slot keeps its previous value.
                if (response.body() != null) {
                    DocumentSession.getInstance().setFaceImagePath(((InitTraceTransactionResponse) response.body()).getTraceId());
                }
                initTraceTransactionCallback.onResult(response);
            }

            @Override
            public void onFailure(Call call, Throwable t) {
                LogUtils.log(DocumentSession.getInstance().getSelfieImagePath(), "initTraceTransaction", t);
                initTraceTransactionCallback.onError(t);
            }
        });
    }

    /**
     * Login Face service.
     * @param selfieBodyList
     * @param analysisSelfieBodyList
     * @param userName
     * @param applicationVersion
     * @param operativeSystem
     * @param operativeSystemVersion
     * @param deviceManufacture
     * @param deviceName
     * @param countryCode
     * @param loginFaceCallback
     */
    public void loginFaceService(List<SelfieBody> selfieBodyList, List<SelfieBody> analysisSelfieBodyList, String userName, String applicationVersion,
                                 String operativeSystem, String operativeSystemVersion, String deviceManufacture, String deviceName, String countryCode, LoginFaceCallback loginFaceCallback) {
        // Passes null for documentNumber and gender to the full overload.
        loginFaceService(selfieBodyList, analysisSelfieBodyList, userName, applicationVersion, operativeSystem, operativeSystemVersion, deviceManufacture, deviceName, countryCode, null, null, loginFaceCallback);
    }

    public void loginFaceService(List<SelfieBody> selfieBodyList, List<SelfieBody> analysisSelfieBodyList, String userName, String applicationVersion, String operativeSystem, String operativeSystemVersion, String deviceManufacture, String deviceName, String countryCode, String documentNumber, String gender, LoginFaceCallback loginFaceCallback) {
        LogUtils.logInit(DocumentSession.getInstance().getSelfieImagePath(), "loginFaceService");

        OnboardingLoader onboardingLoader = new OnboardingLoader(instanceServiceURL, instanceServiceAPIKEY, instanceServiceArgs, instanceOnboardingPin);

        UserBody loginUserBody = new UserBody();
        loginUserBody.setSelfieList(selfieBodyList);
        loginUserBody.setAnalysisSelfieList(analysisSelfieBodyList);
        loginUserBody.setUserName(userName);
        loginUserBody.setApplicationVersion(applicationVersion);
        loginUserBody.setOperativeSystem(operativeSystem);
        loginUserBody.setOperativeSystemVersion(operativeSystemVersion);
        loginUserBody.setDeviceName(deviceName);
        loginUserBody.setDeviceManufacture(deviceManufacture);
        loginUserBody.setNumber(documentNumber);
        loginUserBody.setGender(gender);
        loginUserBody.setCountryCode(countryCode);

        Log.i("DrareZa", "Call LoginFaceService");
        // Written to the system log before setTraceId runs, so this text reflects the body without
        // the trace id.
        Log.i("DrareZa", loginUserBody.toString());

        // Reads whatever the session slot holds at this moment, filled by the last
        // initTraceTransaction that returned a body.
        loginUserBody.setTraceId(DocumentSession.getInstance().getFaceImagePath());

        onboardingLoader.loginUser(loginUserBody, instanceServiceUrlArgs).enqueue(new Callback() {
            @Override
            public void onResponse(Call call, Response response) {
                LogUtils.log(DocumentSession.getInstance().getSelfieImagePath(), "loginFaceService", (GenericResponse) response.body(), response.errorBody());
                // Stored selfies are cleared on both response and failure, and before the callback
                // runs, so the callback already sees Storage emptied whatever the outcome.
                Storage.getInstance().clearSelfies();
                loginFaceCallback.onResult(response);
            }

            @Override
            public void onFailure(Call call, Throwable t) {
                Log.i("DrareZa", "Request Error: " + t.toString());
                LogUtils.log(DocumentSession.getInstance().getSelfieImagePath(), "loginFaceService", t);
                Storage.getInstance().clearSelfies();
                loginFaceCallback.onError(t);
            }
        });
    }

    /**
     * Creates new operation Service.
     * @param userName
     * @param ipAddress
     * @param deviceHash
     * @param rooted
     * @param applicationVersion
     * @param operativeSystem
     * @param operativeSystemVersion
     * @param deviceManufacture
     * @param deviceName
     * @param dataAgreement
     * @param operationNewCallback
     */
    public void newOperationOnboardingService(String userName, String ipAddress, String deviceHash, Boolean rooted, String applicationVersion, String operativeSystem, String operativeSystemVersion, String deviceManufacture, String deviceName, Boolean dataAgreement, OperationNewCallback operationNewCallback) {
        LogUtils.logInit(DocumentSession.getInstance().getSelfieImagePath(), "newOperationOnboardingService");

        OnboardingLoader onboardingLoader = new OnboardingLoader(instanceServiceURL, instanceServiceAPIKEY, instanceServiceArgs, instanceOnboardingPin);

        OperationNewBody operationNewBody = new OperationNewBody();
        operationNewBody.setUserName(userName);
        operationNewBody.setIpAddress(ipAddress);
        operationNewBody.setDeviceHash(deviceHash);
        operationNewBody.setRooted(rooted);
        operationNewBody.setApplicationVersion(applicationVersion);
        operationNewBody.setOperativeSystem(operativeSystem);
        operationNewBody.setOperativeSystemVersion(operativeSystemVersion);
        operationNewBody.setDeviceName(deviceName);
        operationNewBody.setDeviceManufacture(deviceManufacture);
        operationNewBody.setDataAgreement(dataAgreement);
        // Sends the trace id from the session slot that initTraceTransaction fills, as with the
        // login and registration requests.
        operationNewBody.setCaptureLogTraceId(DocumentSession.getInstance().getFaceImagePath());

        onboardingLoader.onboardingNewOperation(operationNewBody, instanceServiceUrlArgs).enqueue(new Callback() {
            @Override
            public void onResponse(Call call, Response response) {
                // Stays 0 when there is no body or no operation id, and that 0 is what gets logged
                // for this request.
                long captureTime = 0L;

                if (response.body() != null && ((OperationNewReponse) response.body()).getOperationId() != null) {
                    // A returned id is converted with Long.valueOf and stored as the session's
                    // capture time; an operation id of 1234 stores 1234. Without one, the session
                    // keeps whatever capture time it had.
                    captureTime = Long.valueOf(((OperationNewReponse) response.body()).getOperationId());
                    DocumentSession.getInstance().setCaptureTime(captureTime);
                }

                LogUtils.log(DocumentSession.getInstance().getSelfieImagePath(), captureTime, "newOperationOnboardingService", (GenericResponse) response.body(), response.errorBody());
                operationNewCallback.onResult(response);
            }

            @Override
            public void onFailure(Call call, Throwable t) {
                // The failure log has no operation id, since none was returned.
                LogUtils.log(DocumentSession.getInstance().getSelfieImagePath(), "newOperationOnboardingService", t);
                operationNewCallback.onError(t);
            }
        });
    }

    /**
     * Registration Face service.
     * @param selfieBodyList
     * @param analysisSelfieBodyList
     * @param userName
     * @param applicationVersion
     * @param operativeSystem
     * @param operativeSystemVersion
     * @param deviceManufacture
     * @param deviceName
     * @param registerFaceCallback
     */
    public void registerFaceService(List<SelfieBody> selfieBodyList, List<SelfieBody> analysisSelfieBodyList, String userName, String applicationVersion, String operativeSystem, String operativeSystemVersion, String deviceManufacture, String deviceName, RegisterFaceCallback registerFaceCallback) {
        // Logged under registerOnboardingService, the same name the operation-based registration
        // uses; in logs the two differ only in that this one carries no operation id.
        LogUtils.logInit(DocumentSession.getInstance().getSelfieImagePath(), "registerOnboardingService");

        OnboardingLoader onboardingLoader = new OnboardingLoader(instanceServiceURL, instanceServiceAPIKEY, instanceServiceArgs, instanceOnboardingPin);

        UserBody registerUserBody = new UserBody();
        registerUserBody.setSelfieList(selfieBodyList);
        registerUserBody.setAnalysisSelfieList(analysisSelfieBodyList);
        registerUserBody.setUserName(userName);
        registerUserBody.setApplicationVersion(applicationVersion);
        registerUserBody.setOperativeSystem(operativeSystem);
        registerUserBody.setOperativeSystemVersion(operativeSystemVersion);
        registerUserBody.setDeviceName(deviceName);
        registerUserBody.setDeviceManufacture(deviceManufacture);
        // Trace id from the session slot that initTraceTransaction fills; the operation-based
        // registration sends none.
        registerUserBody.setTraceId(DocumentSession.getInstance().getFaceImagePath());

        onboardingLoader.registerUser(registerUserBody, instanceServiceUrlArgs).enqueue(new Callback() {
            @Override
            public void onResponse(Call call, Response response) {
                LogUtils.log(DocumentSession.getInstance().getSelfieImagePath(), "registerOnboardingService", (GenericResponse) response.body(), response.errorBody());
                // Selfies are cleared on both outcomes before the callback runs, as in
                // loginFaceService.
                Storage.getInstance().clearSelfies();
                registerFaceCallback.onResult(response);
            }

            @Override
            public void onFailure(Call call, Throwable t) {
                LogUtils.log(DocumentSession.getInstance().getSelfieImagePath(), "registerOnboardingService", t);
                Storage.getInstance().clearSelfies();
                registerFaceCallback.onError(t);
            }
        });
    }

    /**
     * Adds Register Selfie Service.
     * @param selfieBodyList list of selfie images
     * @param analysisSelfieBodyList list of selfie images to analyze
     * @param userName
     * @param operationId
     * @param genericCallback
     */
    public void registerOnboardingService(List<SelfieBody> selfieBodyList, List<SelfieBody> analysisSelfieBodyList, String userName, Long operationId, GenericCallback genericCallback) {
        // Passes a null operationGuid to the six-argument form.
        registerOnboardingService(selfieBodyList, analysisSelfieBodyList, userName, operationId, null, genericCallback);
    }

    public void registerOnboardingService(List<SelfieBody> selfieBodyList, List<SelfieBody> analysisSelfieBodyList, String userName, Long operationId, String operationGuid, GenericCallback callback) {
        LogUtils.logInit(DocumentSession.getInstance().getSelfieImagePath(), operationId, "registerOnboardingService");

        OnboardingLoader onboardingLoader = new OnboardingLoader(instanceServiceURL, instanceServiceAPIKEY, instanceServiceArgs, instanceOnboardingPin);

        UserBody userBody = new UserBody();
        userBody.setOperationId(operationId);
        userBody.setSelfieList(selfieBodyList);
        userBody.setAnalysisSelfieList(analysisSelfieBodyList);
        userBody.setUserName(userName);
        userBody.setOperationGuid(operationGuid);

        // Goes to onboardinghRegisterUser with operation id and GUID but no device details or
        // trace id, unlike registerFaceService, which uses registerUser.
        onboardingLoader.onboardinghRegisterUser(userBody, instanceServiceUrlArgs).enqueue(new Callback() {
            @Override
            public void onResponse(Call call, Response response) {
                LogUtils.log(DocumentSession.getInstance().getSelfieImagePath(), operationId, "registerOnboardingService", (GenericResponse) response.body(), response.errorBody());
                // Clears stored selfies on both outcomes before the callback, matching the other
                // selfie-sending methods.
                Storage.getInstance().clearSelfies();
                callback.onResult(response);
            }

            @Override
            public void onFailure(Call call, Throwable t) {
                LogUtils.log(DocumentSession.getInstance().getSelfieImagePath(), operationId, "registerOnboardingService", t);
                Storage.getInstance().clearSelfies();
                callback.onError(t);
            }
        });
    }

    /**
     * Get Score Service.
     * @param userName
     * @param operationId
     * @param operationScoreCallback
     */
    public void scoreOnboardingService(String userName, Long operationId, OperationScoreCallback operationScoreCallback) {
        // Passes a null operationGuid to the four-argument form.
        scoreOnboardingService(userName, operationId, null, operationScoreCallback);
    }

    public void scoreOnboardingService(String userName, Long operationId, String operationGuid, OperationScoreCallback operationScoreCallback) {
        LogUtils.logInit(DocumentSession.getInstance().getSelfieImagePath(), operationId, "scoreOnboardingService");

        OnboardingLoader onboardingLoader = new OnboardingLoader(instanceServiceURL, instanceServiceAPIKEY, instanceServiceArgs, instanceOnboardingPin);
        OperationBody scoreBody = new OperationBody();
        scoreBody.setUserName(userName);
        scoreBody.setOperationId(operationId);
        scoreBody.setOperationGuid(operationGuid);

        onboardingLoader.onboardingGetScore(scoreBody, instanceServiceUrlArgs).enqueue(new Callback() {
            @Override
            public void onResponse(Call call, Response response) {
                LogUtils.log(DocumentSession.getInstance().getSelfieImagePath(), operationId, "scoreOnboardingService", (GenericResponse) response.body(), response.errorBody());
                operationScoreCallback.onResult(response);
            }

            @Override
            public void onFailure(Call call, Throwable t) {
                LogUtils.log(DocumentSession.getInstance().getSelfieImagePath(), operationId, "scoreOnboardingService", t);
                operationScoreCallback.onError(t);
            }
        });
    }

    public void setSharedKey(String sharedKey) {
        // Kept in DocumentSession's barcode data slot; nothing in this class reads it back.
        DocumentSession.getInstance().setBarcodeData(sharedKey);
    }

    /**
     * Status Operation Service.
     * @param userName
     * @param operationId
     * @param operationStatusCallback
     */
    public void statusOperationOnboardingService(String userName, Long operationId, OperationStatusCallback operationStatusCallback) {
        // Passes a null operationGuid to the four-argument form.
        statusOperationOnboardingService(userName, operationId, null, operationStatusCallback);
    }

    public void statusOperationOnboardingService(String userName, Long operationId, String operationGuid, OperationStatusCallback operationStatusCallback) {
        LogUtils.logInit(DocumentSession.getInstance().getSelfieImagePath(), operationId, "statusOperationOnboardingService");

        OnboardingLoader onboardingLoader = new OnboardingLoader(instanceServiceURL, instanceServiceAPIKEY, instanceServiceArgs, instanceOnboardingPin);

        OperationBody statusBody = new OperationBody();
        statusBody.setUserName(userName);
        statusBody.setOperationId(operationId);
        statusBody.setOperationGuid(operationGuid);

        onboardingLoader.onboardingStatusOperation(statusBody, instanceServiceUrlArgs).enqueue(new Callback() {
            @Override
            public void onResponse(Call call, Response response) {
                LogUtils.log(DocumentSession.getInstance().getSelfieImagePath(), operationId, "statusOperationOnboardingService", (GenericResponse) response.body(), response.errorBody());
                operationStatusCallback.onResult(response);
            }

            @Override
            public void onFailure(Call call, Throwable t) {
                LogUtils.log(DocumentSession.getInstance().getSelfieImagePath(), operationId, "statusOperationOnboardingService", t);
                operationStatusCallback.onError(t);
            }
        });
    }

    /**
     * This method initialize the class with the service parameters.
     * @param onboardingServiceURL (@NonNull URL to Onboarding Service)
     * @param onboardingServiceAPIKEY (@NonNull API KEY of Onboarding Service)
     * @param onboardingServiceArgs (@Nullable List of Arguments for the Onboarding Service in a Key-Value map)
     * @param onboardingPIN (@Nullable Onboarding PIN)
     * @param onboardingServiceUrlArgs (@Nullable List of Arguments for the Onboarding Service URL)
     */
    public static void initialize(String onboardingServiceURL, String onboardingServiceAPIKEY, HashMap<String, String> onboardingServiceArgs, String onboardingPIN, HashMap<String, String> onboardingServiceUrlArgs) {
        // All five fields are overwritten, so null arguments clear earlier values. The singleton
        // is not recreated; its methods pick up the new values on their next call.
        instanceServiceURL = onboardingServiceURL;
        instanceServiceAPIKEY = onboardingServiceAPIKEY;
        instanceServiceArgs = onboardingServiceArgs;
        instanceOnboardingPin = onboardingPIN;
        // Converted to a query fragment once here, so later changes to the caller's URL-argument
        // map have no effect, unlike the service-argument map stored by reference.
        instanceServiceUrlArgs = getQuery(onboardingServiceUrlArgs);
    }

    public static void initializeTraceLogger(String logTraceServiceURL, String logTraceServiceAPIKEY, HashMap<String, String> logTraceServiceArgs) {
        // Passes null URL arguments, which replaces any fragment stored by an earlier
        // four-argument call.
        initializeTraceLogger(logTraceServiceURL, logTraceServiceAPIKEY, logTraceServiceArgs, null);
    }

    public static void initializeTraceLogger(String logTraceServiceURL, String logTraceServiceAPIKEY, HashMap<String, String> logTraceServiceArgs, HashMap<String, String> urlArgs) {
        // All four trace fields are overwritten; shorter overloads therefore clear previously
        // stored arguments and URL arguments.
        instanceLogTraceServiceURL = logTraceServiceURL;
        instanceLogTraceServiceAPIKEY = logTraceServiceAPIKEY;
        instanceLogTraceServiceArgs = logTraceServiceArgs;
        // Same conversion as for the onboarding service: a null or empty map is stored as null,
        // otherwise entries are joined as &key=value.
        instanceLogTraceServiceUrlArgs = getQuery(urlArgs);
    }
}
