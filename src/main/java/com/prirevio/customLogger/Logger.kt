/*
 * Writes each log message to Android logcat and hands it to a LogAppender that writes to a text
 * file this class creates in shared storage. The companion's getInstance keeps a single instance,
 * bound to the first Context it receives. initLogger must run before any logging, level or URI
 * call, because it sets the lateinit appender, and any of those calls made earlier throws
 * UninitializedPropertyAccessException. initLogger gets the file's URI from MediaStore on Android
 * 10 and later, or from a plain File on older versions, and gives it to a new appender together
 * with the current level.
 */
package com.prirevio.customLogger

import android.content.ContentValues
import android.content.Context
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.util.Log
import androidx.core.content.ContextCompat
import java.io.File

/**
 * The constructor is private, so instances come only from getInstance.
 */
class Logger private constructor(private val context: Context) {

    private var fileName: String? = null
    /**
     * Only read when initLogger builds the appender. setLogLevel changes the appender's level, not
     * this field, so a later initLogger starts its new appender at ERROR again.
     */
    private var logLevel: LogLevel = LogLevel.ERROR
    private lateinit var logAppender: LogAppender

    /**
     * Each call replaces the appender. If a permission is missing or the file can't be created,
     * the new appender gets a null URI.
     */
    fun initLogger(fileName: String) {
        this.fileName = fileName
        val uri = createDocumentInDocumentsFolder(fileName)
        logAppender = LogAppender(logUri = uri, logLevel = logLevel)
    }

    fun setLogLevel(logLevel: LogLevel){
        logAppender.logLevel = logLevel
    }

    /**
     * Only stores the name. It creates no file and leaves the appender's URI unchanged.
     */
    fun setFileName(fileName: String){
        this.fileName = fileName
    }

    fun getLogUri(): Uri? {
        return logAppender.logUri
    }

    fun setLogUri(newUri: Uri) {
        logAppender.logUri = newUri
    }


    /**
     * Returns null when either storage permission is missing or when creating the file throws.
     */
    private fun createDocumentInDocumentsFolder(fileName: String): Uri? {
        val hasPermissions = checkStoragePermissions()

        if (!hasPermissions) {
            return null
        }

        val contentResolver = context.contentResolver

        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                val documentsFolder =
                    Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS)
                val laanonimaDir = File(documentsFolder, "${context.packageName}/log")
                laanonimaDir.mkdirs()

                val contentValues = ContentValues().apply {
                    put(
                        MediaStore.MediaColumns.DISPLAY_NAME,
                        fileName
                    ) // Nombre del archivo
                    put(MediaStore.MediaColumns.MIME_TYPE, "text/plain") // Tipo MIME del archivo
                    // RELATIVE_PATH, not the directory made by mkdirs above, decides where
                    // MediaStore places the inserted file.
                    put(
                        MediaStore.MediaColumns.RELATIVE_PATH,
                        Environment.DIRECTORY_DOCUMENTS + "/com.prirevio.laanonimaplus/log"
                    ) // Ruta relativa en la carpeta Documents
                }

                // Insertar el archivo en el MediaStore
                return contentResolver.insert(
                    MediaStore.Files.getContentUri("external"),
                    contentValues
                )
            } else {
                val documentsFolder = Environment.getExternalStorageDirectory()
                val laanonimaDir = File(documentsFolder, "${context.packageName}/log")
                laanonimaDir.mkdirs() // Crear directorio si no existe

                // Path separators, colons and spaces become underscores, so the name stays a
                // single file name. For example, "app log:main/1" becomes "app_log_main_1", and
                // the file is "app_log_main_1.txt".
                val fixedFileName = fileName.replace("/", "_").replace(":", "_").replace(" ", "_")
                val file = File(laanonimaDir, "$fixedFileName.txt")
                // createNewFile returns false when the file exists, so an existing log is kept and
                // is not truncated.
                file.createNewFile()

                return Uri.fromFile(file)
            }
        } catch (e: Exception) {
            // Any failure is only reported to logcat, and the caller gets null.
            e.printStackTrace()
            Log.e("errorLoggerCustom", "createDocumentInDocumentsFolder $e")
        }
        return null
    }

    /**
     * Whatever logLevel is passed, logcat always receives the message at info priority. Only the
     * appender is given the level.
     */
    fun log(
        logLevel: LogLevel,
        tag: String,
        message: String,
        obj: Any? = null,
        exception: Throwable? = null
    ) {
        Log.i(tag, message)
        logAppender.appendLog(logLevel, tag, message, obj, exception)
    }

    fun info(
        tag: String,
        message: String,
        obj: Any? = null,
        exception: Throwable? = null
    ) {
        Log.i(tag, message)
        logAppender.appendLog(LogLevel.INFO, tag, message, obj, exception)
    }

    fun error(
        tag: String,
        message: String,
        obj: Any? = null,
        exception: Throwable? = null
    ) {
        Log.e(tag, message)
        logAppender.appendLog(LogLevel.ERROR, tag, message, obj, exception)
    }

    fun debug(
        tag: String,
        message: String,
        obj: Any? = null,
        exception: Throwable? = null
    ) {
        Log.d(tag, message)
        logAppender.appendLog(LogLevel.DEBUG, tag, message, obj, exception)
    }

    fun emergency(
        tag: String,
        message: String,
        obj: Any? = null,
        exception: Throwable? = null
    ) {
        // emergency, alert, critical and notice all go to logcat at verbose priority. Only the
        // level passed to the appender tells them apart.
        Log.v(tag, message)
        logAppender.appendLog(LogLevel.EMERGENCY, tag, message, obj, exception)
    }

    fun alert(
        tag: String,
        message: String,
        obj: Any? = null,
        exception: Throwable? = null
    ) {
        Log.v(tag, message)
        logAppender.appendLog(LogLevel.ALERT, tag, message, obj, exception)
    }

    fun critical(
        tag: String,
        message: String,
        obj: Any? = null,
        exception: Throwable? = null
    ) {
        Log.v(tag, message)
        logAppender.appendLog(LogLevel.CRITICAL, tag, message, obj, exception)
    }

    fun notice(
        tag: String,
        message: String,
        obj: Any? = null,
        exception: Throwable? = null
    ) {
        Log.v(tag, message)
        logAppender.appendLog(LogLevel.NOTICE, tag, message, obj, exception)
    }

    fun warning(
        tag: String,
        message: String,
        obj: Any? = null,
        exception: Throwable? = null
    ) {
        Log.w(tag, message)
        logAppender.appendLog(LogLevel.WARNING, tag, message, obj, exception)
    }

    // Verificar si los permisos están otorgados
    private fun checkStoragePermissions(): Boolean {
        // Both read and write permission must be granted, or no file is created.
        val writeStorage = ContextCompat.checkSelfPermission(
            context,
            android.Manifest.permission.WRITE_EXTERNAL_STORAGE
        ) == PackageManager.PERMISSION_GRANTED

        val readStorage = ContextCompat.checkSelfPermission(
            context,
            android.Manifest.permission.READ_EXTERNAL_STORAGE
        ) == PackageManager.PERMISSION_GRANTED

        return writeStorage && readStorage
    }

    companion object {
        private var logger: Logger? = null
        /**
         * Creates the instance only on the first call. Contexts passed later are ignored, and the
         * check is not synchronized.
         */
        fun getInstance(context: Context): Logger {
            if (logger == null) {
                logger = Logger(context)
            }
            return logger!!
        }
    }
}
