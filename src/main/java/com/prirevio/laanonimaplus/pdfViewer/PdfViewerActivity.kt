/*
 * Shows a PDF passed by intent, either as Base64 text or as a file path, in a scrolling list of
 * rendered pages, and can save a copy to Downloads. onCreate picks the source, writes it to a temp
 * file in cacheDir and opens a PdfRenderer on that file through displayPdf. The renderer and the
 * temp file live until onDestroy, which closes the one and deletes the other. Saving writes
 * through MediaStore on Android Q and later and to the app's external files directory below that.
 * Either way it then posts a notification that opens the saved file.
 */
package com.prirevio.laanonimaplus.pdfViewer

import android.content.ContentValues
import android.content.Intent
import android.graphics.pdf.PdfRenderer
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.os.ParcelFileDescriptor
import android.provider.MediaStore
import android.util.Base64
import androidx.annotation.RequiresApi
import androidx.core.content.FileProvider
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.isVisible
import com.prirevio.laanonimaplus.BaseActivity
import com.prirevio.laanonimaplus.R
import com.prirevio.laanonimaplus.databinding.ActivityPdfViewerBinding
import com.prirevio.laanonimaplus.myPurchases.opinaiaSurvey.OpinaiaSurveyActivity
import com.prirevio.laanonimaplus.utils.LocalNotificationManager
import com.prirevio.laanonimaplus.utils.NewDialogManager
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * These are the extra keys shared with callers. The experience URL is only forwarded to the survey
 * screen.
 */
const val KEY_PDF_VIEWER_TITLE = "KEY_PDF_VIEWER_TITLE"
const val KEY_PDF_VIEWER_DOCUMENT_BASE_64 = "KEY_PDF_VIEWER_DOCUMENT_BASE_64"
const val KEY_PDF_VIEWER_SHOW_BUTTON_SURVEY = "KEY_PDF_VIEWER_SHOW_BUTTON_SURVEY"
const val KEY_PDF_VIEWER_SHOW_DOWNLOAD_BUTTON = "KEY_PDF_VIEWER_SHOW_DOWNLOAD_BUTTON"
const val KEY_PDF_VIEWER_BIG_DOCUMENT_BASE_64 = "KEY_PDF_VIEWER_BIG_DOCUMENT_BASE_64"
const val KEY_PDF_VIEWER_EXPETIENCE_LA_URL = "KEY_PDF_VIEWER_EXPETIENCE_LA_URL"

/**
 * The suffix ends both temp files and saved file names. createTempFile adds random characters
 * after the temp prefix.
 */
const val FILE_PATH_SUFFIX = ".pdf"
const val FILE_TEMPORAL_NAME = "temp_file"

class PdfViewerActivity : BaseActivity() {

    private lateinit var binding: ActivityPdfViewerBinding
    /**
     * This is assigned only when displayPdf succeeds, which is why onDestroy checks isInitialized.
     */
    private lateinit var pdfRenderer: PdfRenderer
    private lateinit var pdfPagerAdapter: PdfPagerAdapter
    /**
     * It holds the temp file created for display, the only one onDestroy deletes.
     */
    private var tempPdfFile: File? = null

    /**
     * An absent extra becomes an empty string, and the source checks in onCreate test for that.
     */
    private val documentBase64 by lazy {
        intent.getStringExtra(KEY_PDF_VIEWER_DOCUMENT_BASE_64) ?: ""
    }

    private val activityTitle by lazy {
        intent.getStringExtra(KEY_PDF_VIEWER_TITLE) ?: ""
    }
    private val showDownloadButton by lazy {
        intent.getBooleanExtra(KEY_PDF_VIEWER_SHOW_DOWNLOAD_BUTTON, false)
    }

    private val showSurveyButton by lazy {
        intent.getBooleanExtra(KEY_PDF_VIEWER_SHOW_BUTTON_SURVEY, false)
    }

    // Path of a PDF file on disk, used when the document is too big to pass as Base64
    private val pdfPath by lazy {
        intent.getStringExtra(KEY_PDF_VIEWER_BIG_DOCUMENT_BASE_64) ?: ""
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPdfViewerBinding.inflate(layoutInflater)

        setContentView(binding.root)
        initToolbar(activityTitle)
        // The save path is chosen by API level. Any exception while saving shows the error dialog,
        // which closes the screen once it is accepted.
        if (showDownloadButton) {
            binding.ivDpownloandDocument.isVisible = true
            binding.ivDpownloandDocument.setOnClickListener {
                try {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        saveFileUsingMediaStore()
                    } else {
                        saveFileTraditionally()
                    }
                } catch (e: Exception) {
                    showErrorPdf()
                }
            }
        } else {
            binding.ivDpownloandDocument.isVisible = false
        }


        // Failures while decoding or opening the document land in the catch below and show the
        // error dialog.
        try {
            binding.cvSurveyButton.setOnClickListener {
                startActivity(
                    Intent(
                        this,
                        OpinaiaSurveyActivity::class.java
                    ).putExtra(
                        KEY_PDF_VIEWER_EXPETIENCE_LA_URL,
                        intent.getStringExtra(KEY_PDF_VIEWER_EXPETIENCE_LA_URL) ?: ""
                    )
                )
            }

            binding.cvSurveyButton.isVisible = showSurveyButton

            // The Base64 extra wins; pdfPath is read only when it is empty.
            if (documentBase64 != "") {
                displayPdf(createTempPdfFile(documentBase64))
            } else {
                if (pdfPath != "") {
                    // The file at pdfPath is round-tripped through Base64 into a new temp copy, so
                    // the renderer always opens a file this activity deletes later.
                    val pdfBase64 = PdfSaver().getPdfBase64(pdfPath)
                    // A missing file, a read error or an empty file all lead here.
                    if (pdfBase64.isNullOrEmpty()) {
                        showErrorPdf()
                    } else {
                        val file = createTempPdfFile(pdfBase64)
                        displayPdf(file)
                    }
                } else {
                    showErrorPdf()
                }

            }
        } catch (e: Exception) {
            showErrorPdf()
        }
    }


    /**
     * The single accept button dismisses the dialog and finishes the activity.
     */
    private fun showErrorPdf() {

        val dialog = NewDialogManager(this)
        dialog.showPopUpOneOption(
            getString(R.string.generic_error_change_psw_title),
            getString(R.string.generic_error_change_psw_subtitle),
            ResourcesCompat.getDrawable(
                resources,
                R.drawable.red_cross_svg,
                null
            )!!,
            resources.getString(R.string.aceptar),
            {
                dialog.dismiss()
                finish()
            },
            null,
            null,
            null,
            null,
            false
        )
    }

    private fun displayPdf(pdfFile: File) {
        // The descriptor is closed here only if the PdfRenderer constructor throws, for example on
        // bytes that are not a PDF. Otherwise the renderer owns it and closes it in onDestroy.
        val fileDescriptor = ParcelFileDescriptor.open(
            pdfFile, ParcelFileDescriptor.MODE_READ_ONLY
        )
        pdfRenderer = try {
            PdfRenderer(
                fileDescriptor
            )
        } catch (e: Exception) {
            fileDescriptor.close()
            throw e
        }
        // The adapter keeps using the renderer for every bind.
        pdfPagerAdapter = PdfPagerAdapter(pdfRenderer)
        binding.recyclerView.adapter = pdfPagerAdapter
    }

    override fun onDestroy() {
        if (::pdfRenderer.isInitialized) {
            pdfRenderer.close()
        }
        // The temp file is deleted only after the renderer that reads it has been closed.
        tempPdfFile?.delete()
        super.onDestroy()
    }


    /**
     * createTempFile picks a unique name; the file in cacheDir is removed when the activity is
     * destroyed.
     */
    private fun createTempPdfFile(base64Pdf: String): File {
        // Decodificar el Base64 a bytes
        val decodedPdf = Base64.decode(base64Pdf, Base64.DEFAULT)

        // Crear un archivo temporal en el caché de la aplicación
        val tempFile = File.createTempFile(FILE_TEMPORAL_NAME, FILE_PATH_SUFFIX, cacheDir)
        // It is recorded before writing, so a file left by a failed write is still deleted in
        // onDestroy.
        tempPdfFile = tempFile

        // Escribir los bytes en el archivo
        FileOutputStream(tempFile).use { fos ->
            fos.write(decodedPdf)
        }

        return tempFile
    }

    @RequiresApi(Build.VERSION_CODES.Q)
    private fun saveFileUsingMediaStore() {

        // Only spaces are replaced: the title "Mi compra" gives "Mi_compra_" plus the date plus
        // ".pdf".
        val fileName =
            activityTitle.replace(" ", "_") + "_" + getCurrentDateFormatted() + FILE_PATH_SUFFIX

        val contentValues = ContentValues().apply {
            put(MediaStore.MediaColumns.DISPLAY_NAME, fileName)
            put(MediaStore.MediaColumns.MIME_TYPE, "application/pdf")
            // The file goes into a MyApp subfolder of the public Downloads collection.
            put(
                MediaStore.MediaColumns.RELATIVE_PATH,
                Environment.DIRECTORY_DOWNLOADS + "/MyApp"
            )
        }

        val uri =
            contentResolver.insert(MediaStore.Downloads.EXTERNAL_CONTENT_URI, contentValues)
        // When insert returns null, nothing is written.
        uri?.let {
            contentResolver.openOutputStream(it)?.use { outputStream ->
                if (documentBase64.isNotEmpty()) {
                    outputStream.write(Base64.decode(documentBase64, Base64.DEFAULT))
                } else if (pdfPath.isEmpty()) {
                    showErrorPdf()
                } else {
                    FileInputStream(File(pdfPath)).use { inputStream ->
                        inputStream.copyTo(outputStream)
                    }
                }
            }
        }

        // The notification opens the MediaStore URI and grants the viewing app read access.
        val intent = Intent(Intent.ACTION_VIEW).apply {
            setDataAndType(uri, "application/pdf")
            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        }

        hideProgress()
        LocalNotificationManager().sendNotification(this, intent, "Abrir $fileName", "")
    }


    private fun saveFileTraditionally() {
        val fileName =
            activityTitle.replace(" ", "_") + "_" + getCurrentDateFormatted() + FILE_PATH_SUFFIX
        // The file is placed in the app-specific Downloads directory. FileOutputStream truncates
        // an existing file, so a second save on the same day with the same title replaces the
        // first.
        val file = File(getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), fileName)

        if (documentBase64.isNotEmpty()) {
            FileOutputStream(file).use { fos ->
                fos.write(Base64.decode(documentBase64, Base64.DEFAULT))
            }
        } else if (pdfPath.isNotEmpty()) {
            FileOutputStream(file).use { outputStream ->
                FileInputStream(File(pdfPath)).use { inputStream ->
                    inputStream.copyTo(outputStream)
                }
            }
        } else {
            showErrorPdf()
        }

        val intent = Intent(Intent.ACTION_VIEW).apply {
            // The authority must match a FileProvider declared as package name plus ".provider".
            // getUriForFile throws when the file is outside that provider's paths, and the click
            // handler catches that.
            setDataAndType(
                FileProvider.getUriForFile(
                    this@PdfViewerActivity,
                    applicationContext.packageName + ".provider",
                    file
                ), "application/pdf"
            )
            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        }

        hideProgress()
        LocalNotificationManager().sendNotification(this, intent, "Abrir $fileName", "")
    }


    /**
     * Underscores keep slashes out of file names. The format is day, month, four-digit year in the
     * default locale.
     */
    fun getCurrentDateFormatted(): String {
        val sdf = SimpleDateFormat("dd_MM_yyyy", Locale.getDefault())
        return sdf.format(Date())
    }

}
