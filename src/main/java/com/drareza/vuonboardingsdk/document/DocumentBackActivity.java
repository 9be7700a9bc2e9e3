/*
 * Back-side step of document capture. Camera frames are turned into bitmaps and scanned for a
 * barcode whose format depends on the country. After a read, or on manual capture, the image goes
 * through blur, brightness and glare checks. The result is a document object in the result intent
 * and the images in the Storage singleton. The flags dialogShown, captureStarted, previewShown and
 * processing, shared with the base activity, decide whether a frame is processed, checked or
 * ignored.
 */
package com.drareza.vuonboardingsdk.document;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;

import com.drareza.capture.BitmapUtils;
import com.drareza.capture.DocumentSession;
import com.drareza.capture.ImageQualityChecker;
import com.drareza.vuonboardingsdk.R;
import com.drareza.vuonboardingsdk.common.VuBarcodeScanner;
import com.drareza.vuonboardingsdk.common.VuBarcodeScanner.VuBarcodeFormat;
import com.drareza.vuonboardingsdk.dialog.MessageDialog;
import com.drareza.vuonboardingsdk.document.model.Document;
import com.drareza.vuonboardingsdk.document.parameters.CaptureBackParameters;
import com.drareza.vuonboardingsdk.document.utils.Constants;
import com.drareza.vuonboardingsdk.document.utils.MediaRecordComponent;
import com.drareza.vuonboardingsdk.utils.LogUtils;
import com.drareza.vuonboardingsdk.utils.OnboardingUtils;
import com.drareza.vuonboardingsdk.utils.Storage;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Date;

/**
 * Reports side 2 to the base activity and supplies the back-side parameters, barcode formats and
 * final result.
 */
public class DocumentBackActivity extends DocumentActivity {
    /**
     * Validación del reverso del documento: espera la lectura del código de barras
     * (o la captura manual), aplica los controles de calidad de imagen y, si el código
     * es obligatorio, exige que se haya leído el número del documento.
     */
    @Override
    protected void checkCapturedImage() {
        // A barcode counts as read only when its raw value is non-empty, not merely non-null.
        final boolean hasBarcode = document != null && document.getRawValue() != null && !document.getRawValue().isEmpty();

        // Automatic capture needs both a frame and a barcode; manual capture only needs a frame.
        if(frameBitmap != null && (hasBarcode || isManualCapture())) {
            if(!isManualCapture()) {
                // se espera unos segundos desde la primera lectura antes de capturar
                if (barcodeDetectedAt == null) {
                    // The first call after a read only records the time. Later calls return until
                    // 4000 ms have passed: a read at t=0 gives a return at t=2500 and goes on at
                    // t=4100.
                    barcodeDetectedAt = new Date();
                    return;
                } else {
                    final long diff = new Date().getTime() - barcodeDetectedAt.getTime();
                    if (diff < 4000L) return;
                }
            }

            // Set before the quality checks; from now on onFrameAvailable neither rebuilds
            // frameBitmap in automatic mode nor calls processFrame.
            captureStarted = true;

            // Each error number comes from a string resource parsed as an int, so a non-numeric
            // resource throws here. The checks run in order blur, brightness, glare, and the first
            // that returns true stops the capture.
            if(checkBlurred(Integer.parseInt(getString(R.string.IMAGE_BLURRED_ERROR_NUM_BACK)))) return;
            if(checkBrightness(Integer.parseInt(getString(R.string.IMAGE_NOT_BRIGHT_ERROR_NUM_BACK)))) return;
            if(checkGlare(Integer.parseInt(getString(R.string.IMAGE_GLARE_ERROR_NUM_BACK)))) return;

            // A raw barcode value is not enough here: the parsed document number must also be
            // present.
            if(captureParameters.isBarcodeMandatory()) {
                if(document == null || document.getNumber() == null || document.getNumber().isEmpty()) {
                    final String title = OnboardingUtils.getIntentString(getIntent(), "Documento no detectado",
                            getString(R.string.DOCUMENT_NOT_DETECTED_TITLE), getString(R.string.DOCUMENT_NOT_DETECTED));
                    final String message = OnboardingUtils.getIntentString(getIntent(), "No se pudo leer el código del documento, ¿desea seguir intentando?.",
                            getString(R.string.CODE_NOT_READ_MESSAGE), getString(R.string.CODE_NOT_READ));
                    final String positiveText = OnboardingUtils.getIntentString(getIntent(), "Si",
                            getString(R.string.YES_LABEL), getString(R.string.YES_TEXT));
                    final String negativeText = OnboardingUtils.getIntentString(getIntent(), "No",
                            getString(R.string.NO_LABEL), getString(R.string.NO_TEXT));
                    // Set before the dialog is posted to the UI thread, so frames that arrive
                    // meanwhile are already ignored.
                    dialogShown = true;
                    runOnUiThread(() -> new MessageDialog.Builder(DocumentBackActivity.this)
                            .setTitle(title)
                            .setMessage(message)
                            .setPositiveText(positiveText)
                            .setNegativeText(negativeText)
                            .setOnPositiveListener(() -> retryCapture())
                            .setOnNegativeListener(() -> finishWithError("Fin incorrecto: No se pudo leer el código del documento",
                                    "BARCODE_NOT_FOUND", 7))
                            .build()
                            .show());
                    return;
                }
            }

            if(captureParameters.isEnablePortraitMode()) {
                // In portrait mode imageRotation is always 1, set by onFrameAvailable; otherwise
                // the frame is kept as it arrived.
                capturedBitmap = BitmapUtils.rotateBitmap(frameBitmap, imageRotation);
            } else {
                capturedBitmap = frameBitmap;
            }

            // With preview enabled, acceptance waits for the preview; when it is disabled, the
            // capture is accepted right away.
            if(!captureParameters.getDisablePreview()) {
                previewShown = true;
                showPreview(BitmapUtils.encodeToBase64(capturedBitmap));
            } else {
                previewShown = false;
                onCaptureAccepted();
            }
        }
    }

    @Override
    protected void onCaptureAccepted() {
        // The loader is shown on the UI thread, while the result is built on a background thread
        // through AsyncTask.execute.
        runOnUiThread( () -> findViewById( R.id.relativeLayout_loader ).setVisibility( View.VISIBLE ) );
        AsyncTask.execute( () -> {
            if(capturedBitmap != null) {
                // Capture and scanner are stopped before the result is assembled, so no more
                // frames change document or capturedBitmap.
                stopCapture();

                releaseBarcodeScanner();

                final Intent intent = new Intent();
                // Only the document object and the optional video path travel in the intent; the
                // encoded images go to the Storage singleton.
                intent.putExtra("key_document_data", document);
                Storage.getInstance().setBackDocumentImageBase64(BitmapUtils.encodeToBase64(prepareFinalImage(capturedBitmap)));
                Storage.getInstance().setBackExtraImages(getExtraImages());
                if(videoPath != null && !videoPath.isEmpty()) {
                    intent.putExtra(MediaRecordComponent.videoPath, videoPath);
                }

                LogUtils.log(DocumentSession.getInstance().getSelfieImagePath(),
                        DocumentSession.getInstance().getCaptureTime(),
                        screenName,
                        "Fin correcto");

                // The 200 status is sent before the result is set and the activity finishes.
                notifyStatus(200);
                setResult(RESULT_OK, intent);
                finish();
            } else {
                // Without a bitmap, the loader is hidden and a retry dialog appears; it has no
                // negative listener, so "No" only closes it.
                runOnUiThread( () -> findViewById( R.id.relativeLayout_loader ).setVisibility( View.GONE ) );
                final String title = OnboardingUtils.getIntentString(getIntent(), "Documento no detectado",
                        getString(R.string.DOCUMENT_NOT_DETECTED_TITLE), getString(R.string.DOCUMENT_NOT_DETECTED));
                final String message = OnboardingUtils.getIntentString(getIntent(), "No se detectó la foto del documento, por favor intente de nuevo.",
                        getString(R.string.DOCUMENT_NOT_DETECTED_MESSAGE), getString(R.string.DOCUMENT_PICTURE_NOT_DETECTED));
                final String positiveText = OnboardingUtils.getIntentString(getIntent(), "Si",
                        getString(R.string.YES_LABEL), getString(R.string.YES_TEXT));
                final String negativeText = OnboardingUtils.getIntentString(getIntent(), "No",
                        getString(R.string.NO_LABEL), getString(R.string.NO_TEXT));
                dialogShown = true;
                runOnUiThread(() -> new MessageDialog.Builder(DocumentBackActivity.this)
                        .setTitle(title)
                        .setMessage(message)
                        .setPositiveText(positiveText)
                        .setNegativeText(negativeText)
                        .setOnPositiveListener(() -> retryCapture())
                        .build()
                        .show());
            }
        } );
    }

    @Override
    protected void releaseBarcodeScanner() {
        // The field is read once into a local and then set to null, so a second call finds nothing
        // and does nothing.
        VuBarcodeScanner scanner = this.barcodeScanner;
        if (scanner != null) {
            scanner.release();
            this.barcodeScanner = null;
        }
    }

    @Override
    protected void initCaptureParameters() {
        // Created before the inherited initialisation runs; the settings below come after it, so
        // they are the last ones written.
        captureParameters = new CaptureBackParameters();
        super.initCaptureParameters();

        final Intent intent = getIntent();

        // An explicit timeout in seconds takes priority. Without it, the barcode wait extra is
        // read in milliseconds and divided by 1000 with integer division: the default 10000 gives
        // 10, and 7500 gives 7.
        int captureTimeOut = intent.getIntExtra(getString(R.string.CAPTURE_TIME_OUT_SECONDS), intent.getIntExtra(getString(R.string.BARCODE_DETECTION_MAXIMUM_WAIT), 10000) / 1000);
        captureParameters.setCaptureTimeOutSeconds(captureTimeOut);

        final String messageTitle = getResources().getString( R.string.document_back_title );
        captureParameters.setCaptureTitle(OnboardingUtils.getIntentString(intent, messageTitle, getString(R.string.CAPTURE_TITLE), getString(R.string.TITLE)));

        final String messageInstruction = getString(R.string.document_instructions);
        captureParameters.setCaptureInstructionsMessage(OnboardingUtils.getIntentString(intent, messageInstruction, getString(R.string.CAPTURE_INSTRUCTIONS_MESSAGE), getString(R.string.INSTRUCTIONS)));

        final String tutorialDescription = "Posicione su documento sobre una superficie plana y con buena iluminación";
        captureParameters.setTutorialDescriptionMessage(OnboardingUtils.getIntentString(intent, tutorialDescription, getString(R.string.TUTORIAL_DESCRIPTION_MESSAGE), getString(R.string.TUTORIAL_DESCRIPTION)));
    }

    @Override
    protected VuBarcodeScanner createBarcodeScanner(Constants.Countries country) {
        // One format per country keeps the scanner narrow: PERU uses PDF417 while PERU_NUEVO uses
        // CODE_39, and any country not listed scans all formats.
        ArrayList<VuBarcodeFormat> formats = new ArrayList<>();

        switch (country) {
            case ARGENTINA:
            case COLOMBIA:
            case PERU:
                formats.add(VuBarcodeFormat.FORMAT_PDF417);
                break;
            case URUGUAY:
            case PERU_NUEVO:
                formats.add(VuBarcodeFormat.FORMAT_CODE_39);
                break;
            case REPUBLICA_DOMINICANA:
                formats.add(VuBarcodeFormat.FORMAT_CODABAR);
                break;
            case PANAMA:
                formats.add(VuBarcodeFormat.FORMAT_QR_CODE);
                break;
            default:
                formats.add(VuBarcodeFormat.FORMAT_ALL_FORMATS);
        }

        return new VuBarcodeScanner(formats);
    }

    @Override
    public void onFrameAvailable(ByteBuffer frame, int width, int height, int rotation) {
        // While no dialog is open, automatic mode converts every frame into frameBitmap and shows
        // a rotated copy. Manual mode skips the conversion and checks the last kept bitmap.
        if(!dialogShown) {
            if(!captureStarted && !isManualCapture()) {
                frameBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                // frame.array() needs a buffer backed by an array; a direct buffer would throw
                // UnsupportedOperationException and end this callback.
                ImageQualityChecker.preprocessFrame(getApplicationContext(), width, height, frame.array()).copyTo(frameBitmap);

                imageRotation = captureParameters.isEnablePortraitMode() ? 1 : rotation;

                Bitmap rotateBitmap = BitmapUtils.rotateBitmap(frameBitmap, imageRotation);
                updateFrame(rotateBitmap);
            } else if(isManualCapture()) {
                checkCapturedImage();
            }
        }

        // Frame analysis runs only while nothing has started, no dialog is open and no preview is
        // shown.
        if(frameBitmap != null && !captureStarted && !dialogShown && !previewShown) {
            try {
                synchronized (processingLock) {
                    // The processing flag, guarded by processingLock, allows one processFrame at a
                    // time; frames that arrive while it is set are dropped, not queued.
                    if(!processing) {
                        processing = true;
                        processFrame();
                    }
                }
            } catch(Exception e) {
                e.printStackTrace();
                // After a failure the flag is cleared so later frames can be processed again.
                synchronized (processingLock) {
                    processing = false;
                }
                // With no preview showing, the partial read is discarded: a fresh Document, no
                // captured bitmap and no session document type, so detection starts over.
                if(previewShown) return;
                document = new Document();
                capturedBitmap = null;
                DocumentSession.getInstance().setDocumentType(null);
            }
        }
    }

    @Override
    protected int getCaptureSide() {
        // Fixed side value 2 reported to the base activity.
        return 2;
    }

    @Override
    public void onCreate(Bundle onSaveInstanceState) {
        // Parameters, help GIF, screen name and layout are all set before super.onCreate, so they
        // are already in place when the inherited creation runs.
        initCaptureParameters();
        helpGifName = "back_help.gif";
        screenName = "CaptureBackDocument";
        layoutId = R.layout.vu_activity_document_back;
        super.onCreate(onSaveInstanceState);
    }
}
