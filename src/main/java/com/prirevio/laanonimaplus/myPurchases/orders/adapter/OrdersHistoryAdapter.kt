/*
 * Shows past orders as cards, using the same item layout and bind flow as OrdersAdapter but with
 * different rules. The status label starts from the first article's state and is overwritten with
 * the delivered text when any article's state contains ENTREGADO. The shipment icon is always
 * hidden, and the count overlay never replaces the label. Every tap opens OrderDetailActivity with
 * the order as the "orderItem" extra, whatever the article count.
 */
package com.prirevio.laanonimaplus.myPurchases.orders.adapter

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.text.SpannableString
import android.text.Spanned
import android.text.style.UnderlineSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.prirevio.laanonimaplus.R
import com.prirevio.laanonimaplus.databinding.ViewItemOrderBinding
import com.prirevio.laanonimaplus.myPurchases.orders.OrderDetailActivity
import com.prirevio.laanonimaplus.network.data.source.model.response.Order

class OrdersHistoryAdapter(
    private val orders: List<Order>,

) : RecyclerView.Adapter<OrdersHistoryAdapter.OrderViewHolder>() {

    inner class OrderViewHolder(private val binding: ViewItemOrderBinding, private val context: Context) : RecyclerView.ViewHolder(binding.root) {
        fun bind(order: Order) {
            binding.apply {
                // setTextSize with a bare float uses scaled-pixel units, so the date is drawn at
                // 10sp.
                binding.tvOrderDate.textSize = 10.0f
                // Slashes in orderDate become dashes; a null date or time becomes an empty string.
                tvOrderDate.text = binding.root.context.getString(R.string.text_order_date_time_field, order.orderDate?.replace("/","-") ?: "", order.orderTime ?: "")
                tvOrderNumber.text = binding.root.context.getString(R.string.text_order_number_field, order.orderId)
                // Null or empty `articles` loads an empty Uri.
                Glide.with(binding.root).load(Uri.parse(order.articles?.firstOrNull()?.urlImage ?: "")).into(ivOrderProductImage)
                // Only hasLoan == true shows the loan badge; null hides it like false.
                when(order.hasLoan){
                    true -> ivOrderWithLoans.visibility = View.VISIBLE
                    else -> ivOrderWithLoans.visibility = View.GONE
                }
                // An unlisted or differently cased first-article state shows no label here, even if a
                // later article would mark the order delivered.
                tvOrderStatus.text = when(order.articles?.firstOrNull()?.state ?: ""){
                    "EN_PREPARACION" -> {
                        binding.root.context.getString(R.string.in_preparation_status_item_text)
                    }
                    "EN_CAMINO" -> {
                        binding.root.context.getString(R.string.in_transit_status_item_text)
                    }
                    "MAS_CERCA" -> {
                        binding.root.context.getString(R.string.nerby_status_item_text)
                    }
                    "ENTREGADO" -> {
                        binding.root.context.getString(R.string.delivered_status_item_text)
                    }
                    "ANULADO" -> {
                        binding.root.context.getString(R.string.canceled_status_item_text)
                    }
                    "EN_SUCURSAL" -> {
                        binding.root.context.getString(R.string.at_branch_status_item_text)
                    }
                    "SALIO_DEPOSITO" -> {
                        binding.root.context.getString(R.string.left_warehouse_status_item_text)
                    }
                    else -> ""
                }
                // An order counts as delivered as soon as any of its articles is
                val condition : Boolean = (order.articles?.any { it.state?.contains("ENTREGADO") ?: false }) ?: false
                // Example: first article EN_CAMINO, second ENTREGADO. The label is set to
                // in-transit above and then replaced here with the delivered text.
                if(condition) {
                     binding.tvOrderStatus.text = binding.root.context.getString(R.string.delivered_status_item_text)
                }
                if(order.articles != null) {
                    // With two or more articles the overlay shows size - 1, so four articles show
                    // 3. The status label is left as computed above.
                    if (order.articles!!.size >= 2) {
                        val cant = order.articles!!.size - 1
                        tvCantArticles.text = context.getString(
                            R.string.view_product_cant_description, cant.toString()
                        )
                        binding.cvOrderCantProductImage.visibility = View.VISIBLE
                    } else {
                        binding.cvOrderCantProductImage.visibility = View.GONE
                    }
                }
                // The underlined detail link is set only for single-article orders.
                if(order.articles != null && order.articles?.size == 1){
                    binding.textView6.text = underlineString(context.getString(R.string.order_view_detail_btn))
                }
                // The shipment icon is hidden on every history card, whatever the state.
                binding.viewShipmentState.visibility = View.GONE
                binding.root.setOnClickListener {
                    try {
                        // Unlike OrdersAdapter, every tap goes to OrderDetailActivity, even with
                        // several articles or with null articles.
                        binding.root.context.startActivity(Intent(binding.root.context, OrderDetailActivity::class.java).putExtra("orderItem", order))
                    } catch (e: Exception) {
                        throw e
                    }
                }
            }
        }
    }

    /**
     * Underlines the whole string with one span running from 0 to its length.
     */
    fun underlineString(text: String): SpannableString {
        val str = SpannableString(text)
        str.setSpan(UnderlineSpan(), 0, str.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        return str
    }

    /**
     * Inflates without attaching, because RecyclerView adds the item view to the parent itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OrderViewHolder {
        val binding =
            ViewItemOrderBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return OrderViewHolder(binding, parent.context)
    }

    override fun onBindViewHolder(holder: OrderViewHolder, position: Int) {
        holder.bind(orders[position])
    }

    override fun getItemCount(): Int = orders.size

}
