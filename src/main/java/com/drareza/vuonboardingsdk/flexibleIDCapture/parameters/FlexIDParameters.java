/*
 * Holds the settings for an ID capture flow: intent-extra key names, two enums, and a settings
 * object with defaults and setters. The activities read several of these keys, such as
 * PRIMARY_COLOR, IS_FACE_MANDATORY and the two face-prevention flags, with getIntent().get*Extra.
 * By default the flow covers front and back, the face is mandatory, face detection is off for the
 * back side, both barcode scanners are ENABLED for all formats, the blur threshold is 20, the
 * autocapture timeouts are 700, and the minimum detection score is 80. Two setters validate their
 * input: the string color setter and the score setter.
 */
package com.drareza.vuonboardingsdk.flexibleIDCapture.parameters;

import android.graphics.Color;

import com.drareza.vuonboardingsdk.common.VuBarcodeScanner;

import java.util.ArrayList;

public class FlexIDParameters {
    /**
     * Extra key names; the activities pass PRIMARY_COLOR, IS_FACE_MANDATORY and both PREVENT_*
     * keys to getIntent() lookups.
     */
    public static final String DOCUMENT_TYPE = "documentType";
    public static final String DISABLE_RESULTS_SCREEN = "disableResultsScreen";
    public static final String SHOW_TUTORIAL = "showTutorial";
    public static final String BLUR_THRESHOLD = "blurThreshold";
    public static final String PREVENT_CAPTURE_WHEN_BLUR_DETECTED = "preventCaptureWhenBlurDetected";
    public static final String IS_FACE_MANDATORY = "isFaceMandatory";
    public static final String IS_DEBUG_MODE = "isDebugMode";
    public static final String PREVENT_FRONT_FACE_DETECTION = "preventFrontFaceDetection";
    public static final String PREVENT_BACK_FACE_DETECTION = "preventBackFaceDetection";

    public static final String PRIMARY_COLOR = "primaryColor";
    public static final String FRONT_BARCODE_SCANNER = "frontBarcodeScanner";
    public static final String FRONT_BARCODE_FORMATS = "frontBarcodeFormats";
    public static final String FRONT_AUTOCAPTURE_TIMEOUT = "frontAutocaptureTimeout";
    public static final String BACK_BARCODE_SCANNER = "backBarcodeScanner";
    public static final String BACK_BARCODE_FORMATS = "backBarcodeFormats";
    public static final String BACK_AUTOCAPTURE_TIMEOUT = "backAutocaptureTimeout";
    public static final String DETECTION_MINIMUM_SCORE = "detectionMinimumScore";

    /**
     * Each constant carries an explicit int code (0, 1, 2) that getValue returns, separate from
     * its ordinal.
     */
    public enum DocumentType {
        FRONT_BACK(0),
        FRONT_ONLY(1),
        BACK_ONLY(2);

        int value;
        DocumentType(int value) {
            this.value = value;
        }
        public int getValue() {
            return this.value;
        }
    }

    /**
     * Chooses MANDATORY, ENABLED or DISABLED for each side's barcode scanner, with int codes 0, 1
     * and 2.
     */
    public enum DetectionState {
        MANDATORY(0),
        ENABLED(1),
        DISABLED(2);
        int value;
        DetectionState(int value) {
            this.value = value;
        }
        public int getValue() {
            return this.value;
        }
    }

    // region Properties
    private boolean preventCaptureWhenBlurDetected;
    private int blurThreshold = 20;
    private boolean showTutorial = false;
    /**
     * Null means no color has been chosen; both setPrimaryColor overloads can set it back to null.
     */
    private Integer primaryColor = null;
    private boolean disableResultsScreen = false;
    private boolean isFaceMandatory = true;
    private boolean isDebugMode = false;
    private boolean preventFrontFaceDetection = false;
    /**
     * Unlike the front flag, this starts true, so by default faces are not looked for on the back
     * side.
     */
    private boolean preventBackFaceDetection = true;

    private DocumentType documentType = DocumentType.FRONT_BACK;

    private DetectionState frontBarcodeScanner = DetectionState.ENABLED;
    private ArrayList<VuBarcodeScanner.VuBarcodeFormat> frontBarcodeFormats = new ArrayList<>();
    private int frontAutocaptureTimeOut = 700;

    private DetectionState backBarcodeScanner = DetectionState.ENABLED;
    private ArrayList<VuBarcodeScanner.VuBarcodeFormat> backBarcodeFormats = new ArrayList<>();
    private int backAutocaptureTimeOut = 700;

    private int detectionMinimumScore = 80;
    // endregion

    // region Constructor
    public FlexIDParameters() {
        // Both sides start with a single FORMAT_ALL_FORMATS entry.
        frontBarcodeFormats.add(VuBarcodeScanner.VuBarcodeFormat.FORMAT_ALL_FORMATS);
        backBarcodeFormats.add(VuBarcodeScanner.VuBarcodeFormat.FORMAT_ALL_FORMATS);
    }
    // endregion

    // region Getters
    public DocumentType getDocumentType() {
        return documentType;
    }

    public DetectionState getFrontBarcodeScanner() {
        return frontBarcodeScanner;
    }

    public ArrayList<VuBarcodeScanner.VuBarcodeFormat> getFrontBarcodeFormats() {
        // Returns the stored list itself, so adding to or removing from it changes these
        // parameters.
        return frontBarcodeFormats;
    }

    public int getFrontAutocaptureTimeOut() {
        return frontAutocaptureTimeOut;
    }

    public DetectionState getBackBarcodeScanner() {
        return backBarcodeScanner;
    }

    public ArrayList<VuBarcodeScanner.VuBarcodeFormat> getBackBarcodeFormats() {
        return backBarcodeFormats;
    }

    public int getBackAutocaptureTimeOut() {
        return backAutocaptureTimeOut;
    }

    public boolean isPreventCaptureWhenBlurDetected() {
        return preventCaptureWhenBlurDetected;
    }

    public int getBlurThreshold() {
        return blurThreshold;
    }

    public boolean isShowTutorial() {
        return showTutorial;
    }

    public Integer getPrimaryColor() {
        return primaryColor;
    }

    public boolean isDisableResultsScreen() {
        return disableResultsScreen;
    }

    public boolean isFaceMandatory() {
        return isFaceMandatory;
    }

    public boolean isDebugMode() {
        return isDebugMode;
    }

    public int getDetectionMinimumScore() {
        return detectionMinimumScore;
    }

    public boolean isPreventFrontFaceDetection() {
        return preventFrontFaceDetection;
    }

    public boolean isPreventBackFaceDetection() {
        return preventBackFaceDetection;
    }
    //endregion

    //region Setters
    public void setDocumentType(DocumentType documentType) {
        this.documentType = documentType;
    }

    public void setFrontBarcodeScanner(DetectionState frontBarcodeScanner) {
        this.frontBarcodeScanner = frontBarcodeScanner;
    }

    public void setFrontBarcodeFormats(ArrayList<VuBarcodeScanner.VuBarcodeFormat> frontBarcodeFormats) {
        // Replaces the list reference without copying it; a null argument is stored as null.
        this.frontBarcodeFormats = frontBarcodeFormats;
    }

    public void setFrontAutocaptureTimeOut(int frontAutocaptureTimeOut) {
        this.frontAutocaptureTimeOut = frontAutocaptureTimeOut;
    }

    public void setBackBarcodeScanner(DetectionState backBarcodeScanner) {
        this.backBarcodeScanner = backBarcodeScanner;
    }

    public void setBackBarcodeFormats(ArrayList<VuBarcodeScanner.VuBarcodeFormat> backBarcodeFormats) {
        this.backBarcodeFormats = backBarcodeFormats;
    }

    public void setBackAutocaptureTimeOut(int backAutocaptureTimeOut) {
        this.backAutocaptureTimeOut = backAutocaptureTimeOut;
    }

    public void setPreventCaptureWhenBlurDetected(boolean preventCaptureWhenBlurDetected) {
        this.preventCaptureWhenBlurDetected = preventCaptureWhenBlurDetected;
    }

    public void setBlurThreshold(int blurThreshold) {
        this.blurThreshold = blurThreshold;
    }

    public void setShowTutorial(boolean showTutorial) {
        this.showTutorial = showTutorial;
    }

    public void setPrimaryColor(Integer primaryColor) {
        this.primaryColor = primaryColor;
    }

    /**
     * A null input leaves the color null. If Color.parseColor rejects the text, as with
     * "notacolor", the exception is swallowed and the color is also set to null, replacing any
     * color set earlier.
     */
    public void setPrimaryColor(String primaryColor) {
        Integer color = null;
        if (primaryColor != null && primaryColor.trim() != "") {
            try {
                color = Color.parseColor(primaryColor);
            } catch (Exception ignored) {}
        }
        this.primaryColor = color;
    }

    public void setDisableResultsScreen(boolean disableResultsScreen) {
        this.disableResultsScreen = disableResultsScreen;
    }

    public void setFaceMandatory(boolean faceMandatory) {
        isFaceMandatory = faceMandatory;
    }

    public void setDebugMode(boolean debugMode) {
        isDebugMode = debugMode;
    }

    public void setDetectionMinimumScore(int score) {
        // Scores outside 10 to 100 are ignored and the old value stays. For example, 5 leaves the
        // default 80, while 10 and 100 are accepted.
        if (score < 10 || score > 100) {
            return;
        }
        this.detectionMinimumScore = score;
    }

    public void setPreventFrontFaceDetection(boolean preventFrontFaceDetection) {
        this.preventFrontFaceDetection = preventFrontFaceDetection;
    }

    public void setPreventBackFaceDetection(boolean preventBackFaceDetection) {
        this.preventBackFaceDetection = preventBackFaceDetection;
    }
    // endregion
}
