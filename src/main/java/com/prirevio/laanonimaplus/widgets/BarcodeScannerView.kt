/*
 * Connects CameraX to an ML Kit barcode scanner inside a FrameLayout. startScanning binds a
 * preview and an analysis use case. Frames go to analyze on a private single thread, and results
 * come back on the main thread. The volatile scanning flag is read on both threads and decides
 * whether a frame is processed at all. The hosting context must be a LifecycleOwner, and its
 * destruction shuts down the executor and the scanner.
 */
package com.prirevio.laanonimaplus.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageProxy
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.core.content.ContextCompat
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.google.mlkit.vision.barcode.BarcodeScannerOptions
import com.google.mlkit.vision.barcode.BarcodeScanning
import com.google.mlkit.vision.barcode.common.Barcode
import com.google.mlkit.vision.common.InputImage
import com.prirevio.laanonimaplus.databinding.ViewBarcodeScannerBinding
import java.util.concurrent.Executors

/**
 * Camera preview that reads barcodes. startScanning binds the back camera to the hosting
 * activity's lifecycle; the first barcode read goes to the listener and stops the reading until
 * startScanning is called again (the preview keeps running).
 */
class BarcodeScannerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    interface OnBarcodeScannedListener {
        fun onBarcodeScanned(result: String)
    }

    /**
     * Inflates the layout attached to this view; it supplies the camera preview surface.
     */
    private val binding = ViewBarcodeScannerBinding.inflate(LayoutInflater.from(context), this, true)
    private val scanner = BarcodeScanning.getClient(
        BarcodeScannerOptions.Builder().setBarcodeFormats(Barcode.FORMAT_ALL_FORMATS).build()
    )
    /**
     * A single worker thread, so analyze handles one frame at a time.
     */
    private val analysisExecutor = Executors.newSingleThreadExecutor()
    private var listener: OnBarcodeScannedListener? = null
    /**
     * Added on each startScanning call. A lifecycle keeps a given observer only once, so repeated
     * calls do not stack it.
     */
    private val lifecycleObserver = object : DefaultLifecycleObserver {
        override fun onDestroy(owner: LifecycleOwner) {
            analysisExecutor.shutdown()
            scanner.close()
        }
    }

    @Volatile
    private var scanning = false

    fun setOnBarcodeScannedListener(listener: OnBarcodeScannedListener) {
        this.listener = listener
    }

    /**
     * Sets the flag before binding, so the first frame analysed is already read. Casting the
     * context to LifecycleOwner throws if the view sits in a plain Context.
     */
    fun startScanning() {
        scanning = true
        (context as LifecycleOwner).lifecycle.addObserver(lifecycleObserver)
        val providerFuture = ProcessCameraProvider.getInstance(context)
        // Runs on the main executor once the provider is ready. unbindAll first releases every use
        // case bound to the provider, so a repeated call rebinds instead of adding a second
        // preview.
        providerFuture.addListener({
            val preview = Preview.Builder().build()
            preview.setSurfaceProvider(binding.cameraPreview.surfaceProvider)
            val analysis = ImageAnalysis.Builder()
                .setBackpressureStrategy(ImageAnalysis.STRATEGY_KEEP_ONLY_LATEST)
                .build()
            // With KEEP_ONLY_LATEST, the next frame arrives only after the previous one is closed,
            // so slow recognition skips frames instead of queueing them.
            analysis.setAnalyzer(analysisExecutor) { analyze(it) }
            val provider = providerFuture.get()
            provider.unbindAll()
            provider.bindToLifecycle(context as LifecycleOwner, CameraSelector.DEFAULT_BACK_CAMERA, preview, analysis)
        }, ContextCompat.getMainExecutor(context))
    }

    private fun analyze(frame: ImageProxy) {
        // Frames keep arriving while scanning is off, and closing them at once lets the next one
        // come.
        if (!scanning) {
            frame.close()
            return
        }
        // The rotation is passed on so that ML Kit reads a barcode captured in any device
        // orientation.
        val image = InputImage.fromBitmap(frame.toBitmap(), frame.imageInfo.rotationDegrees)
        // The frame is closed only when recognition completes, whether it succeeds or fails, which
        // keeps at most one frame in flight.
        scanner.process(image)
            .addOnSuccessListener(ContextCompat.getMainExecutor(context)) { barcodes ->
                val result = barcodes.firstNotNullOfOrNull { it.rawValue }
                // The flag is checked again on the main thread, so a result reaches the listener
                // only while scanning is still on.
                if (result != null && scanning) {
                    scanning = false
                    listener?.onBarcodeScanned(result)
                }
            }
            .addOnCompleteListener { frame.close() }
    }
}
