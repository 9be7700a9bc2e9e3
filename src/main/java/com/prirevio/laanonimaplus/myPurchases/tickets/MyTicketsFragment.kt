/*
 * Shows the user's tickets in a RecyclerView, with an empty state and an error state, and opens a
 * tapped ticket as a PDF. onCreateView starts the view model's configuration call, registers the
 * observers and builds the adapter. onResume asks for the list each time the screen comes back.
 * Taps go through the inner TicketsManager to the view model's detail call, and its result starts
 * PdfViewerActivity. Exceptions thrown by these calls, and failures of the detail call, show a
 * dialog. Other screen errors replace the list with the inline error view.
 */
package com.prirevio.laanonimaplus.myPurchases.tickets

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.viewModels

import com.prirevio.common.EventObserver
import com.prirevio.laanonimaplus.BaseFragment
import com.prirevio.laanonimaplus.R
import com.prirevio.laanonimaplus.databinding.ActivityTicketsBinding
import com.prirevio.laanonimaplus.myPurchases.tickets.adapters.BaseTicketItem
import com.prirevio.laanonimaplus.myPurchases.tickets.adapters.TicketItem
import com.prirevio.laanonimaplus.myPurchases.tickets.adapters.TicketsAdapter
import com.prirevio.laanonimaplus.pdfViewer.PdfViewerActivity
import com.prirevio.laanonimaplus.utils.NewDialogManager

class MyTicketsFragment : BaseFragment() {

    private lateinit var binding: ActivityTicketsBinding
    private val viewModel: TicketsActivityViewModel by viewModels()
    /**
     * The adapter keeps this same list instance, so results must be copied into it in place, never
     * assigned as a new list.
     */
    private val ticketList = mutableListOf<BaseTicketItem>()
    private lateinit var ticketAdapter: TicketsAdapter

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = ActivityTicketsBinding.inflate(layoutInflater)

        logEvents("p_my_tickets_screen")

        // initView comes after setObservers, so if an earlier call throws, the adapter is not set
        // up and only the error dialog appears.
        try {
            viewModel.runConfigurationsService()
            setObservers()
            logScreen(javaClass.simpleName)
            initView()
        }catch (exception: Exception){
            showTicketsError()
        }

        return binding.root
    }

    override fun onResume() {
        super.onResume()
        try{
            // This runs on every resume, including the first one after onCreateView, so the list
            // reloads when the user returns from the PDF viewer.
            viewModel.getTicketList()
        }catch (exception: Exception){
            showTicketsError()
        }
    }

    private fun initView() {
        ticketAdapter = TicketsAdapter(ticketList, TicketsManager())
        binding.rvTicketsView.adapter = ticketAdapter
    }

    private fun setObservers() {
        viewModel.progress.observe(viewLifecycleOwner, EventObserver {
            if (it) showProgress()
            else {
                hideProgress()
            }
        })

        // Each branch leaves exactly one of the list, empty and error views visible.
        viewModel.groupedTicketItems.observe(viewLifecycleOwner, EventObserver {
            if (it.isNotEmpty()) {
                binding.clNoTicketView.visibility = View.GONE
                binding.rvTicketsView.visibility = View.VISIBLE
                binding.clErrorTicketView.root.visibility = View.GONE
                ticketList.clear()
                ticketList.addAll(it)
                // The whole list was replaced, so every row is redrawn.
                ticketAdapter.notifyDataSetChanged()
            } else {
                binding.clNoTicketView.visibility = View.VISIBLE
                binding.rvTicketsView.visibility = View.GONE
                binding.clErrorTicketView.root.visibility = View.GONE
            }
            hideProgress()
        })

        viewModel.fileInBase64.observe(viewLifecycleOwner, EventObserver { experienceLaData ->
            hideProgress()
            // This passes the screen title, the base64 document and the experience URL, and sets
            // the survey button flag to true.
            requireActivity().startActivity(
                Intent(requireContext(), PdfViewerActivity::class.java)
                    .putExtra("KEY_PDF_VIEWER_TITLE", getString(R.string.ticket_detail_screen_title))
                    .putExtra("KEY_PDF_VIEWER_DOCUMENT_BASE_64", experienceLaData.pdfBase64)
                    .putExtra("KEY_PDF_VIEWER_EXPETIENCE_LA_URL", experienceLaData.urlExperience)
                    .putExtra("KEY_PDF_VIEWER_SHOW_BUTTON_SURVEY", true)
            )
        })

        viewModel.showGenericTicketsError.observe(viewLifecycleOwner, EventObserver { screenError ->
            hideProgress()
            // A detail failure shows only a dialog and leaves the current list on screen. Any
            // other value, such as ERROR_IN_CALL_TICKETS_LIST, hides the list and the empty view
            // behind the inline error view.
            when (screenError) {
                TicketScreenError.ERROR_IN_CALL_TICKETS_DETAIL -> {
                    showTicketsError()
                }
                else -> {
                    binding.clErrorTicketView.root.visibility = View.VISIBLE
                    binding.clNoTicketView.visibility = View.GONE
                    binding.rvTicketsView.visibility = View.GONE
                }
            }
        })
    }

    private fun showTicketsError(){
        hideProgress()
        val title = requireContext().getString(R.string.generic_error_change_psw_title)
        val message = requireContext().getString(R.string.generic_error_change_psw_subtitle)
        val icon =
            ResourcesCompat.getDrawable(resources, R.drawable.red_cross_svg, null)!!
        val okText = resources.getString(R.string.aceptar)

        NewDialogManager(requireContext(), title, message, icon, okText, null)
    }

    inner class TicketsManager : TicketsAdapter.TicketsActionManager {

        override fun onTicketClick(ticket: TicketItem) {
            try {
                // Only the wrapped ticket object is passed to the view model, not the adapter
                // item.
                viewModel.callDetailTicket(ticket.ticket)
            }catch (exception: Exception){
                showTicketsError()
            }
        }
    }
}

const val ARRAY_FIRST_POSITION = 0
