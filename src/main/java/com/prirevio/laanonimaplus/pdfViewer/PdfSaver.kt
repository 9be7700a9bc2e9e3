/*
 * Converts PDFs between Base64 text and files on disk: savePdfToFile decodes into a cache file and
 * returns its path, and getPdfBase64 reads a whole file back into Base64. Both return null on
 * IOException.
 */
package com.prirevio.laanonimaplus.pdfViewer

import android.util.Base64
import com.prirevio.laanonimaplus.LAApplication
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException

class PdfSaver {

    private val context by lazy {
        // Resolved on first use and throws NullPointerException if the application context is
        // null.
        LAApplication.getAppContext()!!
    }
    /**
     * The name is fixed, so each save overwrites the previous file in cacheDir.
     */
    private val pdfTempPath =
        "temp_pdf.pdf"

    fun savePdfToFile(pdfBase64: String): String? {
        return try {
            val pdfBytes = Base64.decode(pdfBase64, Base64.DEFAULT)
            val file = File(context.cacheDir, pdfTempPath)
            FileOutputStream(file).use { fos -> fos.write(pdfBytes) }
            file.absolutePath
        } catch (e: IOException) {
            e.printStackTrace()
            null
        }
    }

    /**
     * A missing file returns null before any read. The whole file is held in memory while it is
     * encoded.
     */
    fun getPdfBase64(filePath: String): String? {
        val file = File(filePath)
        if (!file.exists()) {
            return null
        }
        return try {
            val bytes = FileInputStream(file).use { fis -> fis.readBytes() }
            android.util.Base64.encodeToString(bytes, android.util.Base64.DEFAULT)
        } catch (e: IOException) {
            e.printStackTrace()
            null
        }
    }
}
