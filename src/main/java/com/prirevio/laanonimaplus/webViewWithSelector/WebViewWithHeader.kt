/*
 * Shows a configured web page in a WebView, headed by the option picked on the previous screen,
 * and connects the page to native features. The option passed in the arguments decides which
 * configured URL is loaded. The WebViewClient sends tel, mailto and WhatsApp links to outside
 * apps, and it drives the progress indicator through the shared loading flag. Downloads go to
 * DownloadManager, or to a JavaScript bridge for blob URLs. A file input opens a chooser offering
 * the camera or a file picker; the page's callback waits in imagePathCallback from
 * onShowFileChooser until onActivityResult hands it the result. Back steps through the WebView
 * history before returning to the selector screen.
 */
package com.prirevio.laanonimaplus.webViewWithSelector

import android.Manifest
import android.app.Activity
import android.app.DownloadManager
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.os.Parcelable
import android.provider.MediaStore
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.DownloadListener
import android.webkit.URLUtil
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Toast

import androidx.activity.OnBackPressedCallback
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.navigation.fragment.findNavController

import com.prirevio.laanonimaplus.BaseFragment
import com.prirevio.laanonimaplus.R
import com.prirevio.laanonimaplus.databinding.FragmentWebViewWithHeaderBinding
import com.prirevio.laanonimaplus.utils.Constants
import com.prirevio.laanonimaplus.utils.JavascriptInterface

import java.io.File
import java.io.IOException

class WebViewWithHeader : BaseFragment() {

    /**
     * Holds a "file:"-prefixed path to the photo file prepared for the camera, for example
     * "file:/storage/emulated/0/DCIM/Camera/JPEG_<millis>.jpg". onActivityResult falls back to it
     * when the result carries no data URI.
     */
    private var cameraImagePath: String? = null
    /**
     * Holds the page's pending file-chooser callback until a result arrives. It is reset to null
     * after each delivery so that no callback receives a value twice.
     */
    private var imagePathCallback: ValueCallback<Array<Uri>>? = null


    /**
     * Tracks whether the progress indicator is showing. Every showProgress/hideProgress call
     * checks it first, so the two calls stay paired even when page events repeat.
     */
    private var loading = false
    lateinit var binding: FragmentWebViewWithHeaderBinding
    /**
     * Set from the "optionSelected" argument. If that argument is missing, toString() on null
     * yields the text "null", and that value leads to the second URL below.
     */
    var seletion: String = ""

    private var clearHistory = false
    private lateinit var javaScriptInterface: JavascriptInterface
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentWebViewWithHeaderBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val nameOfClass = this::class.java.simpleName

        logScreen(nameOfClass)


        arguments?.let {
            // If the argument is absent, this stores the literal "null" rather than an empty
            // string.
            seletion = it.getString("optionSelected").toString()
        }

        binding.tvHeader.text = "Tarjeta: $seletion"

        // Only the exact text "Tarjetas Bancarias" selects URL_TO_INSTALLMENT_PLAN; any other
        // value, including "null", loads URL_TO_INSTALLMENT_PLAN_TLA.
        if (seletion == "Tarjetas Bancarias") {
            binding.webView.loadUrl(prefs.getConfig(Constants.CONFIGURATION.URL_TO_INSTALLMENT_PLAN))
        } else {
            binding.webView.loadUrl(prefs.getConfig(Constants.CONFIGURATION.URL_TO_INSTALLMENT_PLAN_TLA))
        }


        binding.cardViewContainer.setOnClickListener {
            // Hides the progress indicator first, so it cannot stay on screen after the
            // navigation.
            if (loading) hideProgress()
            findNavController().navigate(R.id.action_webViewWithHeader_to_selectorFragment)
        }

        javaScriptInterface = JavascriptInterface(requireContext())
        // Exposes the bridge to page scripts as the global "Android" object; the blob download
        // below relies on it.
        binding.webView.addJavascriptInterface(javaScriptInterface, "Android")
        binding.webView.settings.mediaPlaybackRequiresUserGesture = false
        binding.webView.settings.domStorageEnabled = true
        binding.webView.settings.allowContentAccess = true
        binding.webView.settings.allowFileAccess = true
        binding.webView.settings.setSupportZoom(false)
        binding.webView.settings.userAgentString = "android"
        binding.webView.settings.javaScriptEnabled = true
        binding.webView.settings.javaScriptCanOpenWindowsAutomatically = true
        // The WebView hands downloads to this listener instead of fetching them itself. Any
        // exception along the way ends in a toast rather than a crash.
        binding.webView.setDownloadListener(DownloadListener { url, userAgent, contentDisposition, mimetype, contentLength ->
            try {
                // DownloadManager cannot fetch a blob: URL, so the script built by the bridge is
                // evaluated inside the page.
                if (url.startsWith("blob:")) {
                    binding.webView.evaluateJavascript(
                        javaScriptInterface.getBase64StringFromBlobUrl(url),
                        null
                    )
                } else {
                    val request = DownloadManager.Request(Uri.parse(url))
                    request.allowScanningByMediaScanner()
                    request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
                    // The file name comes from the URL, the Content-Disposition header and the
                    // MIME type, and the file is saved in the public Downloads folder.
                    request.setDestinationInExternalPublicDir(
                        Environment.DIRECTORY_DOWNLOADS,
                        URLUtil.guessFileName(url, contentDisposition, mimetype)
                    )
                    val dm =
                        requireActivity().getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
                    dm.enqueue(request)
                }
            } catch (e: Exception) {
                Toast.makeText(
                    requireContext(),
                    getString(R.string.error_in_download_toast),
                    Toast.LENGTH_SHORT
                ).show()
                e.printStackTrace()
            }
        })

        binding.webView.webChromeClient = getCustomWebChromeClient()

        binding.webView.webViewClient = object : WebViewClient() {
            // Returning true stops the WebView from loading the URL. Ordinary http/https links
            // return false and load in place; every other scheme, and any URL containing
            // "whatsapp.com", is kept out of the WebView.
            override fun shouldOverrideUrlLoading(wv: WebView, url: String): Boolean {
                var handle = false
                // Clears the indicator of the page being left; onPageStarted turns it on again for
                // the next load.
                if (loading) hideProgress()
                loading = false
                if (!URLUtil.isNetworkUrl(url) || url.contains("whatsapp.com")) {
                    // Dialer and mail links open an outside app. A missing handler is only logged,
                    // and the URL is still consumed.
                    handle = if (url.startsWith("tel:") || url.startsWith("mailto:")) {
                        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                        try {
                            startActivity(intent)
                        } catch (e: ActivityNotFoundException) {
                            e.printStackTrace()
                        }
                        true
                    } else {
                        if (url.contains("whatsapp:/")) {
                            val intent = Intent(
                                Intent.ACTION_VIEW, Uri.parse(
                                    url.replace(
                                        "whatsapp:/",
                                        "https://api.whatsapp.com"
                                    )
                                )
                            )
                            startActivity(intent)
                            true
                        } else if (url.contains("whatsapp.com")) {
                            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                            startActivity(intent)
                            true
                        } else {
                            // Any other non-network scheme is consumed without doing anything, so
                            // the WebView never tries to load it.
                            true
                        }
                    }
                }
                return handle
            }

            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
                if (!loading) showProgress()
                loading = true
            }

            override fun onPageFinished(view: WebView?, url: String?) {
                // The flag acts only once: it is reset here, so later page loads keep their
                // history.
                if (clearHistory) {
                    clearHistory = false
                    binding.webView.clearHistory()
                }
                if (loading) hideProgress()
                loading = false
            }
        }

        // Tied to the view lifecycle, so the callback is removed when this fragment's view is
        // destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    if (binding.webView.canGoBack()) {
                        binding.webView.goBack()
                    } else {
                        if (loading) hideProgress()
                        // Disables itself before navigating, so the callback stops intercepting
                        // further back presses.
                        isEnabled = false
                        findNavController().navigate(R.id.action_webViewWithHeader_to_selectorFragment)
                    }
                }
            }
        )
    }

    private fun getCustomWebChromeClient(): WebChromeClient {
        return object : WebChromeClient() {
            /**
             * Returning true means the callback has been kept and will be answered in
             * onActivityResult. Before Android Q, storage permission is requested first, then
             * camera permission; while either is missing, this returns false and the page has to
             * ask again once permission is granted.
             */
            override fun onShowFileChooser(
                view: WebView?,
                filePath: ValueCallback<Array<Uri>>?,
                fileChooserParams: FileChooserParams?
            ): Boolean {
                // first checking for permissions
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q && ContextCompat.checkSelfPermission(
                        requireContext(),
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                    )
                    != PackageManager.PERMISSION_GRANTED
                ) {
                    ActivityCompat.requestPermissions(
                        requireActivity(), arrayOf(
                            Manifest
                                .permission.WRITE_EXTERNAL_STORAGE
                        ), CAMERA_REQUEST_CODE
                    )
                    return false
                } else if (ContextCompat.checkSelfPermission(
                        requireContext(),
                        Manifest.permission.CAMERA
                    )
                    != PackageManager.PERMISSION_GRANTED
                ) {
                    requestPermissions(
                        arrayOf(Manifest.permission.CAMERA),
                        CAMERA_REQUEST_CODE
                    )
                    return false
                } else {
                    // A chooser request still waiting is answered with null first, so the earlier
                    // page request is not left hanging.
                    if (imagePathCallback != null) {
                        imagePathCallback!!.onReceiveValue(null)
                        imagePathCallback = null
                    }
                    imagePathCallback = filePath

                    // setup the chooser intent
                    val takePictureIntent = createImageCaptureIntent()

                    val intentForFilesSelection = Intent(Intent.ACTION_GET_CONTENT).apply {
                        addCategory(Intent.CATEGORY_OPENABLE)
                        type = INTENT_FILE_TYPE
                    }

                    // The camera intent is offered next to the file picker inside one chooser
                    // titled from resources.
                    val initialIntents: Array<Parcelable> = arrayOf(takePictureIntent)
                    val chooserIntent = Intent(Intent.ACTION_CHOOSER)
                    with(chooserIntent) {
                        putExtra(Intent.EXTRA_INITIAL_INTENTS, initialIntents)
                        putExtra(Intent.EXTRA_INTENT, intentForFilesSelection as Parcelable)
                        putExtra(Intent.EXTRA_TITLE, getString(R.string.title_of_chooser))
                    }

                    try {
                        // The result comes back to onActivityResult with REQUEST_SELECT_FILE.
                        startActivityForResult(chooserIntent, REQUEST_SELECT_FILE)
                    } catch (e: ActivityNotFoundException) {
                        // If no app can handle the chooser, the stored state is cleared so that
                        // nothing waits on a result that will never arrive.
                        imagePathCallback = null
                        cameraImagePath = null
                        showGenericError()
                        return false
                    }
                }
                return true
            }

            /**
             * Builds the camera capture intent, adding an output file when a camera app is available.
             *
             * @return The intent with the image path to take a picture
             */
            private fun createImageCaptureIntent(): Intent {
                val takePictureIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE).also { intent ->
                    intent.resolveActivity(requireContext().packageManager)?.also {
                        var photoFile: File? = null
                        try {
                            photoFile = createImageFile()
                            intent.putExtra("CameraImagePath", cameraImagePath)
                        } catch (e: IOException) {
                            e.printStackTrace()
                        }

                        // Continue only if the File was successfully created
                        photoFile?.also {
                            // cameraImagePath gets the "file:" prefix so onActivityResult can
                            // parse it directly as a Uri. The camera itself receives a
                            // FileProvider content URI under the "<package>.provider" authority.
                            cameraImagePath = CAMERA_PHOTO_PATH_POSTFIX + it.absolutePath
                            val photoURI = FileProvider.getUriForFile(requireContext(), "${requireContext().packageName}.provider", it)
                            intent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI)
                        }
                    }
                }

                return takePictureIntent

            }

            /**
             * Create image file path for camera.
             */
            private fun createImageFile(): File {
                // Builds only the path, for example "<external
                // storage>/DCIM/Camera/JPEG_<millis>.jpg"; the file is not created here.
                val dirCameraFolder = "/DCIM/Camera/"
                val timeStamp = System.currentTimeMillis().toString()
                val imageFileName = PHOTO_NAME_POSTFIX + timeStamp
                val storageDir = Environment.getExternalStorageDirectory().absolutePath
                return File("$storageDir$dirCameraFolder$imageFileName$PHOTO_FORMAT")
            }

        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Only logs the outcome. A granted permission does not reopen the chooser, so the user has
        // to trigger the file input again.
        if (requestCode == CAMERA_REQUEST_CODE) {
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                Log.d("console_message", "permisos aceptados")
            } else {
                Log.d("console_message", "permisos denegados")
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        val results: Array<Uri>?
        val dataString = data?.dataString
        // Acts only on the chooser's request code and only while a page callback is waiting.
        if (requestCode == REQUEST_SELECT_FILE && imagePathCallback != null) {
            if (resultCode == Activity.RESULT_OK) {
                // A camera capture usually returns no data URI, so the prepared camera path is
                // used; a file pick returns its URI in dataString. A cancelled chooser delivers
                // null to the page.
                results = if (dataString == null) {
                    cameraImagePath?.let { arrayOf(Uri.parse(it)) }
                } else {
                    dataString?.let { arrayOf(Uri.parse(it)) }
                }
            } else {
                results = null
            }
            // The callback is always answered exactly once and then dropped.
            imagePathCallback?.onReceiveValue(results)
            imagePathCallback = null
        }
    }

    companion object {
        private const val INTENT_FILE_TYPE = "*/*"
        /**
         * Request codes that tie permission and activity results back to this fragment.
         */
        private const val REQUEST_SELECT_FILE = 13
        private const val CAMERA_PHOTO_PATH_POSTFIX = "file:"
        private const val CAMERA_REQUEST_CODE = 113
        private const val PHOTO_NAME_POSTFIX = "JPEG_"
        private const val PHOTO_FORMAT = ".jpg"
    }
}
