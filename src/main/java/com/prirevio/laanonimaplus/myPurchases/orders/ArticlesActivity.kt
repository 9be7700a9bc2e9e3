/*
 * Shows the articles of one order received through the intent extra "orderItem", reusing the
 * my-orders layout: the articles fill the pending-orders list, and the pending title and the whole
 * finished section are hidden. onCreate must set the content view before initViews touches the
 * binding, and any exception on that path ends in showGenericError.
 */
package com.prirevio.laanonimaplus.myPurchases.orders

import android.os.Bundle
import android.view.View
import com.prirevio.laanonimaplus.BaseActivity
import com.prirevio.laanonimaplus.databinding.ActivityMyOrderBinding
import com.prirevio.laanonimaplus.myPurchases.orders.adapter.ArticlesDetailAdapter
import com.prirevio.laanonimaplus.network.data.source.model.response.Order
import com.prirevio.laanonimaplus.R

class ArticlesActivity : BaseActivity() {

	private val binding: ActivityMyOrderBinding by lazy {
		ActivityMyOrderBinding.inflate(
			layoutInflater
		)
	}
	private lateinit var pendingOrderAdapter:ArticlesDetailAdapter
	/**
	 * Read lazily on first use in initViews, so it is null when the extra is missing and then
	 * nothing is bound.
	 */
	private val order by lazy{ intent.getParcelableExtra<Order>("orderItem") }

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		setContentView(binding.root)
		try {
			logEvents("p_order_detail_screen")
			initToolbar(getString(R.string.order_detail_activity_title))
			initViews()
		}catch (ex: Exception){
			showGenericError()
		}
	}

	private fun initViews(){
		order?.let {
			it.articles?.let{articles ->
				pendingOrderAdapter = ArticlesDetailAdapter(articles, it)
				binding.viewOrdersList.rvPendingOrdersList.adapter =  pendingOrderAdapter

				binding.viewOrdersList.tvTitlePendingOrders.visibility = View.GONE
				binding.viewOrdersList.tvTitleFinishOrders.visibility = View.GONE
				binding.viewOrdersList.rvFinishOrdersList.visibility = View.GONE
			}
		}
	}
}
