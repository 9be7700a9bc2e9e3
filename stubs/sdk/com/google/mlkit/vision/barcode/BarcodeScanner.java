// Stand-in for ML Kit's BarcodeScanner (com.google.mlkit:barcode-scanning, whose decoder is native
// code): decodes the InputImage's upright pixels with ZXing (com.google.zxing:core), every barcode
// of the asked formats in the frame (EAN-13, EAN-8, PDF417, QR, ...), and the frame turned a quarter
// when it holds none. Raw bytes are the decoded text in ISO-8859-1, or for text beyond it ZXing's
// byte segments (else its UTF-8).
package com.google.mlkit.vision.barcode;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.mlkit.vision.barcode.common.Barcode;
import com.google.mlkit.vision.common.InputImage;
import com.google.mlkit.vision.common.internal.UprightPixels;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.ResultMetadataType;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.multi.GenericMultipleBarcodeReader;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

/**
 * A class built directly here, whereas in ML Kit BarcodeScanner is an interface obtained from
 * BarcodeScanning.getClient.
 */
public class BarcodeScanner {
    private static final int[] ML_KIT = {Barcode.FORMAT_CODE_128, Barcode.FORMAT_CODE_39, Barcode.FORMAT_CODE_93,
            Barcode.FORMAT_CODABAR, Barcode.FORMAT_DATA_MATRIX, Barcode.FORMAT_EAN_13, Barcode.FORMAT_EAN_8,
            Barcode.FORMAT_ITF, Barcode.FORMAT_QR_CODE, Barcode.FORMAT_UPC_A, Barcode.FORMAT_UPC_E,
            Barcode.FORMAT_PDF417, Barcode.FORMAT_AZTEC};
    private static final BarcodeFormat[] ZXING = {BarcodeFormat.CODE_128, BarcodeFormat.CODE_39, BarcodeFormat.CODE_93,
            BarcodeFormat.CODABAR, BarcodeFormat.DATA_MATRIX, BarcodeFormat.EAN_13, BarcodeFormat.EAN_8,
            BarcodeFormat.ITF, BarcodeFormat.QR_CODE, BarcodeFormat.UPC_A, BarcodeFormat.UPC_E,
            BarcodeFormat.PDF_417, BarcodeFormat.AZTEC};

    private final Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
    private boolean closed;

    BarcodeScanner(int formats) {
        List<BarcodeFormat> wanted = new ArrayList<>();
        for (int i = 0; i < ML_KIT.length; i++) {
            if (formats == Barcode.FORMAT_ALL_FORMATS || (formats & ML_KIT[i]) != 0) wanted.add(ZXING[i]);
        }
        hints.put(DecodeHintType.POSSIBLE_FORMATS, wanted);
        hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
    }

    public Task<List<Barcode>> process(InputImage image) {
        if (closed) return Tasks.forException(new IllegalStateException("This detector is already closed!"));
        try {
            UprightPixels frame = UprightPixels.upright(image);
            Result[] results = decode(frame.width, frame.height, frame.pixels);
            if (results.length == 0) results = decode(frame.height, frame.width, quarterTurn(frame)); // ML Kit reads any orientation
            List<Barcode> barcodes = new ArrayList<>();
            // Each barcode carries only its format, text and raw bytes; ML Kit's barcodes also
            // carry a bounding box, corner points and parsed values such as URLs or contacts.
            for (Result r : results) barcodes.add(new Barcode(mlKitFormat(r.getBarcodeFormat()), r.getText(), payload(r)));
            // This Task is already complete when it is returned; ML Kit runs detection
            // asynchronously.
            return Tasks.forResult(barcodes);
        } catch (RuntimeException e) {
            return Tasks.forException(e);
        }
    }

    private Result[] decode(int width, int height, int[] pixels) {
        BinaryBitmap bitmap = new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(width, height, pixels)));
        MultiFormatReader reader = new MultiFormatReader();
        reader.setHints(hints);
        try {
            return new GenericMultipleBarcodeReader(reader).decodeMultiple(bitmap, hints);
        } catch (NotFoundException e) {
            return new Result[0];
        }
    }

    private static int[] quarterTurn(UprightPixels f) {
        int[] out = new int[f.pixels.length];
        for (int y = 0; y < f.height; y++) for (int x = 0; x < f.width; x++) out[x * f.height + (f.height - 1 - y)] = f.pixels[y * f.width + x];
        return out;
    }

    public void close() {
        closed = true;
    }

    private static int mlKitFormat(BarcodeFormat format) {
        for (int i = 0; i < ZXING.length; i++) if (ZXING[i] == format) return ML_KIT[i];
        return Barcode.FORMAT_UNKNOWN;
    }

    @SuppressWarnings("unchecked")
    private static byte[] payload(Result r) {
        String text = r.getText();
        if (StandardCharsets.ISO_8859_1.newEncoder().canEncode(text)) return text.getBytes(StandardCharsets.ISO_8859_1);
        Map<ResultMetadataType, Object> meta = r.getResultMetadata();
        Object segments = meta != null ? meta.get(ResultMetadataType.BYTE_SEGMENTS) : null;
        if (!(segments instanceof List)) return text.getBytes(StandardCharsets.UTF_8);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (byte[] segment : (List<byte[]>) segments) out.write(segment, 0, segment.length);
        return out.toByteArray();
    }
}
