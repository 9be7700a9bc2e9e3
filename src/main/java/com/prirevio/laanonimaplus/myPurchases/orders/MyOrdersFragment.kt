/*
 * Drives the my-orders screen: a view flipper switches between a not-linked panel, an empty-orders
 * panel, the order lists and an error panel, following the vinculation status that
 * MyOrdersViewModel emits. onCreateView wires the click handlers and list adapters, then observes
 * the view model's progress, status and pending and history order events. onResume asks the view
 * model to load again through setUpView. Each list event rewrites a fragment-owned ArrayList that
 * an adapter was built on, so the adapters never get a new list instance.
 */
package com.prirevio.laanonimaplus.myPurchases.orders

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.prirevio.common.EventObserver
import com.prirevio.laanonimaplus.BaseFragment
import com.prirevio.laanonimaplus.R
import com.prirevio.laanonimaplus.catalogAndOffice.ProvinceLocalityParser
import com.prirevio.laanonimaplus.databinding.FragmentMyOrdersBinding
import com.prirevio.laanonimaplus.myPurchases.orders.adapter.OrdersAdapter
import com.prirevio.laanonimaplus.myPurchases.orders.adapter.OrdersHistoryAdapter
import com.prirevio.laanonimaplus.network.data.source.model.response.Order

/**
 * initViews appends a "&cp=" postal-code parameter to this address, which works because it already
 * carries a query string.
 */
private const val URL_NO_ORDERS_LAOL = "https://www.store.example/?utm_source=plus&utm_medium=app&utm_content=tracking_laol"
/**
 * Rotations for the more-info icon: 180 while the info label is expanded, 360 (drawn like 0) when
 * collapsed.
 */
private const val HALF_ROTATION = 180f
private const val COMPLETE_ROTATION = 360f

/**
 * Child indexes of flipperViewNoOrders; index 0 is never selected here, so the flipper shows its
 * first child until a status arrives.
 */
private const val NO_VINCULATED_VIEW = 1
private const val NO_ORDERS_VIEW = 2
private const val ORDERS_VIEW = 3
private const val ORDERS_ERROR_VIEW = 4

class MyOrdersFragment: BaseFragment() {

    private val viewModel: MyOrdersViewModel by viewModels()
    /**
     * Inflated once per fragment instance, so every onCreateView call returns the same view tree.
     */
    private val binding by lazy { FragmentMyOrdersBinding.inflate(layoutInflater) }
    /**
     * Backing lists shared with the lazily built adapters below; observers change them in place
     * and then notify the adapter.
     */
    private val pendingOrderList = ArrayList<Order>()
    private val historyOrderList = ArrayList<Order>()
    private val pendingOrderAdapter: OrdersAdapter by lazy { OrdersAdapter(pendingOrderList) }
    private val historyOrderAdapter: OrdersHistoryAdapter by lazy { OrdersHistoryAdapter(historyOrderList) }

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        // If wiring views or observers throws, showGenericError runs, but binding.root is still
        // returned so the fragment has a view.
        try {
            logEvents("p_my_orders_screen")
            initViews()
            logScreen(javaClass.simpleName)
            setUpObservers()
        }catch (ex: Exception){
            showGenericError()
        }
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        try {
            // Runs on every resume, so coming back from the browser opened by the buttons loads
            // the data again and the observers refresh the screen.
            viewModel.setUpView()
        }catch (ex: Exception){
            showGenericError()
        }
    }

    private fun setUpObservers(){

        viewModel.progress.observe(viewLifecycleOwner, EventObserver{ show: Boolean ->
            if(show)
                showProgress()
            else
                hideProgress()
        })
        viewModel.userVinculationStatus.observe(viewLifecycleOwner, EventObserver {
            // Progress is hidden for any status, including the error, before the flipper moves;
            // the else branch leaves the current child in place.
            hideProgress()
            when(it){
                UserVinculationStatus.NO_VINCULATED ->{
                    binding.flipperViewNoOrders.displayedChild = NO_VINCULATED_VIEW
                }
                UserVinculationStatus.VINCULATED_NO_ORDERS ->{
                    binding.flipperViewNoOrders.displayedChild = NO_ORDERS_VIEW
                }
                UserVinculationStatus.VICULATED_WITH_ORDERS ->{
                    binding.flipperViewNoOrders.displayedChild = ORDERS_VIEW
                }
                UserVinculationStatus.ERROR_ORDER_SERVICE ->{
                    binding.flipperViewNoOrders.displayedChild = ORDERS_ERROR_VIEW
                }
				else -> {}
            }
        })
        // Example: an event with 2 orders clears the old items, adds both, shows the title and
        // list and notifies the adapter; an empty event clears the list and only hides the
        // section.
        viewModel.pendingOrdersList.observe(viewLifecycleOwner, EventObserver {
            pendingOrderList.clear()
            if(it.isNotEmpty()){
                pendingOrderList.addAll(it)
                binding.viewOrdersList.tvTitlePendingOrders.visibility = View.VISIBLE
                binding.viewOrdersList.rvPendingOrdersList.visibility = View.VISIBLE
                pendingOrderAdapter.notifyDataSetChanged()
            }
            else{
                binding.viewOrdersList.tvTitlePendingOrders.visibility = View.GONE
                binding.viewOrdersList.rvPendingOrdersList.visibility = View.GONE
            }
        })

        // Same handling as the pending list, applied to the finished section and the history
        // adapter.
        viewModel.historyOrdersList.observe(viewLifecycleOwner, EventObserver {
            historyOrderList.clear()
            if(it.isNotEmpty()) {
                historyOrderList.addAll(it)
                binding.viewOrdersList.tvTitleFinishOrders.visibility = View.VISIBLE
                binding.viewOrdersList.rvFinishOrdersList.visibility = View.VISIBLE
                historyOrderAdapter.notifyDataSetChanged()
            }
            else{
                binding.viewOrdersList.tvTitleFinishOrders.visibility = View.GONE
                binding.viewOrdersList.rvFinishOrdersList.visibility = View.GONE
            }
        })
    }

    private fun initViews() {
        // The postal-code suffix is computed once, when the views are built. For postal code 1234
        // the button opens the base address followed by "&cp=1234"; with no locality or an empty
        // code, the base address is used as is.
        var cpToAdd = ""
        val provinceLocalityParser = ProvinceLocalityParser()
        val locality = provinceLocalityParser.getLocality()
        if (locality != null && locality.postalCode.isNotEmpty()) {
            cpToAdd = "&cp=" + locality.postalCode
        }
        // Click listener for the buy button of the empty orders view
        binding.viewEmptyOrders.cvBtnBuyNoOrders.setOnClickListener {
            logEvents("Orders_Laoltecno")
            val uri = Uri.parse(URL_NO_ORDERS_LAOL + cpToAdd)
            val intent = Intent(Intent.ACTION_VIEW, uri)
            startActivity(intent)
        }

        // Adapters are attached before setUpObservers registers, so the first list events already
        // have an adapter to notify.
        binding.viewOrdersList.rvFinishOrdersList.adapter = historyOrderAdapter
        binding.viewOrdersList.rvPendingOrdersList.adapter = pendingOrderAdapter

        setViewNoVinculated()
    }

    private fun setViewNoVinculated(){
        // CTA button vinculation
        binding.viewNoVinculated.btnVinculation.setOnClickListener {
            val intent = Intent(Intent.ACTION_VIEW)
            intent.data = Uri.parse("https://www.store.example/miscupones/")
            startActivity(intent)
        }
        // Understand Button
        binding.viewNoVinculated.tvUnderstand.setOnClickListener {
            // Collapses the info panel from its own button; the icon returns to the collapsed
            // rotation and the label and this button are hidden.
            binding.viewNoVinculated.ivMoreInfo.rotation = COMPLETE_ROTATION
            binding.viewNoVinculated.tvLabelInfo.visibility = View.GONE
            binding.viewNoVinculated.tvUnderstand.visibility = View.GONE
        }
        // Click listener for Title
        binding.viewNoVinculated.clTitle.setOnClickListener {
            // Toggles on the label's current visibility: visible collapses it (rotation 360, label
            // and button gone), otherwise expands it (rotation 180, both shown).
            if (binding.viewNoVinculated.tvLabelInfo.visibility == View.VISIBLE) {
                binding.viewNoVinculated.ivMoreInfo.rotation = COMPLETE_ROTATION
                binding.viewNoVinculated.tvLabelInfo.visibility = View.GONE
                binding.viewNoVinculated.tvUnderstand.visibility = View.GONE
            } else {
                binding.viewNoVinculated.ivMoreInfo.rotation = HALF_ROTATION
                binding.viewNoVinculated.tvLabelInfo.visibility = View.VISIBLE
                binding.viewNoVinculated.tvUnderstand.visibility = View.VISIBLE
            }
        }
        // Fills the not-linked panel's texts and shows its more-info card; the label keeps the
        // visibility the layout gives it until the title is clicked.
        binding.viewNoVinculated.vinculationTitle.text = getString(R.string.account_not_vinculated_text)
        binding.viewNoVinculated.textVinculationButton.text = getString(R.string.button_vinculate_accounts_vinculation_activity)
        binding.viewNoVinculated.vinculationTextBody.text = getString(R.string.not_vinculated_content_my_orders)
        binding.viewNoVinculated.cvMoreInfo.visibility = View.VISIBLE
        binding.viewNoVinculated.tvLabelInfo.text = getString(R.string.not_vinculated_step_one_my_orders)
    }
}
