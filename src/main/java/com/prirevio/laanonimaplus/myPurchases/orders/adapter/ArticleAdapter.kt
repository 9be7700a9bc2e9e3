/*
 * Binds a list of order articles into RecyclerView rows. Each row shows the article image loaded
 * with Glide, a state title, and the description with its quantity. The adapter reads the passed
 * ArrayList by position and never modifies it, so the row count and the bound data stay in step
 * only while the caller leaves that list alone or notifies the adapter.
 */
package com.prirevio.laanonimaplus.myPurchases.orders.adapter

import android.net.Uri
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.prirevio.laanonimaplus.LAApplication
import com.prirevio.laanonimaplus.R
import com.prirevio.laanonimaplus.databinding.OrderArticleViewholderBinding
import com.prirevio.laanonimaplus.network.data.source.model.response.Article

class ArticleAdapter(
    private val articles: ArrayList<Article>
) : RecyclerView.Adapter<ArticleAdapter.ViewHolder>() {
    inner class ViewHolder(val binding: OrderArticleViewholderBinding):
        RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = OrderArticleViewholderBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val article = articles[position]

        // When urlImage is null, the pending Glide request is cleared so a recycled row does not
        // keep the previous article's image.
        article.urlImage?.let {
            Glide.with(LAApplication.appContext)
                .load(Uri.parse(it))
                .into(holder.binding.ivOrderDetailProductImage)
        } ?: Glide.with(LAApplication.appContext).clear(holder.binding.ivOrderDetailProductImage)

        // Only ANULADO, in any letter case, gets the cancel title, and any other non-null state
        // gets the generic one. A null state leaves whatever title the layout or an earlier bind
        // set.
        article.state?.let{
            when {
                it.equals(other = "ANULADO", ignoreCase = true) -> {
                    holder.binding.tvProductDetailTitleText.text = LAApplication.appContext.getString(R.string.products_generic_state_cancel)
                }
                else -> {
                    holder.binding.tvProductDetailTitleText.text = LAApplication.appContext.getString(R.string.products_generic_state)
                }
            }
        }

        // For example, description "Leche" and amount 2 give "Leche\nCantidad: 2".
        holder.binding.tvProductDetailText.text = article.description + "\nCantidad: " + article.amount
    }

    override fun getItemCount() = articles.size
}
