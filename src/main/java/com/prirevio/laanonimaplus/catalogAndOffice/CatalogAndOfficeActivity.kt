/*
 * Shows a web page of offices or of catalogs in a WebView, picked by the "sucursal" extra, for a
 * province and city the user chooses. At start, autocompleteLocation reads the saved province and
 * city from prefs and loads the matching URL through changeURL. Picking a location in
 * SearchCityActivity saves it to prefs and reloads the page. The WebViewClient keeps plain web
 * links inside the WebView and passes phone, mail and WhatsApp links to other apps. The download
 * listener sends blob URLs to the JavaScript bridge and all other URLs to DownloadManager, and
 * Back steps through the WebView history before it closes the screen.
 */
package com.prirevio.laanonimaplus.catalogAndOffice

import android.app.Activity
import android.app.DownloadManager
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.view.View
import android.webkit.DownloadListener
import android.webkit.URLUtil
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import com.prirevio.laanonimaplus.BaseActivity
import com.prirevio.laanonimaplus.R
import com.prirevio.laanonimaplus.databinding.ActivityCatalogAndOfficeBinding
import com.prirevio.laanonimaplus.home.HomeNavigationActivity
import com.prirevio.laanonimaplus.utils.JavascriptInterface
import java.util.Locale

class CatalogAndOfficeActivity : BaseActivity() {

    private lateinit var binding: ActivityCatalogAndOfficeBinding

    /**
     * Read lazily from the launching intent on first use; a missing extra gives false, which
     * selects catalog mode everywhere this flag is checked.
     */
    private val constantWebToCharge by lazy {
        intent.getBooleanExtra("sucursal", false)
    }

    /**
     * Lazy so that one instance is both exposed to the page and used later to build the blob
     * download script.
     */
    private val javaScriptInterface by lazy {
        JavascriptInterface(this)
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCatalogAndOfficeBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initView()
    }

    private fun initView() {

        if (constantWebToCharge) {
            //SUCURSALES
            initToolbar(getString(R.string.title_offices))
            logScreen("OfficeActivity")
        } else {
            //CATALOGOS
            initToolbar(getString(R.string.title_catalog))
            logScreen("CatalogActivity")
        }

        // Page scripts reach this object under the name "Android"; it is added before any loadUrl
        // call so the first page can already see it.
        binding.webViewCatalog.addJavascriptInterface(javaScriptInterface, "Android")

        binding.webViewCatalog.settings.mediaPlaybackRequiresUserGesture = false
        binding.webViewCatalog.settings.domStorageEnabled = true
        binding.webViewCatalog.settings.allowContentAccess = true
        binding.webViewCatalog.settings.allowFileAccess = true
        binding.webViewCatalog.settings.setSupportZoom(true)
        binding.webViewCatalog.settings.builtInZoomControls = true
        binding.webViewCatalog.settings.displayZoomControls = false
        // Replaced by the full browser user agent set a few lines below, so pages receive that
        // longer string.
        binding.webViewCatalog.settings.userAgentString = "android"
        binding.webViewCatalog.settings.javaScriptEnabled = true
        binding.webViewCatalog.isVerticalScrollBarEnabled = true
        binding.webViewCatalog.isScrollbarFadingEnabled = false
        binding.webViewCatalog.settings.setJavaScriptCanOpenWindowsAutomatically(true)
        binding.webViewCatalog.settings.userAgentString =
            "Mozilla/5.0 (Linux; Android 11; Pixel 5) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/94.0.4606.61 Mobile Safari/537.36"

        binding.webViewCatalog.webViewClient = object : WebViewClient() {
            override fun shouldOverrideUrlLoading(
                view: WebView,
                url: String,
            ): Boolean {
                // False lets the WebView load the URL itself; true means the link was handled here
                // and the current page stays.
                val result: Boolean
                // Web links stay in the WebView unless they mention whatsapp.com; those fall
                // through to the last WhatsApp branch and open outside the app.
                if (URLUtil.isNetworkUrl(url) && !url.contains("whatsapp.com")) {
                    result = false
                } else if (url.startsWith("tel:") || url.startsWith("mailto:")) {
                    val i = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                    try {
                        startActivity(i)
                    } catch (e: ActivityNotFoundException) {
                        e.printStackTrace()
                    }
                    result = true
                } else if (url.contains("whatsapp:/")) {
                    val i = Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse(
                            url.replace(
                                "whatsapp:/",
                                "https://api.whatsapp.com"
                            )
                        )
                    )
                    startActivity(i)
                    result = true
                } else if (url.contains("whatsapp.com")) {
                    val i = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                    startActivity(i)
                    result = true
                } else {
                    // Any other scheme, such as intent: or file:, is swallowed without loading
                    // anything.
                    result = true
                }
                return result
            }
        }

        binding.webViewCatalog.setDownloadListener(DownloadListener { url, _, contentDisposition, mimetype, _ ->
            try {
                // A blob URL only exists inside the page, so DownloadManager cannot fetch it; the
                // script from the bridge is run in the page instead.
                if (url.startsWith("blob:")) {
                    binding.webViewCatalog.evaluateJavascript(
                        javaScriptInterface.getBase64StringFromBlobUrl(
                            url
                        ), null
                    )
                } else {
                    val request = DownloadManager.Request(Uri.parse(url))
                    request.allowScanningByMediaScanner()
                    request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
                    // The file name is guessed from the URL, the Content-Disposition header and
                    // the MIME type, and the file goes to the public Downloads folder.
                    request.setDestinationInExternalPublicDir(
                        Environment.DIRECTORY_DOWNLOADS, URLUtil.guessFileName(
                            url, contentDisposition, mimetype
                        )
                    )
                    val dm = getSystemService(DOWNLOAD_SERVICE) as DownloadManager
                    dm.enqueue(request)
                }
            } catch (e: Exception) {
                // Any failure while building or enqueueing the request shows a short toast instead
                // of crashing.
                Toast.makeText(this, getString(R.string.error_in_download_toast), Toast.LENGTH_SHORT).show()
                e.printStackTrace()
            }
        })

        autocompleteLocation()

        // Registered inside onCreate, because the result launcher must exist before the activity
        // starts.
        val launcher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                val prov = result.data?.getStringExtra("province")
                val city = result.data?.getStringExtra("city")

                // Only a non-empty province and city are saved and loaded; otherwise the header
                // shows dashes and the WebView keeps its visibility.
                if (prov != null && prov != "" && city != null && city != "") {
                    prefs.setStringPref("selectedProv", prov)
                    prefs.setStringPref("selectedCity", city)

                    binding.webViewCatalog.visibility = View.VISIBLE
                    binding.tvHeader.text =
                        getString(R.string.headerSearchCatalog, prov, city)

                    changeURL(prov, city)
                } else {
                    binding.tvHeader.text = getString(R.string.headerSearchCatalog, "-", "-")
                }
            } else {
                // On cancel, the saved location is restored if there is one; otherwise the WebView
                // is hidden.
                if (prefs.getStringPref("selectedProv") != ""
                    && prefs.getStringPref("selectedProv") != null
                ) {
                    autocompleteLocation()
                } else {
                    binding.webViewCatalog.visibility = View.GONE
                    binding.tvHeader.text = getString(R.string.headerSearchCatalog, "-", "-")
                }
            }
        }

        binding.cardViewLocation.setBackgroundResource(R.drawable.shape_bottom_rounded_corners)

        binding.cardViewLocation.setOnClickListener {
            logEvents("catalogos_barra_seleccion_click")

            launcher.launch(Intent(this, SearchCityActivity::class.java))
        }
    }

    /**
     * Runs at start and after a cancelled pick, so the screen always shows the last saved location
     * or an empty state.
     */
    private fun autocompleteLocation() {
        val province = prefs.getStringPref("selectedProv")
        val city = prefs.getStringPref("selectedCity")
        if (!province.isNullOrEmpty() && !city.isNullOrEmpty()) {
            prefs.setStringPref("selectedProv", province)
            prefs.setStringPref("selectedCity", city)

            binding.webViewCatalog.visibility = View.VISIBLE
            binding.tvHeader.text = getString(R.string.headerSearchCatalog, province, city)

            changeURL(province, city)
        } else {
            binding.webViewCatalog.visibility = View.GONE
            binding.tvHeader.text = getString(R.string.headerSearchCatalog, "-", "-")
        }
    }

    /**
     * City and province are uppercased with the default locale and put into the URL template, city
     * first, e.g. "Rosario" and "Santa Fe" become "ROSARIO" and "SANTA FE".
     */
    private fun changeURL(prov: String, city: String) {
        if (constantWebToCharge) {
            //SUCURSALES
            binding.webViewCatalog.loadUrl(getString(R.string.url_sucursales, city.uppercase(Locale.getDefault()), prov.uppercase(Locale.getDefault())))
        } else {
            //CATALOGOS
            binding.webViewCatalog.loadUrl(getString(R.string.url_catalogos, city.uppercase(Locale.getDefault()), prov.uppercase(Locale.getDefault())))
        }
    }

    override fun onBackPressed() {
        // Back first goes back through the WebView history; the activity closes only once there is
        // no page left to go back to.
        if (binding.webViewCatalog.canGoBack()) {
            binding.webViewCatalog.goBack()
            return
        }
        super.onBackPressed()
        // When the screen was opened with fromPush, HomeNavigationActivity is started in a new
        // task with screen set to "home" after this activity finishes.
        if (intent.getBooleanExtra("fromPush", false)) {
            val intent = Intent(this, HomeNavigationActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.putExtra("screen", "home")
            startActivity(intent)
        }
    }
}
