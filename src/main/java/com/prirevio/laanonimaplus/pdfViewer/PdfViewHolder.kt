/*
 * Shows one PDF page as a bitmap in a zoomable image view. bind opens the page at the given index,
 * renders it into a new bitmap sized to the page, and closes the page before returning.
 */
package com.prirevio.laanonimaplus.pdfViewer

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.graphics.pdf.PdfRenderer
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.prirevio.laanonimaplus.R
import com.prirevio.laanonimaplus.widgets.ZoomImageView.CustomImageView

class PdfViewHolder(
    itemView: View
) : RecyclerView.ViewHolder(itemView) {

    private val imageView: CustomImageView =
        itemView.findViewById(R.id.iv_pdf_page)

    @SuppressLint("NewApi")
    fun bind(pdfRenderer: PdfRenderer, position: Int) {
        try {
            // PdfRenderer allows only one open page at a time, so the close in finally is what
            // lets the next bind open a page.
            val page = pdfRenderer.openPage(position)
            try {
            // The bitmap size is the page size in points at four bytes per pixel, so a 612 by 792
            // page takes 612*792*4 = 1,938,816 bytes.
            val bitmap = Bitmap.createBitmap(
                page.width,
                page.height,
                Bitmap.Config.ARGB_8888
            )
            page.render(
                bitmap,
                null,
                null,
                PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY
            )
            imageView.setImageBitmap(bitmap)
            } finally {
                page.close()
            }
        } catch (e: Exception) {
            // On failure the view is cleared so it does not show another page's image.
            imageView.setImageBitmap(null)
            e.printStackTrace()
        }
    }
}
