// Stand-in for ML Kit's BarcodeScanning (com.google.mlkit:barcode-scanning, native): hands out
// the ZXing-backed BarcodeScanner (stand-in).
package com.google.mlkit.vision.barcode;

public class BarcodeScanning {
    public static BarcodeScanner getClient(BarcodeScannerOptions options) {
        return new BarcodeScanner(options.getFormats());
    }
}
