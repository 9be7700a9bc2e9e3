/*
 * Captures the front of an identity document from camera frames and returns it to the caller. Each
 * frame reaching onFrame is turned into a rotated preview bitmap, starts the shared analysis once,
 * and is searched for a face whose crop is kept in faceBitmap. evaluateFrame decides when the
 * capture is complete from the captured bitmap, the barcode value, the face crop and the capture
 * lock. It then applies blur, brightness and glare checks and either shows a preview or calls
 * onCaptureFinished. That path crops a face on a background task when none was kept, and
 * finishCapture stores the encoded images and sets the result.
 */
package com.drareza.vuonboardingsdk.document;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.Surface;
import android.view.View;

import com.drareza.capture.BitmapUtils;
import com.drareza.capture.DocumentSession;
import com.drareza.capture.FaceDetectorWrapper;
import com.drareza.capture.FaceInfo;
import com.drareza.capture.ImageQualityChecker;
import com.drareza.vuonboardingsdk.R;
import com.drareza.vuonboardingsdk.common.VuBarcodeScanner;
import com.drareza.vuonboardingsdk.dialog.MessageDialog;
import com.drareza.vuonboardingsdk.document.model.Document;
import com.drareza.vuonboardingsdk.document.parameters.CaptureFrontParameters;
import com.drareza.vuonboardingsdk.document.utils.Constants;
import com.drareza.vuonboardingsdk.document.utils.MediaRecordComponent;
import com.drareza.vuonboardingsdk.utils.LogUtils;
import com.drareza.vuonboardingsdk.utils.OnboardingUtils;
import com.drareza.vuonboardingsdk.utils.Storage;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class DocumentFrontActivity extends DocumentActivity {

    /**
     * Face detector used on live preview frames and on the final captured bitmap; releaseDetectors
     * closes it and sets it to null.
     */
    FaceDetectorWrapper documentDetector = new FaceDetectorWrapper(true);
    /**
     * Face crop taken from a frame or from the captured bitmap; null means no usable face yet, and
     * resetCapture clears it.
     */
    private Bitmap faceBitmap;



    /**
     * Ends the capture. When a required face or the captured bitmap is missing, it asks the user
     * to retry or exit; otherwise it builds the result intent, stores the encoded images and
     * finishes with RESULT_OK. View and dialog work is posted with runOnUiThread so it runs on the
     * UI thread whichever thread calls this.
     */
    private void finishCapture() {
        if ((((CaptureFrontParameters)parameters).hasFace() && faceBitmap == null) || capturedBitmap == null) {
            // Hides the loader that onCaptureFinished showed, so the dialog is not covered by it.
            runOnUiThread(() -> findViewById(R.id.relativeLayout_loader).setVisibility(View.GONE));
            String title = OnboardingUtils.getIntentString(getIntent(), "Rostro no encontrado", getString(R.string.FACE_NOT_FOUND_TITLE));
            String message = OnboardingUtils.getIntentString(getIntent(), "No se encontró el rostro en el documento. Desea seguir intentando?", getString(R.string.FACE_NOT_FOUND_MESSAGE), getString(R.string.FACE_NOT_FOUND));
            String okString = OnboardingUtils.getIntentString(getIntent(), "Ok", getString(R.string.OK_LABEL), getString(R.string.OK_TEXT));
            String exitString = OnboardingUtils.getIntentString(getIntent(), "Salir", getString(R.string.EXIT_LABEL), getString(R.string.EXIT_TEXT));
            // The positive button restarts the capture; the negative button ends the activity with
            // the DOCUMENT_FACE_NOT_FOUND error.
            runOnUiThread(() -> new MessageDialog.Builder(this)
                    .setTitle(title)
                    .setMessage(message)
                    .setPositiveText(okString)
                    .setNegativeText(exitString)
                    .setOnPositiveListener(this::restartCapture)
                    .setOnNegativeListener(() -> {
                        String errorMessage = "Fin incorrecto: No se pudo leer la cara del documento";
                        String errorCode = "DOCUMENT_FACE_NOT_FOUND";
                        finishWithError(errorMessage, errorCode, 7);
                    })
                    .build().show());
            // Nothing is stored or returned until the user answers the dialog.
            return;
        }
        // Success path: the parsed document always goes back under key_document_data, and the face
        // crop goes back only when present.
        Intent resultData = new Intent();
        resultData.putExtra("key_document_data", document);
        // faceBitmap can be null here only when the parameters do not require a face, because the
        // check above has already handled the other case.
        if (faceBitmap != null) {
            String encodedFrontFace = BitmapUtils.encodeBase64(faceBitmap);
            Storage.getInstance().setFrontFaceImageBase64(encodedFrontFace);
            resultData.putExtra("key_face_front_base64", encodedFrontFace);
        }
        // The stored front image is the cropDocument result, while the face crop is stored as it
        // was cut.
        Storage.getInstance().setFrontDocumentImageBase64(BitmapUtils.encodeBase64(this.cropDocument(capturedBitmap)));
        Storage.getInstance().setFrontExtraImages(getExtraImages());
        LogUtils.log(DocumentSession.getInstance().getSelfieImagePath(), DocumentSession.getInstance().getCaptureTime(), analyticsName, "Fin correcto");
        // The video path is added only when a recording produced a non-empty path.
        if (videoPath != null && !videoPath.isEmpty()) {
            resultData.putExtra(MediaRecordComponent.videoPath, videoPath);
        }
        reportProgress(100);
        setResult(Activity.RESULT_OK, resultData);
        finish();
    }

    /**
     * Uses the face crop taken from live frames when there is one. Otherwise, if a face is
     * required, it searches the full captured bitmap on a background task whose callback calls
     * finishCapture.
     */
    private void cropFaceAndFinish(){
        if (((CaptureFrontParameters)parameters).hasFace() && faceBitmap == null)
            new CropFaceTask().execute(capturedBitmap);
        else
            finishCapture();
    }

    @Override
    protected void resetCapture(){
        super.resetCapture();
        // Clears the face crop so the next capture must find a face again.
        faceBitmap = null;
    }

    @Override
    protected void onCaptureFinished() {
        // The loader stays visible during the face crop and is hidden again only on the failure
        // path of finishCapture.
        runOnUiThread(() -> findViewById(R.id.relativeLayout_loader).setVisibility(View.VISIBLE));
        cropFaceAndFinish();
    }

    @Override
    protected void releaseDetectors() {
        // Runs on the UI thread; each detector is set to null after release, so a second call
        // skips it.
        runOnUiThread(() -> {
            if (barcodeScanner != null) {
                barcodeScanner.release();
                barcodeScanner = null;
            }
            if (documentDetector != null) {
                documentDetector.close();
                documentDetector = null;
            }
        });
    }

    @Override
    protected int getDocumentSide() {
        return 1;
    }

    /**
     * Decides whether the current state completes the capture and, if so, checks image quality and
     * moves on to the preview or to finishing.
     */
    @Override
    protected void evaluateFrame() {
        // faceDetected holds whether the parameters require a face, not whether one was found;
        // barcodeRead is true once the document has a non-empty raw value.
        boolean faceDetected = ((CaptureFrontParameters)parameters).hasFace();
        boolean barcodeRead = this.document.getRawValue() != null && !this.document.getRawValue().isEmpty();
        boolean shouldReadBarcode = ((CaptureFrontParameters)parameters).hasBarcode();
        // Proceeds when a preview exists and either the capture is locked or a captured bitmap is
        // present with every required barcode and face already obtained.
        if (previewBitmap != null
                && ((capturedBitmap != null && (barcodeRead || !shouldReadBarcode) && (faceBitmap != null || !faceDetected)) || isCaptureLocked())
        ) {
            // Without a lock and with a face required, capture waits 4000 ms, or 2000 ms when a
            // barcode is also required. The first qualifying frame only starts the clock. For
            // example, with a barcode, a frame 1500 ms after waitStart returns and one at 2100 ms
            // continues.
            if (!isCaptureLocked() && faceDetected) {
                long waitLimit = 4000L;
                if (shouldReadBarcode)
                    waitLimit = 2000L;
                if (waitStart != null)
                    Log.d("WAIT", "WAIT: " + (new Date().getTime() - waitStart.getTime()));
                if (waitStart == null) {
                    Log.d("WAIT", "BEGIN WAIT: ");
                    waitStart = new Date();
                    return;
                }
                if (new Date().getTime() - waitStart.getTime() < waitLimit)
                    return;
            }
            // busy stops onFrame from replacing previewBitmap or starting analysis and face crops
            // while the checks and the preview run.
            busy = true;
            // Each rejection uses a front-side error number read from a string resource;
            // Integer.parseInt throws NumberFormatException if that text is not numeric.
            int blurredErrorId = Integer.parseInt(getString(R.string.IMAGE_BLURRED_ERROR_NUM_FRONT));
            if (rejectIfBlurred(blurredErrorId)) return;
            int notBrightErrorId = Integer.parseInt(getString(R.string.IMAGE_NOT_BRIGHT_ERROR_NUM_FRONT));
            if (rejectIfNotBright(notBrightErrorId)) return;
            int glareErrorId = Integer.parseInt(getString(R.string.IMAGE_GLARE_ERROR_NUM_FRONT));
            if (rejectIfGlare(glareErrorId)) return;
            // On the lock path no face capture may exist, so the current preview frame becomes the
            // capture.
            if (capturedBitmap == null)
                capturedBitmap = previewBitmap;
            // In portrait mode a landscape capture is turned using the same rotation that onFrame
            // applied to preview frames.
            if (parameters.isEnablePortraitMode() && capturedBitmap.getWidth() > capturedBitmap.getHeight()) {
                capturedBitmap = BitmapUtils.rotateBitmap(capturedBitmap, rotation);
            }
            if(!parameters.getDisablePreview()) {
                // previewing stops onFrame from starting analysis or face crops while the preview
                // is shown.
                previewing = true;
                showPreview(BitmapUtils.encodeBase64(capturedBitmap));
            }
            else {
                previewing = false;
                onCaptureFinished();
            }
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        // These fields are set, and configureParameters runs, before super.onCreate, so they are
        // in place when the base onCreate runs.
        helpImageName = "front_help.gif";
        analyticsName = "CaptureFrontDocument";
        layoutResId = R.layout.vu_activity_document_front;

        configureParameters();

        super.onCreate(savedInstanceState);
    }

    @Override
    protected void configureParameters() {
        // Assigned before the base call, so the CaptureFrontParameters casts elsewhere in this
        // class hold.
        parameters = new CaptureFrontParameters();
        super.configureParameters();
        Intent intent = getIntent();
        // Timeout in seconds: CAPTURE_TIME_OUT_SECONDS if given, else FACE_DETECTION_MAXIMUM_WAIT
        // in milliseconds divided by 1000 with integer division. The 10000 ms default gives 10,
        // and 15500 gives 15.
        parameters.setCaptureTimeOutSeconds(intent.getIntExtra(getString(R.string.CAPTURE_TIME_OUT_SECONDS), intent.getIntExtra(getString(R.string.FACE_DETECTION_MAXIMUM_WAIT),10000) / 1000));
        String titleMessage = getResources().getString(R.string.document_front_title);
        parameters.setCaptureTitle(OnboardingUtils.getIntentString(intent, titleMessage, getString(R.string.CAPTURE_TITLE), getString(R.string.TITLE)));
        String instructionsMessage = getString(R.string.document_instructions);
        parameters.setCaptureInstructionsMessage(OnboardingUtils.getIntentString(intent, instructionsMessage, getString(R.string.CAPTURE_INSTRUCTIONS_MESSAGE), getString(R.string.INSTRUCTIONS)));
        String tutorialDescriptionMessage = OnboardingUtils.getIntentString(intent, "Posicione su documento sobre una superficie plana y con buena iluminación", getString(R.string.TUTORIAL_DESCRIPTION_MESSAGE), getString(R.string.TUTORIAL_DESCRIPTION));
        parameters.setTutorialDescriptionMessage(tutorialDescriptionMessage);
    }

    @Override
    protected VuBarcodeScanner createBarcodeScanner(Constants.Countries country) {
        // Each country gets a one-format list (PDF417 for Argentina, Code 128 for Ecuador); any
        // other country accepts all formats.
        List<VuBarcodeScanner.VuBarcodeFormat> validFormats = new ArrayList<>();
        switch (country){
            case ARGENTINA:
                validFormats.add(VuBarcodeScanner.VuBarcodeFormat.FORMAT_PDF417);
                break;
            case ECUADOR:
                validFormats.add(VuBarcodeScanner.VuBarcodeFormat.FORMAT_CODE_128);
                break;
            default:
                validFormats.add(VuBarcodeScanner.VuBarcodeFormat.FORMAT_ALL_FORMATS);
        }
        return new VuBarcodeScanner(validFormats);
    }

    /**
     * Crops the first face found in the full captured bitmap on a background thread and hands the
     * result, possibly null, back on the UI thread.
     */
    private class CropFaceTask extends AsyncTask<Bitmap, Integer, Bitmap> {
        protected Bitmap cropFace(Bitmap... bitmaps) {
            Bitmap bitmap = bitmaps[0];
            FaceInfo face = documentDetector.detectFirstFace(bitmap);
            if (face != null) {
                // Position and size are rounded up to whole pixels before the bounds check.
                int faceX = (int) Math.ceil(face.getPosition().x);
                int faceY = (int) Math.ceil(face.getPosition().y);
                int faceWidth = (int) Math.ceil(face.getWidth());
                int faceHeight = (int) Math.ceil(face.getHeight());
                // Crops only when the box starts strictly past the top and left edges and ends
                // within the bitmap. For example, x 10 with width 200 on a 200-pixel-wide bitmap
                // is rejected because 210 is greater than 200.
                if (faceX > 0 && faceY > 0
                        && faceY + faceHeight <= bitmap.getHeight()
                        && faceX + faceWidth <= bitmap.getWidth()) {
                    return Bitmap.createBitmap(bitmap, faceX, faceY, faceWidth, faceHeight);
                }
                return null;
            }
            else {
                return null;
            }
        }

        @Override
        protected Bitmap doInBackground(Bitmap... bitmaps) {
            return cropFace(bitmaps);
        }

        @Override
        protected void onPostExecute(Bitmap bitmap) {
            onFaceCropped(bitmap);
        }

        /**
         * Stores the crop and calls finishCapture, which shows the retry dialog if the crop is
         * null.
         */
        protected void onFaceCropped(Bitmap bitmap){
            faceBitmap = bitmap;
            finishCapture();
        }
    }

    /**
     * Handles each camera frame: it refreshes the preview while idle, starts analysis once, and
     * takes a face crop whenever a face appears in the preview.
     */
    @Override
    public void onFrame(ByteBuffer frameData, int width, int height, int rotation) {
        if(!finished) {
            // While busy or locked the previous previewBitmap is kept; a locked capture instead
            // re-runs evaluateFrame on each frame.
            if (!busy && !isCaptureLocked()) {
                // Each frame is converted into a new ARGB_8888 bitmap of the frame's size, then
                // rotated. Portrait mode forces ROTATION_90 whatever rotation is reported, and
                // evaluateFrame reuses that value.
                previewBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                ImageQualityChecker.convertFrame(getApplicationContext(), width, height, frameData.array()).copyTo(previewBitmap);

                this.rotation = parameters.isEnablePortraitMode() ? Surface.ROTATION_90 : rotation;
                previewBitmap = BitmapUtils.rotateBitmap(previewBitmap, this.rotation);
                updatePreview(previewBitmap);
            }
            else if (isCaptureLocked()) {
                evaluateFrame();
            }
        }

        // Analysis starts at most once under analysisLock; the flag is set before startAnalysis,
        // so frames arriving together cannot both start it.
        if (previewBitmap != null && !busy && !finished && !previewing) {
            try {
                synchronized (analysisLock) {
                    if (!analysisStarted) {
                        analysisStarted = true;
                        startAnalysis();
                    }
                }
            }
            catch (Exception e) {
                // On failure the flag is cleared so a later frame retries. Unless a preview is
                // showing, the partial document, the capture and the session document type are
                // discarded.
                e.printStackTrace();
                synchronized (analysisLock) {
                    analysisStarted = false;
                }
                if (previewing)
                    return;
                document = new Document();
                capturedBitmap = null;
                DocumentSession.getInstance().setDocumentType(null);
            }
        }

        if(previewBitmap == null)
            return;

        // Face detection runs on every frame that has a preview, even while busy; its result is
        // used only when idle.
        FaceInfo face = documentDetector.detectFirstFace(previewBitmap);

        if (face != null && !busy && !finished && !previewing) {
            if (previewBitmap == null) {
                if (isCaptureLocked()) {
                    resetCapture();
                }
                return;
            }
            // The frame containing the face becomes the capture, and faceBitmap is set only when
            // the face box fits inside it, using the same bounds rule as CropFaceTask.
            capturedBitmap = previewBitmap;
            int faceX = (int) Math.ceil(face.getPosition().x);
            int faceY = (int) Math.ceil(face.getPosition().y);
            int faceWidth = (int) Math.ceil(face.getWidth());
            int faceHeight = (int) Math.ceil(face.getHeight());
            if (faceX > 0 && faceY > 0
                    && faceY + faceHeight <= capturedBitmap.getHeight()
                    && faceX + faceWidth <= capturedBitmap.getWidth()) {
                faceBitmap =  Bitmap.createBitmap(capturedBitmap, faceX, faceY, faceWidth, faceHeight);
            }
            else {
                faceBitmap = null;
            }
            evaluateFrame();
        }
    }
}
