/*
 * Keeps a numbered, timestamped text log of verification-flow events and OkHttp traffic, and
 * copies the whole log to the system clipboard after every entry. One shared instance from
 * getInstance serves as the HttpLoggingInterceptor Logger and is also called directly by
 * activities. The VU and error helpers only build a message and pass it to log(String). The buffer
 * and line counter stay in that instance until start() resets them, and nothing is recorded unless
 * logEnabled is true.
 */
package com.prirevio.laanonimaplus.tla.log;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

import com.prirevio.laanonimaplus.LAApplication;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.text.SimpleDateFormat;
import java.util.Date;

import okhttp3.ResponseBody;
import okhttp3.internal.platform.Platform;
import okhttp3.logging.HttpLoggingInterceptor;

public class TlaTestingLogger implements HttpLoggingInterceptor.Logger {
    private ClipboardManager clipboard;

    private static TlaTestingLogger instance;
    /**
     * Whole log text; each entry begins with a newline, so once anything is logged the text starts
     * with one.
     */
    private StringBuffer sb = new StringBuffer();
    private int line = 0;
    private boolean logEnabled = false;

    private final SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss");

    public static TlaTestingLogger getInstance(){

        if(instance == null)
            instance = new TlaTestingLogger();

        return instance;
    }

    private TlaTestingLogger() {
    }

    public void start() {
        // Resets the counter and buffer, then copies the now empty log so the clipboard stops
        // holding the previous run.
        line = 0;

        sb.delete(0, sb.length());


        copyToClipboard();
    }


    @Override
    public void log(String message) {
        try {
            // When disabled, nothing reaches the OkHttp platform log, the buffer or the clipboard.
            // Any exception below is swallowed, so logging never breaks the caller, including a
            // network call running through the interceptor.
            if(!logEnabled) return;

            Platform.get().log(message, Platform.INFO, null);
            line++;
            sb.append("\n").append(simpleDateFormat.format(new Date())).append(". ").append("Line ").append(line).append(": ").append(message);

            copyToClipboard();
        } catch (Exception ex) {
        }
    }

    public String getLog(){
        return sb.toString();
    }


    public void logRequest(String vuName, String... params) {
        // Example: logRequest("scan", "x", "") logs "VU.scan(x, '')". Empty strings show as '' so
        // they stay visible, and a null param becomes "null".
        String value = "VU." + vuName + "(";
        for(int i=0; i<params.length; i++) {
            if (i > 0)
                value += ", ";
            value += "".equals(params[i])? "''" : params[i];
        }
        value += ")";

        getInstance().log(value);
    }

    public String getLogRequest(String vuName, String... params) {
        // Builds the same text as logRequest but returns it instead of logging it.
        String value = "VU." + vuName + "(";
        for(int i=0; i<params.length; i++) {
            if (i > 0)
                value += ", ";
            value += "".equals(params[i])? "''" : params[i];
        }
        value += ")";

        return value;
    }

    public void logResultBodyParams(String vuName, String... params) {
        String value = "VU." + vuName + ".onResult.body.params: ";
        for(int i=0; i<params.length; i++) {
            if (i > 0)
                value += ", ";
            if("".equals(params[i]))
                value += "''";
            else
                value += params[i];
        }

        getInstance().log(value);
    }

    public void logResultBody(String vuName) {
        String value = "VU." + vuName + ".onResult. Body OK";

        getInstance().log(value);
    }

    public void logResultNoBody(String vuName, int code, String message, ResponseBody responseBody) {
        String body = null;

        try{
            // string() reads the body to its end, so nothing can read it afterwards; if it throws
            // or responseBody is null, the entry shows "null".
            body = responseBody.string();
        }catch(Exception ex){}

        String value = "VU." + vuName + ".onResult. No Body. Code: " + code + ". Message: " + message + ". ResponseBody: " + body;

        getInstance().log(value);
    }

    public void logResultFail(String vuName, Throwable ex) {
        String value = "VU." + vuName + ".onResult.fail.ex: " + ex.getMessage();

        getInstance().log(value);
    }


    private void copyToClipboard(){

        // The clipboard manager is looked up once and cached in the field; the clip always holds
        // the full log.
        ClipData clip = ClipData.newPlainText("TESTING LOG", getLog());

        if(clipboard == null) {
            clipboard = (ClipboardManager) LAApplication.getAppContext().getSystemService(Context.CLIPBOARD_SERVICE);
        }
        clipboard.setPrimaryClip(clip);
    }

    public void logGenericError(Exception ex) {

        if(ex == null){
            log("Generic Error. ex: null");
            return;
        }

        StringWriter sw = new StringWriter();
        PrintWriter pw = new PrintWriter(sw);
        // The printed trace already holds every frame, so log(ex.getStackTrace()) below adds a
        // second entry that repeats the frames from the second one on.
        ex.printStackTrace(pw);

        log("Generic Error. ex: " + ex.getMessage() + ". " + sw.toString());
        log(ex.getStackTrace());
    }


    public void log(StackTraceElement[] stackTrace) {
        String value = "";

        // Starts at index 1, which skips the first frame. Frames are joined with a "\tat " prefix
        // and no line break between them.
        for(int i=1; i<stackTrace.length; i++)
            value += "\tat " + stackTrace[i];

        log(value);
    }
}
