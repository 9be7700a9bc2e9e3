/*
 * Shows the online card-management portal in a WebView with JavaScript and DOM storage enabled and
 * a JavascriptInterface exposed to the page. A WebViewClient keeps portal-host links inside the
 * view and hands other web links, WhatsApp, tel and mailto links to outside apps. A download
 * listener saves files through DownloadManager, or for blob URLs runs script in the page. Back
 * presses walk the WebView history until a login page is reached, then leave the activity,
 * reopening the TLA home when needed.
 */
package com.prirevio.laanonimaplus.tla.tla.menuTla;

import android.annotation.SuppressLint;
import android.app.DownloadManager;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.webkit.URLUtil;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import com.prirevio.laanonimaplus.BaseActivity;
import com.prirevio.laanonimaplus.R;
import com.prirevio.laanonimaplus.utils.JavascriptInterface;

public class ActivityGestionOnline extends BaseActivity {

    /**
     * Compared case-insensitively against each link's host in shouldOverrideUrlLoading; only links
     * with exactly this host stay inside the WebView.
     */
    private static final String PORTAL_HOST = "secure.card-portal.example";

    private WebView webViewGestion;
    JavascriptInterface jFace;
    /**
     * When true, the next finished page load clears the WebView history once and then resets the
     * flag.
     */
    boolean clearHistory = false;

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gestion_online);
        initToolbar(getString(R.string.title_gestion_online));

        webViewGestion = (WebView)findViewById(R.id.wv_gestionOn);
        webViewGestion.getSettings().setJavaScriptEnabled(true);
        webViewGestion.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        webViewGestion.getSettings().setDomStorageEnabled(true);
        jFace = new JavascriptInterface(this);
        // Page scripts reach jFace under the name Android, and the blob download branch below also
        // depends on this object.
        webViewGestion.addJavascriptInterface(jFace, "Android");
        webViewGestion.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
        webViewGestion.getSettings().setDatabaseEnabled(true);
        webViewGestion.getSettings().setDomStorageEnabled(true);
        webViewGestion.getSettings().setUseWideViewPort(true);
        webViewGestion.getSettings().setLoadWithOverviewMode(true);



        webViewGestion.setWebViewClient(new WebViewClient() {

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {

                if (URLUtil.isNetworkUrl(url)) {
                    if (PORTAL_HOST.equalsIgnoreCase(Uri.parse(url).getHost())) {
                        return false;
                    }
                    // WhatsApp web links skip this branch so the later WhatsApp checks handle
                    // them.
                    if (!url.contains("whatsapp.com")) {
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                        startActivity(intent);
                        return true;
                    }
                }

                if (url.startsWith("tel:") || url.startsWith("mailto:")) {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    // A device with no app for the scheme throws ActivityNotFoundException, which
                    // is only logged; true is still returned so the WebView does not try to load
                    // the tel or mailto URL.
                    try {
                        startActivity(intent);
                    } catch (ActivityNotFoundException e) {
                        e.printStackTrace();
                    }
                    return true;
                }

                if (url.contains("whatsapp:/")) {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url.replace("whatsapp:/","https://api.whatsapp.com")));
                    startActivity(intent);
                    return true;
                }
                if (url.contains("whatsapp.com")) {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    startActivity(intent);
                    return true;
                }

                // Any other scheme is left for the WebView to load.
                return false;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                if (clearHistory) {
                    clearHistory = false;
                    webViewGestion.clearHistory();
                }

                super.onPageFinished(view, url);
            }
        });

        webViewGestion.setDownloadListener((url, userAgent, contentDisposition, mimetype, contentLength) -> {
            try {
                // A blob URL exists only inside the page and cannot be fetched by DownloadManager,
                // so the script from jFace runs in the page to read it.
                if (url.startsWith("blob:")) {
                    webViewGestion.evaluateJavascript(jFace.getBase64StringFromBlobUrl(url),null);
                } else {
                    DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
                    request.allowScanningByMediaScanner();
                    request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
                    // Saves to the public Downloads folder under a name guessed from the URL, the
                    // Content-Disposition and the MIME type.
                    request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, URLUtil.guessFileName(url, contentDisposition, mimetype));
                    DownloadManager dm = (DownloadManager) getSystemService(DOWNLOAD_SERVICE);
                    dm.enqueue(request);
                }
            } catch (Exception ex) {
                // Any exception in either branch ends here with a short toast instead of a crash.
                Toast.makeText(this, "Ocurrió un error en la descarga", Toast.LENGTH_SHORT).show();
            }
        });
        webViewGestion.loadUrl("https://secure.card-portal.example/GestionOnline/inicio-sesion/f-plus-la");
    }

    @Override
    public void onBackPressed() {
        if (webViewGestion.canGoBack()) {
            if (webViewGestion.getUrl().equals( "https://secure.card-portal" +
                    ".example/GestionOnline/inicio-sesion/f-plus-la") || webViewGestion.getUrl().equals("https://secure.card-portal" +
                    ".example/GestionOnline/inicio-sesion")) {
                if ( (this.getIntent() != null && this.getIntent().getBooleanExtra("fromPush", false)) || isTaskRoot()) {
                    startActivity(new Intent(this, TLAHomeActivity.class).putExtra("backHome", true));
                    finish();
                } else finish();
            }
            webViewGestion.goBack();

        } else {
            if ((this.getIntent() != null && this.getIntent().getBooleanExtra("fromPush", false)) || isTaskRoot()) {
                startActivity(new Intent(this, TLAHomeActivity.class).putExtra("backHome", true));
                finish();
            } else super.onBackPressed();
        }
    }
}
