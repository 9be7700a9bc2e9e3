/*
 * Builds a per-run text log of gesture results as comma-separated rows, keeps a matching
 * structured SaveGestureLogBody, and sends event entries to a remote log service. addGestureToLog
 * and addSecurityEventMessage open a run on demand through InitializeLog, and getLog closes it by
 * returning the text and nulling the builder, so the next entry starts a fresh run. The log
 * overloads all end in the String-message overload, which posts asynchronously only while the SDK
 * logger is initialized. A failed call or an empty response disables the logger, so later calls
 * return at once.
 */
package com.drareza.vuonboardingsdk.utils;

import android.util.Log;

import com.drareza.capture.Detector;
import com.drareza.capture.DocumentSession;
import com.drareza.capture.HeadTurnGesture;
import com.drareza.vuonboardingsdk.service.VUOnboardingSDK;
import com.drareza.vuonboardingsdk.service.api.OnboardingLogLoader;
import com.drareza.vuonboardingsdk.service.api.models.GenericResponse;
import com.drareza.vuonboardingsdk.service.api.models.GestureDetail;
import com.drareza.vuonboardingsdk.service.api.models.OnboardingLogInfoBody;
import com.drareza.vuonboardingsdk.service.api.models.SaveGestureLogBody;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Date;

import okhttp3.ResponseBody;

import okio.Buffer;
import okio.BufferedSource;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Utility class to log process information.
 */
public class LogUtils {

    /**
     * Text of the current run; null means no run is open, which every entry point checks before
     * starting one.
     */
    private static StringBuilder logSb;
    /**
     * Structured record of the same run; getLog does not clear it, and only the next InitializeLog
     * replaces it.
     */
    private static SaveGestureLogBody logBody;

    /**
     * Writes a start row with the current date, a row of empty fields and the nine-column header,
     * then creates a fresh body whose onboarding and transaction ids come from the
     * DocumentSession's capture time and selfie image path.
     */
    private static void InitializeLog() {
        logSb = new StringBuilder();
        logSb.append(String.format("Inicio de prueba,%s,,,,,,", new Date()));
        logSb.append(System.getProperty("line.separator"));
        logSb.append(",,,,,,,");
        logSb.append(System.getProperty("line.separator"));
        logSb.append("Gesto,Momento,Validacion,Razon,Frames Correctos,Frames Incorrectos,Cantidad de angulos unicos,Angulo maximo Alcanzado,Salto maximo de angulos");
        logSb.append(System.getProperty("line.separator"));
        logBody = new SaveGestureLogBody();
        getLogBody().setBeginDate(new Date());
        getLogBody().setGestures(new ArrayList<GestureDetail>());
        getLogBody().setOnboardingId(DocumentSession.getInstance().getCaptureTime());
        getLogBody().setTransactionId(DocumentSession.getInstance().getSelfieImagePath());
    }

    /**
     * An exact class match on HeadTurnGesture picks the angle-aware row, so subclasses of it take
     * the generic branch; each call adds one text row and one GestureDetail.
     */
    public static void addGestureToLog(Detector gesture) {
        if (logSb == null) {
            InitializeLog();
        }
        if (gesture.getClass().equals(HeadTurnGesture.class)) {
            addMoveFaceGestureToLog(gesture);
        }
        else {
            GestureDetail detail = new GestureDetail();
            // A gesture passes only when its error message is exactly "n/a"; any other message
            // marks it failed and is written as the reason.
            String validation = !gesture.getErrorMessage().equals("n/a") ? "Incorrecta" : "Correcta";
            // The three angle columns are filled with "n/a" so that every row keeps the header's
            // nine fields.
            logSb.append(String.format("%s,%s,%s,%s,%s,%s,n/a,n/a,n/a", gesture.getGestureName(), new Date(), validation, gesture.getErrorMessage(), gesture.getCorrectFrames(), gesture.getIncorrectFrames()));
            detail.setCorrectFrames(gesture.getCorrectFrames());
            detail.setIncorrectFrames(gesture.getIncorrectFrames());
            detail.setReason(gesture.getErrorMessage());
            detail.setName(gesture.getGestureName());
            detail.setTimeStamp(new Date());
            detail.setValidationSucceeded(validation.equals("Correcta"));
            getLogBody().getGestures().add(detail);
        }
        // Ends the row for both branches, including the one written by addMoveFaceGestureToLog,
        // which adds no line break itself.
        logSb.append(System.getProperty("line.separator"));
    }

    /**
     * Sends a remote restart event using the capture time as operation id, then writes the alert
     * end row; the run stays open, so a later getLog still appends its closing rows.
     */
    public static void addSecurityEventMessage(String message) {
        if (logSb == null) {
            InitializeLog();
        }

        log(DocumentSession.getInstance().getSelfieImagePath(),
                DocumentSession.getInstance().getCaptureTime(), "CaptureSelfie", "Reinicio de captura: " + message);

        logSb.append(String.format("Fin de prueba por alerta de seguridad,%s,,,,,,", message));
        logSb.append(System.getProperty("line.separator"));
    }

    /**
     * Appends empty, end-with-date, empty, overall-result and empty rows, returns the whole text
     * and nulls the builder. If no run is open, the result holds only the start, header and
     * closing rows.
     */
    public static String getLog(boolean validated) {
        if (logSb == null) {
            InitializeLog();
        }
        logSb.append(",,,,,,,");
        logSb.append(System.getProperty("line.separator"));
        logSb.append(String.format("Fin de prueba,%s,,,,,,", new Date()));
        logSb.append(System.getProperty("line.separator"));
        logSb.append(",,,,,,,");
        logSb.append(System.getProperty("line.separator"));
        logSb.append(String.format("Validacion total,%s,,,,,,", validated ? "Correcta" : "Incorrecta"));
        logSb.append(System.getProperty("line.separator"));
        logSb.append(",,,,,,,");
        String stringLog = logSb.toString();
        logSb = null;
        return stringLog;
    }

    /**
     * Returns null until the first run has started.
     */
    public static SaveGestureLogBody getLogBody() {
        return logBody;
    }

    /**
     * Passes operation id 0, which the final overload treats as absent and leaves unset.
     */
    public static void log(String transactionId, String method, GenericResponse operationResult, ResponseBody error) {
        log(transactionId, 0, method, operationResult, error);
    }

    public static void logInit(String transactionId, String method) {
        log(transactionId, 0, method, "Inicio de llamada");
    }

    /**
     * A non-null error body takes precedence; otherwise operationResult is read for its code and
     * message, so it must be non-null.
     */
    public static void log(String transactionId, long operationId, String method, GenericResponse operationResult, ResponseBody error) {
        log(transactionId, operationId, method, (error != null)
                ? "Error: " + getErrorMessage(error)
                : "Fin - Codigo :" + operationResult.getCode() + " Mensajee : " + operationResult.getMessage());
    }

    public static void logInit(String transactionId, long operationId, String method) {
        log(transactionId, operationId, method, "Inicio de llamada");
    }

    /**
     * The caller must pass a HeadTurnGesture; the row fills all nine columns with the unique angle
     * count, maximum angle reached and maximum angle jump, and the detail records the same three
     * values.
     */
    private static void addMoveFaceGestureToLog(Detector gesture) {
        HeadTurnGesture moveHeadLog = (HeadTurnGesture) gesture;
        String validation = !gesture.getErrorMessage().equals("n/a") ? "Incorrecta" : "Correcta";
        logSb.append(String.format("%s,%s,%s,%s,%s,%s,%s,%s,%s", moveHeadLog.getGestureName(), new Date(),
                validation, moveHeadLog.getErrorMessage(), moveHeadLog.getCorrectFrames(), moveHeadLog.getIncorrectFrames(),
                moveHeadLog.getUniqueAngles(), moveHeadLog.getMaxAngleReached(), moveHeadLog.getMaxAngleJump()));
        GestureDetail detail = new GestureDetail();
        detail.setCorrectFrames(gesture.getCorrectFrames());
        detail.setIncorrectFrames(gesture.getIncorrectFrames());
        detail.setReason(gesture.getErrorMessage());
        detail.setName(gesture.getGestureName());
        detail.setTimeStamp(new Date());
        detail.setValidationSucceeded(validation.equals("Correcta"));
        detail.setMaxAngleJump(moveHeadLog.getMaxAngleJump());
        detail.setUniqueAngles(moveHeadLog.getUniqueAngles());
        detail.setMaxAngleReached(moveHeadLog.getMaxAngleReached());
        getLogBody().getGestures().add(detail);
    }

    /**
     * request(Long.MAX_VALUE) buffers the body to its end, and reading a clone of the buffer
     * leaves the buffered bytes unconsumed in the source. On IOException the trace is printed and
     * an empty message is returned.
     */
    private static String getErrorMessage(ResponseBody error) {
        String errorMessage = "";
        try {
            BufferedSource source = error.source();
            source.request(Long.MAX_VALUE);
            Buffer buffer = source.buffer();
            errorMessage = buffer.clone().readString(StandardCharsets.UTF_8);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return errorMessage;
    }

    public static void log(String transactionId, String method, Throwable operationException) {
        log(transactionId, 0, method, operationException);
    }

    public static void log(String transactionId, long operationId, String method, Throwable operationException) {
        // Only the throwable's localized message is sent, not its stack trace.
        log(transactionId, operationId, method, "Error: " + operationException.getLocalizedMessage());
    }

    /**
     * The event name is the method argument. The loader is built from the session's front and back
     * image paths, and the call is enqueued, so this returns before any response arrives.
     */
    public static void log(final String transactionId, final long operationId, final String method, String logInfo) {
        if (!VUOnboardingSDK.loggerInitialized()) {
            return;
        }
        OnboardingLogInfoBody logInfoBody = new OnboardingLogInfoBody();
        logInfoBody.setEventDescription(logInfo);
        logInfoBody.setEvent(method);
        // Only positive ids are sent, so the 0 used by the shorter overloads leaves the field
        // unset.
        if (operationId > 0) {
            logInfoBody.setOperationId(operationId);
        }
        logInfoBody.setTransactionId(transactionId);
        logInfoBody.setStartDateTime(new Date());
        OnboardingLogLoader onboardingLogLoader = new OnboardingLogLoader(DocumentSession.getInstance().getFrontImagePath(), DocumentSession.getInstance().getBackImagePath());
        Call<GenericResponse> logUrl = onboardingLogLoader.saveLog(logInfoBody);
        logUrl.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, Throwable t) {
                VUOnboardingSDK.disableLogger();
            }

            @Override
            public void onResponse(Call call, Response response) {
                // A missing response or body counts as a failure and switches remote logging off
                // for the rest of the process.
                if(response == null || response.body() == null){
                    VUOnboardingSDK.disableLogger();
                    return;
                }
                // A successful post is only echoed to logcat along with the selfie image path.
                android.util.Log.d("ONBOARDING_LOG", "ONBOARDING_LOG: " + ((GenericResponse)response.body()).getMessage() + " " + DocumentSession.getInstance().getSelfieImagePath());
            }
        });
    }

    /**
     * Sends the structured gesture record under the same logger guard and disable-on-failure rules
     * as the event overload.
     */
    public static void log(final SaveGestureLogBody logInfoBody) {
        if (!VUOnboardingSDK.loggerInitialized()) {
            return;
        }
        // Stamps the end date on the caller's body itself before sending, so the stored body
        // returned by getLogBody is changed too.
        logInfoBody.setEndDate(new Date());
        OnboardingLogLoader onboardingLogLoader = new OnboardingLogLoader(DocumentSession.getInstance().getFrontImagePath(), DocumentSession.getInstance().getBackImagePath());
        Call<GenericResponse> logUrl = onboardingLogLoader.saveGestureLog(logInfoBody);
        logUrl.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, Throwable t) {
                VUOnboardingSDK.disableLogger();
            }

            @Override
            public void onResponse(Call call, Response response) {
                if(response == null || response.body() == null){
                    VUOnboardingSDK.disableLogger();
                    return;
                }
                android.util.Log.d("ONBOARDING_LOG", "ONBOARDING_LOG: " + ((GenericResponse)response.body()).getMessage() + " " + DocumentSession.getInstance().getSelfieImagePath());
            }
        });
    }
}
