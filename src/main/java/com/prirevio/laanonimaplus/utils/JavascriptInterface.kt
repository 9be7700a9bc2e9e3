/*
 * Bridges a WebView page and the app for PDF downloads. getBase64StringFromBlobUrl builds a
 * javascript: URL that fetches a blob inside the page, reads it as a data URL and calls
 * Android.processBase64Data with the result. processBase64Data decodes that data into a
 * timestamp-named file in the public Downloads folder and posts a notification whose intent opens
 * it through a FileProvider URI. The script calls the object as Android, so it must be exposed to
 * the page under that name.
 */
package com.prirevio.laanonimaplus.utils

import android.content.Context
import android.content.Intent
import android.os.Environment
import android.util.Base64
import android.util.Log
import androidx.core.content.FileProvider
import com.prirevio.laanonimaplus.R
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.util.Date

class JavascriptInterface(context: Context) {
    var context: Context = context

    /**
     * Callable from page JavaScript. The WebView invokes such methods on its own background
     * thread, not the main thread.
     */
    @Suppress("unused")
    @android.webkit.JavascriptInterface
    @Throws(IOException::class)
    fun processBase64Data(base64Data: String) {
        Log.i("JavascriptInterface/processBase64Data", "Processing base64Data ...")
        val base64HtmlPrefix = "data:application/pdf;base64"
        var fileName = ""
        var dataBytes = ""
        // Only a base64 PDF data URL is accepted. Anything else leaves both strings empty, and the
        // method then does nothing.
        if (base64Data.startsWith("$base64HtmlPrefix,")) {
            // The millisecond timestamp keeps the names of separate downloads apart.
            fileName = "download_${Date().time}.pdf"
            dataBytes = base64Data.replaceFirst(base64HtmlPrefix, "")
        }
        if (fileName.isNotEmpty() && dataBytes.isNotEmpty()) {
            val pdfFile = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), fileName)
            Log.i("JavascriptInterface/processBase64Data", "Download Path: ${pdfFile.absolutePath}")
            // Flag 0 is Base64.DEFAULT. Malformed base64 throws IllegalArgumentException back
            // toward the JavaScript call.
            val pdfAsBytes: ByteArray = Base64.decode(dataBytes, 0)
            FileOutputStream(pdfFile, false).use { os ->
                os.write(pdfAsBytes)
                os.flush()
            }
            // The authority is the package name plus ".provider", which has to match the app's
            // FileProvider. The read flag lets the viewer open the content URI.
            val path = FileProvider.getUriForFile(context, context.applicationContext.packageName + ".provider", pdfFile)
            val intent = Intent(Intent.ACTION_VIEW).apply {
                // Set the URI and MIME type to open the PDF file
                setDataAndType(path, "application/pdf")
                addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            }
            val notificationManagerSystem = LocalNotificationManager()
            notificationManagerSystem.sendNotification(context, intent, context.getString(R.string.title_download_push), "Abrir $fileName")
        }
    }

    /**
     * Only builds the URL and does not run it. The caller must load it into the WebView whose page
     * created the blob, since a blob URL resolves only in that document. A response with status
     * 200 is read as a data URL and forwarded, and other statuses are dropped.
     */
    fun getBase64StringFromBlobUrl(blobUrl: String): String {
        Log.i("JavascriptInterface/getBase64StringFromBlobUrl", "Downloading $blobUrl ...")
        return ("javascript: (() => {async function getBase64StringFromBlobUrl() {" +
                "const xhr = new XMLHttpRequest();" +
                "xhr.open('GET', '$blobUrl', true);" +
                "xhr.setRequestHeader('Content-type', 'application/pdf');" +
                "xhr.responseType = 'blob';" +
                "xhr.onload = () => {" +
                "if (xhr.status === 200) {" +
                "const blobResponse = xhr.response;" +
                "const fileReaderInstance = new FileReader();" +
                "fileReaderInstance.readAsDataURL(blobResponse);" +
                "fileReaderInstance.onloadend = () => {" +
                "console.log('Downloaded' + ' ' + '$blobUrl' + ' ' + 'successfully!');" +
                "const base64data = fileReaderInstance.result;" +
                "Android.processBase64Data(base64data);" +
                "}" +
                "}" +
                "};" +
                "xhr.send();" +
                "}getBase64StringFromBlobUrl();" +
                "}) ()")
    }
}
