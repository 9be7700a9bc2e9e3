/*
 * Feeds a RecyclerView one item per page of an already open PdfRenderer; each inflated item's
 * holder renders its own page when it is bound.
 */
package com.prirevio.laanonimaplus.pdfViewer

import android.graphics.pdf.PdfRenderer
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.prirevio.laanonimaplus.R

class PdfPagerAdapter(
    private val pdfRenderer: PdfRenderer
) : RecyclerView.Adapter<PdfViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PdfViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(
            R.layout.pdf_page_item,
            parent,
            false
        )
        return PdfViewHolder(view)
    }

    override fun onBindViewHolder(holder: PdfViewHolder, position: Int) {
        holder.bind(pdfRenderer, position)
    }

    override fun getItemCount(): Int {
        // The count comes from the renderer, so the renderer must stay open while the list is
        // shown.
        return pdfRenderer.pageCount
    }
}
