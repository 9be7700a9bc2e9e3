/*
 * Shows one card per order in a RecyclerView, filling each card from an Order through the holder's
 * bind method. onCreateViewHolder inflates a ViewItemOrderBinding, and onBindViewHolder passes the
 * order at that position to bind. bind sets the date, number, image, loan badge, status label,
 * article-count overlay and shipment icon. It then sets a tap handler that opens
 * OrderDetailActivity or ArticlesActivity with the order as the "orderItem" extra.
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
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.prirevio.laanonimaplus.R
import com.prirevio.laanonimaplus.databinding.ViewItemOrderBinding
import com.prirevio.laanonimaplus.myPurchases.orders.ArticlesActivity
import com.prirevio.laanonimaplus.myPurchases.orders.OrderDetailActivity
import com.prirevio.laanonimaplus.network.data.source.model.response.Order

/**
 * Holds the list passed at construction and reads it only by index and size; no method here
 * replaces or edits it.
 */
class OrdersAdapter(
    private val orders: List<Order>,

) : RecyclerView.Adapter<OrdersAdapter.OrderViewHolder>() {

    /**
     * context is the RecyclerView parent's context, supplied by onCreateViewHolder.
     */
    inner class OrderViewHolder(private val binding: ViewItemOrderBinding, private val context: Context) : RecyclerView.ViewHolder(binding.root) {
        /**
         * RecyclerView reuses holders across positions, so each view is set on every call; a view
         * this method does not touch keeps what the previous order put there.
         */
        fun bind(order: Order) {
            binding.apply {
                // Each slash in orderDate becomes a dash, so a value shaped dd/MM/yyyy shows as
                // dd-MM-yyyy; a null date or time is passed to the format resource as an empty
                // string.
                tvOrderDate.text = binding.root.context.getString(R.string.text_order_date_time_field, order.orderDate?.replace("/","-") ?: "", (order.orderTime ?: "").toString())
                tvOrderNumber.text = binding.root.context.getString(R.string.text_order_number_field, order.orderId)
                // Null or empty `articles` loads an empty Uri.
                Glide.with(binding.root).load(Uri.parse(order.articles?.firstOrNull()?.urlImage ?: "")).into(ivOrderProductImage)
                // Only an explicit true shows the loan badge; false and null both hide it.
                when(order.hasLoan){
                    true -> ivOrderWithLoans.visibility = View.VISIBLE
                    else -> ivOrderWithLoans.visibility = View.GONE
                }
                binding.tvOrderStatus.visibility = View.GONE
                // Matching is exact and case-sensitive. Any first-article state not listed here,
                // including an empty or lowercase one, leaves the status text empty.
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
                // With two or more articles, the status label is replaced by a generic "in
                // process" text, whatever the first article's state is.
                if(order.articles != null) {
                    // Example: three articles give cant = 2, shown in the overlay as the count
                    // beyond the first article, whose image is the one pictured.
                    if (order.articles!!.size >= 2) {
                        val cant = order.articles!!.size - 1
                        tvCantArticles.text = context.getString(
                            R.string.view_product_cant_description, cant.toString()
                        )
                        binding.cvOrderCantProductImage.visibility = View.VISIBLE
                        binding.tvOrderStatus.text = context.getString(R.string.title_in_process)
                    } else {
                        binding.cvOrderCantProductImage.visibility = View.GONE
                    }
                }
                // The label ends visible on every bind, even when the mapping above left its text
                // empty.
                binding.tvOrderStatus.visibility = View.VISIBLE
                // The shipment state icon is only shown for single-article orders that are still in progress
                if (
                    (order.articles?.firstOrNull()?.state ?: "").isNotEmpty()
                ) {
                    if (order.articles?.size == 1) {
                        // These checks ignore case, unlike the label mapping above, so a lowercase
                        // "entregado" hides the icon while the label stays empty.
                        if((order.articles?.firstOrNull()?.state ?: "").equals("ENTREGADO", ignoreCase = true)) {
                            binding.viewShipmentState.visibility = View.GONE
                        } else if((order.articles?.firstOrNull()?.state ?: "").equals("ANULADO", ignoreCase = true)){
                            binding.viewShipmentState.visibility = View.GONE
                        } else {
                            // This lookup is exact. EN_PREPARACION, and any unmatched or
                            // differently cased state, falls to the in-preparation icon;
                            // ContextCompat supplies the Drawable and Glide loads it into the
                            // view.
                            Glide.with(binding.root).load(
                                ContextCompat.getDrawable(root.context,
                                    when (order.articles?.get(0)?.state) {
                                        "EN_CAMINO" -> R.drawable.order_on_the_way_icon
                                        "MAS_CERCA" -> R.drawable.order_is_close_icon
                                        "EN_SUCURSAL" -> R.drawable.order_waiting_in_branch_icon
                                        "SALIO_DEPOSITO" -> R.drawable.order_left_warehouse_icon
                                        else -> R.drawable.order_in_preparation_icon
                                    }
                                )
                            ).into(binding.viewShipmentState)
                            binding.viewShipmentState.visibility = View.VISIBLE
                            // The underlined detail link text is set only on this path, that is,
                            // for single-article orders still in progress.
                            binding.textView6.text = underlineString(context.getString(R.string.order_view_detail_btn))
                        }
                    } else {
                        // Orders with zero articles or with several articles never show the icon.
                        binding.viewShipmentState.visibility = View.GONE
                    }
                }else{
                    binding.viewShipmentState.visibility = View.GONE
                }
                // Tap routing: null articles does nothing, exactly one article opens
                // OrderDetailActivity, and an empty list or two or more articles open
                // ArticlesActivity. The Order goes in as an Intent extra, so it must be Parcelable
                // or Serializable.
                binding.root.setOnClickListener {
                    try {
                        if(order.articles != null){
                            if(order.articles?.size == 1){
                                binding.root.context.startActivity(Intent(binding.root.context, OrderDetailActivity::class.java).putExtra("orderItem", order))
                            }else {
                                binding.root.context.startActivity(
                                    Intent(binding.root.context, ArticlesActivity::class.java).putExtra(
                                        "orderItem", order
                                    )
                                )
                            }
                        }
                    } catch (e: Exception) {
                        throw e
                    }
                }
            }
        }
    }

    /**
     * Wraps the whole text in one UnderlineSpan from index 0 to its length; with
     * SPAN_EXCLUSIVE_EXCLUSIVE, text later inserted at either end is not underlined.
     */
    fun underlineString(text: String): SpannableString{
        val str = SpannableString(text)
        str.setSpan(UnderlineSpan(), 0, str.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        return str
    }

    /**
     * attachToRoot is false because RecyclerView adds the item view itself; the parent is still
     * passed so the root's layout params are resolved against it.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OrderViewHolder {
        val binding =
            ViewItemOrderBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return OrderViewHolder(binding, parent.context)
    }

    override fun onBindViewHolder(holder: OrderViewHolder, position: Int) {
        // RecyclerView asks only for positions in 0 until getItemCount(), so the index stays
        // inside the list.
        holder.bind(orders[position])
    }

    override fun getItemCount(): Int = orders.size

}
