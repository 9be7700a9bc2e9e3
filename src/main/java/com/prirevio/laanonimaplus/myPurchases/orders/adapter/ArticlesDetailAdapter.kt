/*
 * Renders one card per article of a single order. Each card repeats the order's date, number and
 * loan marker, while the status text and shipment icon come from that card's article state.
 * Tapping a card builds a copy of the order holding only the tapped article and starts
 * OrderDetailActivity with it under the extra key "orderItem". The order and the article list are
 * fixed at construction, and nothing here changes them.
 */
package com.prirevio.laanonimaplus.myPurchases.orders.adapter

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Parcelable
import android.text.SpannableString
import android.text.Spanned
import android.text.style.UnderlineSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.prirevio.laanonimaplus.R
import com.prirevio.laanonimaplus.databinding.ViewItemOrderBinding
import com.prirevio.laanonimaplus.myPurchases.orders.OrderDetailActivity
import com.prirevio.laanonimaplus.network.data.source.model.response.Article
import com.prirevio.laanonimaplus.network.data.source.model.response.Order

/**
 * [ArticlesDetailAdapter] for [androidx.recyclerview.widget.RecyclerView]
 * Important: Refer to [Article] data class parameters to make any modifications here
 *
 * @param articleList list of articleList
 * @param order a [Order]
 */

class ArticlesDetailAdapter(
    private val articleList: List<Article>,
    private val order: Order
) : RecyclerView.Adapter<ArticlesDetailAdapter.OrderViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OrderViewHolder {
        val binding = ViewItemOrderBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        // The holder keeps the parent's context and uses it for the view-detail label string.
        return OrderViewHolder(binding, parent.context)
    }

    override fun onBindViewHolder(holder: OrderViewHolder, position: Int) {
        holder.bind(articleList[position])
    }

    override fun getItemCount() = articleList.size

    /**
     * It is an inner class so each holder can read the adapter's order and call underlineString.
     */
    inner class OrderViewHolder(
        private val binding: ViewItemOrderBinding,
        private val context: Context
    ) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(article: Article) {
            with(binding) {
                // Every slash in orderDate becomes a dash. A null date or time is passed to the
                // format resource as an empty string.
                tvOrderDate.text = root.context.getString(
                    R.string.text_order_date_time_field,
                    order.orderDate?.replace("/", "-") ?: "",
                    order.orderTime ?: ""
                )

                tvOrderNumber.text =
                    root.context.getString(R.string.text_order_number_field, order.orderId)

                // A null urlImage is loaded as an empty Uri instead of being skipped.
                Glide.with(binding.root).load(Uri.parse(article.urlImage ?: "")).into(ivOrderProductImage)

                // hasLoan is nullable, so null is treated like false and hides the loan icon.
                if (order.hasLoan == true) {
                    ivOrderWithLoans.visibility = View.VISIBLE
                } else {
                    ivOrderWithLoans.visibility = View.GONE
                }

                // Only these seven codes are mapped, matched case-sensitively. Any other value,
                // including null or empty, is shown as empty text, so a new state needs a
                // branch here.
                tvOrderStatus.text = when (article.state ?: "") {
                    "EN_PREPARACION" -> root.context.getString(R.string.in_preparation_status_item_text)
                    "EN_CAMINO" -> root.context.getString(R.string.in_transit_status_item_text)
                    "MAS_CERCA" -> root.context.getString(R.string.nerby_status_item_text)
                    "ENTREGADO" -> root.context.getString(R.string.delivered_status_item_text)
                    "ANULADO" -> root.context.getString(R.string.canceled_status_item_text)
                    "EN_SUCURSAL" -> root.context.getString(R.string.at_branch_status_item_text)
                    "SALIO_DEPOSITO" -> root.context.getString(R.string.left_warehouse_status_item_text)
                    else -> ""
                }

                // The shipment icon shows only for a non-empty state other than ENTREGADO or
                // ANULADO, compared ignoring case. Delivered, cancelled and empty states hide it.
                if ((article.state ?: "").length > 0) {
                    if (!(article.state ?: "").equals("ENTREGADO", true)
                        && !(article.state ?: "").equals("ANULADO", true)
                    ) {
                        // The inner when is case-sensitive, so a lowercase "en_camino" falls
                        // through to the in-preparation icon, as does any unmapped code.
                        Glide.with(binding.root)
                            .load(
                                ContextCompat.getDrawable(
                                    root.context,
                                    when (article.state) {
                                        "EN_PREPARACION" -> R.drawable.order_in_preparation_icon
                                        "EN_CAMINO" -> R.drawable.order_on_the_way_icon
                                        "MAS_CERCA" -> R.drawable.order_is_close_icon
                                        "EN_SUCURSAL" -> R.drawable.order_waiting_in_branch_icon
                                        "SALIO_DEPOSITO" -> R.drawable.order_left_warehouse_icon
                                        else -> R.drawable.order_in_preparation_icon
                                    }
                                )
                            )
                            .into(viewShipmentState)
                        viewShipmentState.visibility = View.VISIBLE
                    } else {
                        viewShipmentState.visibility = View.GONE
                    }
                } else {
                    viewShipmentState.visibility = View.GONE
                }

                // The whole label is underlined on every bind.
                textView6.text = underlineString(context.getString(R.string.order_view_detail_btn))

                // The listener captures this bind's article, so a recycled holder opens the
                // article it currently shows.
                root.setOnClickListener {
                    try {
                        // This copies the listed order fields but replaces articles with a
                        // one-element list, so the detail screen receives only the tapped article.
                        val orderNew = Order(
                            orderId = order.orderId,
                            orderDate = order.orderDate,
                            orderTime = order.orderTime,
                            totalAmount = order.totalAmount,
                            isCancelled = order.isCancelled,
                            hasLoan = order.hasLoan,
                            orderOffice = order.orderOffice,
                            orderPaymentMethods = order.orderPaymentMethods,
                            articles = arrayListOf(article)
                        )
                        // The cast requires Order to implement Parcelable, and otherwise the tap
                        // throws ClassCastException.
                        root.context.startActivity(
                            Intent(
                                root.context,
                                OrderDetailActivity::class.java
                            ).

                            putExtra("orderItem", orderNew as Parcelable)
                        )
                    } catch (ex: Exception) {
                        throw ex
                    }
                }
            }
        }
    }

    /**
     * Function that underlines a string
     *
     * @param text string to underline
     *
     * @return underlined string
     */
    fun underlineString(text: String): SpannableString {
        val spannableString = SpannableString(text)
        // With SPAN_EXCLUSIVE_EXCLUSIVE, text later inserted at either end of the span is not
        // underlined.
        spannableString.setSpan(UnderlineSpan(), 0, text.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        return spannableString
    }
}
