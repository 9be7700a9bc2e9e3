/*
 * Lists an order's payment methods in a RecyclerView, one row per PaymentMethods entry. Taps on
 * any row are reported to the ArticleActionManager given at construction.
 */
package com.prirevio.laanonimaplus.myPurchases.orders.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.prirevio.laanonimaplus.databinding.ItemPaymentMethodBinding
import com.prirevio.laanonimaplus.network.data.source.model.response.PaymentMethods

class PaymentMethodsAdapter(
    private val paymentMethods: List<PaymentMethods>,
    private val manager: ArticleActionManager
) : RecyclerView.Adapter<PaymentMethodsAdapter.PaymentMethodViewHolder>() {

    inner class PaymentMethodViewHolder(private val binding: ItemPaymentMethodBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(paymentMethod : PaymentMethods) {
            binding.apply {
                // A null voucher number or installments value shows as empty text rather than
                // "null".
                tvVoucherNumberInfo.text = paymentMethod.voucherNumber?.toString() ?: ""
                tvNameInfo.text = paymentMethod.name ?: ""
                tvInstallmentsInfo.text = paymentMethod.installments?.toString() ?: ""
                // amount is already a String and is shown as given, with no formatting.
                tvAmountInfo.text = paymentMethod.amount ?: ""
                binding.root.setOnClickListener {
                    // The callback carries no row data, so the manager cannot tell which payment
                    // method was tapped.
                    manager.onArticleClick()
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PaymentMethodViewHolder {
        val binding =
            ItemPaymentMethodBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return PaymentMethodViewHolder(binding)
    }

    override fun onBindViewHolder(holder: PaymentMethodViewHolder, position: Int) {
        holder.bind(paymentMethods[position])
    }

    override fun getItemCount(): Int = paymentMethods.size

    /**
     * Tap callback raised by every row; it takes no arguments and returns nothing.
     */
    interface ArticleActionManager {
        fun onArticleClick(): Unit

    }

}
