package com.prirevio.laanonimaplus.utils

import android.Manifest
import android.app.NotificationManager
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.util.Base64
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import com.prirevio.laanonimaplus.LAApplication
import java.io.BufferedReader
import java.io.File
import java.io.FileOutputStream
import java.io.FileReader
import java.io.FileWriter
import java.io.IOException
import java.io.InputStreamReader
import java.io.OutputStream
import java.net.HttpURLConnection
import java.net.URL

fun getDataFromFile(fileName:String) : String {
    return try {
        val file = File("${LAApplication.getAppContext().filesDir.absolutePath}${File.separator}$fileName")
        if (file.exists()) {
            readLines(BufferedReader(FileReader(file)))
        }
        else "" // Return an empty string if the file does not exist
    }
    catch (e : IOException) {
        ""
    }
}

/**
 * Reads every line and closes the reader, also when a read fails. Every line, including the last,
 * gets a trailing newline, so the result ends with "\n" even if the source did not.
 */
private fun readLines(reader: BufferedReader) : String {
    val stringBuilder = StringBuilder()
    reader.use {
        var line: String? = reader.readLine()
        while (line != null) {
            stringBuilder.append(line).append("\n")
            line = reader.readLine()
        }
    }
    return stringBuilder.toString()
}

fun downloadJsonAsString(urlString: String) : String {
    return try {
        val url = URL(urlString)
        val urlConnection = url.openConnection() as HttpURLConnection
        try {
            urlConnection.requestMethod = "GET"
            urlConnection.connect()
            // Any status other than 200, like any exception below, yields an empty string.
            if (urlConnection.responseCode == HttpURLConnection.HTTP_OK) {
                readLines(BufferedReader(InputStreamReader(urlConnection.inputStream))) // This is the JSON content as a single string
            }
            else "" // Handle failure
        } finally {
            urlConnection.disconnect()
        }
    }
    catch (e : Exception) {
        ""
    }
}

@Throws(IOException::class)
fun saveDataToFile(data: String, fileName:String) {
    val fileOutput = "${LAApplication.getAppContext().filesDir.absolutePath}${File.separator}$fileName"
    // FileWriter truncates an existing file, so each save replaces the previous contents.
    val fileWriter = FileWriter(fileOutput)
    fileWriter.use {
        it.write(data)
    }
}

fun saveBase64AsPdf(context: Context, base64Data: String, fileName: String, isEncoded: Boolean) {
    val pdfAsBytes: ByteArray
    if(!isEncoded) {
        // When isEncoded is false, the string's own bytes are written as the file contents.
        pdfAsBytes = base64Data.toByteArray()
    } else {
        // Convert base64 string to bytes
        pdfAsBytes = Base64.decode(base64Data, Base64.DEFAULT)
    }

    // For Android 10 (API 29) and above, use MediaStore API
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
        // The MediaStore route writes to Downloads without any storage permission.
        savePdfUsingMediaStore(context, pdfAsBytes, fileName)
    } else {
        // For Android versions below 10, use legacy external storage
        savePdfToExternalStorage(context, pdfAsBytes, fileName)
    }
}

// For Android 10 (API 29) and above
private fun savePdfUsingMediaStore(context: Context, pdfAsBytes: ByteArray, fileName: String) {
    val contentValues = ContentValues().apply {
        put(MediaStore.MediaColumns.DISPLAY_NAME, "$fileName.pdf")
        put(MediaStore.MediaColumns.MIME_TYPE, "application/pdf")
        put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_DOWNLOADS)
    }

    val contentResolver = context.contentResolver
    // insert returns null when the entry cannot be created, and that case shows the same error
    // toast as a failed write.
    val uri: Uri? = contentResolver.insert(MediaStore.Downloads.EXTERNAL_CONTENT_URI, contentValues)

    uri?.let {
        var outputStream: OutputStream? = null
        try {
            outputStream = contentResolver.openOutputStream(it)
            outputStream?.write(pdfAsBytes)
            outputStream?.flush()

            val intent = Intent(Intent.ACTION_VIEW).apply {
                // Set the URI and MIME type to open the PDF file
                setDataAndType(uri, "application/pdf")
                // The read grant lets the receiving viewer open this content URI.
                addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            }
            sendNotification(context, intent, fileName)
        } catch (e: IOException) {
            e.printStackTrace()
            showToast(context, "Error al guardar el archivo.")
        } finally {
            // The stream is closed in finally so it is released even when the write fails.
            outputStream?.close()
        }
    } ?: run {
        showToast(context, "Error al guardar el archivo.")
    }
}

// For Android versions below 10
private fun savePdfToExternalStorage(context: Context, pdfAsBytes: ByteArray, fileName: String) {
    // Below API 29, writing to the public Downloads folder needs this runtime permission. If it is
    // not already granted, nothing is requested and only a toast is shown.
    val permission = ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE)
    if (permission == PackageManager.PERMISSION_GRANTED) {
        val folder = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
        val file = File(folder, "$fileName.pdf")
        try {
            FileOutputStream(file, false).use { os -> // Use false to overwrite existing files
                os.write(pdfAsBytes)
                os.flush()
            }

            // Use FileProvider for the file URI
            val path = FileProvider.getUriForFile(context, context.applicationContext.packageName + ".provider", file)
            val intent = Intent(Intent.ACTION_VIEW).apply {
                // Set the URI and MIME type to open the PDF file
                setDataAndType(path, "application/pdf")
                addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            }
            sendNotification(context, intent, fileName)
        } catch (e: IOException) {
            e.printStackTrace()
            showToast(context, "Error al guardar el archivo.")
        }
    } else {
        showToast(context, "Permiso de almacenamiento denegado.")
    }
}

// Function to show notification
private fun sendNotification(context: Context, intent: Intent, fileName: String) {
    // From API 26 the user can turn notifications off. In that case a PDF viewer is launched
    // directly instead of posting a notification.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        if (notificationManager.areNotificationsEnabled()) {
            val notificationManagerSystem = LocalNotificationManager()
            notificationManagerSystem.sendNotification(context, intent, "Descarga completa","Archivo descargado: $fileName")
        } else {
            val viewIntent = Intent(intent).apply {
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK) // Needed to start an activity from a non-Activity context
            }
            context.startActivity(viewIntent)
        }
    } else {
        val notificationManagerSystem = LocalNotificationManager()
        notificationManagerSystem.sendNotification(context, intent, "Descarga completa","Archivo descargado: $fileName")
    }
}

private fun showToast(context: Context, message: String) {
    Toast.makeText(context, message, Toast.LENGTH_LONG).show()
}
