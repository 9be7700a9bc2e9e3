/*
 * Turns log calls into plain-text entries and appends them to one document at logUri. appendLog
 * filters by priority, formatLog builds a line with timestamp, level name, tag and message, plus
 * optional Gson JSON of an object and a stack trace, and saveLogToFile stores the result. Saving
 * needs both storage permissions and a non-null logUri. An existing document is read whole and
 * rewritten with the entry added; otherwise it is created. Storage failures are printed and sent
 * to Log.e under one tag instead of reaching the caller.
 */
package com.prirevio.customLogger

import android.Manifest
import android.content.ContentValues
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.util.Log

import androidx.core.content.ContextCompat

import com.google.gson.Gson
import com.prirevio.laanonimaplus.LAApplication

import java.io.BufferedWriter
import java.io.File
import java.io.IOException
import java.io.OutputStreamWriter
import java.io.PrintWriter
import java.io.StringWriter
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class LogAppender(
    var logUri: Uri?,
    var logLevel: LogLevel
) {

    /**
     * One Gson instance is reused for every object serialized into an entry.
     */
    private val gson = Gson()
    private val applicationContext = LAApplication.getAppContext()
    fun appendLog(logLevel: LogLevel, tag: String, message: String, obj: Any? = null, exception: Throwable? = null) {
        // Entries less severe (higher priority number) than the configured level are dropped. For
        // example, with WARNING (4) set, ERROR (3) is written and DEBUG (7) is skipped.
        if (logLevel.priority > this.logLevel.priority) return

        val logMessage = formatLog(logLevel, tag, message, obj, exception)
        saveLogToFile(logMessage)
    }

    private fun formatLog(logLevel: LogLevel, tag: String, message: String, obj: Any?, exception: Throwable?): String {
        val levelColor = logLevel.name
        // A new formatter is built on each call in the default locale and time zone, so stamps
        // have second resolution.
        val timestamp = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(Date())
        val logMessage = StringBuilder()
        // Each entry ends with a newline, so the next appended entry starts on a fresh line.
        logMessage.append("$timestamp  [$levelColor]  $tag  $message\n")
        obj?.let {
            val json = gson.toJson(it)
            // The class prints through Class.toString, such as "class java.lang.String", ahead of
            // the JSON.
            logMessage.append("Object ${it::class.java}: $json\n")
        }
        exception?.let {
            logMessage.append("Exception ${getStackTraceAsString(it)}\n")
        }
        return logMessage.toString()
    }


    private fun isLogFileExists(): Boolean {
        return try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                val cursor = applicationContext.contentResolver.query(
                    logUri!!,
                    null,
                    null,
                    null,
                    null
                )
                // A null cursor, or one with zero rows, counts as absent.
                val exists = cursor != null && cursor.count > 0
                cursor?.close()
                exists
            } else {
                // Below Android Q, the uri's path is used directly as a filesystem path.
                val file = File(logUri!!.path)
                file.exists()
            }
        } catch (e: Exception) {
            e.printStackTrace()
            Log.e("errorLoggerCustom", "isLogFileExists " + e)
            return false
        }
    }

    /**
     * Each call reads and rewrites the whole document, so the cost grows with the log's size.
     */
    private fun saveLogToFile(log: String) {
        // Without both permissions, the entry is dropped and nothing is logged.
        if (!checkStoragePermissions()) return
        try {
            if (isLogFileExists()) {
                val existingContents = readDocumentContent(logUri!!)
                // If no stream can be opened the result is null, and the file is rewritten with
                // only this entry.
                val updatedContents = existingContents?.plus(log) ?: log
                editDocument(logUri!!, updatedContents)
            } else {
                createDocumentInDocumentsFolder(logUri!!, log)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            Log.e("errorLoggerCustom", "saveLogToFile " + e)
        }
    }

    private fun readDocumentContent(uri: Uri): String? {
        var content: String? = null
        try {
            // A null stream gives a null reader, and use accepts null, so content stays null.
            applicationContext.contentResolver.openInputStream(uri)?.bufferedReader().use {
                content = it?.readText()
            }
        } catch (e: IOException) {
            e.printStackTrace()
            Log.e("errorLoggerCustom", "readDocumentContent " + e)
            // The error is rethrown so that saveLogToFile's handler also logs it and skips the
            // write.
            throw e
        }
        return content
    }

    private fun editDocument(uri: Uri, newContent: String) {
        try {
            // If the provider returns no stream, nothing is written and no error is logged.
            applicationContext.contentResolver.openOutputStream(uri)?.bufferedWriter()?.use {
                it.write(newContent)
            }
        } catch (e: IOException) {
            e.printStackTrace()
            Log.e("errorLoggerCustom", "editDocument " + e)
        }
    }

    // Writes the content to the given uri, then registers a text entry in the Documents folder
    private fun createDocumentInDocumentsFolder(uri: Uri, newContent: String): Uri? {
        val contentResolver = applicationContext.contentResolver
        val values = ContentValues().apply {
            put(MediaStore.MediaColumns.DISPLAY_NAME, uri.lastPathSegment)
            put(MediaStore.MediaColumns.MIME_TYPE, "text/plain")
            put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_DOCUMENTS)
        }

        val collection = MediaStore.Files.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY)
        // The content is written to the given uri before the MediaStore row is inserted.
        applicationContext.contentResolver.openOutputStream(uri)?.let {
            BufferedWriter(OutputStreamWriter(it, Charsets.UTF_8)).use { writer ->
                writer.write(newContent)
            }
        }
        // saveLogToFile ignores the returned uri, which can be null if the insert fails.
        return contentResolver.insert(collection, values)
    }

    private fun getStackTraceAsString(exception: Throwable): String {
        val sw = StringWriter()
        val pw = PrintWriter(sw)
        exception.printStackTrace(pw)
        return sw.toString()
    }

    private fun checkStoragePermissions(): Boolean {
        val writePermission = ContextCompat.checkSelfPermission(
            applicationContext,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
        ) == PackageManager.PERMISSION_GRANTED
        val readPermission = ContextCompat.checkSelfPermission(
            applicationContext,
            Manifest.permission.READ_EXTERNAL_STORAGE
        ) == PackageManager.PERMISSION_GRANTED
        return writePermission && readPermission
    }
}
