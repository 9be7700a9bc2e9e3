/*
 * Shows a web page in a WebView whose URL and toolbar title come from the launching intent, and
 * connects what the page does to Android. onCreate configures the view, downloads, the file
 * chooser client and a WebViewClient that intercepts dial, mail, whatsapp and survey-closing URLs,
 * then loads the URL. File picking spans three methods: onShowFileChooser stores the page's
 * callback in imagePathCallback and a photo path in cameraImagePath, and onActivityResult later
 * answers that callback once and clears it. onDestroy wipes cookies, web storage, cache and
 * history, and onBackPressed walks page history before leaving.
 */
package com.prirevio.laanonimaplus.genericWebviewScreen

import android.Manifest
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
import android.provider.MediaStore
import android.util.Log
import android.webkit.CookieManager
import android.webkit.URLUtil
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebStorage
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Toast

import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider

import com.prirevio.laanonimaplus.BaseActivity
import com.prirevio.laanonimaplus.R
import com.prirevio.laanonimaplus.databinding.ActivityGenericWebviewBinding
import com.prirevio.laanonimaplus.home.HomeNavigationActivity
import com.prirevio.laanonimaplus.utils.JavascriptInterface

import java.io.File
import java.io.IOException

/**
 * Reads the extras "seguro" (title), "url", "changeToolBarBack", "fromPush", "NAME_SCREEN_TO_LOG",
 * "loading" and "EXTRA_GIVEAWAYS_BACK_TO_HOME"; a missing "url" reaches loadUrl as the text "null"
 * through toString().
 */
class GenericWebviewActivity : BaseActivity() {

    companion object {
        /**
         * Ties the chooser started in onShowFileChooser to its answer in onActivityResult.
         */
        private const val REQUEST_SELECT_FILE = 13
        private const val INTENT_FILE_TYPE = "*/*"
        private const val PHOTO_NAME_POSTFIX = "JPEG_"
        private const val PHOTO_FORMAT = ".jpg"
        /**
         * Joined in front of the photo's absolute path so cameraImagePath parses as a file URI,
         * e.g. file:/storage/emulated/0/DCIM/Camera/JPEG_<millis>.jpg.
         */
        private const val CAMERA_PHOTO_PATH_POSTFIX = "file:"
        /**
         * Used for both runtime permission requests in onShowFileChooser, so
         * onRequestPermissionsResult sees the same code for storage and camera.
         */
        private const val CAMERA_REQUEST_CODE = 113
    }

    /**
     * Pending callback from the page's file input; onShowFileChooser answers any older one with
     * null before replacing it, and onActivityResult answers and clears it.
     */
    private var imagePathCallback: ValueCallback<Array<Uri>>? = null
    /**
     * File URI string of the photo the camera was asked to write; used only when the chooser
     * result carries no data.
     */
    private var cameraImagePath: String? = null

    /**
     * Null when the extra is absent; also decides which closing-URL rule in
     * shouldOverrideUrlLoading can match.
     */
    private val screenTitle by lazy {
        intent.getStringExtra("seguro")
    }

    private val url by lazy {
        intent.getStringExtra("url")
    }

    private lateinit var binding: ActivityGenericWebviewBinding
    /**
     * While true, progress is shown at each page start and hidden at each finish; the first
     * intercepted navigation clears it for good.
     */
    private var loading = false
    /**
     * One-shot flag: onPageFinished resets it before clearing history, so each setting wipes
     * history once.
     */
    private var clearHistory = false
    private lateinit var javaScriptInterface: JavascriptInterface

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityGenericWebviewBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initToolbar(screenTitle)

        // A task root or a push launch has nothing beneath it, so the cross opens home before
        // finishing instead of only finishing.
        if (intent.getBooleanExtra("changeToolBarBack", false)) {
            binding.tlbNewHome.ivBackActivity.setImageResource(R.drawable.back_cross)
            binding.tlbNewHome.ivBackActivity.setOnClickListener {
                if (this.isTaskRoot || intent.getBooleanExtra("fromPush", false)) {
                    val intent = Intent(this, HomeNavigationActivity::class.java)
                    intent.putExtra("screen", "home")
                    startActivity(intent)
                    finish()
                } else finish()
            }
        }

        if (!intent.getStringExtra("NAME_SCREEN_TO_LOG").isNullOrEmpty()) {
            logScreen(intent.getStringExtra("NAME_SCREEN_TO_LOG"))
        }

        loading = intent.getBooleanExtra("loading", false)

        // Exposed to page scripts as window.Android; it also supplies the script that reads blob
        // downloads below.
        javaScriptInterface = JavascriptInterface(this@GenericWebviewActivity)
        binding.wvGeneric.addJavascriptInterface(javaScriptInterface, "Android")

        // Lets page media start playing without a tap.
        binding.wvGeneric.settings.mediaPlaybackRequiresUserGesture = false
        binding.wvGeneric.settings.domStorageEnabled = true
        binding.wvGeneric.settings.setAllowContentAccess(true)
        binding.wvGeneric.settings.setAllowFileAccess(true)
        binding.wvGeneric.settings.setSupportZoom(false)

        // Replaces the entire default user agent rather than appending to it.
        binding.wvGeneric.settings.userAgentString = "android"
        binding.wvGeneric.settings.javaScriptEnabled = true
        binding.wvGeneric.settings.javaScriptCanOpenWindowsAutomatically = true

        // Blob URLs live only inside the page, so DownloadManager cannot fetch them; the
        // interface's script runs in the page instead. Other URLs go to public Downloads under a
        // name guessed from URL, Content-Disposition and MIME type, e.g. attachment;
        // filename=report.pdf gives report.pdf.
        binding.wvGeneric.setDownloadListener { url, userAgent, contentDisposition, mimeType, _ ->
            try {
                if (url.startsWith("blob:")) {
                    binding.wvGeneric.evaluateJavascript(javaScriptInterface.getBase64StringFromBlobUrl(url), null)
                } else {
                    val request = DownloadManager.Request(Uri.parse(url))
                    request.allowScanningByMediaScanner()
                    request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
                    request.setDestinationInExternalPublicDir(
                        Environment.DIRECTORY_DOWNLOADS,
                        URLUtil.guessFileName(url, contentDisposition, mimeType)
                    )
                    val dm = getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
                    dm.enqueue(request)
                }
            } catch (ex: Exception) {
                // Any failure while queuing, such as an unparsable URI, ends in a toast rather
                // than a crash.
                Toast.makeText(
                    this@GenericWebviewActivity,
                    getString(R.string.error_in_download_toast),
                    Toast.LENGTH_SHORT
                ).show()
                ex.printStackTrace()
            }
        }

        binding.wvGeneric.webChromeClient = getCustomWebChromeClient()

        binding.wvGeneric.webViewClient = object : WebViewClient() {
            // Returning true keeps the URL out of the WebView and false lets it load; checks run
            // in order and the first match wins.
            override fun shouldOverrideUrlLoading(wv: WebView, url: String): Boolean {
                // Any navigation reaching here ends the initial loading mode, even one then handed
                // to another app.
                if (loading) hideProgress()
                loading = false

                // With no handling app the exception is only logged, and the URL is still
                // consumed.
                if (url.startsWith("tel:") || url.startsWith("mailto:")) {
                    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                    try {
                        startActivity(intent)
                    } catch (ex: ActivityNotFoundException) {
                        ex.printStackTrace()
                    }
                    return true
                }

                if (url.contains("whatsapp:/")) {
                    var url2 = url
                    url2 = url2.replace("whatsapp:/", "https://api.whatsapp.com")
                    val intentPost = Intent(Intent.ACTION_VIEW, Uri.parse(url2))
                    startActivity(intentPost)
                    return true
                }

                // A match anywhere in the URL, path or query included, sends it out of the
                // WebView.
                if (url.contains("whatsapp.com")) {
                    val intentPost = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                    startActivity(intentPost)
                    return true
                }

                // este if es para el caso del quiz
                if (screenTitle == getString(R.string.title_quiz_tla) && url == "https://www.retailer.example/nuestra-tarjeta") {
                    // Reaching this page during the quiz replaces the screen with home, whatever
                    // lies below in the back stack.
                    val intent = Intent(this@GenericWebviewActivity, HomeNavigationActivity::class.java)
                    intent.putExtra("screen", "home")
                    startActivity(intent)
                    finish()
                    return true
                }

                // este if es para el caso de la encuesta
                if (screenTitle == getString(R.string.title_la_survey) && (url == "https://plus.retailer.example/#/%EF%BB%BF" || url == "https://plus.retailer.example/#/")) {
                    // Both checks are exact string comparisons, so any extra path or query does
                    // not close the survey.
                    if (this@GenericWebviewActivity.isTaskRoot || intent.getBooleanExtra("fromPush", false)) {
                        val intent =
                            Intent(this@GenericWebviewActivity, HomeNavigationActivity::class.java)
                        intent.putExtra("screen", "home")
                        startActivity(intent)
                        finish()
                    } else finish()
                    return true
                }

                // este if es para el caso de la encuesta de prestamos
                if (screenTitle == getString(R.string.title_loan_survey) && url.contains(
                        URL_TO_CLOSE_LOANS_SURVEY
                    )
                ) {
                    // finishAffinity closes every activity of this task; in the task-root or push
                    // case home is first started with NEW_TASK so the app keeps a screen.
                    if (this@GenericWebviewActivity.isTaskRoot || intent.getBooleanExtra(
                            "fromPush",
                            false
                        )
                    ) {
                        val intent =
                            Intent(this@GenericWebviewActivity, HomeNavigationActivity::class.java)
                        intent.putExtra("screen", "home")
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        startActivity(intent)
                        finishAffinity()
                        return true
                    } else {
                        finishAffinity()
                    }
                }

                // Every other URL loads inside the WebView.
                return false
            }

            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
                if (loading) showProgress()
            }

            override fun onPageFinished(view: WebView?, url: String?) {
                // Clearing at the next page's finish makes that page the first history entry.
                if (clearHistory) {
                    clearHistory = false
                    binding.wvGeneric.clearHistory()
                }
                if (loading) hideProgress()
            }
        }

        binding.wvGeneric.loadUrl(url.toString())
    }

    override fun onDestroy() {
        super.onDestroy()

        // Any exception during cleanup is logged and swallowed so destruction still completes.
        try {
            // CookieManager and WebStorage are app-wide singletons, so every WebView in the app
            // loses its cookies and stored data here, not only this one.
            val cookieManager = CookieManager.getInstance()
            cookieManager.removeAllCookies {
                Log.d(
                    "GenericWebview",
                    "Clear cookies"
                )
            }
            cookieManager.removeAllCookie()
            cookieManager.removeSessionCookie()
            cookieManager.flush()

            WebStorage.getInstance().deleteAllData()

            // Plain clients stop late callbacks from reaching this activity's overrides during
            // teardown.
            binding.wvGeneric.webViewClient = WebViewClient()
            binding.wvGeneric.webChromeClient = WebChromeClient()

            binding.wvGeneric.clearCache(true)
            binding.wvGeneric.clearFormData()
            binding.wvGeneric.clearHistory()
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    private fun getCustomWebChromeClient(): WebChromeClient = object : WebChromeClient() {
        override fun onShowFileChooser(
            webView: WebView?,
            filePathCallback: ValueCallback<Array<Uri>>?,
            fileChooserParams: FileChooserParams?
        ): Boolean {
            // Before Android 10 storage write access is asked for first; returning false means the
            // callback is not kept, so the user must tap the file input again after granting.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q && ContextCompat.checkSelfPermission(
                    this@GenericWebviewActivity,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                ActivityCompat.requestPermissions(
                    this@GenericWebviewActivity,
                    arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE),
                    CAMERA_REQUEST_CODE
                )
                return false
            }
            // Camera access is likewise requested with the chooser skipped for this attempt.
            if (checkSelfPermission(Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                requestPermissions(arrayOf(Manifest.permission.CAMERA), CAMERA_REQUEST_CODE)
                return false
            }

            // Double check that we don't have any existing callbacks
            imagePathCallback?.onReceiveValue(null)
            imagePathCallback = null
            imagePathCallback = filePathCallback

            // Prepare the set of intents
            val captureIntent = createImageCaptureIntent()
            val contentIntent = Intent(Intent.ACTION_GET_CONTENT).apply {
                addCategory(Intent.CATEGORY_OPENABLE)
                type = INTENT_FILE_TYPE
            }

            // Build the chooser intent with multiple options
            val intents: Array<Intent> = arrayOf(captureIntent)

            // The camera intent appears beside a GET_CONTENT picker for any type; the pick returns
            // through onActivityResult under REQUEST_SELECT_FILE.
            val chooserIntent = Intent(Intent.ACTION_CHOOSER).apply {
                putExtra(Intent.EXTRA_INITIAL_INTENTS, intents)
                putExtra(Intent.EXTRA_INTENT, contentIntent)
                putExtra(Intent.EXTRA_TITLE, getString(R.string.title_of_chooser))
            }

            // If no app can show the chooser, the pending state is reset and false tells WebView
            // the callback was not taken.
            return try {
                startActivityForResult(chooserIntent, REQUEST_SELECT_FILE)
                true
            } catch (e: ActivityNotFoundException) {
                this@GenericWebviewActivity.imagePathCallback = null
                cameraImagePath = null
                showGenericError()
                false
            }
        }

        // Returns the capture intent even when no camera app resolves or the file cannot be made;
        // then it carries no EXTRA_OUTPUT.
        private fun createImageCaptureIntent(): Intent {
            val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
            intent.resolveActivity(packageManager)?.also {
                val imageFile = try {
                    createImageFile().also {
                        intent.putExtra("CameraImagePath", cameraImagePath)
                    }
                } catch (ex: IOException) {
                    ex.printStackTrace()
                    null
                }
                if (imageFile != null) {
                    // The camera writes through a content URI from the app's FileProvider under
                    // authority packageName.provider, while the stored path keeps the plain file
                    // form handed back to the page.
                    cameraImagePath = CAMERA_PHOTO_PATH_POSTFIX + imageFile.absolutePath
                    intent.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(this@GenericWebviewActivity, "$packageName.provider", imageFile))
                }
            }
            return intent
        }

        // Only builds the File object; nothing is created on disk here. The name is the prefix,
        // current milliseconds and .jpg under DCIM/Camera of external storage.
        private fun createImageFile(): File {
            val timeStamp = "$PHOTO_NAME_POSTFIX${System.currentTimeMillis()}"
            val photoLocation =
                Environment.getExternalStorageDirectory().absolutePath + "/DCIM/Camera/"
            return File("$photoLocation${timeStamp}${PHOTO_FORMAT}")
        }
    }

    /**
     * Only logs the outcome; a grant does not reopen the chooser.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == CAMERA_REQUEST_CODE) {
            // grantResults is empty when the request was interrupted
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) Log.d(
                "console_message",
                "permisos aceptados"
            ) else Log.d("console_message", "permisos denegados")
        }
    }

    /**
     * For a chooser result: cancel or failure sends null, a picked item sends its data URI, and a
     * camera shot with no returned data sends cameraImagePath.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_SELECT_FILE) {
            // No pending callback means there is nothing to answer.
            if (imagePathCallback == null) return
            var results: Array<Uri>? = null;
            if (resultCode == RESULT_OK) {
                if (data == null || data.dataString == null) {
                    //If there is not data, then we may have taken a photo
                    if (cameraImagePath != null) {
                        results = arrayOf(Uri.parse(cameraImagePath))
                    }
                } else {
                    val dataString = data.dataString
                    if (dataString != null) {
                        results = arrayOf(Uri.parse(dataString))
                    }
                }
            }

            // Null is delivered too, since WebView expects each accepted callback to be answered;
            // clearing afterwards prevents a second delivery.
            imagePathCallback?.onReceiveValue(results)
            imagePathCallback = null
        }
    }

    /**
     * Page history is used first; at its start, push and giveaways launches open home with
     * CLEAR_TOP, removing activities above an existing home, and other launches fall back to
     * default back handling.
     */
    override fun onBackPressed() {
        if (binding.wvGeneric.canGoBack()) {
            binding.wvGeneric.goBack()
        } else if (intent.getBooleanExtra("fromPush", false)
            || intent.getBooleanExtra("EXTRA_GIVEAWAYS_BACK_TO_HOME", false)
        ) {
            val newIntent = Intent(this@GenericWebviewActivity, HomeNavigationActivity::class.java)
            newIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            newIntent.putExtra("screen", "home")
            startActivity(newIntent)
            finish()
        } else {
            super.onBackPressed()
        }
    }
}

/**
 * Matched with contains, so this address with any query string or suffix appended also closes the
 * loans survey.
 */
private const val URL_TO_CLOSE_LOANS_SURVEY = "https://www.retailer-online.example/paginas/landing_prestamos.php"
