/*
 * Holds the state of one document capture screen across a front and back scan: which side is being
 * captured, whether a barcode or face was seen, the failure count and the start time used for
 * timeouts. getFrontCaptureResult and getBackCaptureResult combine that state with the
 * FlexIDParameters settings into a three-way verdict. They also set the flags that
 * shouldStoreFrontImage, shouldStoreBackImage and isBackCaptured report. The document detector is
 * built once with the view model, so its model is loaded at creation and not per frame.
 */
package com.drareza.capture;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;

import com.drareza.vuonboardingsdk.common.VuBarcodeScanner;
import com.drareza.vuonboardingsdk.flexibleIDCapture.parameters.FlexIDParameters;

import java.util.Date;

public class CaptureViewModel extends AndroidViewModel {

    private boolean frontSide = true;
    private boolean frontCaptured = false;
    private boolean barcodeDetected = false;
    private boolean frontDocumentFound;
    private Date lastDetectionTime;
    private boolean torchEnabled = false;
    private VuBarcodeScanner barcodeScanner;
    private int failedAttempts;
    private Date captureStartTime;
    private boolean frontResultReady = false;
    private boolean backResultReady = false;
    private DocumentDetector documentDetector;
    private boolean autoCaptureEnabled;
    private boolean tutorialShown;
    private boolean passportMode;
    private final FlexIDParameters parameters;

    /**
     * The detector gets the application context, so it holds no reference to an activity.
     */
    public CaptureViewModel(@NonNull Application application) {
        super(application);
        documentDetector = new DocumentDetector(application.getApplicationContext());
        parameters = new FlexIDParameters();
    }

    public void setBarcodeScanner(VuBarcodeScanner barcodeScanner) {
        this.barcodeScanner = barcodeScanner;
    }

    public void setCaptureStartTime(Date captureStartTime) {
        this.captureStartTime = captureStartTime;
    }

    public void setCapturingFront(boolean frontSide) {
        this.frontSide = frontSide;
    }

    public DocumentDetector getDocumentDetector() {
        return documentDetector;
    }

    public Date getLastDetectionDate() {
        return lastDetectionTime;
    }

    public FlexIDParameters getParameters() {
        return parameters;
    }

    public Date getCaptureStart() {
        return captureStartTime;
    }

    public VuBarcodeScanner getBarcodeScanner() {
        return barcodeScanner;
    }

    public boolean isBackCaptured() {
        return backResultReady;
    }

    public boolean shouldStoreBackImage() {
        return backResultReady;
    }

    public boolean shouldStoreFrontImage() {
        return frontResultReady;
    }

    public boolean isFrontDocumentFound() {
        return frontDocumentFound;
    }

    /**
     * Reports the flag set by setCapturingBack, which is separate from the frontSide flag behind
     * isCapturingFront; both can be true at once.
     */
    public boolean isCapturingBack() {
        return frontCaptured;
    }

    public boolean isCapturingFront() {
        return frontSide;
    }

    /**
     * When no start time was set, the first call starts the clock, so that call sees about 0 ms
     * elapsed. The elapsed milliseconds are compared with the front or back timeout, chosen by
     * frontSide.
     */
    public boolean hasTimedOut() {
        if (captureStartTime == null)
            captureStartTime = new Date();
        Date now = new Date();
        long elapsedMs = now.getTime() - captureStartTime.getTime();
        if (!frontSide)
            return elapsedMs > getParameters().getBackAutocaptureTimeOut();
        else
            return elapsedMs > getParameters().getFrontAutocaptureTimeOut();
    }

    public boolean isAutoCaptureEnabled() {
        return autoCaptureEnabled;
    }

    /**
     * Resets the timeout clock to now, so the current side gets a new timeout period.
     */
    public void restartCapture() {
        captureStartTime = new Date();
    }

    public void setFailedAttempts(int failedAttempts) {
        this.failedAttempts = failedAttempts;
    }

    /**
     * Failed attempts that end the capture (4) and that first bring a warning (2).
     */
    public int getMaxAttempts() {
        return 4;
    }

    public int getWarningAttempts() {
        return 2;
    }

    /**
     * A face cropped from the document shows the front was found; null clears it.
     */
    public void setFaceDetected(Boolean faceDetected) {
        this.frontDocumentFound = Boolean.TRUE.equals(faceDetected);
    }

    public void setCapturingBack(boolean frontCaptured) {
        this.frontCaptured = frontCaptured;
    }

    //0 do nothing, < 0 error, > 0 success
    public int getFrontCaptureResult() {
        // A barcode read gives success at once, whether or not time ran out. An error needs a
        // timeout, a mandatory front barcode, no barcode and no face; otherwise a timeout alone is
        // success. Example: mandatory barcode, timed out, no barcode, face found: the third test
        // fails on the face and the fourth returns 1.
        if ((getParameters().getFrontBarcodeScanner() == FlexIDParameters.DetectionState.MANDATORY) && hasTimedOut() && barcodeDetected) {
            frontResultReady = true;
            return 1;
        } else if (barcodeDetected) {
            frontResultReady = true;
            return 1;
        } else if (hasTimedOut() && getParameters().getFrontBarcodeScanner() == FlexIDParameters.DetectionState.MANDATORY && !barcodeDetected && !isFrontDocumentFound()) {
            return -1;
        } else if (hasTimedOut()) {
            frontResultReady = true;
            return 1;
        }
        return 0;
    }

    public int getFailedAttempts() {
        return failedAttempts;
    }

    public void setAutoCaptureEnabled(boolean autoCaptureEnabled) {
        this.autoCaptureEnabled = autoCaptureEnabled;
    }

    //0 do nothing, < 0 error, > 0 success
    public int getBackCaptureResult() {
        // Unlike the front, a barcode does not end the back capture early, because every non-zero
        // result here needs hasTimedOut. Once timed out, a mandatory back barcode gives 1 if one
        // was read and -1 if not, and any other setting gives 1.
        if (getParameters().getBackBarcodeScanner() == FlexIDParameters.DetectionState.MANDATORY && hasTimedOut() && barcodeDetected) {
            backResultReady = true;
            return 1;
        } else if (hasTimedOut() && getParameters().getBackBarcodeScanner() == FlexIDParameters.DetectionState.MANDATORY && !barcodeDetected) {
            return -1;
        } else if (hasTimedOut()) {
            backResultReady = true;
            return 1;
        }

        return 0;
    }

    /**
     * One flag serves both sides, so a value left from the front counts for the back unless it is
     * reset.
     */
    public void setBarcodeRead(boolean barcodeDetected) {
        this.barcodeDetected = barcodeDetected;
    }

    public void setLastDetectionDate(Date lastDetectionTime) {
        this.lastDetectionTime = lastDetectionTime;
    }

    public void setTorchEnabled(boolean torchEnabled) {
        this.torchEnabled = torchEnabled;
    }

    public boolean isTutorialShown() {
        return tutorialShown;
    }

    public void setTutorialShown(boolean tutorialShown) {
        this.tutorialShown = tutorialShown;
    }

    public void setPassportMode(boolean passportMode) {
        this.passportMode = passportMode;
    }
}
