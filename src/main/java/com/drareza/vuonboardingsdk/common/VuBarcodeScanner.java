/*
 * Wraps an ML Kit barcode scanner. The constructor turns the requested formats into ML Kit format
 * constants and builds one scanner client. scan runs recognition on a bitmap asynchronously and
 * passes each barcode that has raw bytes to the callback as text, then signals completion. close
 * and release both shut the client down.
 */
package com.drareza.vuonboardingsdk.common;

import android.graphics.Bitmap;

import com.google.mlkit.vision.barcode.BarcodeScanner;
import com.google.mlkit.vision.barcode.BarcodeScannerOptions;
import com.google.mlkit.vision.barcode.BarcodeScanning;
import com.google.mlkit.vision.barcode.common.Barcode;
import com.google.mlkit.vision.common.InputImage;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

public class VuBarcodeScanner {

    private final BarcodeScanner scanner;

    /**
     * These numbers are this enum's own values, not ML Kit constants; the constructor maps each
     * entry to its ML Kit constant by identity.
     */
    public enum VuBarcodeFormat {
        FORMAT_ALL_FORMATS(0),
        FORMAT_AZTEC(1),
        FORMAT_CODABAR(2),
        FORMAT_CODE_39(3),
        FORMAT_CODE_128(4),
        FORMAT_CODE_93(5),
        FORMAT_DATA_MATRIX(6),
        FORMAT_EAN_13(7),
        FORMAT_EAN_8(8),
        FORMAT_ITF(9),
        FORMAT_PDF417(10),
        FORMAT_QR_CODE(11),
        FORMAT_UPC_A(12),
        FORMAT_UPC_E(13);

        final int value;

        VuBarcodeFormat(int barcodeFormatStripped) {
            this.value = barcodeFormatStripped;
        }

        public int getValue() {
            return value;
        }
    }

    public static class ScanResult {
        private final String text;

        public ScanResult(String barcodeText) {
            this.text = barcodeText;
        }

        public String getText() {
            return text;
        }
    }

    public interface ScanCallback {
        void onResult(ScanResult result);
        void onComplete();
    }

    public VuBarcodeScanner(List<VuBarcodeFormat> formats) {

        // A null or empty list falls back to a single FORMAT_ALL_FORMATS entry, so bcodes always
        // has at least one slot and bcodes[0] below is in range.
        if(formats == null || formats.size() == 0){
            formats = new ArrayList<>();
            formats.add(VuBarcodeFormat.FORMAT_ALL_FORMATS);
        }

        int[] bcodes = new int[formats.size()];
        // Each entry fills the slot at the same index; a null entry matches no branch and leaves
        // that slot at the array default of zero.
        for(int i = 0; i < formats.size(); i++){
            if(formats.get(i) == VuBarcodeFormat.FORMAT_ALL_FORMATS){
                bcodes[i] = Barcode.FORMAT_ALL_FORMATS;
            } else if(formats.get(i) == VuBarcodeFormat.FORMAT_AZTEC){
                bcodes[i] = Barcode.FORMAT_AZTEC;
            } else if(formats.get(i) == VuBarcodeFormat.FORMAT_CODABAR){
                bcodes[i] = Barcode.FORMAT_CODABAR;
            } else if(formats.get(i) == VuBarcodeFormat.FORMAT_CODE_39){
                bcodes[i] = Barcode.FORMAT_CODE_39;
            } else if(formats.get(i) == VuBarcodeFormat.FORMAT_CODE_128){
                bcodes[i] = Barcode.FORMAT_CODE_128;
            } else if(formats.get(i) == VuBarcodeFormat.FORMAT_CODE_93){
                bcodes[i] = Barcode.FORMAT_CODE_93;
            } else if(formats.get(i) == VuBarcodeFormat.FORMAT_DATA_MATRIX){
                bcodes[i] = Barcode.FORMAT_DATA_MATRIX;
            } else if(formats.get(i) == VuBarcodeFormat.FORMAT_EAN_8){
                bcodes[i] = Barcode.FORMAT_EAN_8;
            } else if(formats.get(i) == VuBarcodeFormat.FORMAT_EAN_13){
                bcodes[i] = Barcode.FORMAT_EAN_13;
            } else if(formats.get(i) == VuBarcodeFormat.FORMAT_ITF){
                bcodes[i] = Barcode.FORMAT_ITF;
            } else if(formats.get(i) == VuBarcodeFormat.FORMAT_PDF417){
                bcodes[i] = Barcode.FORMAT_PDF417;
            } else if(formats.get(i) == VuBarcodeFormat.FORMAT_QR_CODE){
                bcodes[i] = Barcode.FORMAT_QR_CODE;
            } else if(formats.get(i) == VuBarcodeFormat.FORMAT_UPC_A){
                bcodes[i] = Barcode.FORMAT_UPC_A;
            } else if(formats.get(i) == VuBarcodeFormat.FORMAT_UPC_E){
                bcodes[i] = Barcode.FORMAT_UPC_E;
            }
        }

        // The first format is passed on its own and again inside the full array, so it appears
        // twice; for example, [QR_CODE, EAN_13] is passed as QR_CODE, QR_CODE, EAN_13.
        BarcodeScannerOptions options =
                new BarcodeScannerOptions.Builder()
                        .setBarcodeFormats(bcodes[0], bcodes)
                        .build();
        scanner = BarcodeScanning.getClient(options);
    }

    public void close() {
        if(scanner != null) {
            scanner.close();
        }
    }

    /**
     * Same effect as close.
     */
    public void release() {
        close();
    }

    /**
     * Returns before recognition finishes; results arrive later through listeners on the ML Kit
     * task. onComplete is called after both success and failure, while a failure is only printed,
     * so onComplete is the one signal that a scan has ended.
     */
    public void scan(Bitmap bitmap, int rotation, final ScanCallback callback) {
        InputImage image = InputImage.fromBitmap(bitmap, rotation);

        scanner.process(image)
                .addOnSuccessListener(barcodes -> {
                    if (!barcodes.isEmpty()) {
                        for (Barcode barcode : barcodes) {
                            // Barcodes without raw bytes are skipped, so a successful scan can end
                            // with no onResult calls at all.
                            if (barcode.getRawBytes() != null) {

                                callback.onResult(new ScanResult(extractText(barcode)));
                            }
                        }
                    }
                })
                .addOnFailureListener(Throwable::printStackTrace)
                .addOnCompleteListener(task -> callback.onComplete());
    }

    /**
     * ISO-8859-1 maps every byte to exactly one char, so any raw byte sequence decodes without
     * error and keeps its length. A null barcode or null bytes gives an empty string.
     */
    private String extractText(Barcode barcode) {
        String text = "";
        if (barcode != null && barcode.getRawBytes() != null) {
            text = new String(barcode.getRawBytes(), StandardCharsets.ISO_8859_1);
        }
        return text;
    }
}
